/*
 * Shows one story, chosen by the "ID" argument, as text drawn from string resources, and puts the
 * "TITLE" argument in the host activity's title bar. onCreateView binds the views and reads the
 * four display settings that SettingFragment stores. It fills the text, loads a banner ad and an
 * interstitial ad, and applies size, style, alignment and line spacing to tvNames. The
 * interstitial is shown from onCreateView or onResume, but only if it has already finished loading
 * at that moment.
 */
package com.bradenia.akbarbirbalstory.Fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;
import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

public class StoryFragment extends Fragment {
    /**
     * strSelectedStory keeps the last text found by setData and is what setData returns.
     */
    String strTitle, strID, strSelectedStory;
    CustomFont customFont;
    ObjectAnimator colorAnim;
    MyPreference myPreference;
    TextView tvNames;
    LinearLayout llAppAname, llMain;
    /**
     * Set in onCreateView. The fragment lifecycle runs that method before onResume, which uses it.
     */
    private InterstitialAd mInterstitialAd = null;
    private AdView mAdView;
    ImageView imgVideo, imgAudio;
    /**
     * textSizeValue holds a real size such as 18, while the other three hold list positions from
     * the settings dialogs.
     */
    int textSizeValue, textStyleValue, textAlignmentValue, textSpacingValue;
    int imageType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_names, container, false);
        NavigationActivity.ivBack.setVisibility(View.GONE);
        // Must come before the reads below, because it creates myPreference.
        Initilazation(view);
        // The raw size key is read, not the dialog index. A 0 here means no size was ever chosen.
        textSizeValue = myPreference.getIntFromPreference("SETTING_TEXT_SIZE", 0);
        textStyleValue = myPreference.getIntFromPreference("SETTING_TEXT_STYLE_VALUE", 0);
        textAlignmentValue = myPreference.getIntFromPreference("SETTING_TEXT_ALIGNMENT_VALUE", 0);
        textSpacingValue = myPreference.getIntFromPreference("SETTING_TEXT_LINE_SPACING_VALUE", 0);

        // Any exception, such as missing arguments or a null ID reaching setData, is swallowed.
        // The text and title are then left as the layout and previous screen set them.
        try {
            strID = getArguments().getString("ID");
            strTitle = getArguments().getString("TITLE");
            tvNames.setText(setData(strID));
            NavigationActivity.tv_title.setText(strTitle);
        } catch (Exception e) {
        }

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Reloads after each close so that an ad can be ready for the next screen. The listeners
        // set in the show paths below replace this one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Applied after the text is set. Each setter only changes how tvNames draws, so the order
        // among the four setters does not matter.
        setTextSize(textSizeValue);
        setTextStyle(textStyleValue);
        setTextAlignment(textAlignmentValue);
        setTextSpacingValue(textSpacingValue);

        // loadAd above has only just started, so this shows an ad only if loading already
        // finished. Otherwise onResume gets another chance.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Replaces the reloading listener from above, so after this show, closing the ad no
            // longer starts a new load.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }

        imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (imageType) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }
        });
        return view;
    }

    private void Initilazation(View view) {
        tvNames = (TextView) view.findViewById(R.id.tvNames);
        customFont = new CustomFont(getActivity());
        llAppAname = (LinearLayout) view.findViewById(R.id.llAppAname);
        myPreference = new MyPreference(getActivity());
        imgVideo = (ImageView) view.findViewById(R.id.imgVideo);
        imgAudio = (ImageView) view.findViewById(R.id.imgAudio);
        llMain = (LinearLayout) view.findViewById(R.id.llMain);
    }

    /**
     * The value is used in scaled pixels. For example, a stored 22 draws 22sp text, and the unset
     * value 0 gives 16.
     */
    private void setTextSize(int pos) {
        if (pos == 0) {
            tvNames.setTextSize(16);
        } else {
            tvNames.setTextSize(pos);
        }
    }

    /**
     * Indexes follow the settings dialog order: 1 is bold, 2 italic, 3 to 6 the OpenSans light,
     * regular, bold and semi-bold faces from CustomFont. 0 and any other value give the normal
     * default face. A null family with a style keeps the default font and applies only the style.
     */
    private void setTextStyle(int pos) {
        if (pos == 1) {
            tvNames.setTypeface(null, Typeface.BOLD);
        } else if (pos == 2) {
            tvNames.setTypeface(null, Typeface.ITALIC);
        } else if (pos == 3) {
            tvNames.setTypeface(customFont.setOpenSansLight());
        } else if (pos == 4) {
            tvNames.setTypeface(customFont.setOpenSansRegular());
        } else if (pos == 5) {
            tvNames.setTypeface(customFont.setOpenSansBold());
        } else if (pos == 6) {
            tvNames.setTypeface(customFont.setOpenSansSemiBold());
        } else {
            tvNames.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * setGravity replaces the whole gravity. 1 centres horizontally, 2 aligns right, and 0 or any
     * other value aligns left.
     */
    private void setTextAlignment(int pos) {

        if (pos == 1) {
            tvNames.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (pos == 2) {
            tvNames.setGravity(Gravity.RIGHT);
        } else {
            tvNames.setGravity(Gravity.LEFT);
        }
    }

    /**
     * The first argument is extra pixels added to each line and the second multiplies the line
     * height. For example, stored index 4 gives 4 extra pixels and 4 times the height, and 0 or
     * anything outside 1 to 7 gives 1 extra pixel at normal height.
     */
    private void setTextSpacingValue(int pos) {
        if (pos == 1) {      // 0.75x
            tvNames.setLineSpacing(1.5f, 1.5f);
        } else if (pos == 2) {       //1x
            tvNames.setLineSpacing(2f, 2f);
        } else if (pos == 3) {       // 2x
            tvNames.setLineSpacing(3f, 3f);
        } else if (pos == 4) {
            tvNames.setLineSpacing(4f, 4f);
        } else if (pos == 5) {
            tvNames.setLineSpacing(5f, 5f);
        } else if (pos == 6) {
            tvNames.setLineSpacing(6f, 6f);
        } else if (pos == 7) {
            tvNames.setLineSpacing(7f, 7f);
        } else {
            tvNames.setLineSpacing(1f, 1f);
        }
    }

    /**
     * Runs each time the fragment returns to the foreground. If the interstitial finished loading
     * since onCreateView, it is shown here and its listener is replaced in the same way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
    }

    /**
     * Maps the IDs "1" to "50" to string resources by comparing with each in turn. For example,
     * "7" selects R.string.akb_four. A null id throws at the first comparison, and the caller
     * catches that.
     */
    private String setData(String id) {
        if (id.toString().equalsIgnoreCase("1")) {
            strSelectedStory = getResources().getString(R.string.god_always);
        } else if (id.toString().equalsIgnoreCase("2")) {
            strSelectedStory = getResources().getString(R.string.akb_first);
        } else if (id.toString().equalsIgnoreCase("3")) {
            strSelectedStory = getResources().getString(R.string.akb_murkh);
        } else if (id.toString().equalsIgnoreCase("4")) {
            strSelectedStory = getResources().getString(R.string.akb_kathin);
        } else if (id.toString().equalsIgnoreCase("5")) {
            strSelectedStory = getResources().getString(R.string.akb_second);
        } else if (id.toString().equalsIgnoreCase("6")) {
            strSelectedStory = getResources().getString(R.string.akb_third);
        } else if (id.toString().equalsIgnoreCase("7")) {
            strSelectedStory = getResources().getString(R.string.akb_four);
        } else if (id.toString().equalsIgnoreCase("8")) {
            strSelectedStory = getResources().getString(R.string.akb_five);
        } else if (id.toString().equalsIgnoreCase("9")) {
            strSelectedStory = getResources().getString(R.string.akb_six);
        } else if (id.toString().equalsIgnoreCase("10")) {
            strSelectedStory = getResources().getString(R.string.akb_seven);
        } else if (id.toString().equalsIgnoreCase("11")) {
            strSelectedStory = getResources().getString(R.string.akb_eight);
        } else if (id.toString().equalsIgnoreCase("12")) {
            strSelectedStory = getResources().getString(R.string.akb_nine);
        } else if (id.toString().equalsIgnoreCase("13")) {
            strSelectedStory = getResources().getString(R.string.akb_three);
        } else if (id.toString().equalsIgnoreCase("14")) {
            strSelectedStory = getResources().getString(R.string.akb_three_ques);
        } else if (id.toString().equalsIgnoreCase("15")) {
            strSelectedStory = getResources().getString(R.string.akb_murkho_far);
        } else if (id.toString().equalsIgnoreCase("16")) {
            strSelectedStory = getResources().getString(R.string.akb_paini_drasti);
        } else if (id.toString().equalsIgnoreCase("17")) {
            strSelectedStory = getResources().getString(R.string.chota_baas_bada);
        } else if (id.toString().equalsIgnoreCase("18")) {
            strSelectedStory = getResources().getString(R.string.ret_se_chini);
        } else if (id.toString().equalsIgnoreCase("19")) {
            strSelectedStory = getResources().getString(R.string.beerval_kaha_milega);
        } else if (id.toString().equalsIgnoreCase("20")) {
            strSelectedStory = getResources().getString(R.string.badshah_ka_sapna);
        } else if (id.toString().equalsIgnoreCase("21")) {
            strSelectedStory = getResources().getString(R.string.kavi_and_dhanwan);
        } else if (id.toString().equalsIgnoreCase("22")) {
            strSelectedStory = getResources().getString(R.string.camel_head_turn);
        } else if (id.toString().equalsIgnoreCase("23")) {
            strSelectedStory = getResources().getString(R.string.your_servent_not);
        } else if (id.toString().equalsIgnoreCase("24")) {
            strSelectedStory = getResources().getString(R.string.joru_gulam);
        } else if (id.toString().equalsIgnoreCase("25")) {
            strSelectedStory = getResources().getString(R.string.increase_age_tree);
        } else if (id.toString().equalsIgnoreCase("26")) {
            strSelectedStory = getResources().getString(R.string.bail_ka_milk);
        } else if (id.toString().equalsIgnoreCase("27")) {
            strSelectedStory = getResources().getString(R.string.purnima_moon);
        } else if (id.toString().equalsIgnoreCase("28")) {
            strSelectedStory = getResources().getString(R.string.sbse_bada_hathiyar);
        } else if (id.toString().equalsIgnoreCase("29")) {
            strSelectedStory = getResources().getString(R.string.veerbal_ki_yougta);
        } else if (id.toString().equalsIgnoreCase("30")) {
            strSelectedStory = getResources().getString(R.string.akarvar_tansen_vivad);
        } else if (id.toString().equalsIgnoreCase("31")) {
            strSelectedStory = getResources().getString(R.string.tota_not_eat);
        } else if (id.toString().equalsIgnoreCase("32")) {
            strSelectedStory = getResources().getString(R.string.chadar_pair_pasaro);
        } else if (id.toString().equalsIgnoreCase("33")) {
            strSelectedStory = getResources().getString(R.string.khane_ke_bad_letna);
        } else if (id.toString().equalsIgnoreCase("34")) {
            strSelectedStory = getResources().getString(R.string.kavi_and_dhanvaan_admi);
        } else if (id.toString().equalsIgnoreCase("35")) {
            strSelectedStory = getResources().getString(R.string.akar_beerval_first);
        } else if (id.toString().equalsIgnoreCase("36")) {
            strSelectedStory = getResources().getString(R.string.ab_to_aan_padi);
        } else if (id.toString().equalsIgnoreCase("37")) {
            strSelectedStory = getResources().getString(R.string.kal_aaj_kal);
        } else if (id.toString().equalsIgnoreCase("38")) {
            strSelectedStory = getResources().getString(R.string.kuye_ka_pani);
        } else if (id.toString().equalsIgnoreCase("39")) {
            strSelectedStory = getResources().getString(R.string.gadha_kaun);
        } else if (id.toString().equalsIgnoreCase("40")) {
            strSelectedStory = getResources().getString(R.string.jaldi_bula_kar_lao);
        } else if (id.toString().equalsIgnoreCase("41")) {
            strSelectedStory = getResources().getString(R.string.jeet_kiski);
        } else if (id.toString().equalsIgnoreCase("42")) {
            strSelectedStory = getResources().getString(R.string.teda_sawal);
        } else if (id.toString().equalsIgnoreCase("43")) {
            strSelectedStory = getResources().getString(R.string.dadi_pakdne_ki_saja);
        } else if (id.toString().equalsIgnoreCase("44")) {
            strSelectedStory = getResources().getString(R.string.pandit_ji);
        } else if (id.toString().equalsIgnoreCase("45")) {
            strSelectedStory = getResources().getString(R.string.badsah_ka_gussa);
        } else if (id.toString().equalsIgnoreCase("46")) {
            strSelectedStory = getResources().getString(R.string.badsah_ka_sapna);
        } else if (id.toString().equalsIgnoreCase("47")) {
            strSelectedStory = getResources().getString(R.string.badsah_ki_paheli);
        } else if (id.toString().equalsIgnoreCase("48")) {
            strSelectedStory = getResources().getString(R.string.bhai_jaisa);
        } else if (id.toString().equalsIgnoreCase("49")) {
            strSelectedStory = getResources().getString(R.string.rakhpat_rakhapat);
        } else if (id.toString().equalsIgnoreCase("50")) {
            strSelectedStory = getResources().getString(R.string.sab_bah_jayege);

        }
        // If no branch matches, the previous text stored in the field is returned, and on the
        // first call that is null.
        return strSelectedStory;
    }

    /**
     * Shows msg centred on screen for the long duration, using a custom layout. The view is
     * inflated with the host activity's inflater and no parent, while the Toast itself is built
     * with the given context.
     */
    public void showCustomAlert(Context context, String msg) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View toastView = inflater.inflate(R.layout.toast_layout, null);
        final TextView tvText = (TextView) toastView.findViewById(R.id.tvText);

        final Toast toast = new Toast(context);
        toast.setView(toastView);
        tvText.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
