/*
 * The edit-task dialog: the shared task form filled with one task, plus "active" and Delete. Save
 * writes the changes under the task's id through EditTaskPresenterImpl; Delete removes the task.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Flowable;

import java.util.List;

import me.evvatec.wifireminder.ApplicationComponent;
import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.feature.tasks.EditTaskPresenterImpl;

public class EditTaskViewDialog extends TaskViewDialog {
    /**
     * The bundle key for the task: `newInstance` writes it under this key and `onCreate` reads it
     * back.
     */
    private static final String ARG_TASK = "ARG_TASK";

    @BindView(R.id.dialog_task_active_check_box) CheckBox activeCheckBox;
    @BindView(R.id.dialog_task_delete_button) Button deleteButton;

    private EditTaskPresenterImpl presenter = null;
    /**
     * Read from the arguments in `onCreate`; its id decides which task `editTask` and `deleteTask`
     * act on.
     */
    private TaskAdapterModel task = null;

    /**
     * Putting the task in the arguments lets the framework recreate the dialog with the same task;
     * the framework rebuilds a fragment through its no-argument constructor.
     */
    public static EditTaskViewDialog newInstance(TaskAdapterModel task) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_TASK, task);

        EditTaskViewDialog dialog = new EditTaskViewDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else, since `initView` and both click handlers use `task`.
        task = (TaskAdapterModel) getArguments().getSerializable(ARG_TASK);
        ApplicationComponent component = WifiReminderApplication.get(getContext()).getApplicationComponent();
        // Analytics goes into the dialog, then the repositories into the presenter, both before
        // `onCreateView` subscribes to the places.
        component.inject(this);
        presenter = new EditTaskPresenterImpl(this);
        component.inject(presenter);
    }

    @Override
    Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return presenter.getFlowablePlaces();
    }

    @Override
    void initView() {
        titleTextView.setText(R.string.dialog_edit_task_title);
        nameEditText.setText(task.taskName);
        // Seeds the place choice: when the places arrive, `showPlaces` selects the one whose WiFi
        // name equals the task's.
        placeWifiName = task.wifiName;
        onOutRadioButton.setChecked(task.isOnOut);
        importantCheckBox.setChecked(task.isImportant);
        activeCheckBox.setChecked(task.isActive);
        // These two views are made visible here; nothing else in these dialogs changes their
        // visibility.
        activeCheckBox.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    @Override
    void onClickOk() {
        // `task.id` ties the save to the task that opened the dialog; all other values come from
        // the form as it stands.
        presenter.editTask(task.id, nameEditText.getText(), getSelectedPlace(), onOutRadioButton.isChecked(),
                activeCheckBox.isChecked(), importantCheckBox.isChecked());
    }

    @OnClick(R.id.dialog_task_delete_button)
    void onClickDelete() {
        // Deletes by id alone, without reading the form.
        presenter.deleteTask(task.id);
    }
}
