package me.evvatec.wifireminder.feature.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.TaskDBM;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;

/** Test helpers: the app's own repositories, waiting for its background work, and what it logs. */
public final class TestApp {
    private TestApp() {
    }

    public static WifiReminderApplication app() {
        return (WifiReminderApplication) RuntimeEnvironment.getApplication();
    }

    private static MainViewPresenterImpl injected() {
        MainViewPresenterImpl presenter = new MainViewPresenterImpl(null);
        app().getApplicationComponent().inject(presenter);
        return presenter;
    }

    public static PlacesRepo placesRepo() {
        return injected().placesRepo;
    }

    public static TasksRepo tasksRepo() {
        return injected().tasksRepo;
    }

    /** What the next WiFi scans find: one network per name. */
    public static void setNetworks(String... names) {
        List<ScanResult> scan = new ArrayList<>();
        for (String name : names) {
            scan.add(ShadowScanResult.newInstance(name, "00:00:00:00:00:0" + scan.size(), "", -50, 2412));
        }
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(scan);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.sleep(10);
        }
    }

    /** Lets a drawer animation run to its end: Robolectric draws no frames, which would step it. */
    public static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    public static List<PlaceDBM> places() {
        return placesRepo().getFlowablePlaces().firstOrError().subscribeOn(Schedulers.io()).blockingGet();
    }

    public static List<TaskAdapterModel> tasks() {
        return tasksRepo().getSingleTasksAdapterModel().subscribeOn(Schedulers.io()).blockingGet();
    }

    public static TaskAdapterModel task(String name) {
        for (TaskAdapterModel task : tasks()) {
            if (task.taskName.equals(name)) return task;
        }
        return null;
    }

    public static void addPlace(String name, final String wifiName) throws Exception {
        placesRepo().addPlace(new PlaceDBM(name, wifiName));
        waitFor(() -> places().toString().contains(" " + wifiName));
    }

    /** Stores an active task and returns its id. */
    public static int addTask(final String name, String wifiName, boolean isOnOut, boolean isImportant) throws Exception {
        tasksRepo().addTask(new TaskDBM(name, wifiName, isOnOut, true, isImportant));
        waitFor(() -> task(name) != null);
        return task(name).id;
    }

    /** The analytics events that reached the Firebase stand-in's log, one line each. */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** The last event of that category, with its parameters in any order, or "" for none. */
    public static String event(String category) {
        String found = "";
        for (String event : events()) {
            if (event.split(" ")[0].equals(category)) found = " " + event + " ";
        }
        return found;
    }

    /** The text of a CustomTextViewWithLabel inside a row. */
    public static String labelText(View row, int id) {
        return ((TextView) row.findViewById(id).findViewById(R.id.custom_text_view_text_tv)).getText().toString();
    }
}
