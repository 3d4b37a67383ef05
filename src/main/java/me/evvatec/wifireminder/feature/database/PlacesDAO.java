/*
 * Room query contract for places: a live list of all places, a one-shot count, an insert that
 * fails on conflict and an update keyed on wifi_name.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface PlacesDAO {

    @Query("SELECT * FROM places")
    Flowable<List<PlaceDBM>> getAllPlaces();

    @Query("SELECT COUNT(*) from places")
    Single<Integer> countPlaces();

    /**
     * FAIL makes a duplicate wifi_name raise an exception instead of overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    void insertPlace(PlaceDBM placeDBM);

    @Update
    void replacePlace(PlaceDBM placeDBM);
}
