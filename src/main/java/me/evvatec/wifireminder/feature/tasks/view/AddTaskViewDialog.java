/*
 * The add-task dialog: the shared task form, whose OK hands a new task to AddTaskPresenterImpl.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.reactivex.Flowable;

import java.util.List;

import me.evvatec.wifireminder.ApplicationComponent;
import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.tasks.AddTaskPresenterImpl;

public class AddTaskViewDialog extends TaskViewDialog {

    private AddTaskPresenterImpl presenter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component fills this dialog's `analytics` and, after construction, the presenter's
        // fields. Both must happen before `onCreateView` subscribes to the places stream through
        // the presenter.
        ApplicationComponent component = WifiReminderApplication.get(getContext()).getApplicationComponent();
        component.inject(this);
        presenter = new AddTaskPresenterImpl(this);
        component.inject(presenter);
    }

    @Override
    Flowable<List<PlaceDBM>> getFlowablePlaces() {
        return presenter.getFlowablePlaces();
    }

    @Override
    void initView() {
        // Sets only the title: a new task starts with an empty name and no `placeWifiName`, so no
        // place is reselected when the list arrives.
        titleTextView.setText(R.string.dialog_add_task_title);
    }

    @Override
    void onClickOk() {
        // Reads the form as it stands at the moment of the click.
        presenter.addTask(nameEditText.getText(), getSelectedPlace(),
                onOutRadioButton.isChecked(), importantCheckBox.isChecked());
    }
}
