/*
 * Implements TasksDAO on a RoomDatabase. The constructor prepares one statement adapter each for
 * insert, delete and update, and each write method runs its adapter inside a transaction. The two
 * join queries map each cursor row onto a TaskAdapterModel and turn 0/1 integers into booleans.
 * RxRoom re-runs the Flowable form whenever tasks or places is invalidated, while the Single form
 * runs once per subscription. getTask binds the id, reads at most the first row into a TaskDBM,
 * and returns null when no row matches.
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

import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;

@SuppressWarnings("unchecked")
public class TasksDAO_Impl implements TasksDAO {
  private final RoomDatabase __db;

  /**
   * The three adapters are built once in the constructor and reused for every call; each pairs the
   * SQL from createQuery with a bind that fills its placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskDBM;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaskDBM;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTaskDBM;

  public TasksDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskDBM = new EntityInsertionAdapter<TaskDBM>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0, so SQLite assigns a new id; any other id is
        // inserted as given, and a clash with an existing row fails under OR FAIL.
        return "INSERT OR FAIL INTO `tasks`(`id`,`name`,`wifi_name`,`is_on_out`,`is_active`,`is_important`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDBM value) {
        // Placeholders are numbered from 1 and follow the column order in the statement above.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so a null string goes through bindNull and is left to the
        // column's own rules.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getWifiName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWifiName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0: isOnOut true binds 1 and false binds 0, and the readers
        // below treat any non-zero value as true.
        _tmp = value.isOnOut() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isImportant() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfTaskDBM = new EntityDeletionOrUpdateAdapter<TaskDBM>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a TaskDBM with nothing but its id set is enough to delete the
        // row.
        return "DELETE FROM `tasks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDBM value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaskDBM = new EntityDeletionOrUpdateAdapter<TaskDBM>(__db) {
      @Override
      public String createQuery() {
        // SET includes id itself, bound to the same value as the WHERE clause, so the row keeps
        // its id while every other column is overwritten from the object.
        return "UPDATE OR ABORT `tasks` SET `id` = ?,`name` = ?,`wifi_name` = ?,`is_on_out` = ?,`is_active` = ?,`is_important` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskDBM value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getWifiName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWifiName());
        }
        final int _tmp;
        _tmp = value.isOnOut() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isImportant() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Slot 7 is the WHERE id: for a task with id 7, slots 1 and 7 both get 7, and if no row
        // has that id nothing changes.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertTask(TaskDBM task) {
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in finally
    // rolls back and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskDBM.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(TaskDBM task) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE; an id that matches no row deletes nothing and raises no error.
      __deletionAdapterOfTaskDBM.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceTask(TaskDBM task) {
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT throws if the new values break a constraint, and the skipped
      // setTransactionSuccessful then rolls the transaction back.
      __updateAdapterOfTaskDBM.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<TaskAdapterModel>> getFlowableTasksAdapterModel() {
    final String _sql = "SELECT id, tasks.name as task_name, tasks.wifi_name as wifi_name, places.name as place_name, is_on_out, is_active, is_important FROM tasks, places WHERE places.wifi_name = tasks.wifi_name";
    // The statement has no arguments and is kept for as long as the Flowable lives, because RxRoom
    // calls the callable again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed because the query reads both; a change to either one re-runs call and
    // emits a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"tasks","places"}, new Callable<List<TaskAdapterModel>>() {
      @Override
      public List<TaskAdapterModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are looked up by alias once per run, before the loop;
          // getColumnIndexOrThrow throws if the query and these names ever differ.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("task_name");
          final int _cursorIndexOfWifiName = _cursor.getColumnIndexOrThrow("wifi_name");
          final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("place_name");
          final int _cursorIndexOfIsOnOut = _cursor.getColumnIndexOrThrow("is_on_out");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfIsImportant = _cursor.getColumnIndexOrThrow("is_important");
          // The list is sized to the row count up front; a query with no rows gives an empty list.
          final List<TaskAdapterModel> _result = new ArrayList<TaskAdapterModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAdapterModel _item;
            _item = new TaskAdapterModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.taskName = _cursor.getString(_cursorIndexOfName);
            _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            _item.placeName = _cursor.getString(_cursorIndexOfName_1);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnOut);
            _item.isOnOut = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _item.isActive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsImportant);
            _item.isImportant = _tmp_2 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or getter throws; the statement
          // is not released here because later runs reuse it.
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
  public Single<List<TaskAdapterModel>> getSingleTasksAdapterModel() {
    final String _sql = "SELECT id, tasks.name as task_name, tasks.wifi_name as wifi_name, places.name as place_name, is_on_out, is_active, is_important FROM tasks, places WHERE places.wifi_name = tasks.wifi_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable runs the query on the subscribing thread, once for each subscription,
    // and does not watch the tables for later changes.
    return Single.fromCallable(new Callable<List<TaskAdapterModel>>() {
      @Override
      public List<TaskAdapterModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("task_name");
          final int _cursorIndexOfWifiName = _cursor.getColumnIndexOrThrow("wifi_name");
          final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("place_name");
          final int _cursorIndexOfIsOnOut = _cursor.getColumnIndexOrThrow("is_on_out");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfIsImportant = _cursor.getColumnIndexOrThrow("is_important");
          final List<TaskAdapterModel> _result = new ArrayList<TaskAdapterModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAdapterModel _item;
            _item = new TaskAdapterModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.taskName = _cursor.getString(_cursorIndexOfName);
            _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            _item.placeName = _cursor.getString(_cursorIndexOfName_1);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnOut);
            _item.isOnOut = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _item.isActive = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsImportant);
            _item.isImportant = _tmp_2 != 0;
            _result.add(_item);
          }
          final List<TaskAdapterModel> _tmpResult = _result;
          if(_tmpResult == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _tmpResult;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is garbage collected, so each subscription can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TaskDBM getTask(int taskId) {
    final String _sql = "SELECT id, name, wifi_name, is_on_out, is_active, is_important FROM tasks WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWifiName = _cursor.getColumnIndexOrThrow("wifi_name");
      final int _cursorIndexOfIsOnOut = _cursor.getColumnIndexOrThrow("is_on_out");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfIsImportant = _cursor.getColumnIndexOrThrow("is_important");
      final TaskDBM _result;
      // Only the first row is read; with no match moveToFirst is false and the method returns
      // null, which callers must check.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpWifiName;
        _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        final boolean _tmpIsOnOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnOut);
        _tmpIsOnOut = _tmp != 0;
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        final boolean _tmpIsImportant;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsImportant);
        _tmpIsImportant = _tmp_2 != 0;
        // The entity is rebuilt through its full constructor, so the stored id is kept and can
        // later be passed to replaceTask or deleteTask.
        _result = new TaskDBM(_tmpId,_tmpName,_tmpWifiName,_tmpIsOnOut,_tmpIsActive,_tmpIsImportant);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once per call, so the statement is released as soon as the cursor is
      // closed, unlike the Rx queries that reuse theirs.
      _statement.release();
    }
  }
}
