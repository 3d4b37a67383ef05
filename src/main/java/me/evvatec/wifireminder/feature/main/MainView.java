/*
 * Lets the presenter ask the screen to open the task edit dialog.
 */
package me.evvatec.wifireminder.feature.main;

import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;

public interface MainView {
    void showEditTaskDialog(final TaskAdapterModel task);
}
