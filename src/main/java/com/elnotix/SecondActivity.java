/*
 * Shows one video entry's thumbnail and title, passed in as a "#"-separated "videoid" extra. From
 * here the user can open the entry in YoutubeActivity or share a fixed promotional text. The
 * toolbar title comes from the category index stored in DefaultPreference. On entry,
 * MainActivity's interstitial ad is shown if it is loaded and the stored ad timestamp is older
 * than the interval. Tapping the card starts the player and finishes this screen, while the share
 * icons send the text to a particular app or to a chooser.
 */
package com.elnotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class SecondActivity extends AppCompatActivity implements View.OnClickListener{

    FlatButton btnShare;
    ImageView imgThumbnail,imgPlay,iv_facebook,iv_whatsapp,iv_instragram,iv_more,iv_Hike,iv_tiwetter;
    TextView tvHeading;
    /**
     * The raw extra, for example "abc#Title", which is passed on unchanged to YoutubeActivity.
     */
    String video_id;
    CardView cvSecondActivity;

    DefaultPreference defaultPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        defaultPreference=new DefaultPreference(getApplicationContext());
        // fragment_home saves the index as a string (position+""), so parseInt turns it back into
        // a number; a non-numeric value throws NumberFormatException. The index is then used on
        // MainActivity.titleList.
        int position= Integer.parseInt(defaultPreference.getPOSITION());
        Toolbar toolbar= findViewById(R.id.toolbar);
        toolbar.setTitle(MainActivity.titleList[position]);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Milliseconds since an ad last opened, as recorded by onAdOpened in fragment_home. For
        // example, if the timestamp is 90,000 ms old and TIME_INTERVAL were 60,000, the ad would
        // show if loaded.
        long elapsed= System.currentTimeMillis()-defaultPreference.getTIMESTAMP();
        if (elapsed> MainActivity.TIME_INTERVAL){
            // When no ad is loaded nothing else happens here and the screen simply continues.
            if(MainActivity.interstitialAd!=null && MainActivity.interstitialAd.isLoaded()){
                MainActivity.interstitialAd.show();
            }
        }

        // Expected as id#title, because both parts are used further down.
        video_id=getIntent().getStringExtra("videoid");

        btnShare= findViewById(R.id.btnShare);
        imgThumbnail= findViewById(R.id.thumbnailView);
        tvHeading= findViewById(R.id.tvName);
        imgPlay=findViewById(R.id.imgPlay);
        cvSecondActivity= findViewById(R.id.cardSecondActivity);

        iv_whatsapp= findViewById(R.id.iv_whatsapp);


        // Only the first sharing icon gets the blink animation.
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        iv_whatsapp.startAnimation(myAnim);

        // Every icon shares this activity as its listener, and onClick tells them apart by view
        // id.
        iv_whatsapp.setOnClickListener(this);
        iv_facebook= findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);
        iv_instragram= findViewById(R.id.iv_instragram);
        iv_instragram.setOnClickListener(this);
        iv_Hike= findViewById(R.id.iv_Hike);
        iv_Hike.setOnClickListener(this);
        iv_more= findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        iv_tiwetter= findViewById(R.id.iv_tiwetter);
        iv_tiwetter.setOnClickListener(this);

        cvSecondActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),YoutubeActivity.class).putExtra("videoid",video_id));
                // Finishing here takes this screen off the back stack, so leaving the player
                // returns to whatever was beneath it.
                finish();
            }
        });


        // split[0] is the video id and split[1] the title; an entry without "#" gives a
        // one-element array, and split[1] then throws ArrayIndexOutOfBoundsException.
        String[] split=video_id.split("#");
        // Picasso loads the image asynchronously and fills imgThumbnail when it arrives.
        Picasso.with(getApplicationContext()).load("https://i.ytimg.com/vi/"+split[0]+"/0.jpg").into(imgThumbnail);
        tvHeading.setText(split[1]);

        // The share button always goes through a chooser, just like the "more" icon.
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hey !! Download A-Z Gospel Songs & Music Video 2018 - Apps freely available on Google Play store at \n\n https://play.google.com/store/apps/details?id=com.elnotix";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Your Friends"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The same text intent is built for every icon; only the package restriction differs
        // between cases.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Hey !! Download A-Z Gospel Songs & Music Video 2018 - Apps freely available on Google Play store at \n\n https://play.google.com/store/apps/details?id=com.elnotix";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // Each case limits the share to one app package and starts it directly, and a toast is
        // shown if that app is not installed.
        switch (v.getId()){

            case R.id.iv_whatsapp:
                try {
                    sharingIntent.setPackage("com.whatsapp");
                    // When no installed activity matches the package, startActivity throws
                    // ActivityNotFoundException, and the catch turns it into the toast.
                    startActivity(sharingIntent);
                }catch (Exception e){
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    sharingIntent.setPackage("com.facebook.katana");
                    startActivity(sharingIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.iv_instragram:
                try {
                    sharingIntent.setPackage("com.instagram.android");
                    startActivity(sharingIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Hike:
                try {
                    sharingIntent.setPackage("com.bsb.hike");
                    startActivity(sharingIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_tiwetter:
                try {
                    sharingIntent.setPackage("com.twitter.android");
                    startActivity(sharingIntent);
                }catch (Exception e){
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_more:
                // No package is set, so the chooser lists every app that accepts text/plain.
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow just finishes this activity, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
