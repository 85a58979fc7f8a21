/*
 * Posts an auto-cancelling notification whose expanded form shows the given bitmap with the body
 * as its summary. Tapping it starts the given activity intent through a PendingIntent. Each post
 * uses NOTIFICATION_ID, so a new post replaces the earlier one.
 */
package com.elnotix;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

/**
 * Posts MusicService's big-picture notification below API 26.
 */
public class MusicNotificationManager {

    public static final int NOTIFICATION_ID = 8901;
    private final Context context;

    public MusicNotificationManager(Context context) {
        this.context = context;
    }

    public void showBigStyleNotification(String title, String body, Bitmap bitmap, Intent intent) {
        // Reusing the same request code with FLAG_UPDATE_CURRENT keeps one PendingIntent and
        // replaces its extras with this intent's. A tap therefore carries the latest "videoid",
        // not the first one posted.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }
}
