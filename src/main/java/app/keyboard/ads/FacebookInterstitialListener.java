/*
 * Shows a Facebook interstitial as soon as it loads and loads it again after an error. It keeps
 * only the ad passed in and does not store the AdManager.
 */
package app.keyboard.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Listener for Facebook Interstitial Ads
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(AdManager adManager, InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad p0, AdError error) {
        // Retry loading the ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Show interstitial ad once loaded
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
    @Override
    public void onInterstitialDisplayed(Ad ad) {}
    @Override
    public void onInterstitialDismissed(Ad ad) {}
}
