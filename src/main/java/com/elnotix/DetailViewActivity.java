/*
 * Lists the videos of one category. onCreate reads the stored category index from
 * DefaultPreference, titles the toolbar with MainActivity.titleList at that index, and fills a
 * RecyclerView through VideoAdapter with the matching row of the static videoList. Each row shows
 * the part of its entry after "#" and, when tapped, starts SecondActivity with the whole
 * "videoid#title" string. The index is shared state: whichever code wrote POSITION last decides
 * both the title and the list. For that reason titleList and videoList must keep the same length
 * and order.
 */
package com.elnotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The videos of the category stored as POSITION. A tap opens SecondActivity with the entry.
 */
public class DetailViewActivity extends AppCompatActivity {

    /**
     * Per category, in titleList's order, its "videoid#title" entries.
     */
    private static final String[][] videoList = {
        {"qKouVZczqCn#Song 1", "Lwkz5mcydNh#Song 2"},
        {"V0W_AR7bKPz#Song 1", "K0U-VycU51H#Song 2"},
        {"5D5tU5Zfpn7#Song 1", "LaVb7fVyRkb#Song 2"},
        {"yff8QUhUuYK#Song 1", "wI8PonY_ELl#Song 2"},
        {"bljAdaeEwl3#Song 1", "vwJUCWf4e9K#Song 2"},
        {"2HuYuJwN3d_#Song 1", "c_TQxscbqd5#Song 2"},
        {"Qw90Coit4Ry#Song 1", "SMKes-QXKmC#Song 2"},
        {"RO6WQE_et-s#Song 1", "gsNECrmAoQ7#Song 2"},
        {"0dzZ0T5-P_S#Song 1", "C98u_N2uan2#Song 2"},
        {"0FBFy608liK#Song 1", "A7oM4qOrVfp#Song 2"},
        {"_tpgLQrjeG9#Song 1", "X6TuRU_UBD4#Song 2"},
        {"wODY_TxzK-5#Song 1", "hlAIK84oZcg#Song 2"},
        {"RJSr-nKtap4#Song 1", "c-XS7ocfQ8M#Song 2"},
        {"XMVNgl20o8A#Song 1", "lLIaMGzk7RO#Song 2"},
        {"TznpjwcENtf#Song 1", "el-CHi5fZX8#Song 2"},
        {"N3EY507c-mp#Song 1", "e_TM6saTDSK#Song 2"},
        {"uCDO4EUTli3#Song 1", "-jVsJk4jUZC#Song 2"},
        {"GCo84Svbgw4#Song 1", "o49mgOtCO2j#Song 2"},
        {"B7aZkd0aKaQ#Song 1", "hidEVcyToWl#Song 2"},
        {"PKuVzBYJrY2#Song 1", "uIWWkUOn7g5#Song 2"},
        {"OsaeLne4TMI#Song 1", "XD7drIuHIzh#Song 2"},
        {"EouBGk5EBpq#Song 1", "SShSs39TmNu#Song 2"},
        {"xfhkC3oUDXL#Song 1", "OX1WSZ8n3x4#Song 2"},
        {"t7TWk7v1_eC#Song 1", "WUkl7PRflc0#Song 2"},
        {"gmUHN28QLWt#Song 1", "2bfaKdrKv5u#Song 2"},
        {"hPoTU8oRLC3#Song 1", "rSmlpWsyVWR#Song 2"},
        {"dbkAcAA44DM#Song 1", "isVoUsT5Ngb#Song 2"},
        {"Xjy8D14q2WI#Song 1", "a_bGqVyL1Rr#Song 2"},
        {"LR7D3YleT5K#Song 1", "KACsVVwkId2#Song 2"},
        {"mlExseUipa5#Song 1", "jzaUMjPUTGr#Song 2"},
        {"foOhjJT0W-E#Song 1", "1oNpKw5DgVI#Song 2"},
        {"sz-GfymcBxI#Song 1", "7gNU19t7JxK#Song 2"},
        {"8wik6dBiPgR#Song 1", "aVqhGaiUthj#Song 2"},
        {"xTykxBZSSrn#Song 1", "JHqaMPA_1wF#Song 2"},
        {"UhCS9GiS601#Song 1", "c08N4RZH8Wc#Song 2"},
        {"l8CxLUkdMHU#Song 1", "K9sAxIy5CMN#Song 2"},
        {"bWF21ALaJ8-#Song 1", "OTdvFVS_eUZ#Song 2"},
        {"kaT72wPoUKm#Song 1", "4n-UfnjSikh#Song 2"},
        {"Tq8fK4MfN7V#Song 1", "JZBd79VJnYT#Song 2"},
        {"3jbUv1GxGj7#Song 1", "wPw3BMhNGoT#Song 2"},
        {"oIBlOy6kPdt#Song 1", "Sugcx9DPPOG#Song 2"},
        {"uWyzDNwy2Uq#Song 1", "PAFXWiq9kGl#Song 2"},
        {"OZWlxjkkg39#Song 1", "w283ByFCist#Song 2"},
        {"-E8XkgLbUPR#Song 1", "QJHHbejskhb#Song 2"},
        {"y8zQ278lVDD#Song 1", "RlpP4OfCZga#Song 2"},
        {"pcpitmkgthh#Song 1", "yC4cNroJlfj#Song 2"},
        {"eJyKpudob8v#Song 1", "rOHC4AkmWmR#Song 2"},
        {"GkOMxbJIysR#Song 1", "EolCQRLYF_V#Song 2"},
        {"9ENkkQVZ-hx#Song 1", "6Joo6X7lnwW#Song 2"},
        {"TdJhSr-8Ttm#Song 1", "HAyqW58cvXT#Song 2"},
        {"LpnMJMVxDi1#Song 1", "xD9O_6AP1xX#Song 2"},
        {"UFMxMezW4oq#Song 1", "WL471h4Gnks#Song 2"},
        {"8mV5JiR2ZOq#Song 1", "UPnoBQGBSbw#Song 2"},
        {"IDPaOvKbxg4#Song 1", "0D27QaYAZ2c#Song 2"},
        {"Ohp3uaohTpY#Song 1", "2M_suG3j3wC#Song 2"},
        {"0BgvlxFqslt#Song 1", "Kw8g8fyYvuX#Song 2"},
        {"dnRodMKWK4S#Song 1", "Q0-42kLsLmr#Song 2"},
        {"7pd8XDzDhW1#Song 1", "hpW0pdPtYid#Song 2"},
        {"ISK4rVI4ucS#Song 1", "tpBMzVGSYWf#Song 2"},
        {"PVjtBs9olVl#Song 1", "L4D2gNme9x6#Song 2"},
        {"SV5brguQhFl#Song 1", "K6HIWJBKxeJ#Song 2"},
        {"5T6ALjysdYd#Song 1", "9Duxp602Tcf#Song 2"},
        {"O2YcG5ItMTo#Song 1", "FO3ItuM7ikF#Song 2"},
        {"lUk8rGXYICf#Song 1", "kfVbYW5PG9J#Song 2"},
        {"KxIlPbZQSSQ#Song 1", "QXgx3NXNI64#Song 2"},
        {"BbnsRGIV2Bz#Song 1", "DRnlGp1AlYz#Song 2"},
        {"GQmKXJMyV6E#Song 1", "kvtnBYIYcu9#Song 2"},
        {"tMaedGwosYQ#Song 1", "2HoBpwxpBjS#Song 2"},
        {"LUbpyydX0HX#Song 1", "roTzKltRrxo#Song 2"},
        {"owbtfON6S6s#Song 1", "FMSp7EjlvnU#Song 2"},
        {"8JRNyU22wBT#Song 1", "nZqOvZxxSUp#Song 2"},
        {"BOoHhW7tEV6#Song 1", "HHC5Ek2EF4j#Song 2"},
        {"GPcNSnAWHI_#Song 1", "ltax_Nve0Jo#Song 2"},
        {"8kzi7S-pBCM#Song 1", "EDwg1B61LgR#Song 2"},
        {"n0_0R2lPPX7#Song 1", "N_pYB6oBRfb#Song 2"},
        {"Cnxp58Kjah-#Song 1", "7d2LBIWCmbO#Song 2"},
        {"mRqG596nSXg#Song 1", "FCiglgv3n0H#Song 2"},
        {"nQwTq2s9YXe#Song 1", "Jw7ADu0uah1#Song 2"},
        {"aabpC4paGWV#Song 1", "Y_t-H9fjH6a#Song 2"},
        {"u5D0bAPRABj#Song 1", "3sL6L9uspzQ#Song 2"},
        {"Cr5jQ29q7YK#Song 1", "HQIIVK4rr7D#Song 2"},
        {"uINUWIYBlCi#Song 1", "Z4cxrgZ4osR#Song 2"},
        {"domZ4Uf2KgZ#Song 1", "1a0blkZzfmB#Song 2"},
        {"xyoXaGPyHDv#Song 1", "5cBSV8gQ5fU#Song 2"},
        {"j1IUhT1_iKY#Song 1", "jlidtJKxM8i#Song 2"},
        {"Sv3eMAaXkY8#Song 1", "b8GbpEi9ol3#Song 2"},
        {"S-dAL-eAaTY#Song 1", "uyOzd34t6XX#Song 2"},
        {"RchHQ4DOY_Q#Song 1", "YIlKkL1hUj4#Song 2"},
        {"eJoEcZB6lD5#Song 1", "y_2unxMHt-_#Song 2"},
        {"fqGykkMWDjv#Song 1", "iEib_sN2mmH#Song 2"},
        {"tuS_ShVLfRu#Song 1", "tAzUGa0uHfU#Song 2"},
        {"_3iDC9asMfw#Song 1", "LlNA4nAthYW#Song 2"},
        {"D7HmUe1IJYy#Song 1", "jLPZYioVwpO#Song 2"},
        {"s_txqsy1pim#Song 1", "SBTUpU1p7T6#Song 2"},
        {"G-B474aTLAo#Song 1", "2Aw5eocLj-Q#Song 2"},
        {"YmHaLnvJj_N#Song 1", "hgtJN0xo3RM#Song 2"},
        {"iiyVeXJ1TQE#Song 1", "WN7P36tLoBU#Song 2"},
        {"ohZUH-rmyhw#Song 1", "vWqrDvLOs-x#Song 2"},
        {"KiTvel1cSTo#Song 1", "lr1pRNfEL7m#Song 2"},
        {"-KUY16j7qQ5#Song 1", "5yJPk28J0p0#Song 2"},
        {"9v1q4qYy3V_#Song 1", "hFZFGHYxJhz#Song 2"},
        {"niMn3r0Jvcg#Song 1", "lVXJrTzyK6U#Song 2"},
        {"RaT0cTQecWN#Song 1", "k1k4MEoCpF3#Song 2"},
        {"Nj9UzxLKzD4#Song 1", "cEWX9X3ulm-#Song 2"},
        {"z15w0-JWP5u#Song 1", "SYz84Nubzp4#Song 2"},
        {"ZZ0UbdjbMwz#Song 1", "bLN2_RWYChw#Song 2"},
        {"BQmDTCmEVKr#Song 1", "YqHB4tiGVnm#Song 2"},
        {"k2Dman73I9d#Song 1", "-gy7-h8G7xY#Song 2"},
        {"HPTyKJB_cGP#Song 1", "XZysxNWYoNw#Song 2"},
        {"rBSPkwqZMuM#Song 1", "5XCURsTHwZS#Song 2"}
    };

