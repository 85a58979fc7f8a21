/*
 * Robolectric tests of SecondActivity, started with a fixed entry while POSITION is "4". They
 * cover the toolbar and title text, the card tap that opens YoutubeActivity and finishes, the
 * share icons, and the toast shown when a share cannot start. start installs a freshly loaded
 * interstitial before each test, so every test runs with a ready ad.
 */
package com.elnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    private SecondActivity activity;

    @Before
    public void start() {
        Thumbnails.serve(RuntimeEnvironment.getApplication());
        // POSITION "4" means the toolbar must show titleList[4].
        new DefaultPreference(RuntimeEnvironment.getApplication()).setPOSITION("4");
        // A new ad, loaded below, so the activity finds one ready. The first test then expects it
        // no longer loaded once the activity is up.
        MainActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        MainActivity.interstitialAd.setAdUnitId("test");
        MainActivity.interstitialAd.loadAd(null);
        activity = Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("videoid", "abcdefghijk#First Song")).setup().get();
    }

    @Test
    public void showsTheEntryAndItsCardOpensThePlayer() {
        assertEquals(MainActivity.titleList[4], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("First Song", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertFalse(MainActivity.interstitialAd.isLoaded());

        activity.findViewById(R.id.cardSecondActivity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abcdefghijk#First Song", started.getStringExtra("videoid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareIconsAimTheTextAtTheirApp() {
        // icons and packages are parallel arrays: each icon's share must target the package at the
        // same index. null marks the two that go through a chooser.
        int[] icons = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instragram, R.id.iv_Hike, R.id.iv_tiwetter, R.id.iv_more, R.id.btnShare};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike", "com.twitter.android", null, null};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            if (packages[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, share.getAction());
                // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT. It is unwrapped
                // here so the same checks apply to all seven.
                share = share.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            // Every share text must contain the store listing path for this app's package.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.elnotix"));
        }
    }

    @Test
    public void aShareThatCannotStartToasts() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the error toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_facebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
    }
}
