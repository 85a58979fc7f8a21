/*
 * Shows the category titles as animated cards in a RecyclerView and opens DetailViewActivity when
 * one is tapped. The tapped index is saved in DefaultPreference as a string so later screens can
 * read it. titleList is static so that MusicService can draw a random category from it. A tap
 * first checks how long ago an interstitial ad last opened. If the interval has passed and
 * MainActivity's ad is loaded, the ad is shown, and its close callback requests a new ad and then
 * starts DetailViewActivity.
 */
package com.elnotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class fragment_home extends Fragment {


    /**
     * MusicService draws a random index below this array's length and passes it to
     * DetailViewActivity.getArrayElement, so every index here must also be valid there. Reordering
     * entries changes which content each title opens.
     */
    public static String[] titleList={"New Gospel Songs","Praise & Worship Songs","Old Time Gospel Songs","Latest Gospel Songs","Gospel Video Songs","Top Gospel Songs","Black Gospel Music","Christian Gospel Songs","Best Gospel Songs Ever","Hillsong Praise & Worship","Nigerian Gospel Songs","Alabama Gospel Songs","Encouraging Gospel Songs","Al Green Gospel Songs",
            "Gospel Songs 2018","Amharic Gospel Songs","Gospel Music Videos","African Gospel Songs","American Gospel Songs","Anthem Lights Gospel Songs","Southern Gospel Songs","Alison Krauss Gospel Songs","Bluegrass Gospel Songs","Alan Jackson Gospel Songs","Classic Gospel Songs",
            "Acapella Gospel Songs","Black Church Songs","Gospel Hymns Songs","Aretha Franklin Gospel Songs","Bill Gaither Gospel Songs","Contemporary Gospel Music","Burundi Gospel Songs","English Gospel Songs","Catholic Gospel Songs","Telugu Gospel Songs","Malayalam Gospel Songs",
            "Tamil Gospel Songs","Hindi Gospel Songs","Betty Jean Robinson Songs","Ethiopian Gospel Songs","Beyonce Gospel Songs","Country Gospel Songs","Children Gospel Songs","Christmas Gospel Songs","Charlie Pride Gospel Songs","Carrie Underwood Gospel Songs",
            "Carroll Roberson Gospel Songs","Dolly Parton Gospel Songs","Elvis Presley Gospel Songs","Dumisani Gospel Songs","Fantasia Gospel Songs","Dutch Gospel Songs","Fijian Gospel Songs","George Jones Gospel Songs","French Gospel Songs",
            "Don Williams Gospel Songs","Fiji Gospel Songs","Grace Thrillers Gospel Songs","Igbo Gospel Songs","Daniel O'donnell Songs","DJ Nicholas Gospel Songs","Glen Graham Gospel Songs","Hank Williams Gospel Songs","Ghana Old Gospel Songs",
            "Haitian Gospel Songs","George Strait Gospel Songs","Instrumental Gospel Songs","Hebrew Gospel Songs","Isaacs Gospel Songs","Jim Reeves Gospel Songs","Ilocano Gospel Songs","Lynda Randle Gospel Songs","Isla Grant Gospel Songs","Luo Gospel Songs",
            "Luhya Gospel Songs Kenya","Myanmar Gospel Songs","Loyiso Bala Gospel Songs","Munishi Gospel Songs","Loretta Lynn Gospel Songs","Mizo Gospel Songs","Mass Choir Gospel Songs","Masanja Mkandamizaji Songs","Pentatonix Gospel Songs",
            "Maasai Gospel Songs","Naija Gospel Songs","Oliver Mtukudzi Gospel Songs","Merle Haggard Gospel Songs","Patti Labelle Gospel Songs","Peace Mulu Gospel Songs","Michelle Williams Gospel Songs","Quartet Gospel Songs","R Kelly Gospel Songs",
            "Swahili Gospel Songs","R&B Gospel Songs","Vern Gosdin Gospel Songs","Randy Travis Gospel Songs","Reggae Gospel Songs","Sanchez Gospel Songs","Statler Brothers Gospel Songs","Sandra Brooks Gospel Songs","Sam Cooke Gospel Songs",
            "Sonny Okosun Gospel Songs","Spanish Gospel Songs","Tongan Gospel Songs","Samoan Gospel Songs","Tagalog Gospel Songs","Whitney Houston Gospel Songs","Vince Gill Gospel Songs","White Gospel Songs","Yoruba Gospel Songs"};

    /**
     * Set in onCreateView; the click and ad callbacks below use it, so they depend on the view
     * having been created.
     */
    DefaultPreference defaultPreference;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_home, container, false);

            defaultPreference=new DefaultPreference(getActivity());
        RecyclerView recyclerView= view.findViewById(R.id.recyclerViewHome);
            // setHasFixedSize fits because the item count never changes once the adapter is set.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter receives the static array itself, so items and titleList refer to the
            // same array.
            recyclerView.setAdapter(new CardMenuAdapter(titleList));
        return view;

    }

    /**
     * A non-static inner class, so its callbacks can reach the fragment's startActivity,
     * getActivity and defaultPreference.
     */
    public class CardMenuAdapter extends RecyclerView.Adapter<CardMenuAdapter.ViewHolder>
    {
        String[] items;
        CardMenuAdapter(String[] items){
            this.items=items;
        }
        class ViewHolder extends  RecyclerView.ViewHolder{
            TextView txtLabel;
            ImageView imgBg;
            ViewHolder(View itemView) {
                super(itemView);
                txtLabel=itemView.findViewById(R.id.txtCategory);
                imgBg=itemView.findViewById(R.id.imgBackground);
            }
        }
        @Override
        public CardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_main,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.txtLabel.setText(items[position]);
            // The animation is loaded on every bind, so cards replay the pop-up whenever they
            // scroll back into view.
            holder.txtLabel.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pop_up));
            // The listener captures this bind's position, and a recycled holder gets a fresh
            // listener with its new position.
            holder.imgBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before any navigation so the next screens can read it; for example,
                    // the fourth card stores "3", which SecondActivity parses back to 3.
                    defaultPreference.setPOSITION(position+"");
                    long elapsed= System.currentTimeMillis()-defaultPreference.getTIMESTAMP();
                        // There are three outcomes. If the interval has passed and an ad is
                        // loaded, the ad shows and onAdClosed navigates. If the interval has
                        // passed but no ad is ready, or if the interval has not passed, navigation
                        // happens at once. For example, an ad opened 10 s ago with a longer
                        // interval leads straight to DetailViewActivity.
                        if (elapsed> MainActivity.TIME_INTERVAL){
                            if(MainActivity.interstitialAd!=null && MainActivity.interstitialAd.isLoaded()){
                                MainActivity.interstitialAd.show();
                            }else {
                                startActivity(new Intent(getActivity(),DetailViewActivity.class));
                            }

                        }else {
                            startActivity(new Intent(getActivity(),DetailViewActivity.class));
                        }

                }
            });
            // Each bind sets a new listener on the one shared ad object, replacing the previous
            // one; every such listener behaves the same.
            MainActivity.interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // A fresh ad is requested before navigating, because an interstitial can be
                    // shown only once.
                    MainActivity.requestIntestitialAds();
                    startActivity(new Intent(getActivity(),DetailViewActivity.class));
                }
                @Override
                public void onAdOpened() {
                    // The timestamp is taken when the ad opens, and both this fragment and
                    // SecondActivity measure the interval from it.
                    defaultPreference.setTIMESTAMP(System.currentTimeMillis());
                }
            });

            // Cycles five backgrounds by position. For example, position 7 gives 7 % 5 = 2 and the
            // third drawable. Positions are never negative, so the default branch is not reached.
            switch (position%5){
                case 0:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_one);
                    break;
                case 1:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_two);
                    break;
                case 2:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_three);
                    break;
                case 3:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_fourth);
                    break;
                case 4:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_fifth);
                    break;
                default:
                    holder.imgBg.setBackgroundResource(R.drawable.activity_one);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the array passed to the constructor.
            return items.length;
        }
    }

}
