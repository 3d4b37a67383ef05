/*
 * Implements PlacesDAO over the shared RoomDatabase. Each write goes through a prepared-statement
 * adapter inside its own transaction. getAllPlaces wraps its query in an RxRoom Flowable that
 * re-runs whenever the invalidation tracker reports a write to places, while countPlaces runs its
 * query once per subscription. Both read methods take a pooled RoomSQLiteQuery and give it back
 * only when their Callable is finalized.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlacesDAO_Impl implements PlacesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlaceDBM;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlaceDBM;

  public PlacesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceDBM = new EntityInsertionAdapter<PlaceDBM>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `places`(`name`,`wifi_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDBM value) {
        // A null field is bound as SQL NULL, which the NOT NULL columns reject with a constraint
        // error.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getWifiName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWifiName());
        }
      }
    };
    this.__updateAdapterOfPlaceDBM = new EntityDeletionOrUpdateAdapter<PlaceDBM>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 selects the row by its key. Because bind puts the same wifi_name in
        // placeholders 2 and 3, only name actually changes, and a wifi_name with no matching row
        // updates nothing.
        return "UPDATE OR ABORT `places` SET `name` = ?,`wifi_name` = ? WHERE `wifi_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDBM value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getWifiName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWifiName());
        }
        if (value.getWifiName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWifiName());
        }
      }
    };
  }

  @Override
  public void insertPlace(PlaceDBM place) {
    // If insert throws, endTransaction in finally rolls the transaction back and the exception
    // still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaceDBM.insert(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replacePlace(PlaceDBM place) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPlaceDBM.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PlaceDBM>> getAllPlaces() {
    // Acquired once for each call of getAllPlaces and reused every time call below re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM places", 0);
    // The table list ties re-runs to writes on places, and each run emits a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"places"}, new Callable<List<PlaceDBM>>() {
      @Override
      public List<PlaceDBM> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfWifiName = _cursor.getColumnIndexOrThrow("wifi_name");
          // Sized to the row count, so an empty table yields an empty list, not null.
          final List<PlaceDBM> _result = new ArrayList<PlaceDBM>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpWifiName;
            _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
            final PlaceDBM _item = new PlaceDBM(_tmpName,_tmpWifiName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> countPlaces() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from places", 0);
    // fromCallable runs the query on each subscription and, unlike getAllPlaces, does not observe
    // later changes.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY returns one row, so three places give 3 and an empty table
          // gives 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing or NULL value becomes EmptyResultSetException, which the Single delivers as
          // its error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
