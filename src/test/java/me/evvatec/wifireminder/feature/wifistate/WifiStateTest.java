/*
 * Robolectric tests cover WifiStateService: the reminders it posts when a task's network appears
 * or disappears, its Done action, repeated repository queries, and the case with no WiFi service.
 * Tasks and places are seeded first, then the service is started, and each scan is simulated by
 * setting results and broadcasting SCAN_RESULTS_AVAILABLE_ACTION. Reminders are counted from the
 * CAT_SEND_NOTIFICATION log lines and checked in the shadow NotificationManager. Schedulers.io()
 * is replaced by one thread so that settle can wait for all pending background work.
 */
package me.evvatec.wifireminder.feature.wifistate;

import static me.evvatec.wifireminder.feature.main.TestApp.addPlace;
import static me.evvatec.wifireminder.feature.main.TestApp.addTask;
import static me.evvatec.wifireminder.feature.main.TestApp.app;
import static me.evvatec.wifireminder.feature.main.TestApp.event;
import static me.evvatec.wifireminder.feature.main.TestApp.events;
import static me.evvatec.wifireminder.feature.main.TestApp.placesRepo;
import static me.evvatec.wifireminder.feature.main.TestApp.setNetworks;
import static me.evvatec.wifireminder.feature.main.TestApp.task;
import static me.evvatec.wifireminder.feature.main.TestApp.tasksRepo;
import static me.evvatec.wifireminder.feature.main.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.evvatec.wifireminder.feature.main.MainViewActivity;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class WifiStateTest {
    /** One thread for Schedulers.io(), so that waiting for it waits for every reminder pass. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void serialIo() {
        // Every Schedulers.io() lookup in the test, including the ones behind TestApp's repository
        // reads, resolves to the single executor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    }

    @After
    public void resetIo() {
        // Resetting restores RxJava's default schedulers so the next test is unaffected, and
        // shutdown ends the thread.
        RxJavaPlugins.reset();
        io.shutdown();
    }

    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The empty task queues behind any pending io work. Waiting on it therefore returns only
        // after that earlier work has run.
        io.submit(() -> { }).get();
    }

    private void scan(String... names) throws Exception {
        setNetworks(names);
        // The broadcast reaches the receivers the service registered, and settle lets them and
        // their io work finish.
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        settle();
    }

    /**
     * This counts log lines, not notifications. A match on "PARAM_TASK_NAME=Once" would also count
     * a task named "Once more".
     */
    private int reminders(String task) {
        int count = 0;
        for (String event : events()) {
            if (event.startsWith("CAT_SEND_NOTIFICATION") && event.contains("PARAM_TASK_NAME=" + task)) count++;
        }
        return count;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void arrivingTaskRemindsWhenItsNetworkAppearsLeavingTaskWhenItsNetworkGoes() throws Exception {
        addPlace("Home", "HomeNet");
        addPlace("Work", "WorkNet");
        // Arrive has isOnOut false and reminds when HomeNet appears; Leave has it true and reminds
        // when WorkNet goes.
        int arrive = addTask("Arrive", "HomeNet", false, true);
        addTask("Leave", "WorkNet", true, true);
        Robolectric.setupService(WifiStateService.class);

        // Networks present on the first scan are expected to trigger nothing.
        scan("HomeNet", "WorkNet");
        assertEquals(0, reminders("Arrive") + reminders("Leave"));

        // WorkNet vanishes, so only Leave reminds.
        scan();
        assertEquals(0, reminders("Arrive"));
        assertEquals(1, reminders("Leave"));

        // The service asks for the next scan by itself after its interval.
        setNetworks("HomeNet", "WorkNet");
        // Advancing the main looper one minute lets the service request its next scan, which
        // returns the results set just above. HomeNet comes back, so Arrive reminds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        settle();
        assertEquals(1, reminders("Arrive"));
        assertEquals(1, reminders("Leave"));

        // The notification is posted under the task's id.
        Notification notification = notifications().getNotification(arrive);
        assertEquals("Arrive", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Place: Home", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(event("CAT_SEND_NOTIFICATION").contains(" PARAM_TASK_IS_IMPORTANT=true "));
        assertNotNull(((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("NotificationChannelId"));
        // Tapping the notification opens MainViewActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainViewActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void taskThatIsNotImportantRemindsOnceAnImportantOneAgain() throws Exception {
        addPlace("Home", "HomeNet");
        addTask("Once", "HomeNet", false, false);
        addTask("Again", "HomeNet", false, true);
        Robolectric.setupService(WifiStateService.class);

        // The empty scan comes first so that HomeNet's later appearance counts as an arrival.
        scan();
        scan("HomeNet");
        // After its reminder, the task that is not important becomes inactive. The second arrival
        // therefore reminds only Again, for counts of 1 and 2.
        waitFor(() -> !task("Once").isActive);
        scan();
        scan("HomeNet");

        assertEquals(1, reminders("Once"));
        assertEquals(2, reminders("Again"));
        assertTrue(task("Again").isActive);
    }

    @Test
    public void doneOnTheOlderOfTwoRemindersUnchecksItsOwnTask() throws Exception {
        addPlace("Home", "HomeNet");
        int older = addTask("Older", "HomeNet", false, true);
        int newer = addTask("Newer", "HomeNet", false, true);
        Robolectric.setupService(WifiStateService.class);
        scan();
        scan("HomeNet");

        // The first action is sent as if tapped, and idling delivers it. Only the older task must
        // change, and only its notification must disappear, so the action is tied to its own task.
        notifications().getNotification(older).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> !task("Older").isActive);
        assertTrue(task("Newer").isActive);
        assertNull(notifications().getNotification(older));
        assertNotNull(notifications().getNotification(newer));
    }

    @Test
    public void taskQueryRunsAgainAfterAnotherQuery() throws Exception {
        addPlace("Home", "HomeNet");
        addTask("Arrive", "HomeNet", false, true);
        // The same Single is subscribed twice, and the second subscription must run the query
        // again after a different one.
        Single<List<TaskAdapterModel>> tasks = tasksRepo().getSingleTasksAdapterModel().subscribeOn(Schedulers.io());

        assertEquals(1, tasks.blockingGet().size());
        assertEquals(1, (int) placesRepo().countPlaces().subscribeOn(Schedulers.io()).blockingGet());
        assertEquals("Arrive", tasks.blockingGet().get(0).taskName);
    }

    @Test
    public void missingWifiServiceIsReported() {
        ((ShadowContextImpl) Shadow.extract(app().getBaseContext())).removeSystemService(Context.WIFI_SERVICE);

        // Starting the service without a WiFi service must log ERR_WIFI_SERVICE_IS_NULL.
        Robolectric.setupService(WifiStateService.class);

        assertTrue(events().contains("ERR_WIFI_SERVICE_IS_NULL"));
    }
}