    /**
     * Returns the inner array itself, so every caller reads the same two entries. An index outside
     * 0 to videoList.length - 1 throws ArrayIndexOutOfBoundsException.
     */
    public static String[] getArrayElement(int position) {
        return videoList[position];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no toolbar or
        // list.
        setContentView(R.layout.activity_detail_view);

        // POSITION is stored as a string, so it is parsed back here. For example, "3" gives index
        // 3, which selects titleList[3] and videoList[3]. A non-numeric value throws
        // NumberFormatException, and an index past either array throws when it is used.
        int position = Integer.parseInt(new DefaultPreference(getApplicationContext()).getPOSITION());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MainActivity.titleList[position]);
        setSupportActionBar(toolbar);
        // If there is no action bar, the Up arrow is skipped instead of throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerViewDetail);
        // LinearLayoutManager stacks the rows in one vertical column. Without a layout manager the
        // RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the category's array as returned, with one row per entry.
        recyclerView.setAdapter(new VideoAdapter(getArrayElement(position)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate. finish returns to whichever
        // screen started this activity.
        if (item.getItemId() == android.R.id.home)
            finish();
        // super's result is returned for every item, including home after finish has been
        // requested.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is an inner, non-static class so that onClick can call the enclosing activity's
     * startActivity and getApplicationContext.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        /**
         * Indexed by adapter position in both onBindViewHolder and getItemCount.
         */
        String[] items;

        VideoAdapter(String[] items) {
            this.items = items;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtLabel;

            ViewHolder(View itemView) {
                super(itemView);
                // The label view is found once per holder, so each bind only sets text and a
                // listener.
                txtLabel = itemView.findViewById(R.id.txtCategory);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent lets rv_main's layout params apply. attachToRoot false leaves adding
            // the row to the RecyclerView.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_main, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The entry is final so the anonymous listener can capture it. A recycled holder gets
            // a new listener on each bind, so a tap always uses the entry bound last.
            final String entry = items[position];
            // Shows the title part of the entry: "abcdefghijk#First Song" displays "First Song".
            // An entry without "#" throws ArrayIndexOutOfBoundsException here, and one with two
            // "#" shows only the text between them.
            holder.txtLabel.setText(entry.split("#")[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole entry, id and title together, goes under the "videoid" key.
                    startActivity(new Intent(getApplicationContext(), SecondActivity.class).putExtra("videoid", entry));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the category array's length, which is two for each category in
            // videoList.
            return items.length;
        }
    }
}
