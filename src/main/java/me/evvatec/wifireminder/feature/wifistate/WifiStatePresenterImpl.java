/*
 * Turns two successive scans into reminders. An active task reminds when its place's network came
 * into range and the task is for arriving, or went out of range and the task is for leaving. A task
 * that is not important is unchecked after its reminder; an important one stays active.
 */
package me.evvatec.wifireminder.feature.wifistate;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.model.WifiModel;
import me.evvatec.wifireminder.utils.NotificationsUtils;

/**
 * Built with a Context and then given analytics and tasksRepo by
 * WifiStatePresenterImpl_MembersInjector; both must be set before onWifiListChanged or remind
 * runs.
 */
public class WifiStatePresenterImpl {

    @Inject Analytics analytics;
    @Inject TasksRepo tasksRepo;

    /**
     * Used to post notifications and to read the notification text.
     */
    private Context context = null;

    public WifiStatePresenterImpl(final Context context) {
        this.context = context;
    }

    /**
     * The name sets are built on the caller's thread before the query; the query and any reminders
     * then run on an io thread.
     */
    public void onWifiListChanged(final List<WifiModel> previousWifiList, final List<WifiModel> wifiList) {
        final Set<String> previousNames = getNames(previousWifiList);
        final Set<String> names = getNames(wifiList);

        tasksRepo.getSingleTasksAdapterModel()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<TaskAdapterModel>>() {
                    @Override
                    public void accept(final List<TaskAdapterModel> tasks) throws Exception {
                        for (TaskAdapterModel task : tasks) {
                            boolean wasInRange = previousNames.contains(task.wifiName);
                            boolean isInRange = names.contains(task.wifiName);
                            // Example: an arriving task for HomeNet, previous scan {WorkNet}, this
                            // scan {WorkNet, HomeNet}, gives wasInRange false and isInRange true,
                            // so it reminds. If HomeNet is in both scans, nothing fires, so a task
                            // reminds only on a change. A leaving task needs the reverse.
                            if (task.isActive && (task.isOnOut ? wasInRange && !isInRange : isInRange && !wasInRange)) {
                                remind(task);
                            }
                        }
                    }
                });
    }

    private void remind(final TaskAdapterModel task) {
        // The notification id is the task id, so a new reminder for the same task replaces the old
        // one, and NotificationReceiver can cancel it by that id.
        NotificationManagerCompat.from(context).notify(task.id, NotificationsUtils.createNotification(
                context, null, task.id, task.taskName, context.getString(R.string.notification_content, task.placeName)));

        Bundle bundle = new Bundle();
        bundle.putString(Analytics.PARAM_TASK_NAME, task.taskName);
        bundle.putBoolean(Analytics.PARAM_TASK_IS_IMPORTANT, task.isImportant);
        analytics.sendEvent(Analytics.CAT_SEND_NOTIFICATION, bundle);

        if (!task.isImportant) {
            tasksRepo.uncheckTask(task.id);
        }
    }

    /**
     * Networks are matched by exact name only; repeated names in one scan collapse into one entry.
     */
    private static Set<String> getNames(final List<WifiModel> wifiList) {
        Set<String> names = new HashSet<>();
        for (WifiModel wifi : wifiList) {
            names.add(wifi.getName());
        }
        return names;
    }
}
