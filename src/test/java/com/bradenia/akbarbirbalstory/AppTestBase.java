package com.bradenia.akbarbirbalstory;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the app as the host does and acts as its user: taps, menu rows, dialog choices, back.
 */
public abstract class AppTestBase {
    NavigationActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
    }

    RecyclerView.ViewHolder row(int id, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        layout(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    TextView storyRow(int position) {
        return (TextView) row(R.id.rvStoryList, position).itemView;
    }

    void tapStory(int position) {
        storyRow(position).performClick();
        idle();
    }

    void menu(int position) {
        ListView menu = (ListView) activity.findViewById(R.id.left_drawer);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, 0);
        idle();
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    TextView title() {
        return NavigationActivity.tv_title;
    }

    TextView story() {
        return (TextView) activity.findViewById(R.id.tvNames);
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a settings row and picks the item at which in its single-choice dialog. */
    void choose(int rowId, int which) {
        activity.findViewById(rowId).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        idle();
    }

    /** Robolectric draws no frames: the drawer's slide is stepped here as drawing would. */
    static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        drawer.computeScroll();
        idle();
    }

    /** The style of a text view's face; no face is the default family at normal weight. */
    static int style(TextView view) {
        return view.getTypeface() == null ? Typeface.NORMAL : view.getTypeface().getStyle();
    }

    static int horizontal(TextView view) {
        return view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The asset file a typeface was made from, or null for a platform face. */
    static String fontFile(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }
}
