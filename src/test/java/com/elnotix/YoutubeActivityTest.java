/*
 * Robolectric tests of YoutubeActivity started with "abcdefghijk#First Song". The player must be
 * cued with the part before "#", and the like button must store the whole entry through
 * DatabaseHelper. The rate, share and back buttons must start the store page, start a chooser, and
 * finish. An initialisation failure must show a dialog or a toast.
 */
package com.elnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {

    private YoutubeActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(YoutubeActivity.class,
                new Intent().putExtra("videoid", "abcdefghijk#First Song")).setup().get();
    }

    @Test
    public void cuesTheIdBeforeTheHash() {
        // For "abcdefghijk#First Song", the cued id is the eleven characters before "#".
        assertEquals("abcdefghijk", ((YouTubePlayerView) activity.findViewById(R.id.youtubePlayerView)).cuedVideoId);
    }

    @Test
    public void likeStoresTheEntryAsAFavourite() {
        activity.findViewById(R.id.imgLike).performClick();
        assertEquals("Songs added to favorite collection", ShadowToast.getTextOfLatestToast());
        // Reads through a new helper on the same database file. moveToFirst returning true shows
        // at least one row exists, and the first row must hold the entry including its title.
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().query(DatabaseHelper.TABLE, new String[]{"videoid"}, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("abcdefghijk#First Song", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void rateShareAndBack() {
        activity.findViewById(R.id.imgRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.elnotix", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.imgShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedInitialisationShowsTheDialogOrAToast() {
        // A null player is passed. The test expects a dialog for SERVICE_MISSING and a toast of
        // the enum name for DEVELOPER_KEY_INVALID.
        activity.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onInitializationFailure(null, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals("DEVELOPER_KEY_INVALID", ShadowToast.getTextOfLatestToast());
    }
}
