/*
 * Robolectric tests drive the add-place dialog of MainViewActivity from its floating button down
 * to the places repository. Each test grants or withholds coarse location, sets the WiFi scan
 * through TestApp.setNetworks and only then builds the activity. It finds the dialog by its
 * fragment tag after idling the main looper, then fills and submits it. Results are read back
 * three ways: the stored places through TestApp.places, the analytics lines that the
 * FirebaseAnalytics stub writes to logcat, and the fragment manager, which shows whether the
 * dialog closed.
 */
package me.evvatec.wifireminder.feature.places;

import static me.evvatec.wifireminder.feature.main.TestApp.addPlace;
import static me.evvatec.wifireminder.feature.main.TestApp.app;
import static me.evvatec.wifireminder.feature.main.TestApp.events;
import static me.evvatec.wifireminder.feature.main.TestApp.places;
import static me.evvatec.wifireminder.feature.main.TestApp.setNetworks;
import static me.evvatec.wifireminder.feature.main.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.text.InputType;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.main.MainViewActivity;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {

    /**
     * The permission and the scan are both set before the activity is built, because setup() runs
     * create, start and resume, and anything the activity reads during those steps must already
     * see them.
     */
    private AppCompatActivity startWithNetworks(String... names) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        setNetworks(names);
        return Robolectric.buildActivity(MainViewActivity.class).setup().get();
    }

    private DialogFragment clickAddPlace(AppCompatActivity activity) {
        activity.findViewById(R.id.activity_main_add_place_fab).performClick();
        // Idling lets the click's fragment transaction commit before the tag lookup. The lookup
        // gives null when no dialog was shown, and the permission test relies on that.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddPlaceViewDialog");
    }

    /**
     * The network argument is a spinner position, not a name. The name goes through the row's own
     * setText.
     */
    private void submit(DialogFragment dialog, String name, int network) {
        View view = dialog.getView();
        ((CustomRowIconEditText) view.findViewById(R.id.dialog_add_place_name)).setText(name);
        ((Spinner) view.findViewById(R.id.dialog_add_place_wifi_spinner)).setSelection(network);
        // Idling after OK only runs work posted to the main looper. Storing the place can finish
        // later, so callers still wait with waitFor before reading places.
        view.findViewById(R.id.dialog_add_place_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addPlaceFromTheButtonStoresItAndListsIt() throws Exception {
        AppCompatActivity activity = startWithNetworks("HomeNet", "WorkNet");

        DialogFragment dialog = clickAddPlace(activity);
        // The event is matched against a whole log line, so this holds only if the show event
        // carries no parameters.
        assertTrue(events().contains("CAT_SHOW_ADD_PLACE_DIALOG"));
        Spinner networks = dialog.getView().findViewById(R.id.dialog_add_place_wifi_spinner);
        // One spinner entry per scanned network, in scan order, so position 1 is the second name
        // given, "WorkNet".
        assertEquals(2, networks.getCount());
        assertEquals("WorkNet", networks.getItemAtPosition(1).toString());

        submit(dialog, "Office", 1);
        // The place is stored in the background, so the test polls for it instead of asserting at
        // once.
        waitFor(() -> places().size() == 1);
        // A stored place prints as its quoted name followed by its bare network name.
        assertEquals("[\"Office\" WorkNet]", places().toString());
        assertTrue(events().contains("CAT_ADD_PLACE PARAM_PLACE_NAME=Office"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddPlaceViewDialog"));

        // Clicking the drawer's places entry switches the main list to places, and the adapter
        // fills asynchronously.
        activity.findViewById(R.id.activity_main_drawer_places_list_text_view).performClick();
        final ListView list = activity.findViewById(R.id.activity_main_list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void nameRowWithoutAnInputTypeStillTakesText() {
        // The row is built in code from an activity context, so no XML attributes reach it; its
        // field must still default to TYPE_CLASS_TEXT.
        CustomRowIconEditText row = new CustomRowIconEditText(startWithNetworks());

        EditText field = row.findViewById(R.id.custom_row_icon_edit_text_edit_text);
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
    }

    @Test
    public void secondPlaceOnTheSameNetworkRenamesTheFirst() throws Exception {
        // The place is stored through the repository before any activity exists, and addPlace
        // waits until it is readable.
        addPlace("Home", "HomeNet");
        AppCompatActivity activity = startWithNetworks("HomeNet");

        // Position 0 is HomeNet, the network "Home" already uses, so the expected result is one
        // place renamed to Flat rather than two places.
        submit(clickAddPlace(activity), "Flat", 0);
        waitFor(() -> places().toString().equals("[\"Flat\" HomeNet]"));
    }

    @Test
    public void emptyNameOrNoNetworkIsRefusedAndCancelCloses() throws Exception {
        // With no networks scanned, opening the dialog is expected to log ERR_WIFI_REPO_EMPTY as
        // the very first line, since get(0) is read. That line must report WiFi as enabled and
        // carry an always-scan parameter with any value.
        AppCompatActivity activity = startWithNetworks();

        DialogFragment dialog = clickAddPlace(activity);
        assertNotNull(dialog);
        String error = events().get(0);
        assertTrue(error, error.startsWith("ERR_WIFI_REPO_EMPTY"));
        assertTrue(error, error.contains("PARAM_IS_WIFI_ENABLED=true") && error.contains("PARAM_IS_ALWAYS_SCAN_ENABLED="));
        CustomRowIconEditText name = dialog.getView().findViewById(R.id.dialog_add_place_name);

        // Position 0 on an empty spinner selects nothing. An empty name gives the name error
        // first; once a name is given, the missing network gives a second error. In both cases the
        // dialog stays open and nothing is stored.
        submit(dialog, "", 0);
        assertEquals("Enter a name", name.getError());
        submit(dialog, "Home", 0);
        assertEquals("No WiFi network to choose", name.getError());
        assertTrue(dialog.isAdded());
        assertEquals(0, places().size());

        // Cancel is expected to remove the dialog fragment.
        dialog.getView().findViewById(R.id.dialog_add_place_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddPlaceViewDialog"));
    }

    @Test
    public void withoutCoarseLocationTheButtonAsksForItAndOpensNothing() {
        // Coarse location is never granted here, so the click must request exactly that one
        // permission and add no dialog fragment.
        AppCompatActivity activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();

        assertNull(clickAddPlace(activity));
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
