/*
 * Loads one of four OpenSans faces from the assets of the context given at construction. Each call
 * makes a new Typeface from the file and nothing is cached.
 */
package com.bradenia.akbarbirbalstory.Utill;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Gives the OpenSans faces kept in the app's assets/fonts.
 */
public class CustomFont {
    Context context;

    public CustomFont(Context context) {
        this.context = context;
    }

    public Typeface setOpenSansLight() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
    }

    public Typeface setOpenSansRegular() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    public Typeface setOpenSansBold() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
    }

    public Typeface setOpenSansSemiBold() {
        // Asset paths are matched exactly, so the lower-case b in Semibold must match the file;
        // stored style 6 loads this face.
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
    }
}
