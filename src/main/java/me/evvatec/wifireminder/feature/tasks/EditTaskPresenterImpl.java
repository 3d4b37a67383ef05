/*
 * Writes the edit dialog's changes back under the task's id, or deletes the task. An empty name is
 * refused with an error on the view.
 */
package me.evvatec.wifireminder.feature.tasks;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TaskDBM;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.mvp.MVPDialogView;

public class EditTaskPresenterImpl {

    @Inject PlacesRepo placesRepo;
    @Inject TasksRepo tasksRepo;

    private MVPDialogView view = null;

    public EditTaskPresenterImpl(final MVPDialogView view) {
        this.view = view;
    }

    /**
     * The same kind of stream the add dialog uses; the shared form reselects the task's place from
     * each list it emits.
     */
    public Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return placesRepo.getFlowablePlaces();
    }

    public void editTask(final int id, final String name, final PlaceDBM place, final boolean isOnOut,
                         final boolean isActive, final boolean isImportant) {
        // Refused before anything is written; the dialog stays open with the error on the name
        // field.
        if (name.isEmpty()) {
            view.showError(R.string.dialog_error_empty_name);
            return;
        }

        // The id makes this an update of the existing task. As when adding, the place contributes
        // only its WiFi name.
        tasksRepo.editTask(new TaskDBM(id, name, place.getWifiName(), isOnOut, isActive, isImportant));
        view.closeDialog();
    }

    /**
     * No name check and no confirmation: the task is deleted and the dialog closes in one call.
     */
    public void deleteTask(final int id) {
        tasksRepo.deleteTask(id);
        view.closeDialog();
    }
}
