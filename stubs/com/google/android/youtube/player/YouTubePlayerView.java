/*
 * Stand-in for the YouTube Android Player API (not served here; a player is not rebuilt):
 * a view whose initialize reports a player at once, or DEVELOPER_KEY_INVALID for an empty key.
 * The player plays nothing; it keeps the video it was asked to cue and its style.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public String cuedVideoId;
    public YouTubePlayer.PlayerStyle playerStyle;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
                playerStyle = style;
            }
        }, false);
    }
}
