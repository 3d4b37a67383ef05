/*
 * Declares the Room operations on tasks: a single-row lookup, insert, delete, update, and a join
 * with places shaped as TaskAdapterModel rows. The join is offered twice: as a Flowable that emits
 * again when either table changes, and as a Single that queries once per subscription.
 */
package me.evvatec.wifireminder.feature.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;

@Dao
public interface TasksDAO {

    @Query("SELECT id, name, wifi_name, is_on_out, is_active, is_important FROM tasks WHERE id LIKE :taskId")
    TaskDBM getTask(int taskId);

    /**
     * FAIL makes a conflicting insert, such as one with a reused id, throw instead of replacing
     * the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    void insertTask(TaskDBM task);

    @Delete
    void deleteTask(TaskDBM task);

    @Update
    void replaceTask(TaskDBM task);

    /**
     * This is an inner join, so a task whose wifi_name has no places row is left out; the aliases
     * keep the two name columns apart.
     */
    @Query("SELECT id, tasks.name as task_name, tasks.wifi_name as wifi_name, places.name as place_name, is_on_out, is_active, is_important FROM tasks, places WHERE places.wifi_name = tasks.wifi_name")
    Flowable<List<TaskAdapterModel>> getFlowableTasksAdapterModel();

    @Query("SELECT id, tasks.name as task_name, tasks.wifi_name as wifi_name, places.name as place_name, is_on_out, is_active, is_important FROM tasks, places WHERE places.wifi_name = tasks.wifi_name")
    Single<List<TaskAdapterModel>> getSingleTasksAdapterModel();

}
