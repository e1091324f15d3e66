/*
 * Hosts the main screen: a toolbar with a left navigation drawer whose seven entries either swap a
 * fragment into the frame container or start another app for the Facebook page, feedback mail,
 * store rating, sharing and more apps. onCreate finds the views and builds the toolbar and drawer
 * toggle first. It then fills the item list, attaches NavigationAdapter and opens the story list
 * at position 0. Back presses pop fragments until one remains, then show a loaded interstitial ad
 * and the inherited exit dialog, whose Yes answer tagged EXITAPP finishes the activity. The
 * activity and several views sit in static fields that the toggle callbacks also use.
 */
package com.bradenia.akbarbirbalstory.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bradenia.akbarbirbalstory.Database.MyPreference;
import com.bradenia.akbarbirbalstory.Fragment.SettingFragment;
import com.bradenia.akbarbirbalstory.Fragment.StoryListingFragment;
import com.bradenia.akbarbirbalstory.Model.NavigationItems;
import com.bradenia.akbarbirbalstory.R;
import com.bradenia.akbarbirbalstory.Utill.CustomFont;

import java.util.List;
import java.util.Vector;

public class NavigationActivity extends BaseDialogActivity {

    /**
     * Static, so these belong to the class rather than the instance; each onCreate overwrites them
     * with the newest instance's views.
     */
    public static Toolbar app_main_toolbar;
    static Activity activity;
    static DrawerLayout drawer_layout;
    private static ActionBarDrawerToggle drawer_toggle;
    public static MenuItem item;
    Vector<NavigationItems> vecNavigation;

    ListView left_drawer;
    /**
     * These shadow the base class's customFont and inflater; the base class builds its dialogs
     * with its own copies.
     */
    CustomFont customFont;
    LayoutInflater inflater;
    public static TextView tv_title;
    public static ImageView ivBack,imgRateUs;
    MyPreference myPreference;
    String strName, strLastName, strUserPic;
    boolean isInternet = false;

    CoordinatorLayout cordianteMain;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        // Must come before setToolbar, which reads app_main_toolbar and drawer_layout, and before
        // the listeners below, which need imgRateUs and left_drawer.
        initializeContents();
        setToolbar();

        tv_title = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        // Each key falls back to an empty string when nothing has been stored under it.
        strName = myPreference.getStringFromPreference("USER_FIRST_NAME", "");
        strLastName = myPreference.getStringFromPreference("USER_LAST_NAME", "");
        strUserPic = myPreference.getStringFromPreference("USER_PROFILE_PIC", "");

        tv_title.setTypeface(customFont.setOpenSansSemiBold());

        // The interstitial starts loading now so it can be ready by the time the user backs out;
        // this first listener requests a fresh ad whenever one is closed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        AdRequest adRequestIn = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestIn);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        imgRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The market scheme opens the store app on this package's page; when no app can
                // handle it, a toast is shown instead of letting the exception escape.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(NavigationActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Order matters: displayView switches on list position, so Home must stay at 0 and Text
        // Setting at 6. Each colour string is parsed per row by the adapter.
        vecNavigation.add(new NavigationItems(R.drawable.ic_nav_home, "Home", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.fb_like, "Like fb page", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.ic_nav_feedback, "Feedback / Query", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.ic_nav_rateus, "Rate our App", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.ic_nav_share_app, "Share App", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.ic_nav_more_apps, "More Apps", "#ffffff"));
        vecNavigation.add(new NavigationItems(R.drawable.ic_settings, "Text Setting", "#ffffff"));

        left_drawer.setAdapter(new NavigationAdapter());

