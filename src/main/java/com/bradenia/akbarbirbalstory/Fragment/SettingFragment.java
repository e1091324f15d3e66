/*
 * Shows a settings screen where the reader picks text size, text style, alignment and line spacing
 * for the story text, each from a single-choice dialog. onCreateView sets the host activity's
 * title bar, binds the views through Initilazation, styles the labels and then attaches one click
 * listener per row. Each listener reads the saved index to preselect the current choice and writes
 * the new choice back through MyPreference under keys that StoryFragment reads when it lays out a
 * story. The same method also prepares an interstitial ad and a muted native express ad.
 */
package com.bradenia.akbarbirbalstory.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;
import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

public class SettingFragment extends Fragment {
    LinearLayout llTextSize, llTextStyle, llTextAlignment, llLineSpacing;
    MyPreference myPreference;
    /**
     * Views ending in 1 get the OpenSans semi-bold face and views ending in 2 the light face in
     * onCreateView.
     */
    TextView tvTextSize1, tvTextSize2, tvTextStyle1, tvTextStyle2, tvTextAlignment1, tvTextAlignment2, tvLineSpacing1, tvLineSpacing2;
    CustomFont customFont;
    InterstitialAd mInterstitialAd;
    NativeExpressAdView mAdView;
    VideoController mVideoController;
    /**
     * Used for the native ad's video log messages in this class.
     */
    private static String LOG_TAG = "EXAMPLE11";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // The back arrow and the title are static views of the host activity, so this screen
        // changes them directly.
        NavigationActivity.ivBack.setVisibility(View.GONE);
        NavigationActivity.tv_title.setText("Text Setting");
        // Must run before everything below, because the views, myPreference and customFont stay
        // null until it assigns them.
        Initilazation(view);

