/*
 * Declares the Room database over the places and tasks tables at schema version 2 and exposes
 * their DAOs. MIGRATION_1_2 upgrades a version 1 file by renaming each table, recreating it under
 * the new definition, copying its rows across and dropping the old copy. The result must match the
 * table shapes that DatabaseRoom_Impl checks in validateMigration, or opening the database fails
 * with IllegalStateException.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

@Database(entities = {PlaceDBM.class, TaskDBM.class}, version = 2)
public abstract class DatabaseRoom extends RoomDatabase {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Temporary places table
            database.execSQL("ALTER TABLE places RENAME TO places_old;");
            database.execSQL("CREATE TABLE places (name TEXT NOT NULL, wifi_name TEXT NOT NULL, PRIMARY KEY(wifi_name))");
            database.execSQL("INSERT INTO places (name, wifi_name) SELECT name, wifi_name FROM places_old;");
            database.execSQL("DROP TABLE places_old;");

            // Temporary tasks table
            database.execSQL("ALTER TABLE tasks RENAME TO tasks_old;");
            database.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, wifi_name TEXT NOT NULL, is_on_out INTEGER NOT NULL, is_active INTEGER NOT NULL, is_important INTEGER NOT NULL, FOREIGN KEY(wifi_name) REFERENCES places(wifi_name) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Every copied task gets is_important = 0, and ids are copied explicitly so existing
            // task ids survive the rebuild.
            database.execSQL("INSERT INTO tasks (id, name, wifi_name, is_on_out, is_active, is_important) SELECT id, name, wifi_name, is_on_out, is_active, 0 FROM tasks_old;");
            database.execSQL("DROP TABLE tasks_old;");

            // Must keep the name index_tasks_wifi_name on column wifi_name, because
            // validateMigration looks for exactly that index.
            database.execSQL("CREATE INDEX index_tasks_wifi_name ON tasks (wifi_name)");
        }
    };

    abstract PlacesDAO getPlacesDao();
    abstract TasksDAO getTasksDao();
}
