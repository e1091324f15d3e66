/*
 * Stand-in for the ad service (Google Mobile Ads), which is not rebuilt here: it lets the screens
 * run and never loads an ad.
 */
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
