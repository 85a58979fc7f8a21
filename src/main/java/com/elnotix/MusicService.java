/*
 * Picks a random video entry each time the service is started and posts a notification showing its
 * thumbnail. Tapping the notification opens MainActivity with the entry attached. Each entry is a
 * "#"-separated string, and its first part is the video id that Picasso uses to load the
 * thumbnail. On API 26 and later, NotificationHelper supplies the notifications, the service runs
 * in the foreground, and it stops itself when the image load succeeds or fails. Earlier versions
 * hand the loaded bitmap to MusicNotificationManager instead.
 */
package com.elnotix;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Random;

public class MusicService extends Service {

    /**
     * Created in onCreate, so it exists before any onStartCommand call. Creating it also registers
     * the notification channel.
     */
    private NotificationHelper noti;
    // Picasso holds its target only weakly; this keeps it until the thumbnail arrives.
    private Target target;

    @Override
    public void onCreate() {
        super.onCreate();
        noti = new NotificationHelper(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Random random = new Random();
        // nextInt(n) returns 0 to n-1, so position is always a valid index into titleList; an
        // empty list would make nextInt throw IllegalArgumentException.
        final int position = random.nextInt(fragment_home.titleList.length);

        // getArrayElement is called twice with the same position, and the second call only
        // supplies the length used as the bound for the inner random index.
        final String videoid = DetailViewActivity.getArrayElement(position)[random.nextInt(DetailViewActivity.getArrayElement(position).length)];
        // For an entry like "abc#Some title", split[0] is "abc" and becomes the video segment of
        // the thumbnail URL. The intent still carries the whole trimmed string, title included.
        final String[] split = videoid.split("#");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This first build passes a null bitmap, so the big-picture style has no image yet.
            Notification.Builder notif = noti.getNotification(getString(R.string.app_name), "Tap to watch all music videos", null,
                    new Intent(getApplicationContext(), MainActivity.class).putExtra("videoid", videoid.trim()));

            // The foreground notification goes up at once, without a picture. onBitmapLoaded later
            // reposts under the same id 8900, which replaces it in place; then the service stops
            // and leaves the notification shown.
            startForeground(8900, notif.build());

            Picasso.with(this).load("https://i.ytimg.com/vi/" + split[0].trim() + "/0.jpg").into(target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    Notification.Builder notification = noti.getNotification(getString(R.string.app_name), "Tap to watch all music videos", bitmap,
                            new Intent(getApplicationContext(), MainActivity.class).putExtra("videoid", videoid.trim()));

                    noti.notify(8900, notification);
                    stopForeground(STOP_FOREGROUND_DETACH);
                    // stopSelf(startId) stops the service only if startId is the most recent start
                    // request, so a newer start keeps it running for its own load.
                    stopSelf(startId);
                }

                // On failure the picture-less notification stays, detached from the stopped service.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    stopForeground(STOP_FOREGROUND_DETACH);
                    stopSelf(startId);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else {
            // Before API 26 there is no foreground start and nothing is posted until the thumbnail
            // arrives, so a failed load shows no notification at all.
            final MusicNotificationManager myNotificationManager = new MusicNotificationManager(this);

            Picasso.with(this).load("https://i.ytimg.com/vi/" + split[0].trim() + "/0.jpg").into(target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    myNotificationManager.showBigStyleNotification(getResources().getString(R.string.app_name),
                            "Tap to watch all video songs", bitmap, new Intent(getApplicationContext(), MainActivity.class).
                                    putExtra("videoid", videoid.trim()));

                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }

        // The method returns right after starting the image load, before any Picasso callback has
        // run, with the base Service restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
