/*
 * Checks the branches the jobs rest on: how each stored text-setting value styles the story and
 * the list rows, and that back pops when the stack is deeper but asks to exit only at the root. It
 * also checks which mail handler feedback picks, how null or empty dialog arguments behave, and
 * the web fallbacks when no app handles the custom schemes. save writes raw values straight to
 * MyPreference, and they are read back by reopening a story with openStory or rebinding a row with
 * reboundRow.
 */
package com.bradenia.akbarbirbalstory;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.Fragment.MoreAppFragment;
import com.bradenia.akbarbirbalstory.Fragment.StoryListingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {

    /**
     * Skips the settings dialogs. Size is stored as the size itself, while style, alignment and
     * spacing are stored as the codes the screens map. commitPreference runs after all four
     * writes.
     */
    void save(int size, int style, int alignment, int spacing) {
        MyPreference preference = new MyPreference(activity);
        preference.saveIntInPreference(MyPreference.SETTING_TEXT_SIZE, size);
        preference.saveIntInPreference(MyPreference.SETTING_TEXT_STYLE_VALUE, style);
        preference.saveIntInPreference(MyPreference.SETTING_TEXT_ALIGNMENT_VALUE, alignment);
        preference.saveIntInPreference(MyPreference.SETTING_TEXT_LINE_SPACING_VALUE, spacing);
        preference.commitPreference();
    }

    /**
     * Taps row 0, keeps the story's TextView and goes back. The next call then builds a new story
     * view with the latest settings, while the returned view can still be read.
     */
    TextView openStory() {
        tapStory(0);
        TextView story = story();
        back();
        return story;
    }

    /**
     * notifyDataSetChanged makes the adapter bind row 0 again, so it reads settings saved after
     * the list was built.
     */
    TextView reboundRow() {
        ((RecyclerView) activity.findViewById(R.id.rvStoryList)).getAdapter().notifyDataSetChanged();
        return storyRow(0);
    }

    @Test
    public void storyTextSettingsUnsetAndEachStoredValue() {
        // With nothing saved the story is 16, normal style, left aligned, with a line-spacing
        // multiplier of 1.
        TextView story = openStory();
        assertEquals(16f, story.getTextSize(), 0.01f);
        assertEquals(Typeface.NORMAL, style(story));
        assertEquals(Gravity.LEFT, horizontal(story));
        assertEquals(1f, story.getLineSpacingMultiplier(), 0.01f);

        // Size 30 is used as given. Style 2 is italic, alignment 2 is right, and spacing 1 gives
        // 1.5 for both the extra spacing and the multiplier.
        save(30, 2, 2, 1);
        story = openStory();
        assertEquals(30f, story.getTextSize(), 0.01f);
        assertEquals(Typeface.ITALIC, style(story));
        assertEquals(Gravity.RIGHT, horizontal(story));
        assertEquals(1.5f, story.getLineSpacingExtra(), 0.01f);
        assertEquals(1.5f, story.getLineSpacingMultiplier(), 0.01f);

        String[] faces = {"Light", "Regular", "Bold", "Semibold"};
        // Styles 3 to 6 load the Light, Regular, Bold and Semibold files in that order, so style
        // minus 3 indexes faces. Spacing 7 gives a multiplier of 7.
        for (int style = 3; style <= 6; style++) {
            save(0, style, 0, 7);
            story = openStory();
            assertEquals("fonts/OpenSans-" + faces[style - 3] + ".ttf", fontFile(story.getTypeface()));
            assertEquals(7f, story.getLineSpacingMultiplier(), 0.01f);
        }
    }

    @Test
    public void storyListSettingsUnsetAndEachStoredValue() {
        TextView row = storyRow(0);
        assertEquals(Typeface.NORMAL, style(row));
        assertEquals(Gravity.LEFT, horizontal(row));

        // List rows take the stored size 24 directly and use the same style and alignment codes as
        // the story.
        save(24, 2, 2, 0);
        row = reboundRow();
        assertEquals(24f, row.getTextSize(), 0.01f);
        assertEquals(Typeface.ITALIC, style(row));
        assertEquals(Gravity.RIGHT, horizontal(row));

        String[] faces = {"Light", "Regular", "Bold", "Semibold"};
        // The list maps styles 3 to 6 to the same four font files as the story.
        for (int style = 3; style <= 6; style++) {
            save(0, style, 0, 0);
            assertEquals("fonts/OpenSans-" + faces[style - 3] + ".ttf", fontFile(reboundRow().getTypeface()));
        }
    }

    @Test
    public void backPopsWhenDeeperAndAsksOnlyAtTheRoot() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        tapStory(0);
        // The drawer is opened without animation on a story screen. The toolbar back icon must
        // close it and pop to the list without showing a dialog.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        activity.findViewById(R.id.ivBack).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertTrue(shown() instanceof StoryListingFragment);
        assertNull(latestDialog());

        // A second back, now at the root, shows the exit dialog and leaves the list in place.
        back();
        assertTrue(latestDialog().isShowing());
        assertTrue(shown() instanceof StoryListingFragment);
    }

    @Test
    public void feedbackMailPrefersAGmailHandler() {
        // With only a mail app from another package registered, the feedback intent gets no
        // explicit component.
        handle(new ComponentName("com.example.mail", "com.example.mail.Compose"), send());
        menu(2);
        assertNull(started().getComponent());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        // Once a handler in the com.google.android.gm package exists, the intent is aimed at that
        // component.
        handle(gmail, send());
        menu(2);
        assertEquals(gmail, started().getComponent());
    }

    @Test
    public void nullDialogTagBecomesEmptyAndAnEmptyNoButtonIsHidden() {
        // An empty No text hides the No button. The null tag is not EXITAPP, so Ok does not finish
        // the activity.
        activity.showCustomDialog(activity, "Title", "Note", "Ok", "", null);
        idle();
        assertEquals(View.GONE, latestDialog().findViewById(R.id.btnNoPopup).getVisibility());
        latestDialog().findViewById(R.id.btnYesPopup).performClick();
        assertFalse(activity.isFinishing());

        JobsTest.RecordingFragment fragment = new JobsTest.RecordingFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        idle();
        // In the fragment's dialog a null No text also hides the button, and the null tag reaches
        // onButtonYesClick as an empty string, giving "yes ".
        fragment.showCustomDialog(activity, "Title", "Note", "Ok", null, null);
        idle();
        assertEquals(View.GONE, latestDialog().findViewById(R.id.btnNoPopup).getVisibility());
        latestDialog().findViewById(R.id.btnYesPopup).performClick();
        assertEquals("[yes ]", fragment.answers.toString());
    }

    @Test
    public void linksFallBackToTheWebWithoutTheFacebookOrStoreApp() {
        // checkActivities(true) makes starting an intent with no registered handler fail. The
        // app-scheme links then fall back to web links, which the registered browser handles.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        handle(new ComponentName("com.example.browser", "com.example.browser.Browser"), web);

        menu(1);
        assertEquals(Uri.parse("http://facebook.com/example-page-000000000000000"), started().getData());
        menu(3);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.bradenia.akbarbirbalstory"), started().getData());
        menu(5);
        assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:Example+Publisher"), started().getData());

        // The toolbar rate icon has no web fallback. It shows a toast whose text begins with a
        // space.
        activity.findViewById(R.id.imgRateUs).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MoreAppFragment()).commit();
        idle();
        // Other-apps rows open https store links directly, so they work with only a browser
        // present.
        row(R.id.rvAppList, 0).itemView.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.mobileworld.cardmaker"), started().getData());
    }

    /**
     * Matches the feedback intent's action and its "plain/text" type. The checked
     * MalformedMimeTypeException is rethrown as an AssertionError.
     */
    static IntentFilter send() {
        try {
            return new IntentFilter(Intent.ACTION_SEND, "plain/text");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds the component to the shadow package manager and attaches the filter, so intents
     * matching the filter resolve to it.
     */
    void handle(ComponentName component, IntentFilter filter) {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        packageManager.addIntentFilterForActivity(component, filter);
    }
}
