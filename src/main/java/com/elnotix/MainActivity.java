package com.elnotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: hosts fragment_home, loads the shared interstitial and starts MusicService. Started from
 * MusicService's notification with a "videoid" extra, it opens that video.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The category names, one list with fragment_home.titleList.
     */
    public static String[] titleList = fragment_home.titleList;
    /**
     * Milliseconds that must pass after an interstitial opened before another one shows.
     */
    public static final long TIME_INTERVAL = 60 * 1000;
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragment_home sets its listener on this ad when it binds a row, so it exists before the fragment.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        requestIntestitialAds();
        // When recreated, the fragment manager restores fragment_home and the video was opened before.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new fragment_home()).commit();
            startService(new Intent(this, MusicService.class));

            String videoid = getIntent().getStringExtra("videoid");
            if (videoid != null) {
                startActivity(new Intent(this, YoutubeActivity.class).putExtra("videoid", videoid));
            }
        }
    }

    public static void requestIntestitialAds() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
