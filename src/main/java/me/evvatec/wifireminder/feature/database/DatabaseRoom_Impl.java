/*
 * Concrete Room database: it builds the SQLite open helper whose callbacks create, validate and
 * open the schema, clears both tables, and hands out one lazily created DAO of each kind.
 * RoomOpenHelper is given version 2 and an identity hash, and createAllTables stores the same hash
 * in room_master_table so an existing file can be checked against it. onOpen turns on foreign key
 * enforcement and starts the invalidation tracker, which lets Flowable queries in the DAOs re-run
 * after writes to places or tasks.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class DatabaseRoom_Impl extends DatabaseRoom {
  /**
   * Volatile so the double-checked locking in getPlacesDao publishes a fully built DAO to other
   * threads.
   */
  private volatile PlacesDAO _placesDAO;

  private volatile TasksDAO _tasksDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new; an upgraded file goes through the migrations
        // and validateMigration instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`name` TEXT NOT NULL, `wifi_name` TEXT NOT NULL, PRIMARY KEY(`wifi_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `wifi_name` TEXT NOT NULL, `is_on_out` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_important` INTEGER NOT NULL, FOREIGN KEY(`wifi_name`) REFERENCES `places`(`wifi_name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_tasks_wifi_name` ON `tasks` (`wifi_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash so later opens can compare it with the hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9f28750402607fb244a8605fd6cf7bc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `places`");
        _db.execSQL("DROP TABLE IF EXISTS `tasks`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so without this the reference
        // from tasks to places would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection; RxRoom flowables rely on it to learn that
        // places or tasks changed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of places and compares it with what TableInfo.read finds in
        // the file. Any difference in columns, types, nullability, primary key, foreign keys or
        // indices throws.
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(2);
        _columnsPlaces.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        // The last argument is the column's position in the primary key: 1 here, and 0 for columns
        // outside the key, such as name.
        _columnsPlaces.put("wifi_name", new TableInfo.Column("wifi_name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, _foreignKeysPlaces, _indicesPlaces);
        final TableInfo _existingPlaces = TableInfo.read(_db, "places");
        if (! _infoPlaces.equals(_existingPlaces)) {
          throw new IllegalStateException("Migration didn't properly handle places(me.evvatec.wifireminder.feature.database.PlaceDBM).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(6);
        _columnsTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTasks.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTasks.put("wifi_name", new TableInfo.Column("wifi_name", "TEXT", true, 0));
        _columnsTasks.put("is_on_out", new TableInfo.Column("is_on_out", "INTEGER", true, 0));
        _columnsTasks.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnsTasks.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(1);
        // Expects exactly one foreign key, tasks.wifi_name referencing places.wifi_name with NO
        // ACTION on update and delete, which is what MIGRATION_1_2 creates.
        _foreignKeysTasks.add(new TableInfo.ForeignKey("places", "NO ACTION", "NO ACTION", Arrays.asList("wifi_name"), Arrays.asList("wifi_name")));
        final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(1);
        _indicesTasks.add(new TableInfo.Index("index_tasks_wifi_name", false, Arrays.asList("wifi_name")));
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
        if (! _infoTasks.equals(_existingTasks)) {
          throw new IllegalStateException("Migration didn't properly handle tasks(me.evvatec.wifireminder.feature.database.TaskDBM).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
      }
    }, "c9f28750402607fb244a8605fd6cf7bc");
    // Wires the callback above into a helper built by the configured factory, under the configured
    // database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      // Tasks first, since their foreign key points at places.
      _db.execSQL("DELETE FROM `tasks`");
      _db.execSQL("DELETE FROM `places`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes are tracked; getAllPlaces re-runs through this tracker when
    // places changes.
    return new InvalidationTracker(this, "places","tasks");
  }

  @Override
  PlacesDAO getPlacesDao() {
    if (_placesDAO != null) {
      return _placesDAO;
    } else {
      synchronized(this) {
        if(_placesDAO == null) {
          _placesDAO = new PlacesDAO_Impl(this);
        }
        return _placesDAO;
      }
    }
  }

  @Override
  TasksDAO getTasksDao() {
    if (_tasksDAO != null) {
      return _tasksDAO;
    } else {
      synchronized(this) {
        if(_tasksDAO == null) {
          _tasksDAO = new TasksDAO_Impl(this);
        }
        return _tasksDAO;
      }
    }
  }
}
