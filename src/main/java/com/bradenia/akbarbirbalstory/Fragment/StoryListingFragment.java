/*
 * Builds the home screen's story list. onCreateView inflates the layout, hides the back icon and
 * puts the app name in the toolbar title, both static views held by NavigationActivity. It then
 * pairs the id and storyTitle arrays index by index into MoreAartiModel rows and hands them to a
 * MoreAartiAdapter on a vertical RecyclerView. The loop runs over id.length and reads storyTitle
 * at the same index, so storyTitle must be at least as long as id and in the same order.
 */
package com.bradenia.akbarbirbalstory.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;
import com.bradenia.akbarbirbalstory.Adapter.MoreAartiAdapter;
import com.bradenia.akbarbirbalstory.Model.MoreAartiModel;
import com.bradenia.akbarbirbalstory.R;

import java.util.ArrayList;

/**
 * Home screen: the list of stories. A tapped row opens StoryFragment through MoreAartiAdapter.
 */
public class StoryListingFragment extends Fragment {
    /**
     * The arrays are read by the same index. Each title names the story that StoryFragment.setData
     * gives for the id beside it.
     */
    String[] id = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47", "48", "49", "50"};
    /**
     * Fifty titles for the fifty ids. For example, index 17 holds "Sugar in the Sand", the title
     * shown for id "18" when row 17 is tapped.
     */
    String[] storyTitle = new String[]{"God Always Does Good", "Counting the Stars", "The Four Fools", "A Difficult Question", "The Pot of Wisdom",
            "The Magic Sticks", "The Hen's Egg", "The Mango Tree", "A Message to Heaven", "The Black Elephant",
            "More Blind Than Seeing", "Straw in the Beard", "The Three Dolls", "Three Questions About God", "The List of Fools",
            "A Sharp Eye", "The Shorter Line", "Sugar in the Sand", "Where Is Birbal?", "The Emperor's Dream",
            "The Poet and the Rich Man", "Why the Camel's Neck Is Bent", "Servant of the Emperor", "Slaves of Their Wives", "The Old Man's Mango Tree",
            "The Ox's Milk", "The Full Moon", "The Greatest Weapon", "Birbal's Ability", "Tansen and Birbal",
            "The Parrot That Would Not Eat", "Stretch Your Legs to Your Sheet", "Lie Down After Eating", "The Price of a Smell", "How Birbal Met Akbar",
            "When the Water Rises", "Yesterday, Today and Tomorrow", "The Water of the Well", "Who Is the Donkey?", "Bring Him Quickly",
            "Whose Victory?", "A Crooked Question", "Punishment for Pulling the Beard", "The Learned Pandit", "The Emperor's Anger",
            "The Emperor's Other Dream", "The Emperor's Riddle", "Like a Brother", "Keep My Honour, I Keep Yours", "All Will Be Swept Away"};
    /**
     * A new list is created on each onCreateView, so coming back to this screen from the back
     * stack builds fresh rows rather than adding to old ones.
     */
    ArrayList<MoreAartiModel> moreAartiModelArrayList;
    RecyclerView rvStoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_listing, container, false);
        // The list is the root screen, so the back icon is hidden here. The title is reset because
        // a story screen leaves its own title in the shared toolbar.
        NavigationActivity.ivBack.setVisibility(View.GONE);
        NavigationActivity.tv_title.setText(getString(R.string.app_name));
        rvStoryList = (RecyclerView) view.findViewById(R.id.rvStoryList);
        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager gives
        // one vertical column.
        rvStoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreAartiModelArrayList = new ArrayList<>();
        // If storyTitle were shorter than id, this loop would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < id.length; i++) {
            MoreAartiModel moreAartiModel = new MoreAartiModel();
            moreAartiModel.setid(id[i]);
            moreAartiModel.settitle(storyTitle[i]);
            moreAartiModelArrayList.add(moreAartiModel);
        }
        // The adapter gets the finished list; tapping a row opens that row's story.
        rvStoryList.setAdapter(new MoreAartiAdapter(getActivity(), moreAartiModelArrayList));
        return view;
    }
}
