/*
 * Stand-in for Google's mobile ads SDK (not served here; an ad service is not rebuilt):
 * the listener an InterstitialAd reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
