/*
 * Robolectric tests of MainActivity and its home list: row text and background, the "videoid"
 * extra that arrives from a notification, and a category tap both with no loaded ad and past
 * TIME_INTERVAL. start builds a fresh activity for each test. row looks a holder up by adapter
 * position.
 */
package com.elnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewHome);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the tests use
        // positions near the top.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListShowsTheCategoriesWithTheirBackgrounds() {
        View row = row(start(null), 2);
        assertEquals(MainActivity.titleList[2], ((TextView) row.findViewById(R.id.txtCategory)).getText().toString());
        // Row 2's background must come from the activity_three drawable resource.
        assertEquals(R.drawable.activity_three, shadowOf(row.findViewById(R.id.imgBackground).getBackground()).getCreatedFromResId());
    }

    @Test
    public void notificationExtraOpensTheVideoAndTheServiceStarts() {
        // The extra must reach YoutubeActivity unchanged. The service start is read separately as
        // the next started service.
        MainActivity activity = start(new Intent().putExtra("videoid", "abc#Song"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abc#Song", started.getStringExtra("videoid"));
        assertEquals(MusicService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tapWithoutALoadedAdOpensTheCategoryAtOnce() {
        MainActivity activity = start(null);
        // Swapping in a fresh ad that was never loaded makes the tap skip the ad. The tap must
        // still store "1" as POSITION.
        MainActivity.interstitialAd = new InterstitialAd(activity);
        row(activity, 1).findViewById(R.id.imgBackground).performClick();
        assertEquals(DetailViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", new DefaultPreference(activity).getPOSITION());
    }

    @Test
    public void tapPastTheIntervalShowsTheAdThenOpensTheCategory() {
        MainActivity activity = start(null);
        long before = System.currentTimeMillis();
        // No timestamp is stored yet, so the interval counts as passed. The tap must record a time
        // no earlier than before, open the category, and leave the shared ad loaded.
        row(activity, 0).findViewById(R.id.imgBackground).performClick();
        assertTrue(new DefaultPreference(activity).getTIMESTAMP() >= before);
        assertEquals(DetailViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }
}
