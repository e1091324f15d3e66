package com.bradenia.akbarbirbalstory.Utill;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog with no title that shows the given view at the given width and height.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view, int width, int height, boolean isCancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setLayout(width, height);
        setCancelable(isCancelable);
    }
}