        // Opening the story list at startup puts one entry on the back stack, which onBackPressed
        // treats as the home state.
        displayView(0);
        left_drawer.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Drawer taps reuse displayView with the tapped position, so a new row needs a
                // matching case there.
                displayView(position);
                drawer_layout.closeDrawers();

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawer_layout.closeDrawers();
                // The back icon goes through the same onBackPressed path as the system key,
                // including the exit flow on the home screen.
                onBackPressed();
            }
        });
    }

    /**
     * Positions 0 and 6 produce a fragment; positions 1 to 5 only start another app and leave the
     * current fragment in place, and any other position does nothing.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        getString(R.string.app_name);
        switch (position) {
            case 0:
                fragment = new StoryListingFragment();
                break;

            case 1:
                getOpenFacebookIntent();
                break;


            case 2:
                givefeeback();
                break;


            case 3:
                rateOurApp();

                break;

            case 4:
                shareApp();
                break;

            case 5:
                // Tries the store app's publisher search first and falls back to the web store
                // search when no store app handles the scheme.
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example+Publisher"));
                    startActivity(intent);
                }
                break;
            case 6:
                fragment = new SettingFragment();
                break;

        }
        // Each fragment replaces the frame content and is pushed on the back stack: Home then Text
        // Setting leaves two entries, so one back press returns to the list.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.replace(R.id.frame, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    private void setToolbar() {
        setSupportActionBar(app_main_toolbar);


        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The action bar title is turned off; the layout's own tv_title view is the one styled in
        // onCreate.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toggle ties the home icon to the drawer; both callbacks go through the static
        // activity to refresh the options menu once the drawer settles.
        drawer_toggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };

        // Set the drawer toggle as the DrawerListener
        drawer_layout.setDrawerListener(drawer_toggle);

        // syncState is posted so it runs after onCreate returns, when the drawer's restored open
        // or closed state is known, keeping the icon in step with it.
        drawer_layout.post(new Runnable() {
            @Override
            public void run() {
                drawer_toggle.syncState();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The home icon toggles the drawer here directly; the event is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawers();
            } else {
                drawer_layout.openDrawer(GravityCompat.START);
            }
        }

        return super.onOptionsItemSelected(item);

    }

    private void initializeContents() {
        app_main_toolbar = (Toolbar) findViewById(R.id.app_main_toolbar);
        vecNavigation = new Vector<NavigationItems>();
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        left_drawer = (ListView) findViewById(R.id.left_drawer);
        myPreference = new MyPreference(this);
        customFont = new CustomFont(this);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Set here so the static field points at the current instance before the toggle callbacks
        // or givefeeback use it.
        activity = this;
        cordianteMain = (CoordinatorLayout) findViewById(R.id.cordianteMain);
        inflater = getLayoutInflater();
        imgRateUs = (ImageView) findViewById(R.id.imgRateUs);





    }

    /**
     * Marks a row as already inflated; its view fields are looked up again on every getView call.
     */
    public class ViewHolder {
        private ImageView iv_nav_icon;
        private TextView tv_nav;
        private LinearLayout llTopMain;

    }

    private class NavigationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return vecNavigation.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * One view type per row: the type count equals the item count and each row's type is its
         * position, so a recycled row only returns to its own position.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            try {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.navigation_list_item, null);

                    holder = new ViewHolder();
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }


                NavigationItems nItems = vecNavigation.get(position);

                /*initialize controls*/
                holder.iv_nav_icon = (ImageView) convertView.findViewById(R.id.iv_nav_icon);
                holder.tv_nav = (TextView) convertView.findViewById(R.id.tv_nav);
                holder.llTopMain = (LinearLayout) convertView.findViewById(R.id.llTopMain);

                // Color.parseColor expects a value such as #ffffff; a malformed one throws, and
                // the catch below swallows it, leaving the row partly set up.
                holder.llTopMain.setBackgroundColor(Color.parseColor(nItems.backgroundColor));

                holder.tv_nav.setTypeface(customFont.setOpenSansRegular());


                holder.iv_nav_icon.setImageResource(nItems.nav_image);
                holder.tv_nav.setText(nItems.nav_text);

                // A fontType of 1 gives 14sp text with 20px padding; any other value gives 12sp
                // and 15px, and right padding stays 0 either way.
                if (nItems.fontType == 1) {
                    holder.tv_nav.setTextSize(14);
                    holder.llTopMain.setPadding(20, 20, 0, 20);
                } else {
                    holder.tv_nav.setTextSize(12);
                    holder.llTopMain.setPadding(15, 15, 0, 15);
                }


            } catch (Exception ex) {
            }

            return convertView;
        }
    }

    /**
     * Tries the Facebook app's page scheme first; if no app handles it, the same page opens
     * through a web URL.
     */
    public void getOpenFacebookIntent() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000/"));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://facebook.com/example-page-000000000000000"));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {

        // The drawer is closed first so a back press never leaves it open over the next screen.
        drawer_layout.closeDrawers();

        // With one entry or fewer, the home list, back starts the exit flow; with two entries it
        // pops back to the list instead.
        if (getSupportFragmentManager().getBackStackEntryCount()  <=  1)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // This listener replaces the earlier reload listener, so closing the ad brings up
                // the exit confirmation only after the ad is gone.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        showCustomDialog(NavigationActivity.this, "Akbar Birbal Story Alert !", "Are you sure to exit?", "Ok", "Cancel", "EXITAPP");
                    }
                });
            } else {
                showCustomDialog(NavigationActivity.this, "Akbar Birbal Story Alert !", "Are you sure to exit?", "Ok", "Cancel", "EXITAPP");

            }
        }
        else {

            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onButtonYesClick(String from) {
        super.onButtonYesClick(from);
        // from is never null because the base runnable turns null into an empty string; only the
        // EXITAPP request finishes the activity.
        if (from.equalsIgnoreCase("EXITAPP")) {
            customDialog.dismiss();
            finish();
        }
    }

    private void givefeeback() {
        try {
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setType("plain/text");
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
            Email.putExtra(Intent.EXTRA_SUBJECT, "Thankyou for showing interest in Akbar Birbal Story app. How can I help you.");
            Email.putExtra(Intent.EXTRA_TEXT, "");

            // Lists the apps that can send this mail and keeps the last one whose package ends in
            // .gm or whose activity name contains gmail. With no match the intent stays implicit
            // and the system offers a choice; any failure is swallowed.
            List<ResolveInfo> matches = getPackageManager().queryIntentActivities(Email, 0);
            ResolveInfo best = null;
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;

            if (best != null)
                Email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            // Started through the static activity field, which initializeContents set to this
            // instance.
            activity.startActivity(Email);
        } catch (Exception e) {

        }
    }

    private void rateOurApp() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store as its own document task and keep it out of history, so
            // returning lands back here.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Web fallback for when no app handles the market scheme; an error from this call
                // is swallowed by the outer catch.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } catch (Exception e) {

        }
    }

    private void shareApp() {
        try {
            String strBody = "Download this app from this link- \nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Akbar Birbal Story");
            sendIntent.putExtra(Intent.EXTRA_TEXT, strBody);
            // A chooser is forced, so the user picks the sharing app each time and no default is
            // remembered.
            startActivity(Intent.createChooser(sendIntent, "Share via"));


        } catch (Exception e) {

        }
    }


}
