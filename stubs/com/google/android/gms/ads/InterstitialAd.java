/*
 * Stand-in for the ad service (Google Mobile Ads), which is not rebuilt here: it lets the screens
 * run and never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No request reaches an ad server. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Always false: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing shows. */
    public void show() {
    }
}
