/*
 * Stand-in for the ad service (Google Mobile Ads), which is not rebuilt here: it lets the screens
 * run and never loads an ad.
 */
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** No ad is loaded, so there is no video. */
    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
