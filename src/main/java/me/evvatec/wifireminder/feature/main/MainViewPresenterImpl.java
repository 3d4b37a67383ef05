/*
 * Hands the repository streams to the activity and sends a task row's long press back to the view.
 * placesRepo and tasksRepo are injected after construction, so the stream getters must not be
 * called before that.
 */
package me.evvatec.wifireminder.feature.main;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;

public class MainViewPresenterImpl {

    @Inject PlacesRepo placesRepo;
    @Inject TasksRepo tasksRepo;

    private MainView view = null;

    MainViewPresenterImpl(final MainView view) {
        this.view = view;
    }

    Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return placesRepo.getFlowablePlaces();
    }

    Flowable<List<TaskAdapterModel>> getFlowableTasksAdapterModel() {
        return tasksRepo.getFlowableTasksAdapterModel();
    }

    void showEditTaskDialog(final TaskAdapterModel task) {
        view.showEditTaskDialog(task);
    }
}
