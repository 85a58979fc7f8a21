/*
 * Robolectric tests of the path from the home list to a video. A tap on a home row starts
 * DetailViewActivity, whose toolbar and rows follow that category index, and a row tap there
 * starts SecondActivity with the full entry. A second test checks that every category has
 * well-formed entries.
 */
package com.elnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailViewActivityTest {

    @Test
    public void tappedCategoryListsItsVideosAndATapOpensOne() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Recording the current time as the last ad opening keeps the tap within TIME_INTERVAL, so
        // the loaded interstitial is expected to stay loaded.
        new DefaultPreference(home).setTIMESTAMP(System.currentTimeMillis());
        RecyclerView homeList = home.findViewById(R.id.recyclerViewHome);
        homeList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imgBackground).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue("within the interval no ad shows", MainActivity.interstitialAd.isLoaded());

        // The captured intent is reused to build the detail screen, but the index the screen uses
        // comes from the POSITION the tap stored.
        DetailViewActivity detail = Robolectric.buildActivity(DetailViewActivity.class, opened).setup().get();
        assertEquals(MainActivity.titleList[3], ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerViewDetail);
        String[] entries = DetailViewActivity.getArrayElement(3);
        assertEquals(entries.length, list.getAdapter().getItemCount());
        // Position 1 is the category's second entry. Its label must equal the text after "#".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(entries[1].split("#")[1], ((TextView) row.findViewById(R.id.txtCategory)).getText().toString());

        row.performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(entries[1], video.getStringExtra("videoid"));
    }

    @Test
    public void everyCategoryHasEntriesWithAnIdAndATitle() {
        // The loop runs over fragment_home.titleList's length, so a category without a videoList
        // row fails with an out-of-range index.
        for (int i = 0; i < fragment_home.titleList.length; i++) {
            assertTrue(DetailViewActivity.getArrayElement(i).length > 0);
            for (String entry : DetailViewActivity.getArrayElement(i)) {
                // Exactly two parts means one "#" followed by a title. split drops trailing empty
                // strings, so "abc#" gives one part and fails too.
                assertEquals(entry, 2, entry.split("#").length);
            }
        }
    }
}
