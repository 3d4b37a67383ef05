/*
 * Supplies the Room database and the Analytics object to the injection graph. Both are built from
 * the Application passed to the constructor and are marked singleton, so each is created once per
 * component.
 */
package me.evvatec.wifireminder;

import android.app.Application;
import android.arch.persistence.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.DatabaseRoom;

@dagger.Module
class ApplicationModule {
    private final Application applicationContext;

    ApplicationModule(Application application) {
        this.applicationContext = application;
    }

    @Provides
    @Singleton
        //Provide database helper
    DatabaseRoom provideDatabaseHelper() {
        // Opens WifiReminder.db and registers the 1-to-2 migration, so an existing version-1
        // database is upgraded in place instead of failing to open.
        return Room.databaseBuilder(
                applicationContext, DatabaseRoom.class, "WifiReminder.db")
                .addMigrations(DatabaseRoom.MIGRATION_1_2)
                .build();
    }

    @Provides
    @Singleton
    Analytics provideAnalytics() {
        return new Analytics(applicationContext);
    }
}
