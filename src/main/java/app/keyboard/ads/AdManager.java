/*
 * Places banner ads and loads interstitials through one shared instance. It chooses AppLovin MAX
 * when MyApplication.adsNetwork equals "applovin" and the Facebook ads SDK otherwise. Each call
 * builds a new ad object, and the interstitial is kept in a field so its listener can show or
 * reload it later.
 */
package app.keyboard.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.samsung.emojikeyboard.themes.MyApplication;
import com.samsung.emojikeyboard.themes.R;

public class AdManager {
    public static AdManager instance;

    public MaxAdView bannerAd;
    public MaxAdView fallbackBannerAd;
    public MaxInterstitialAd interstitialAd;
    public NativeAd nativeAd;

    /**
     * The instance is created on the first call, and later calls return that same instance, whose
     * fields the listeners read.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the first check handles
        // that before isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public void showBanner(Activity activity, FrameLayout adPlaceholder) {
        // adsNetwork must be set before this runs, because equals is called on it.
        if (MyApplication.adsNetwork.equals("applovin")) {
            bannerAd = new MaxAdView(activity.getString(R.string.max_banner), MaxAdFormat.BANNER, activity);
            bannerAd.bringToFront();

            FrameLayout.LayoutParams bannerLayout = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The AppLovin banner is attached and loaded only while a network is connected;
            // otherwise the placeholder is left untouched.
            if (isNetworkAvailable(activity)) {
                adPlaceholder.addView(bannerAd);
                bannerAd.loadAd();
            }
        } else {
            // The Facebook banner, 50 dp high, is added and loaded without any connectivity check.
            AdView fallbackAdView = new AdView(activity, activity.getString(R.string.fan_banner), AdSize.BANNER_HEIGHT_50);
            adPlaceholder.addView(fallbackAdView);
            fallbackAdView.loadAd();
        }
    }

    public void showInterstitial(Activity activity, Intent targetIntent) {
        if (MyApplication.adsNetwork.equals("applovin")) {
            interstitialAd = new MaxInterstitialAd(activity.getString(R.string.max_inter), activity);
            // The listener shows the ad as soon as it loads and reloads it after a failure, so
            // this call starts that whole cycle.
            interstitialAd.setListener(new AppLovinInterstitialListener(this));
            interstitialAd.loadAd();
        } else {
            InterstitialAd fbInterstitial = new InterstitialAd(activity, activity.getString(R.string.fan_inter));
            FacebookInterstitialListener listener = new FacebookInterstitialListener(this, fbInterstitial);
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

}
