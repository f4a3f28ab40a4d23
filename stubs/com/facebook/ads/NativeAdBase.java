// Stand-in for Facebook Audience Network's native ad (not served here): no network; a load reports on the main
// thread that this ad loaded; its texts are empty and it has no call to action.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    public NativeAdBase(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onAdLoaded(this));
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    // The ad has nothing to click through to, so views are neither bound nor unbound.
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public static class LoadAdConfig {

        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        // The ad has no media to cache.
        public LoadAdConfig withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
