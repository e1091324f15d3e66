/*
 * Stand-in for the ad service (Google Mobile Ads), which is not rebuilt here: it lets the screens
 * run and never loads an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
