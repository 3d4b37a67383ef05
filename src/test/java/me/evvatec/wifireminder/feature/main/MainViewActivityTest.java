/*
 * Drives MainViewActivity under Robolectric, using TestApp helpers to seed places and tasks, read
 * recorded analytics events, wait on background work and read row labels. It covers start-up with
 * and without the coarse location permission, the order and content of the task and place lists,
 * switching lists through the drawer, a recreated screen, back-to-exit and both answers to the
 * permission request. Each test starts its own activity from scratch.
 */
package me.evvatec.wifireminder.feature.main;

import static me.evvatec.wifireminder.feature.main.TestApp.addPlace;
import static me.evvatec.wifireminder.feature.main.TestApp.addTask;
import static me.evvatec.wifireminder.feature.main.TestApp.app;
import static me.evvatec.wifireminder.feature.main.TestApp.events;
import static me.evvatec.wifireminder.feature.main.TestApp.labelText;
import static me.evvatec.wifireminder.feature.main.TestApp.settle;
import static me.evvatec.wifireminder.feature.main.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainViewActivityTest {

    /**
     * setup takes the activity through create, start and resume, so the lists and permission
     * checks have run when it returns.
     */
    private MainViewActivity start() {
        return Robolectric.buildActivity(MainViewActivity.class).setup().get();
    }

    @Test
    public void startShowsToolbarDrawerAndEmptyTaskListWithoutStartingTheServiceUnpermitted() {
        MainViewActivity activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("WiFi Reminder", toolbar.getTitle().toString());
        assertEquals("Tasks", ((TextView) activity.findViewById(R.id.activity_main_drawer_tasks_list_text_view)).getText().toString());
        assertEquals("Places", ((TextView) activity.findViewById(R.id.activity_main_drawer_places_list_text_view)).getText().toString());
        ListView list = activity.findViewById(R.id.activity_main_list_view);
        assertTrue(list.getAdapter() instanceof TasksAdapter);
        assertEquals(0, list.getAdapter().getCount());
        // With no location permission granted, start-up queues no service, so the next started
        // service is null.
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void startWithCoarseLocationStartsWifiStateService() {
        // The permission must be granted before the activity starts, because start-up is where the
        // service gets started.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        start();

        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(WifiStateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void listsShowStoredTasksInOrderAndPlacesThroughTheDrawer() throws Exception {
        // The places are added Work first and the tasks in the order Water plants, Buy milk, Call
        // mom; the expected lists below differ from that order.
        addPlace("Work", "WorkNet");
        addPlace("Home", "HomeNet");
        addTask("Water plants", "HomeNet", false, false);
        addTask("Buy milk", "WorkNet", true, true);
        addTask("Call mom", "HomeNet", false, false);
        MainViewActivity activity = start();
        final ListView list = activity.findViewById(R.id.activity_main_list_view);
        // The tasks arrive from background work, so the test waits for the count instead of
        // reading the adapter at once.
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Pins the order the list shows: both Home tasks before the Work one, and the later-added
        // Call mom ahead of Water plants.
        String[][] expected = {{"Call mom", "Home"}, {"Water plants", "Home"}, {"Buy milk", "Work"}};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i][0], labelText(row, R.id.activity_main_tasks_adapter_task_name_tv));
            assertEquals(expected[i][1], labelText(row, R.id.activity_main_tasks_adapter_place_name_tv));
        }
        // Row 2 is Buy milk, the only task added with both flags true; its row must show important
        // and active checked and the toggle reading On leaving, while row 0 shows important
        // unchecked.
        View row = list.getAdapter().getView(2, null, list);
        assertTrue(((CheckBox) row.findViewById(R.id.activity_main_tasks_adapter_is_important_check_box)).isChecked());
        assertTrue(((CheckBox) row.findViewById(R.id.activity_main_tasks_adapter_is_active_check_box)).isChecked());
        ToggleButton onOut = row.findViewById(R.id.activity_main_tasks_adapter_is_on_out_tbtn);
        assertEquals("On leaving", onOut.getText().toString());
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.activity_main_tasks_adapter_is_important_check_box)).isChecked());

        DrawerLayout drawer = activity.findViewById(R.id.activity_main_drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is looked up by type rather than by id, so every
        // ImageButton child is clicked to open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Opening the drawer must also record its analytics event.
        assertTrue(events().contains("CAT_NAVIGATION_DRAWER_OPEN"));

        // Picking Places must both close the drawer and swap in the places adapter on the same
        // list view.
        activity.findViewById(R.id.activity_main_drawer_places_list_text_view).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(list.getAdapter() instanceof PlacesAdapter);
        // Two places are listed, with Work, the first one added, in row 0.
        assertEquals(2, list.getAdapter().getCount());
        View placeRow = list.getAdapter().getView(0, null, list);
        assertEquals("Work", labelText(placeRow, R.id.activity_main_places_adapter_place_name_tv));
        assertEquals("WorkNet", labelText(placeRow, R.id.activity_main_places_adapter_wifi_name_tv));

        // The drawer is closed after the last pick, so it is reopened before clicking the Tasks
        // entry.
        drawer.openDrawer(Gravity.START);
        activity.findViewById(R.id.activity_main_drawer_tasks_list_text_view).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(list.getAdapter() instanceof TasksAdapter);
    }

    @Test
    public void recreatedScreenLeavesTheOldOneBehind() throws Exception {
        // The first screen is taken through pause, stop and destroy before a second one starts,
        // and the data is added only afterwards.
        ActivityController<MainViewActivity> old = Robolectric.buildActivity(MainViewActivity.class).setup();
        ListView oldList = old.get().findViewById(R.id.activity_main_list_view);
        old.pause().stop().destroy();
        final ListView list = start().findViewById(R.id.activity_main_list_view);

        addPlace("Home", "HomeNet");
        addTask("Water plants", "HomeNet", false, false);
        // The new screen must see the added task; the pause and idle then give any late delivery a
        // chance to reach the old list before checking that it is still empty.
        waitFor(() -> list.getAdapter().getCount() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, oldList.getAdapter().getCount());
    }

    @Test
    public void backShowsExitToastFirstAndClosesOnSecondPressWithinTwoSeconds() {
        MainViewActivity activity = start();

        // The first press only shows the toast; the second follows at once, inside the two-second
        // window, and must finish the activity.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAnswerStartsServiceWhenGrantedAndShowsToastWhenDenied() {
        MainViewActivity activity = start();
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

        // A denial must show the toast and start nothing; the grant that follows, with the same
        // request code, must start WifiStateService.
        activity.onRequestPermissionsResult(1001, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("WiFi networks can't be listed without the location permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedService());

        activity.onRequestPermissionsResult(1001, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSame(WifiStateService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
