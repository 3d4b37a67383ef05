/*
 * Builds a high-importance notification that opens the main screen when tapped and carries one
 * check action that sends a broadcast back to this app. createNotification registers the channel
 * when the platform needs it, then fills a NotificationCompat builder. The helpers make the two
 * PendingIntents: the content one with a fixed request code, and the check one with a code derived
 * from notificationId.
 */
package me.evvatec.wifireminder.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.main.MainViewActivity;

public class NotificationsUtils {

    /**
     * Channel id passed to the builder; createNotification registers the channel, which newer
     * platforms need to show the notifications.
     */
    private static final String channelId = "NotificationChannelId";
    private static final int ACTION_CONTENT_REQUEST_CODE = 1000;
    private static final int ACTION_CHECK_REQUEST_CODE = 1001;

    private NotificationsUtils() {
    }

    public static Notification createNotification(Context context, Bitmap largeIcon, int notificationId, String title, String content) {
        // Channels exist only from Android 8 on; registering the same id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    channelId, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        // DEFAULT_ALL takes the default sound, vibration and lights, and auto-cancel dismisses the
        // notification once it is tapped. The check request code is offset by notificationId, so
        // for example id 5 gives 1006.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_wifireminder_noti)
                .setLargeIcon(largeIcon)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(getContentIntent(context, ACTION_CONTENT_REQUEST_CODE))
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .addAction(createCheckAction(context, getCheckIntent(context, ACTION_CHECK_REQUEST_CODE + notificationId, notificationId)));
        return notificationBuilder.build();
    }

    private static NotificationCompat.Action createCheckAction(Context context, PendingIntent checkIntent) {
        return new NotificationCompat.Action
                .Builder(R.drawable.ic_done_black, context.getString(R.string.notification_check_action), checkIntent)
                .build();
    }

    /**
     * The request code differs per notificationId, so each check intent is a PendingIntent of its
     * own and keeps its own extra. The package makes the broadcast explicit, so it reaches the
     * receiver declared in the manifest on Android 8 and later.
     */
    private static PendingIntent getCheckIntent(Context context, int requestCode, int notificationId) {
        Intent intent = new Intent();
        intent.setAction("me.evvatec.wifireminder.NOTIFICATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ARG_TASK_ID", notificationId);
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with the same request code and
        // replaces its extras with this intent's.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getContentIntent(Context context, int requestCode) {
        // Every call uses the same request code, so FLAG_CANCEL_CURRENT cancels the previous
        // content intent and hands out a new one.
        return PendingIntent.getActivity(context, requestCode, new Intent(context, MainViewActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
