/*
 * Shows an AppLovin interstitial as soon as it loads and asks for a new load whenever loading or
 * display fails.
 */
package app.keyboard.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

// Listener for AppLovin Interstitial Ads
public class AppLovinInterstitialListener implements MaxAdListener {
    public final AdManager adManager;

    public AppLovinInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // No action needed
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // No action needed
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // No action needed
    }

    @Override
    public void onAdLoaded(MaxAd p0) {
        // The ad is read from the manager at callback time, so this acts on whichever interstitial
        // the manager holds now; showInterstitial replaces that interstitial on each call.
        if (adManager.interstitialAd.isReady()) {
            adManager.interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String p0, MaxError p1) {
        // If the retry succeeds, it reaches onAdLoaded, which shows the ad.
        adManager.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adManager.interstitialAd.loadAd();
    }
}
