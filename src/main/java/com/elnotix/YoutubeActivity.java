/*
 * Plays one video in the embedded YouTube player and offers favorite, back, rate and share
 * actions. onCreate reads the "#"-separated "videoid" extra and starts player initialization with
 * a key from string resources. It then wires the buttons. The player callback later cues only the
 * id part of that extra, while the favorite button stores the full extra through DatabaseHelper.
 */
package com.elnotix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeActivity extends YouTubeBaseActivity implements   YouTubePlayer.OnInitializedListener{
    /**
     * Request code given to the player library's recovery dialog.
     */
    private static final int RECOVERY_REQUEST = 1;
    private ImageView imgWish,imgRate,imgShare,imgBack;
    /**
     * Holds the raw id#title extra; only onInitializationSuccess splits it.
     */
    String videoid = null;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        imgRate=findViewById(R.id.imgRate);
        imgShare=findViewById(R.id.imgShare);
        imgWish=findViewById(R.id.imgLike);
        imgBack=findViewById(R.id.imgBack);
        databaseHelper=new DatabaseHelper(getApplicationContext());
        videoid = getIntent().getStringExtra("videoid");
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtubePlayerView);
        // Initialization is asynchronous, and its result comes back through
        // onInitializationSuccess or onInitializationFailure. YouTubePlayerView needs a
        // YouTubeBaseActivity as its host, which is why this class extends it.
        youTubePlayerView.initialize(getResources().getString(R.string.youtube), this);
        clicklistener();
    }
    public void clicklistener() {

        imgWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the whole extra, title included, not just the video id.
                databaseHelper.insertdata(videoid);
                // The toast is shown whatever insertdata did.
                Toast.makeText(YoutubeActivity.this,"Songs added to favorite collection",Toast.LENGTH_SHORT).show();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the store link lets the system pick the app that handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.elnotix"));
                startActivity(intent);
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hey !! Download New Gospel Songs & Music Video 2018 - Apps freely available on Google Play store at \n\n https://play.google.com/store/apps/details?id=com.elnotix";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Your Friends"));


            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // wasRestored is true when the player already holds its own state, so the video is
        // cued only on a fresh start. cueVideo loads the video without starting playback.
        if (!wasRestored) {
            // Only the text before the first "#" is the video id, so for "abc#Title" the player
            // cues "abc".
            player.cueVideo(videoid.split("#")[0]);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Recoverable errors, such as an outdated YouTube app, get the library's own dialog; any
        // other error only shows the result's name in a toast.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(getApplicationContext(), youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
