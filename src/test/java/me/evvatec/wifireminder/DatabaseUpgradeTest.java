/*
 * Writes a database by hand in the old layout, whose tasks table has no is_important column, marks
 * it as version 1, and then reads it back through TestApp's places() and tasks(). The test passes
 * only if opening the database keeps the place and the task and reports the task as not important.
 */
package me.evvatec.wifireminder;

import static me.evvatec.wifireminder.feature.main.TestApp.app;
import static me.evvatec.wifireminder.feature.main.TestApp.places;
import static me.evvatec.wifireminder.feature.main.TestApp.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void versionOneDatabaseKeepsPlacesAndTasksWithIsImportantFalse() {
        File file = app().getDatabasePath("WifiReminder.db");
        // A fresh Robolectric app may not have a databases directory yet, and openOrCreateDatabase
        // needs one.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE places (name TEXT NOT NULL, wifi_name TEXT NOT NULL, PRIMARY KEY(wifi_name))");
        v1.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, wifi_name TEXT NOT NULL, is_on_out INTEGER NOT NULL, is_active INTEGER NOT NULL)");
        v1.execSQL("INSERT INTO places (name, wifi_name) VALUES (?, ?)", new Object[]{"Home", "HomeNet"});
        v1.execSQL("INSERT INTO tasks (id, name, wifi_name, is_on_out, is_active) VALUES (?, ?, ?, ?, ?)",
                new Object[]{7, "Feed the cat", "HomeNet", 1, 1});
        // The version number is what makes the app treat the file as the old layout; closing
        // releases the file before the app opens it.
        v1.setVersion(1);
        v1.close();

        // The place prints as its quoted name followed by its network name.
        assertEquals("[\"Home\" HomeNet]", places().toString());
        TaskAdapterModel task = tasks().get(0);
        assertEquals(7, task.id);
        assertEquals("Feed the cat", task.taskName);
        assertEquals("Home", task.placeName);
        assertTrue(task.isOnOut && task.isActive);
        // The old schema had no importance flag, so false is the value the upgraded row must show.
        assertFalse(task.isImportant);
    }
}
