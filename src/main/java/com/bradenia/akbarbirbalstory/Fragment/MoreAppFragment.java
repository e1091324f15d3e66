/*
 * Screen that lists other apps. Parallel arrays hold each app's id, title, subtitle, icon, price
 * label and package name, and setDataMoreApp joins them by index into MoreAppModel items for
 * MoreAppAdapter. onCreateView sets the shared header in NavigationActivity, finds the views
 * through Initilazation, loads a banner ad, sets up the RecyclerView and fills it. It then starts
 * an endless background color animation, which onDestroyView cancels. Initilazation must run
 * before setDataMoreApp and the typeface call, because it creates the list, the CustomFont and the
 * views they use.
 */
package com.bradenia.akbarbirbalstory.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradenia.akbarbirbalstory.Activity.NavigationActivity;
import com.bradenia.akbarbirbalstory.Adapter.MoreAppAdapter;
import com.bradenia.akbarbirbalstory.Model.MoreAppModel;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

import java.util.ArrayList;

public class MoreAppFragment extends BaseDialogFragment {
    /**
     * These six arrays are read with the same index, so each needs at least id.length entries, and
     * a new app must be added at the same position in all of them. The entries here are package
     * names, which MoreAppAdapter appends to the store link.
     */
    String[] appLink = new String[]{"com.mobileworld.cardmaker", "com.bradenia.aarti", "com.bradenia.hanumanaarti", "com.mobileworld.saibabaaarti", "com.bradenia.durgaaarti", "com.bradenia.lakshmiaarti", "com.bradenia.akbarbirbalstory"};
    String[] app_Cost = new String[]{"FREE", "FREE", "FREE", "FREE", "FREE", "FREE", "FREE"};
    int[] appImage = new int[]{R.drawable.card_maker, R.drawable.aarti_sangrah_icon, R.drawable.hanuman_icon, R.drawable.sai_aarti, R.drawable.durga_devi_icon, R.drawable.lakshmi_mata_icon, R.mipmap.ic_launcher};
    String[] appSubTitle = new String[]{"Create your custom design card", "Aarti of Ganesh, Mahadev, Laxmi Devi, Lakshmi Mata, Laxmi Devi and Sai baba", "Hanuman ji chalish and Aarti", "Sai baba Aarti,Chalisa with Vrat poojan vidhi", "Durga Devi Aarti,Chalisa with Vrat poojan vidhi", "Lakshmi Devi Aarti & Vaibhav lakshmi vrat katha & Puja Vidhi ", "50+ story of Akbar birbal Story"};
    String[] appTitle = new String[]{"Card Maker", "Aarti Sangrah", "Hanuman ji Chalish & Aarti", "Sai Baba", "Durga Devi Chalisha, Aarti and Vrat Vidhi", "Lakshmi Devi Aarti, Vaibhav lakshmi vrat katha", "Akbar birbal Story"};
    CustomFont customFont;
    ObjectAnimator colorAnim;
    String[] id = new String[]{"1", "2", "3", "4", "5", "6", "7"};
    LinearLayoutManager linearLayoutManager;
    LinearLayout llMore;
    AdView mAdView;
    MoreAppAdapter moreAppAdapter;
    ArrayList<MoreAppModel> moreAppModelArrayList;
    RecyclerView rvAppList;
    TextView tvNoApp;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_more_app, viewGroup, false);
        // ivBack and tv_title are static fields of NavigationActivity, so this changes the header
        // shared by the whole activity.
        NavigationActivity.ivBack.setVisibility(View.GONE);
        NavigationActivity.tv_title.setText("More Apps");
        Initilazation(view);
        this.mAdView = (AdView) view.findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.linearLayoutManager = new LinearLayoutManager(getActivity());
        this.rvAppList.setLayoutManager(this.linearLayoutManager);
        this.rvAppList.setItemAnimator(new DefaultItemAnimator());
        this.rvAppList.setNestedScrollingEnabled(false);
        setDataMoreApp();
        this.tvNoApp.setTypeface(this.customFont.setOpenSansSemiBold());
        // ObjectAnimator calls setBackgroundColor on llMore with each value. ArgbEvaluator blends
        // the four colors channel by channel, where plain integer steps between them would give
        // unrelated colors.
        this.colorAnim = ObjectAnimator.ofInt(this.llMore, "backgroundColor", new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffe5ea"), Color.parseColor("#ffc0cb"), Color.parseColor("#ffe5fc")});
        // Each pass takes 10 seconds, and with REVERSE and INFINITE the colors run forward and
        // then back until the animation is cancelled.
        this.colorAnim.setDuration(10000);
        this.colorAnim.setEvaluator(new ArgbEvaluator());
        this.colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        this.colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        this.colorAnim.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The endless animation would otherwise keep running on the old views. onCreateView
        // starts a new one when the screen comes back.
        this.colorAnim.cancel();
    }

    private void Initilazation(View view) {
        this.tvNoApp = (TextView) view.findViewById(R.id.tvNoApp);
        this.customFont = new CustomFont(getActivity());
        // A new list is made each time the view is created, so coming back from the back stack
        // does not add the seven rows twice.
        this.moreAppModelArrayList = new ArrayList<>();
        this.rvAppList = (RecyclerView) view.findViewById(R.id.rvAppList);
        this.llMore = (LinearLayout) view.findViewById(R.id.llMore);
    }

    private void setDataMoreApp() {
        // Each pass builds one model from index i, so the seven ids give seven rows.
        for (int i = 0; i < this.id.length; i++) {
            MoreAppModel moreAppModel = new MoreAppModel();
            moreAppModel.setid(this.id[i]);
            moreAppModel.settitle(this.appTitle[i]);
            moreAppModel.setsubitle(this.appSubTitle[i]);
            moreAppModel.setimage(this.appImage[i]);
            moreAppModel.setpriceType(this.app_Cost[i]);
            moreAppModel.setplayStoreUrl(this.appLink[i]);
            this.moreAppModelArrayList.add(moreAppModel);
        }
        // The loop above always adds id.length items, so this branch, which shows tvNoApp, is
        // taken only when id is empty.
        if (this.moreAppModelArrayList.size() <= 0 || this.moreAppModelArrayList == null) {
            this.rvAppList.setVisibility(View.GONE);
            this.tvNoApp.setVisibility(View.VISIBLE);
            return;
        }
        this.rvAppList.setVisibility(View.VISIBLE);
        this.tvNoApp.setVisibility(View.GONE);
        // The adapter reads this same list, which holds the seven models built above.
        this.moreAppAdapter = new MoreAppAdapter(getActivity(), this.moreAppModelArrayList);
        this.rvAppList.setAdapter(this.moreAppAdapter);
    }
}
