/*
 * Runs the home screen of a keyboard app. On creation it loads one ad, chosen by the static
 * MyApplication.adsNetwork: an AppLovin MREC view or an Audience Network native ad, both kept on
 * the shared AdManager. It also requests an in-app review, sets up a scaled side drawer and wires
 * five tiles. Each tile starts another activity and then tries an interstitial. It shares the
 * "photo_keyboard" preferences file with other screens. It seeds that file's defaults on first
 * launch, and onActivityResult writes a picked background URI into it.
 */
package com.samsung.emojikeyboard.themes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import app.theme.ui.ReviewFlowCallback;
import app.keyboard.ads.FacebookNativeListener;
import app.keyboard.ads.AdManager;

public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // The listener of the review request; ReviewFlowCallback takes it.
    public interface TaskCallback extends OnCompleteListener<ReviewInfo> {}

    public LinearLayout ratingBar;
    public ConstraintLayout settingLayout,themeLayout,languageLayout,backgroundLayout,keyboardBackgroundLayout;
    /**
     * Set in onCreate; onActivityResult writes through editor, so it relies on onCreate having run
     * first.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_page__main);

        // AdManager is a shared singleton, and the ad objects built below are stored on its
        // fields, so each new MainPage replaces the ad set up by an earlier one.
        AdManager adManager = AdManager.getInstance();
        // adsNetwork is read only at this point; a value that MyApplication fetches later takes
        // effect only when this screen is created again.
        if (MyApplication.adsNetwork.equals("applovin")) {
            LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.native_ad);
            adManager.fallbackBannerAd = new MaxAdView(getString(R.string.max_native), MaxAdFormat.MREC, this);
            // 300x250 dp is converted to pixels for the screen density, e.g. 600x500 px at a
            // density of 2.
            int width = AppLovinSdkUtils.dpToPx(this, 300);
            int height = AppLovinSdkUtils.dpToPx(this, 250);
            adManager.fallbackBannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            adManager.fallbackBannerAd.setBackgroundColor(getResources().getColor(R.color.white));
            // The view is created either way. It is attached and loaded only when isNetworkAvailable
            // allows it; otherwise the native_ad container stays empty.
            if (adManager.isNetworkAvailable(this)) {
                nativeAdLayout.addView(adManager.fallbackBannerAd);
                MaxAdView adView = adManager.fallbackBannerAd;
                if (adView != null) {
                    adView.loadAd();
                }
            }
        } else {
            adManager.nativeAd = new NativeAd(this, getString(R.string.fan_native));
            // The listener gets the AdManager and this activity; the load request below attaches
            // it and asks the SDK to cache all media.
            FacebookNativeListener nativeListener = new FacebookNativeListener(adManager, this);
            if (adManager.isNetworkAvailable(this)) {
                NativeAdBase nativeAd = adManager.nativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
            }
        }

        // The review manager uses the application context and falls back to the activity only when
        // that is null.
        Context  context=getApplicationContext();
        if(context==null)
            context=this;
        ReviewManager manager = ReviewManagerFactory.create(context);

        // Request the in-app review flow. Without the Play Store the task fails, and the listener
        // below is still attached to it.
        Task<ReviewInfo> managerInfoTask = manager.requestReviewFlow();

        TaskCallback managerInfoTaskListener = new TaskCallback() {

            @Override
            public void onComplete(Task<ReviewInfo> managerInfoTask) {
                // The review flow is launched only when the request succeeded. Otherwise nothing
                // is shown.
                if (managerInfoTask.isSuccessful()) {
                    ReviewInfo reviewInfo = managerInfoTask.getResult();
                    // launchReviewFlow needs an Activity, so MainPage.this is passed; inside this
                    // anonymous class "this" is the listener, not the activity.
                    Task<Void> flowTask = manager.launchReviewFlow(MainPage.this, reviewInfo);
                    // ReviewFlowCallback is given this TaskCallback instance, not the activity.
                    ReviewFlowCallback flowTaskListener = new ReviewFlowCallback(this);
                    flowTask.addOnCompleteListener(flowTaskListener);
                }
            }
        };

        managerInfoTask.addOnCompleteListener(managerInfoTaskListener);

        ratingBar=findViewById(R.id.ratingbarrr);
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The store page URL is built from the running package name, so it follows
                // whatever id the app is installed under.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + (MainPage.this).getApplicationContext().getPackageName()));
                MainPage.this.startActivity(i);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer; the two strings are its
        // open and close accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);

        // Sync the toggle indicator with the current drawer state
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The content beside the open drawer shrinks to 90%, with rounded corners and raised. Scaling
        // also clears the status bar background and resets all system UI visibility flags to 0 on the
        // drawer.
        drawer.setViewScale(Gravity.START, 0.9F);
        drawer.setRadius(Gravity.START, 35.0F);
        drawer.setViewElevation(Gravity.START, 20.0F);

        settingLayout=findViewById(R.id.cl_setting);
        themeLayout=findViewById(R.id.cl_theme);
        backgroundLayout=findViewById(R.id.cl_background);
        keyboardBackgroundLayout=findViewById(R.id.cl_keyboard_background_store);
        languageLayout=findViewById(R.id.cl_language);

        // Photo opens the same "photo_keyboard" file.
        preferences=getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor =preferences.edit();

        // Defaults are written once. first_home is set in the same commit, so later launches keep
        // any values the user changed. commit writes synchronously before onCreate continues.
        if(!preferences.getBoolean("first_home",false)){
            editor.putBoolean("viberation",false);
            editor.putBoolean("sound",false);
            editor.putBoolean("preview",true);
            editor.putBoolean("first_home",true);
            editor.commit();
        }
        // Each of the five tiles starts its screen first and only then asks AdManager for an
        // interstitial. Any exception from the ad call is dropped, so navigation still happens.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this,Photo.class));
                try {
                    AdManager.getInstance().showInterstitial(MainPage.this,null);
                } catch (Exception e) {}
            }
        });
        keyboardBackgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this,Backgroundstore.class));
                try {
                    AdManager.getInstance().showInterstitial(MainPage.this,null);
                } catch (Exception e) {}
            }
        });
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this,Languages.class));
                try {
                    AdManager.getInstance().showInterstitial(MainPage.this,null);
                } catch (Exception e) {}
            }
        });
        themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this,Theme.class));
                try {
                    AdManager.getInstance().showInterstitial(MainPage.this,null);
                } catch (Exception e) {}
            }
        });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainPage.this,KeyboardSetting.class));
                try {
                    AdManager.getInstance().showInterstitial(MainPage.this,null);
                } catch (Exception e) {}
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result and non-null data stores the picked content URI as
        // "bg_uri" and sets "theme_bg" to 0. Any other code or result changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                editor.putString("bg_uri",data.getData().toString());
                editor.putInt("theme_bg",0);
                editor.commit();
            }
        }
    }

    // The drawer has no menu of its own; a picked item only closes the drawer.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((AdvanceDrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Back ends the activity outright, whether or not the drawer is open.
     */
    @Override
    public void onBackPressed() {
      finish();
    }
}
