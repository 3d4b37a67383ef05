package me.evvatec.wifireminder.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import me.evvatec.wifireminder.R;

public class NotificationsUtils {

    /**
     * Channel id passed to the builder; notifications on this id need a matching channel
     * registered elsewhere to appear on newer platforms.
     */
    private static final String channelId = "NotificationChannelId";
    private static final int ACTION_CONTENT_REQUEST_CODE = 1000;
    private static final int ACTION_CHECK_REQUEST_CODE = 1001;

    private NotificationsUtils() {
    }

    /**
     * Builds an auto-cancelling notification whose check action broadcasts notificationId back as
     * ARG_TASK_ID.
     */
    public static Notification creteNotification(Context context, Bitmap largeIcon, int notificationId, String title, String content) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_wifireminder_noti)
                .setLargeIcon(largeIcon)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(getContentIntent(context, ACTION_CONTENT_REQUEST_CODE))
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .addAction(createCheckAction(context, getCheckIntent(context, ACTION_CHECK_REQUEST_CODE, notificationId)));
        return notificationBuilder.build();
    }

    private static NotificationCompat.Action createCheckAction(Context context, PendingIntent checkIntent) {
        return new NotificationCompat.Action
                .Builder(R.drawable.ic_done_black, context.getString(R.string.notification_check_action), checkIntent)
                .build();
    }

    /**
     * The request code is fixed, so every check intent shares one PendingIntent;
     * FLAG_UPDATE_CURRENT overwrites its extra, and older notifications end up carrying the newest
     * notificationId.
     */
    private static PendingIntent getCheckIntent(Context context, int requestCode, int notificationId) {
        Intent intent = new Intent();
        intent.setAction("me.evvatec.wifireminder.NOTIFICATION");
        intent.putExtra("ARG_TASK_ID", notificationId);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getContentIntent(Context context, int requestCode) {
        // FLAG_CANCEL_CURRENT invalidates any earlier content intent with this request code before
        // creating a new one.
        return PendingIntent.getActivity(context, requestCode, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
