/*
 * Single entry point to the tasks table. Reads hand back the DAO's Rx streams unchanged, so the
 * subscriber decides when and on which thread they run. Each write is posted to the computation
 * scheduler and returns at once. An SQLException from a write is logged on that background thread
 * and goes no further, so the caller is not told.
 */
package me.evvatec.wifireminder.feature.database;

import android.database.SQLException;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;

@Singleton
public class TasksRepo {

    /**
     * Set by TasksRepo_MembersInjector after the empty constructor runs; every method needs it to
     * be set already.
     */
    @Inject
    DatabaseRoom database;

    @Inject
    TasksRepo() {
    }

    public Flowable<List<TaskAdapterModel>> getFlowableTasksAdapterModel() {
        return database.getTasksDao().getFlowableTasksAdapterModel();
    }

    public Single<List<TaskAdapterModel>> getSingleTasksAdapterModel() {
        return database.getTasksDao().getSingleTasksAdapterModel();
    }

    public void addTask(@NonNull final TaskDBM task) {

        // scheduleDirect runs the insert off the calling thread, so it may finish after addTask
        // returns, and its order relative to other writes queued here is not fixed.
        Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    database.getTasksDao().insertTask(task);
                } catch (SQLException e) {
                    Log.e("ZXC", e.toString());
                }
            }
        });
    }

    public void editTask(@NonNull final TaskDBM task) {

        Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    database.getTasksDao().replaceTask(task);
                } catch (SQLException e) {
                    Log.e("ZXC", e.toString());
                }
            }
        });
    }

    public void deleteTask(final int taskId) {
        Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delete matches on id alone, so a placeholder TaskDBM that carries only
                    // taskId is enough; its empty strings and false flags are never written.
                    database.getTasksDao().deleteTask(createTaskDBMWithId(taskId));
                } catch (SQLException e) {
                    Log.e("ZXC", e.toString());
                }
            }
        });
    }

    public void uncheckTask(final int taskId) {
        Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // getTask returns null for a task deleted since its reminder; there is nothing to
                // uncheck then.
                TaskDBM task = database.getTasksDao().getTask(taskId);
                if (task == null) {
                    return;
                }
                // Reading, clearing the flag and writing back are separate DAO calls; replaceTask
                // rewrites every column of the row as it was read, with is_active now false.
                task.uncheckActive();
                database.getTasksDao().replaceTask(task);
            }
        });
    }

    private TaskDBM createTaskDBMWithId(int taskId) {
        return new TaskDBM(taskId, "", "", false, false, false);
    }
}
