/*
 * Exercises each job of the app from a fresh launch: the story list, reading a story, text
 * settings, the side menu and its outside links, the other-apps screen, the exit and fragment
 * dialogs, the custom toast and the ad views. Every test starts from launch() in AppTestBase,
 * which sets up NavigationActivity and drains the main looper. Actions then go through its helpers
 * (tapStory, menu, choose, back), and each helper idles the looper again before the assertions
 * read the screen.
 */
package com.bradenia.akbarbirbalstory;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;
import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.Fragment.MoreAppFragment;
import com.bradenia.akbarbirbalstory.Fragment.SettingFragment;
import com.bradenia.akbarbirbalstory.Fragment.StoryFragment;
import com.bradenia.akbarbirbalstory.Fragment.StoryListingFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job of the app, from its start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTestBase {

    /**
     * Checks the state right after launch, before any user action.
     */
    @Test
    public void startShowsToolbarMenuAndTheStoryListAsFirstBackStackEntry() {
        assertEquals("Akbar Birbal Story", title().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgRateUs).getVisibility());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The menu rows used below by index are: 0 Home, 1 the page link, 2 feedback, 3 rate, 4
        // share, 5 more apps and 6 Text Setting.
        assertEquals(7, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertTrue(shown() instanceof StoryListingFragment);
        // A count of 1 means the list itself went onto the back stack when the app started.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void storyListShowsFiftyNumberedTitles() {
        // Each row's text is the id and the title joined by a space, as the first and last
        // positions show.
        assertEquals(50, ((RecyclerView) activity.findViewById(R.id.rvStoryList)).getAdapter().getItemCount());
        assertEquals("1 God Always Does Good", storyRow(0).getText().toString());
        assertEquals("50 All Will Be Swept Away", storyRow(49).getText().toString());
        // With no saved size the row text is 16. getTextSize returns pixels, which equal sp at the
        // default test density.
        assertEquals(16f, storyRow(0).getTextSize(), 0.01f);
    }

    @Test
    public void tappingARowShowsItsStoryAndBackReturnsToTheList() {
        // Position 17 is the eighteenth row, so the story screen receives the string "18" under
        // the ID argument.
        tapStory(17);
        StoryFragment fragment = (StoryFragment) shown();
        assertEquals("18", fragment.getArguments().getString("ID"));
        assertEquals("Sugar in the Sand", title().getText().toString());
        // The body is the string resource for story 18. The check for "ants" confirms that the
        // right text was loaded.
        assertEquals(activity.getString(R.string.ret_se_chini), story().getText().toString());
        assertTrue(story().getText().toString().contains("ants"));

        // Back pops the story and the list's onCreateView runs again, which resets the title. No
        // exit dialog appears because the stack was deeper than the root.
        back();
        assertTrue(shown() instanceof StoryListingFragment);
        assertEquals("Akbar Birbal Story", title().getText().toString());
        assertEquals(null, latestDialog());
    }

    @Test
    public void textSettingsAreSavedAndStyleTheStoryAndTheList() {
        // Menu row 6 replaces the list with the settings screen.
        menu(6);
        assertTrue(shown() instanceof SettingFragment);
        assertEquals("Text Setting", title().getText().toString());
        // Each choose call taps a settings row and picks an item: size item 2, style item 1,
        // alignment item 1 and spacing item 3.
        choose(R.id.llTextSize, 2);
        choose(R.id.llTextStyle, 1);
        choose(R.id.llTextAlignment, 1);
        choose(R.id.llLineSpacing, 3);
        MyPreference preference = new MyPreference(activity);
        // For size, both the chosen index (2) and the size it maps to (18) are stored. Style,
        // alignment and spacing keep only their index.
        assertEquals(2, preference.getIntFromPreference(MyPreference.SETTING_TEXT_SIZE_VALUE, -1));
        assertEquals(18, preference.getIntFromPreference(MyPreference.SETTING_TEXT_SIZE, -1));
        assertEquals(1, preference.getIntFromPreference(MyPreference.SETTING_TEXT_STYLE_VALUE, -1));
        assertEquals(1, preference.getIntFromPreference(MyPreference.SETTING_TEXT_ALIGNMENT_VALUE, -1));
        assertEquals(3, preference.getIntFromPreference(MyPreference.SETTING_TEXT_LINE_SPACING_VALUE, -1));

        // Going back rebuilds the list rows, which read the saved values: size 18, style 1 shown
        // bold, and alignment 1 shown centred.
        back();
        TextView row = storyRow(0);
        assertEquals(18f, row.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, style(row));
        assertEquals(Gravity.CENTER_HORIZONTAL, horizontal(row));

        // The story text view reads the same saved values when the story opens.
        tapStory(0);
        assertEquals(18f, story().getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, style(story()));
        assertEquals(Gravity.CENTER_HORIZONTAL, horizontal(story()));
        // Spacing index 3 comes back as 3 for both the extra spacing and the multiplier.
        assertEquals(3f, story().getLineSpacingExtra(), 0.01f);
        assertEquals(3f, story().getLineSpacingMultiplier(), 0.01f);
    }

    @Test
    public void sideMenuOpensFromTheHomeButtonAndClosesAfterARowClick() {
        // Each menu row view has a text and an icon.
        ListView menu = (ListView) activity.findViewById(R.id.left_drawer);
        View home = menu.getAdapter().getView(0, null, menu);
        assertEquals("Home", ((TextView) home.findViewById(R.id.tv_nav)).getText().toString());
        assertTrue(((ImageView) home.findViewById(R.id.iv_nav_icon)).getDrawable() != null);
        View settings = menu.getAdapter().getView(6, null, menu);
        assertEquals("Text Setting", ((TextView) settings.findViewById(R.id.tv_nav)).getText().toString());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The toolbar's navigation button toggles the drawer. Each click is followed by settle
        // before the open state is read.
        View navigationButton = navigationButton();
        navigationButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        navigationButton.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigationButton.performClick();
        settle(drawer);
        // Tapping a row while the drawer is open closes the drawer and also opens that row's
        // screen.
        menu(6);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(shown() instanceof SettingFragment);
    }

    @Test
    public void likeFbPageOpensThePageInTheFacebookApp() {
        // Robolectric starts any intent unless told to check for handlers, so the app-scheme
        // branch is taken here. RulesTest covers the web fallback.
        menu(1);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("fb://page/000000000000000/"), intent.getData());
    }

    @Test
    public void feedbackWritesAMailToTheFeedbackAddress() {
        // RulesTest registers its mail handlers under this same "plain/text" type string, so the
        // intent matches them.
        menu(2);
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("plain/text", intent.getType());
        assertArrayEquals(new String[]{"feedback@example.com"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Akbar Birbal Story"));
    }

    @Test
    public void rateOpensThisAppsStorePageFromTheMenuAndTheToolbar() {
        // Menu row 3 and the toolbar rate icon must both open this same details URI.
        Uri details = Uri.parse("market://details?id=com.bradenia.akbarbirbalstory");
        menu(3);
        Intent intent = started();
        assertEquals(details, intent.getData());
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened store activity out of the activity history.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        activity.findViewById(R.id.imgRateUs).performClick();
        assertEquals(details, started().getData());
    }

    @Test
    public void shareAppOffersAChooserWithTheShareText() {
        // Share wraps an ACTION_SEND in a chooser. The sent text ends with this app's store
        // details query.
        menu(4);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bradenia.akbarbirbalstory"));
    }

    @Test
    public void moreAppsSearchesThePublisherInTheStore() {
        // Row 5 opens a store search for the publisher instead of an in-app screen, so the list
        // stays shown.
        menu(5);
        assertEquals(Uri.parse("market://search?q=pub:Example+Publisher"), started().getData());
        assertTrue(shown() instanceof StoryListingFragment);
    }

    @Test
    public void moreAppScreenListsSevenAppsOpensTheirStorePageAndAnimates() {
        // With the Choreographer paused, animation frames run only as the looper clock is advanced
        // in colorAfterThreeSeconds.
        ShadowChoreographer.setPaused(true);
        // The other-apps screen is reached by a direct replace, because menu row 5 goes to the
        // store instead.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MoreAppFragment()).commit();
        idle();
        assertEquals("More Apps", title().getText().toString());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rvAppList)).getAdapter().getItemCount());
        View first = row(R.id.rvAppList, 0).itemView;
        assertEquals("Card Maker", ((TextView) first.findViewById(R.id.tvAppTitle)).getText().toString());
        assertEquals("Create your custom design card", ((TextView) first.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals("FREE", ((TextView) first.findViewById(R.id.tvAppCost)).getText().toString());
        assertTrue(((ImageView) first.findViewById(R.id.imgIcon)).getDrawable() != null);

        // Tapping a row opens the store details page for that row's package.
        row(R.id.rvAppList, 1).itemView.performClick();
        assertEquals(Uri.parse("market://details?id=com.bradenia.aarti"), started().getData());

        View background = activity.findViewById(R.id.llMore);
        // The colour at entry is compared with the colour three seconds later to show that the
        // background animates.
        int before = ((ColorDrawable) background.getBackground()).getColor();
        assertNotEquals(before, colorAfterThreeSeconds(background));

        // After the fragment is replaced, the view kept in background must hold its colour, so the
        // animation has to stop when the screen goes away.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new StoryListingFragment()).commit();
        idle();
        int left = ((ColorDrawable) background.getBackground()).getColor();
        assertEquals(left, colorAfterThreeSeconds(background));
    }

    /**
     * Advances the main looper one second at a time, three times, then reads the background
     * colour. A background that is not a ColorDrawable would throw ClassCastException.
     */
    static int colorAfterThreeSeconds(View view) {
        for (int second = 0; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void backAtTheRootAsksToExitOkFinishesAndCancelStays() {
        // When a listener is passed, Ok goes to the listener. One tap is recorded, and the
        // activity does not finish even though the tag is EXITAPP.
        List<View> taps = new ArrayList<>();
        activity.showCustomDialog(activity, "Title", "Are you sure to exit?", "Ok", "Cancel", "EXITAPP", taps::add);
        latestDialog().findViewById(R.id.btnYesPopup).performClick();
        assertEquals(1, taps.size());
        assertFalse(activity.isFinishing());

        // Back at the root shows the exit dialog. Its title is always the app name followed by "
        // Alert !", whatever title was passed in.
        back();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Akbar Birbal Story Alert !", text(dialog, R.id.tvTitlePopup));
        assertEquals("Are you sure to exit?", text(dialog, R.id.tvMessagePopup));
        assertEquals("Ok", text(dialog, R.id.btnYesPopup));
        assertEquals("Cancel", text(dialog, R.id.btnNoPopup));
        // Cancel dismisses the dialog and the activity stays open.
        dialog.findViewById(R.id.btnNoPopup).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Ok with no listener and the EXITAPP tag finishes the activity.
        back();
        latestDialog().findViewById(R.id.btnYesPopup).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentDialogReportsYesAndNoWithItsTag() {
        // The fragment's dialog calls back into the fragment, and RecordingFragment records the
        // button and the tag for each call.
        RecordingFragment fragment = new RecordingFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        idle();
        fragment.showCustomDialog(activity, "Title", "Delete it?", "Yes", "No", "DELETE");
        idle();
        Dialog dialog = latestDialog();
        assertEquals("Akbar Birbal Story Alert !", text(dialog, R.id.tvTitlePopup));
        assertEquals("Delete it?", text(dialog, R.id.tvMessagePopup));
        // Yes calls onButtonYesClick with DELETE and dismisses the dialog.
        dialog.findViewById(R.id.btnYesPopup).performClick();
        assertFalse(dialog.isShowing());

        fragment.showCustomDialog(activity, "Title", "Keep it?", "Yes", "No", "KEEP");
        idle();
        latestDialog().findViewById(R.id.btnNoPopup).performClick();

        // When a listener is given, Yes goes to it instead of onButtonYesClick, so the last entry
        // is "listener" and not "yes SHARE".
        fragment.showCustomDialog(activity, "Title", "Share it?", "Yes", "No", "SHARE", view -> fragment.answers.add("listener"));
        idle();
        latestDialog().findViewById(R.id.btnYesPopup).performClick();
        assertEquals("[yes DELETE, no KEEP, listener]", fragment.answers.toString());
    }

    @Test
    public void customToastShowsTheMessage() {
        // A story is opened first so that a StoryFragment is on screen to call showCustomAlert on.
        tapStory(0);
        ((StoryFragment) shown()).showCustomAlert(activity, "Saved");
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view whose tvText holds the message, and it shows for
        // LENGTH_LONG.
        assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.tvText)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }

    @Test
    public void everyScreenRunsWithTheAdStandIn() {
        // Opens each screen in turn and checks its ad view type: AdView on the story and
        // other-apps screens, NativeExpressAdView on settings.
        View window = activity.getWindow().getDecorView();
        tapStory(0);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // Laying out the whole window shows the story's container still gets a non-zero height
        // beside the ad.
        layout(window);
        assertTrue(((View) story().getParent()).getHeight() > 0);
        back();
        menu(6);
        assertTrue(activity.findViewById(R.id.adView) instanceof NativeExpressAdView);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MoreAppFragment()).commit();
        idle();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        layout(window);
        assertTrue(activity.findViewById(R.id.rvAppList).getHeight() > 0);
        // After these two backs the app is at the root, so the exit dialog shows.
        back();
        back();
        assertEquals("Are you sure to exit?", text(latestDialog(), R.id.tvMessagePopup));
    }

    /**
     * Returns the first ImageButton child of the toolbar, which is the navigation button. Fails
     * the test if there is none.
     */
    View navigationButton() {
        Toolbar toolbar = NavigationActivity.app_main_toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) return child;
        }
        throw new AssertionError("no navigation button");
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The app's fragment dialog as a screen of it would use it, recording the answers. */
    public static class RecordingFragment extends MoreAppFragment {
        /**
         * Records entries in click order as "yes TAG" or "no TAG".
         */
        final List<String> answers = new ArrayList<>();

        @Override
        public void onButtonYesClick(String from) {
            answers.add("yes " + from);
        }

        @Override
        public void onButtonNoClick(String from) {
            answers.add("no " + from);
        }
    }
}
