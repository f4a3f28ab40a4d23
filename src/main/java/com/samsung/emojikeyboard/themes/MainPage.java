package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.m.a.d_2;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import d.e.a.c.a.f.f;
import d.e.a.c.a.f.h;
import d.e.a.c.a.h.g;
import d.e.a.c.a.h.n;
import d.e.a.c.a.h.r;
import app.theme.ui.AdLoadCallback;
import app.keyboard.ads.FacebookNativeListener;
import app.keyboard.ads.AdManager;

import java.util.concurrent.Executor;

public class MainPage extends AppCompatActivity implements NavigationView.a {

    public LinearLayout ratingBar;
    public ConstraintLayout settingLayout,themeLayout,languageLayout,backgroundLayout,keyboardBackgroundLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, so keep this
        // call above it.
        requestWindowFeature(1);
        setContentView(R.layout.activity_page__main);

        AdManager adManager = AdManager.getInstance();
        // The ad network is chosen from the value MyApplication holds at this moment. A config
        // response that arrives later does not re-run this branch.
        if (MyApplication.adsNetwork.equals("applovin")) {
            LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.native_ad);
            adManager.maxNativeAdView = new MaxAdView(getString(R.string.max_native), MaxAdFormat.MREC, this);
            // This is an MREC slot of 300x250 dp, converted to pixels. For example, at density 2.0
            // it becomes 600x500 px.
            int width = AppLovinSdkUtils.dpToPx(this, 300);
            int height = AppLovinSdkUtils.dpToPx(this, 250);
            adManager.maxNativeAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            adManager.maxNativeAdView.setBackgroundColor(getResources().getColor(R.color.white));
            // The view is created either way. It is attached and loaded only when canLoadAds
            // allows it; otherwise the native_ad container stays empty.
            if (adManager.canLoadAds(this)) {
                nativeAdLayout.addView(adManager.maxNativeAdView);
                MaxAdView adView = adManager.maxNativeAdView;
                if (adView != null) {
                    adView.loadAd();
                }
            }
        } else {
            adManager.facebookNativeAd = new NativeAd(this, getString(R.string.fan_native));
            // The listener is built even when loading is skipped. MediaCacheFlag.ALL asks the SDK
            // to cache all of the ad's media.
            FacebookNativeListener nativeListener = new FacebookNativeListener(adManager, this);
            if (adManager.canLoadAds(this)) {
                NativeAdBase nativeAd = adManager.facebookNativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
            }
        }

        PlayCoreDialogWrapperActivity.a(this);
        Context  context=getApplicationContext();
        // Falls back to the activity itself when the application context is null.
        if(context==null)
            context=this;
        h reviewService = new h(context);
        d.e.a.c.a.f.c_2 manager = new d.e.a.c.a.f.c_2(reviewService);

        // Request the in-app review flow
        h service = manager.a;
        h.c.b(4, "requestInAppReview (%s)", new Object[]{service.b});
        r managerInfoTask;
        // Without service.a no request is sent. In that case managerInfoTask is built here and
        // handed reviewError, so the listener below is attached to a task on both paths.
        if (service.a == null) {
            h.c.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            d.e.a.c.a.f.e_2 reviewError = new d.e.a.c.a.f.e_2();
            managerInfoTask = new r();
            managerInfoTask.b(reviewError);
        } else {
            n requestCompletion = new n<>();
            service.a.a(new f(service, requestCompletion, requestCompletion));
            managerInfoTask = requestCompletion.a;
        }

        d.e.a.c.a.h.a<ReviewInfo> managerInfoTaskListener = new d.e.a.c.a.h.a<ReviewInfo>() {

            @Override
            public void a(r<ReviewInfo> managerInfoTask) {
                // The wrapper activity starts only when managerInfoTask.e() holds. Otherwise
                // nothing is shown.
                if (managerInfoTask.e()) {
                    ReviewInfo reviewInfo = managerInfoTask.d();
                    Activity activity=MainPage.this;
                    // PlayCoreDialogWrapperActivity receives these extras. window_flags copies
                    // this window's current system UI visibility.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", ((d.e.a.c.a.f.a) reviewInfo).a);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    n<Void> n = new n<Void>();
                    d.e.a.c.a.f.b resultReceiver = new d.e.a.c.a.f.b(manager.b, n);
                    intent.putExtra("result_receiver", resultReceiver);
                    activity.startActivity(intent);
                    r flowTask = n.a;
                    AdLoadCallback flowTaskListener = new AdLoadCallback(this);
                    Executor executor = d.e.a.c.a.h.e_2.a;
                    flowTask.b.a(new g<>(executor, flowTaskListener));
                    flowTask.c();
                }
            }
        };

        Executor mainExecutor = d.e.a.c.a.h.e_2.a;
        managerInfoTask.b.a(new g<>(mainExecutor, managerInfoTaskListener));
        managerInfoTask.c();

        ratingBar=findViewById(R.id.ratingbarrr);
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The store link is built from the package name at runtime, so it follows the
                // installed applicationId.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + (MainPage.this).getApplicationContext().getPackageName()));
                MainPage.this.startActivity(i);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        c.b.k.c_2 toggle = new c.b.k.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.a(toggle);

        // Sync the toggle indicator with the current drawer state
        c.k.a.b toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.f(Gravity.START);
        // Progress is 1.0 when a start drawer exists and toggleDrawer.o reports true for it, and
        // 0.0 otherwise. The same test picks toggle.g or toggle.f below.
        toggle.e((startDrawer != null ? toggleDrawer.o(startDrawer) : false) ? 1.0F : 0.0F);
        if (toggle.e) {
            d_2 arrowDrawable = toggle.c;
            c.k.a.b indicatorDrawer = toggle.b;
            View indicatorView = indicatorDrawer.f(Gravity.START);
            int contentDescription = (indicatorView != null ? indicatorDrawer.o(indicatorView) : false) ? toggle.g : toggle.f;
            // toggle.i is set right after the warning, so it is logged at most once per toggle.
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);
        }


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Drawer settings are kept per gravity and created on first use
        int start = drawer.A(Gravity.START);
        AdvanceDrawerLayout.b startSettings;
        if (!drawer.M.containsKey(start)) {
            startSettings = drawer.new b();
            drawer.M.put(start, startSettings);
        } else {
            startSettings = drawer.M.get(start);
        }
        startSettings.a = 0.9F;
        // Clears the status bar background and resets all system UI visibility flags to 0 on the
        // drawer.
        drawer.setStatusBarBackground(null);
        drawer.setSystemUiVisibility(0);
        startSettings.b = 0;
        startSettings.d = 0.0F;

        int end = drawer.A(Gravity.START);
        AdvanceDrawerLayout.b endSettings;
        if (!drawer.M.containsKey(end)) {
            endSettings = drawer.new b();
            drawer.M.put(end, endSettings);
        } else {
            endSettings = drawer.M.get(end);
        }
        endSettings.e = 35.0F;

        int endd = drawer.A(Gravity.START);
        AdvanceDrawerLayout.b enddSettings;
        if (!drawer.M.containsKey(endd)) {
            enddSettings = drawer.new b();
            drawer.M.put(endd, enddSettings);
        } else {
            enddSettings = drawer.M.get(endd);
        }
        enddSettings.b = 0;
        enddSettings.d = 0.0F;
        enddSettings.c = 20.0F;

        settingLayout=findViewById(R.id.cl_setting);
        themeLayout=findViewById(R.id.cl_theme);
        backgroundLayout=findViewById(R.id.cl_background);
        keyboardBackgroundLayout=findViewById(R.id.cl_keyboard_background_store);
        languageLayout=findViewById(R.id.cl_language);

        // Mode 0 is MODE_PRIVATE. Photo opens the same "photo_keyboard" file.
        preferences=getSharedPreferences("photo_keyboard",0);
        editor =preferences.edit();

        // The defaults are written only while first_home is unset. The flag goes into the same
        // commit, so they are never applied twice. Keep key spellings such as "viberation" as they
        // are.
        if(!preferences.getBoolean("first_home",false)){
            editor.putBoolean("viberation",false);
            editor.putBoolean("sound",false);
            editor.putBoolean("preview",true);
            editor.putBoolean("first_home",true);
            editor.commit();
        }
        // Each of the five tiles below starts its screen first and then asks for an interstitial.
        // Any exception from the ad call is swallowed, so navigation does not depend on it.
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
        // Only request code 1 with RESULT_OK and non-null data has an effect. It stores the
        // returned URI as bg_uri and sets theme_bg to 0 in one commit; any other result changes
        // nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                editor.putString("bg_uri",data.getData().toString());
                editor.putInt("theme_bg",0);
                editor.commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
      finish();
    }
}
