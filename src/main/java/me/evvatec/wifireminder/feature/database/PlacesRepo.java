/*
 * Repository over the places DAO: reads pass straight through, and addPlace inserts or updates off
 * the calling thread.
 */
package me.evvatec.wifireminder.feature.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlacesRepo {
    /**
     * Dagger sets this field after the empty constructor runs, as PlacesRepo_Factory shows.
     */
    @Inject
    DatabaseRoom database;

    @Inject
    public PlacesRepo() {
    }

    public Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return database.getPlacesDao().getAllPlaces();
    }

    public Single<Integer> countPlaces() {
        return database.getPlacesDao().countPlaces();
    }

    public void addPlace(@NonNull PlaceDBM placeDBM) {
        // Returns at once; the write runs on the computation scheduler with no completion signal,
        // so callers see the result through getFlowablePlaces.
        Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    database.getPlacesDao().insertPlace(placeDBM);
                } catch (SQLException e) {
                    // On a constraint error, such as an existing wifi_name, the row's name is
                    // updated instead; exceptions from that update are not caught here.
                    if (e instanceof SQLiteConstraintException) {
                        database.getPlacesDao().replacePlace(placeDBM);
                    } else {
                        Log.e("ZXC", e.toString());
                    }
                }
            }
        });
    }
}
