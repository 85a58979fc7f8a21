/*
 * Wraps the system NotificationManager to build and post big-picture notifications on a single
 * channel, which is created at construction on API 26 and later. getNotification returns a builder
 * whose tap opens the given intent through a PendingIntent. notify then builds that builder and
 * posts it under the caller's id.
 */
package com.elnotix;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

class NotificationHelper extends ContextWrapper {

    /**
     * Overwritten on each getNotification call, always with request code 8900, so every call
     * targets the same PendingIntent slot.
     */
    PendingIntent pendingIntent;
    Context context;
    /**
     * The channel id used both for the channel created here and for every builder from
     * getNotification, so the two always match.
     */
    public static final String PRIMARY_CHANNEL = "com.elnotix" ;
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        this.context = base;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Re-creating an existing channel id updates it rather than adding a second channel,
            // so each new helper can run this again.
            NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);
        }
    }

    @TargetApi(26)
    public Notification.Builder getNotification (String title, String body,Bitmap bitmap,Intent intent) {

        // With a fixed request code and FLAG_UPDATE_CURRENT, one PendingIntent is reused and its
        // extras are replaced, so the latest "videoid" applies to every notification built here.
        pendingIntent = PendingIntent.getActivity(context, 8900, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.BigPictureStyle s = new Notification.BigPictureStyle();
        s.setBigContentTitle(title);
        s.setSummaryText(body);
        // With a null bitmap, as on MusicService's first call, the expanded view shows no picture.
        s.bigPicture(bitmap);

        return new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setStyle(s)
                .setContentText(body).setSmallIcon(getSmallIcon());
    }

    public void notify(int id, Notification.Builder notification) {
        // This check always passes where getNotification is used, since that needs API 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getManager().notify(id, notification.build());
        }
    }

    /**
     * Looks the service up lazily and caches it; the constructor is its first caller on API 26 and
     * later.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private int getSmallIcon() {
        // A built-in system icon, so no app drawable is needed for the status bar.
        return android.R.drawable.stat_notify_chat;
    }
}
