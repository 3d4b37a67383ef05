/*
 * Room entity for one row of places, pairing a name with the Wi-Fi name that identifies the row.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Locale;

@Entity(tableName = "places")
public class PlaceDBM {

    @NonNull
    private String name;

    /**
     * Primary key, so the table holds at most one place per Wi-Fi name; a second insert for the
     * same name raises a constraint error.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "wifi_name")
    private String wifiName;

    public PlaceDBM(@NonNull String name, @NonNull String wifiName) {
        this.name = name;
        this.wifiName = wifiName;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getWifiName() {
        return wifiName;
    }

    @Override
    public String toString() {
        // Example: name Home and Wi-Fi net1 give "Home" net1.
        return String.format(Locale.getDefault(), "\"%s\" %s", name, wifiName);
    }
}
