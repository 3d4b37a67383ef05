/*
 * Room entity for one row of the tasks table: a named reminder tied to a Wi-Fi network through
 * wifi_name, plus three flags. wifi_name is declared as a foreign key to places.wifi_name, and it
 * is indexed for that key and for the joins on it.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "tasks",
        indices = {@Index("wifi_name")},
        foreignKeys = @ForeignKey(entity = PlaceDBM.class,
                parentColumns = "wifi_name",
                childColumns = "wifi_name"))
public class TaskDBM {

    // Zero means the task is not stored yet; the insert statement turns 0 into NULL so SQLite
    // assigns a fresh id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String name;
    @ColumnInfo(name = "wifi_name")
    @NonNull
    private String wifiName;
    @ColumnInfo(name = "is_on_out")
    private boolean isOnOut = false;
    @ColumnInfo(name = "is_active")
    private boolean isActive = false;
    @ColumnInfo(name = "is_important")
    private boolean isImportant = false;

    // Room does not use this constructor and reads rows through the full one below, so this one
    // only builds new tasks, with id 0.
    @Ignore
    public TaskDBM(@NonNull String name, String wifiName, boolean isOnOut, boolean isActive, boolean isImportant) {
        this(0, name, wifiName, isOnOut, isActive, isImportant);
    }

    public TaskDBM(int id, @NonNull String name, @NonNull String wifiName, boolean isOnOut, boolean isActive, boolean isImportant) {
        this.id = id;
        this.name = name;
        this.wifiName = wifiName;
        this.isOnOut = isOnOut;
        this.isActive = isActive;
        this.isImportant = isImportant;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getWifiName() {
        return wifiName;
    }

    public boolean isOnOut() {
        return isOnOut;
    }

    boolean isActive() {
        return isActive;
    }

    boolean isImportant() {
        return isImportant;
    }

    // Changes only this object; the row keeps its is_active value until the task is written back
    // with replaceTask.
    void uncheckActive() {
        isActive = false;
    }
}
