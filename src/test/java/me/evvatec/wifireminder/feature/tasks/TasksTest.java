/*
 * Robolectric tests cover the add-task and edit-task dialogs, deleting a task, and the notice
 * shown when a task is marked important. Places and tasks are seeded through TestApp before
 * start() builds the activity, and seeding waits until they are readable. Each dialog is then
 * awaited with waitForDialog until its place spinner holds the expected count, because places
 * reach the dialog asynchronously. Results are checked in several places: the repository through
 * task and tasks, rows built from the list adapter, the logged analytics lines, and
 * AppSharedPreferences.
 */
package me.evvatec.wifireminder.feature.tasks;

import static me.evvatec.wifireminder.feature.main.TestApp.addPlace;
import static me.evvatec.wifireminder.feature.main.TestApp.addTask;
import static me.evvatec.wifireminder.feature.main.TestApp.app;
import static me.evvatec.wifireminder.feature.main.TestApp.event;
import static me.evvatec.wifireminder.feature.main.TestApp.events;
import static me.evvatec.wifireminder.feature.main.TestApp.labelText;
import static me.evvatec.wifireminder.feature.main.TestApp.task;
import static me.evvatec.wifireminder.feature.main.TestApp.tasks;
import static me.evvatec.wifireminder.feature.main.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.main.MainViewActivity;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.utils.AppSharedPreferences;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Both fields are set by start(), so every test must call it before using them.
     */
    private MainViewActivity activity;
    private ListView list;

    private void start() {
        activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        list = activity.findViewById(R.id.activity_main_list_view);
    }

    /**
     * The wait covers three things: the fragment, its view and the spinner count. For example,
     * openAddTask(2) after two places keeps polling until the spinner shows 2, so a dialog that
     * opened before the places loaded is not filled too early.
     */
    private DialogFragment waitForDialog(final String tag, final int places) throws Exception {
        waitFor(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null
                    && ((Spinner) dialog.getView().findViewById(R.id.dialog_task_place_spinner)).getCount() == places;
        });
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private DialogFragment openAddTask(int places) throws Exception {
        activity.findViewById(R.id.activity_main_add_task_fab).performClick();
        return waitForDialog("AddTaskViewDialog", places);
    }

    private DialogFragment openEditTask(int row, int places) throws Exception {
        // The row view for that position is built with getView and long-clicked, which is what
        // opens the edit dialog.
        list.getAdapter().getView(row, null, list).performLongClick();
        return waitForDialog("EditTaskViewDialog", places);
    }

    private CustomRowIconEditText name(DialogFragment dialog) {
        return dialog.getView().findViewById(R.id.dialog_task_name);
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTaskAsksForAPlaceFirstThenStoresTheTask() throws Exception {
        start();
        // No place exists yet, so the button is expected to show a toast instead of a dialog. The
        // toast can arrive later, hence the wait.
        activity.findViewById(R.id.activity_main_add_task_fab).performClick();
        waitFor(() -> "Add a place first".equals(ShadowToast.getTextOfLatestToast()));
        // These places are added after the activity has started, so the dialog must pick them up
        // without a restart.
        addPlace("Home", "HomeNet");
        addPlace("Work", "WorkNet");
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = openAddTask(2);
        assertTrue(events().contains("CAT_SHOW_ADD_TASK_DIALOG"));
        name(dialog).setText("Lock the door");
        ((Spinner) dialog.getView().findViewById(R.id.dialog_task_place_spinner)).setSelection(1);
        // On-out makes isOnOut true; the important box is left unchecked, and a new task is
        // expected to be active.
        click(dialog, R.id.dialog_task_on_out_radio);
        click(dialog, R.id.dialog_task_ok_button);

        waitFor(() -> task("Lock the door") != null);
        TaskAdapterModel task = task("Lock the door");
        assertEquals("WorkNet", task.wifiName);
        assertTrue(task.isOnOut && task.isActive && !task.isImportant);
        // event() pads the line with spaces, so this matches one whole parameter in any order.
        // That still works for a value such as "Lock the door", which itself contains spaces.
        assertTrue(event("CAT_ADD_TASK").contains(" PARAM_TASK_NAME=Lock the door "));
        assertTrue(event("CAT_ADD_TASK").contains(" PARAM_TASK_IS_IMPORTANT=false "));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddTaskViewDialog"));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // labelText reads the text view nested inside the row's labelled field.
        assertEquals("Lock the door", labelText(list.getAdapter().getView(0, null, list), R.id.activity_main_tasks_adapter_task_name_tv));
    }

    @Test
    public void emptyNameIsRefusedInBothDialogs() throws Exception {
        addPlace("Home", "HomeNet");
        // The arguments are the name, the network, isOnOut and isImportant; this task waits on
        // arrival at HomeNet and is not important.
        addTask("Feed the cat", "HomeNet", false, false);
        start();

        DialogFragment add = openAddTask(1);
        // OK is pressed while the name is still empty.
        click(add, R.id.dialog_task_ok_button);
        assertEquals("Enter a name", name(add).getError());
        assertTrue(add.isAdded());
        // Cancelling closes the add dialog before the edit dialog is opened.
        click(add, R.id.dialog_task_cancel_button);

        waitFor(() -> list.getAdapter().getCount() == 1);
        DialogFragment edit = openEditTask(0, 1);
        // The edit dialog arrives with the name filled in, so it is cleared to test the same rule
        // there.
        name(edit).setText("");
        click(edit, R.id.dialog_task_ok_button);
        assertEquals("Enter a name", name(edit).getError());
        assertTrue(edit.isAdded());
        // The rejected edit must leave the stored task unchanged.
        assertEquals(1, tasks().size());
        assertEquals("Feed the cat", tasks().get(0).taskName);
    }

    @Test
    public void editTaskShowsItAndSavesChangesUnderTheSameId() throws Exception {
        addPlace("Home", "HomeNet");
        addPlace("Work", "WorkNet");
        // The returned id is the repository's id for the task; it is kept to prove that an edit
        // updates this same task.
        final int id = addTask("Water plants", "WorkNet", true, true);
        start();
        waitFor(() -> list.getAdapter().getCount() == 1);

        DialogFragment dialog = openEditTask(0, 2);
        View view = dialog.getView();
        assertEquals("Water plants", name(dialog).getText());
        // The spinner item prints like a place, with its quoted name first, so splitting on spaces
        // gives "\"Work\"" and then "WorkNet". A place name containing a space would shift the
        // index.
        assertEquals("WorkNet", ((Spinner) view.findViewById(R.id.dialog_task_place_spinner)).getSelectedItem().toString().split(" ")[1]);
        assertTrue(((RadioButton) view.findViewById(R.id.dialog_task_on_out_radio)).isChecked());
        assertTrue(((CheckBox) view.findViewById(R.id.dialog_task_important_check_box)).isChecked());
        CheckBox active = view.findViewById(R.id.dialog_task_active_check_box);
        // The active box must be both checked and visible in the edit dialog.
        assertTrue(active.isChecked() && active.getVisibility() == View.VISIBLE);

        name(dialog).setText("Water cactus");
        ((Spinner) view.findViewById(R.id.dialog_task_place_spinner)).setSelection(0);
        // These three clicks flip every flag the task had: on-out becomes on-in, important goes
        // off and active goes off.
        click(dialog, R.id.dialog_task_on_in_radio);
        click(dialog, R.id.dialog_task_important_check_box);
        click(dialog, R.id.dialog_task_active_check_box);
        click(dialog, R.id.dialog_task_ok_button);

        waitFor(() -> task("Water cactus") != null);
        TaskAdapterModel task = task("Water cactus");
        // The same id and a count of one show that the edit rewrote the task rather than adding a
        // new one.
        assertEquals(id, task.id);
        assertEquals("HomeNet", task.wifiName);
        assertFalse(task.isOnOut || task.isImportant || task.isActive);
        assertEquals(1, tasks().size());
        // The list refreshes asynchronously, so the test waits for the row to show the new name.
        waitFor(() -> "Water cactus".equals(labelText(list.getAdapter().getView(0, null, list), R.id.activity_main_tasks_adapter_task_name_tv)));
    }

    @Test
    public void deleteTaskFromTheEditDialogRemovesItsRow() throws Exception {
        addPlace("Home", "HomeNet");
        addTask("Feed the cat", "HomeNet", false, false);
        addTask("Take keys", "HomeNet", true, false);
        start();
        // After the delete only "Take keys" remains, so row 0 must have been "Feed the cat", the
        // first task added.
        waitFor(() -> list.getAdapter().getCount() == 2);

        DialogFragment dialog = openEditTask(0, 1);
        click(dialog, R.id.dialog_task_delete_button);

        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Take keys", tasks().get(0).taskName);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EditTaskViewDialog"));
    }

    @Test
    public void importantNoticeShowsUntilDontShowAgainIsConfirmed() throws Exception {
        addPlace("Home", "HomeNet");
        start();
        // The add dialog is opened with one place, and no task is needed for the notice.
        DialogFragment dialog = openAddTask(1);

        // Checking important is expected to show an AlertDialog notice, because the preference
        // starts out saying the notice is needed.
        click(dialog, R.id.dialog_task_important_check_box);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Cancelling the notice logs CLICK_OK=false and DONT_SHOW_AGAIN=false and leaves the
        // preference set.
        notice.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(event("CAT_SHOW_IMPORTANT_INFO_DIALOG").contains(" PARAM_CLICK_OK=false "));
        assertTrue(event("CAT_SHOW_IMPORTANT_INFO_DIALOG").contains(" PARAM_DONT_SHOW_AGAIN_CHECKED=false "));
        assertTrue(AppSharedPreferences.isShowImportantInfoDialogNeeded(app()));

        // The first click unchecks the box and the second checks it again, which must show the
        // notice once more.
        click(dialog, R.id.dialog_task_important_check_box);
        click(dialog, R.id.dialog_task_important_check_box);
        notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((ViewGroup) notice.findViewById(R.id.custom)).getChildAt(0).performClick();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(event("CAT_SHOW_IMPORTANT_INFO_DIALOG").contains(" PARAM_CLICK_OK=true "));
        assertTrue(event("CAT_SHOW_IMPORTANT_INFO_DIALOG").contains(" PARAM_DONT_SHOW_AGAIN_CHECKED=true "));
        assertFalse(AppSharedPreferences.isShowImportantInfoDialogNeeded(app()));

        click(dialog, R.id.dialog_task_important_check_box);
        click(dialog, R.id.dialog_task_important_check_box);
        // With the preference cleared, checking important again creates no new dialog, so the
        // latest one is still the old notice, now closed.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertSame(notice, latest);
        assertFalse(latest.isShowing());
    }
}
