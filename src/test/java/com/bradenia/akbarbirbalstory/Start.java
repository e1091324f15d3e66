/*
 * Builds NavigationActivity through its lifecycle with setup, drains the main looper, then gives
 * the window a fixed 720 by 1280 size before reading any views. The text checks and the drawing
 * both depend on that layout, so they come after it.
 */
package com.bradenia.akbarbirbalstory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches NavigationActivity as Android would, under Robolectric, prints what its
 * first screen shows and writes a picture of the window to target/screen.png.
 * Run alone: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Runs tasks queued on the main looper during setup, so views read below reflect that
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);

        System.out.println("Toolbar: " + NavigationActivity.tv_title.getText());
        ListView menu = (ListView) activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter with no view to reuse, so every menu item
            // prints, not only those on screen.
            View row = menu.getAdapter().getView(i, null, menu);
            System.out.println("Menu: " + ((TextView) row.findViewById(R.id.tv_nav)).getText());
        }
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvStoryList);
        // Counts only attached rows, those that fit the laid-out height; the cast expects each row
        // to be a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("List: " + ((TextView) list.getChildAt(i)).getText());
        }

        // Matches the layout size, so drawing fills the bitmap exactly.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
