/*
 * Wraps a private SharedPreferences file holding the selected category index (as a string) and a
 * millisecond timestamp. Writes use apply, so a later read in the same process sees the new value
 * at once.
 */
package com.elnotix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tapped category (POSITION, as a string) and when an interstitial last opened (TIMESTAMP).
 */
public class DefaultPreference {

    private final SharedPreferences preferences;

    public DefaultPreference(Context context) {
        preferences = context.getSharedPreferences("DefaultPreference", Context.MODE_PRIVATE);
    }

    public String getPOSITION() {
        // Before any tap this returns "0", which selects category 0. Callers parse the result with
        // Integer.parseInt.
        return preferences.getString("POSITION", "0");
    }

    public void setPOSITION(String position) {
        preferences.edit().putString("POSITION", position).apply();
    }

    public long getTIMESTAMP() {
        // Returns 0 until a timestamp has been written.
        return preferences.getLong("TIMESTAMP", 0);
    }

    public void setTIMESTAMP(long timestamp) {
        preferences.edit().putLong("TIMESTAMP", timestamp).apply();
    }
}
