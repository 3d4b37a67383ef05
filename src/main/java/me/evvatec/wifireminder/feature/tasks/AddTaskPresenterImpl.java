/*
 * Stores a new, active task from the add-task dialog. An empty name is refused with an error on
 * the view.
 */
package me.evvatec.wifireminder.feature.tasks;

import android.os.Bundle;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TaskDBM;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.mvp.MVPDialogView;

public class AddTaskPresenterImpl {

    @Inject Analytics analytics;
    @Inject TasksRepo tasksRepo;
    @Inject PlacesRepo placesRepo;

    private MVPDialogView view = null;

    public AddTaskPresenterImpl(final MVPDialogView view) {
        this.view = view;
    }

    /**
     * Passes the repository's stream straight through; `TaskViewDialog` subscribes and refills its
     * place list on each emitted list.
     */
    public Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return placesRepo.getFlowablePlaces();
    }

    public void addTask(final String name, final PlaceDBM place, final boolean isOnOut, final boolean isImportant) {
        // Only the name is checked. Nothing is stored and the dialog stays open for another try.
        if (name.isEmpty()) {
            view.showError(R.string.dialog_error_empty_name);
            return;
        }

        // The task is stored with the place's WiFi name, not the place's name; the `true` argument
        // stores it as active.
        tasksRepo.addTask(new TaskDBM(name, place.getWifiName(), isOnOut, true, isImportant));

        Bundle bundle = new Bundle();
        bundle.putString(Analytics.PARAM_TASK_NAME, name);
        bundle.putBoolean(Analytics.PARAM_TASK_IS_IMPORTANT, isImportant);
        // Sent only after the task is stored, so a refused name is never counted.
        analytics.sendEvent(Analytics.CAT_ADD_TASK, bundle);

        // Reached only on success, so the dialog closes only after a stored task.
        view.closeDialog();
    }
}