        tvTextSize1.setTypeface(customFont.setOpenSansSemiBold());
        tvTextSize2.setTypeface(customFont.setOpenSansLight());
        tvTextStyle1.setTypeface(customFont.setOpenSansSemiBold());
        tvTextStyle2.setTypeface(customFont.setOpenSansLight());
        tvTextAlignment1.setTypeface(customFont.setOpenSansSemiBold());
        tvTextAlignment2.setTypeface(customFont.setOpenSansLight());
        tvLineSpacing1.setTypeface(customFont.setOpenSansSemiBold());
        tvLineSpacing2.setTypeface(customFont.setOpenSansLight());

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Loads a fresh ad as soon as one is closed, so the next display does not wait for a
        // network round trip.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        llTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position in the list below, not the size itself. If nothing has been
                // saved yet, "14" is marked, while StoryFragment reads 0 from SETTING_TEXT_SIZE
                // and falls back to 16.
                int index = myPreference.getIntFromPreference("SETTING_TEXT_SIZE_VALUE", 0);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                // The labels serve both as the dialog choices and as the source of the stored
                // size.
                final CharSequence items[] = {"14", "16", "18", "20", "22", "24", "26", "28", "30"};
                alertDialog.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPreference.saveIntInPreference("SETTING_TEXT_SIZE_VALUE", which);
                        // Two keys are kept. The index preselects the dialog next time, and the
                        // parsed label is the size StoryFragment applies. For example, tapping the
                        // third row stores 2 and 18.
                        myPreference.saveIntInPreference("SETTING_TEXT_SIZE", Integer.parseInt(items[which] + ""));
                        myPreference.commitPreference();
                        dialog.dismiss();
                    }
                });
                // A null listener just closes the dialog, so nothing is saved unless a row is
                // tapped.
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.setTitle("Text Size");
                alertDialog.show();
            }
        });
        // Only the list index is stored here. StoryFragment.setTextStyle maps 0 to 6 in this same
        // order, so reordering the labels changes which font a saved index means.
        llTextStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = myPreference.getIntFromPreference("SETTING_TEXT_STYLE_VALUE", 0);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                final CharSequence items[] = {"Normal", "Bold", "Italic", "OpenSans-Light", "OpenSans-Regular", "OpenSans-Bold", "OpenSans-Semibold"};
                alertDialog.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPreference.saveIntInPreference("SETTING_TEXT_STYLE_VALUE", which);
                        myPreference.commitPreference();
                        dialog.dismiss();
                    }
                });
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.setTitle("Text Style");
                alertDialog.show();
            }
        });
        // The stored index 0, 1 or 2 is turned into left, centre or right gravity by
        // StoryFragment.setTextAlignment.
        llTextAlignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = myPreference.getIntFromPreference("SETTING_TEXT_ALIGNMENT_VALUE", 0);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                final CharSequence items[] = {"Left", "Center", "Right"};
                alertDialog.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPreference.saveIntInPreference("SETTING_TEXT_ALIGNMENT_VALUE", which);
                        myPreference.commitPreference();
                        dialog.dismiss();
                    }
                });
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.setTitle("Text Alignment");
                alertDialog.show();
            }
        });
        // The stored index from 0 to 7 is passed as is to StoryFragment.setTextSpacingValue, which
        // chooses the spacing numbers. The labels here are not parsed.
        llLineSpacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = myPreference.getIntFromPreference("SETTING_TEXT_LINE_SPACING_VALUE", 0);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                final CharSequence items[] = {"0.5x", "0.75x", "1x", "2x", "3x", "4x", "5x", "6x"};
                alertDialog.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPreference.saveIntInPreference("SETTING_TEXT_LINE_SPACING_VALUE", which);
                        myPreference.commitPreference();
                        dialog.dismiss();
                    }
                });
                alertDialog.setNegativeButton("Cancel", null);
                alertDialog.setTitle("Text Line Spacing");
                alertDialog.show();
            }
        });
        // The video controller must be taken from this view before the listeners that use it are
        // set up, and video ads begin muted.
        mAdView = (NativeExpressAdView) view.findViewById(R.id.adView);
        mAdView.setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build());
        mVideoController = mAdView.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d(LOG_TAG, "Video playback is finished.");
                super.onVideoEnd();
            }
        });
        // Only logs whether the loaded ad holds video. hasVideoContent is asked after loading,
        // because before that the controller has no content.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mVideoController.hasVideoContent()) {
                    Log.d(LOG_TAG, "Received an ad that contains a video asset.");
                } else {
                    Log.d(LOG_TAG, "Received an ad that does not contain a video asset.");
                }
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
        return view;
    }

    /**
     * Binds the row and label views from the inflated layout and creates the preference and font
     * helpers with the host activity as context.
     */
    private void Initilazation(View view) {
        tvTextSize1 = (TextView) view.findViewById(R.id.tvTextSize1);
        tvTextSize2 = (TextView) view.findViewById(R.id.tvTextSize2);
        tvTextStyle1 = (TextView) view.findViewById(R.id.tvTextStyle1);
        tvTextStyle2 = (TextView) view.findViewById(R.id.tvTextStyle2);
        tvTextAlignment1 = (TextView) view.findViewById(R.id.tvTextAlignment1);
        tvTextAlignment2 = (TextView) view.findViewById(R.id.tvTextAlignment2);
        tvLineSpacing1 = (TextView) view.findViewById(R.id.tvLineSpacing1);
        tvLineSpacing2 = (TextView) view.findViewById(R.id.tvLineSpacing2);

        llTextSize = (LinearLayout) view.findViewById(R.id.llTextSize);
        llTextStyle = (LinearLayout) view.findViewById(R.id.llTextStyle);
        llTextAlignment = (LinearLayout) view.findViewById(R.id.llTextAlignment);
        llLineSpacing = (LinearLayout) view.findViewById(R.id.llLineSpacing);

        myPreference = new MyPreference(getActivity());
        customFont = new CustomFont(getActivity());

    }
}
