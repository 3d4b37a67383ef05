/*
 * Receives a reminder's Done action: unchecks the task whose id the broadcast carries and removes
 * its notification.
 */
package me.evvatec.wifireminder.feature.wifistate.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import javax.inject.Inject;

import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.feature.database.TasksRepo;

public class NotificationReceiver extends BroadcastReceiver {

    @Inject TasksRepo tasksRepo;

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiReminderApplication.get(context).getApplicationComponent().inject(this);

        int taskId = intent.getIntExtra("ARG_TASK_ID", 0);
        tasksRepo.uncheckTask(taskId);
        NotificationManagerCompat.from(context).cancel(taskId);
    }
}
