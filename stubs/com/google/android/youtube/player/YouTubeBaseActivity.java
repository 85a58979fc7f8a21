/*
 * Stand-in for the YouTube Android Player API (not served here; a player is not rebuilt):
 * the activity that a YouTubePlayerView lives in.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
