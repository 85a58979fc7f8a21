/*
 * Robolectric tests of MusicService's notifications, with thumbnails served locally by Thumbnails.
 * The first test, on the default SDK, checks the picture-less foreground notification. It then
 * checks the same id reposted with a picture, after which the service leaves the foreground and
 * stops itself. The second test sets SDK_INT below Oreo and checks that the big-picture
 * notification still appears after a garbage collection ran while the thumbnail was held back.
 * restoreSdk puts SDK_INT back because it is a static field that later tests read.
 */
package com.elnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /**
     * Captured when the test instance is built, so restoreSdk can restore whatever value a test
     * overwrote.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private ShadowNotificationManager notifications;

    @Before
    public void serveThumbnails() {
        Thumbnails.serve(RuntimeEnvironment.getApplication());
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void restoreSdk() {
        // Without this, a test that lowered SDK_INT would leave later tests in the same JVM on the
        // older version.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Polls up to 100 times. Each round runs main-looper tasks due in the next 50 ms, then sleeps
     * 50 ms of real time so Picasso's worker thread can deliver. That is about 5 s of real waiting
     * before it fails.
     */
    private Notification awaitPicture(int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Notification notification = notifications.getNotification(id);
            // Only a notification carrying a picture ends the wait, so the first, picture-less
            // post keeps the loop going.
            if (notification != null && notification.extras.get(Notification.EXTRA_PICTURE) != null) {
                return notification;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no notification " + id + " with a picture");
    }

    /**
     * The tap must target MainActivity, and its "videoid" extra must be one of videoList's
     * entries, searched category by category.
     */
    private void assertOpensMainActivityWithAnEntry(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        String videoid = intent.getStringExtra("videoid");
        for (int i = 0; i < fragment_home.titleList.length; i++) {
            if (Arrays.asList(DetailViewActivity.getArrayElement(i)).contains(videoid)) {
                return;
            }
        }
        throw new AssertionError(videoid + " is no entry");
    }

    @Test
    public void postsTheForegroundNotificationThenItsThumbnail() throws InterruptedException {
        MusicService service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        // The foreground notification under 8900 must be on NotificationHelper.PRIMARY_CHANNEL and
        // carry no picture yet.
        Notification first = notifications.getNotification(8900);
        assertEquals(8900, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(NotificationHelper.PRIMARY_CHANNEL, first.getChannelId());
        assertNull(first.extras.get(Notification.EXTRA_PICTURE));
        assertOpensMainActivityWithAnEntry(first);

        assertOpensMainActivityWithAnEntry(awaitPicture(8900));
        // Once the picture arrives, the service must have left the foreground with the
        // notification detached and still posted. It must also have called stopSelf with the start
        // id 1 given to startCommand.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(shadowOf(service).isLastForegroundNotificationAttached());
        assertEquals(1, shadowOf(service).getStopSelfId());
        assertNotNull(notifications.getNotification(8900));
    }

    @Test
    public void belowOreoPostsTheBigPictureOnceTheThumbnailLoadsEvenAfterACollection() throws InterruptedException {
        // N_MR1 is API 25, so the code path for below API 26 runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        CountDownLatch release = new CountDownLatch(1);
        // Replaces the serve from @Before so the thumbnail load blocks until release counts down.
        Thumbnails.serve(RuntimeEnvironment.getApplication(), release);
        MusicService service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        // While the load is blocked, nothing is posted under 8900 on this path.
        assertNull(notifications.getNotification(8900));
        // Spins until a weakly held object is cleared, which proves a collection ran while the
        // load was pending. The notification must still follow after that.
        WeakReference<Object> sentinel = new WeakReference<>(new Object());
        while (sentinel.get() != null) {
            System.gc();
        }
        release.countDown();

        assertOpensMainActivityWithAnEntry(awaitPicture(MusicNotificationManager.NOTIFICATION_ID));
        // Keeps the service strongly reachable up to here, so the collection above cannot reclaim
        // the service itself.
        Reference.reachabilityFence(service);
    }
}
