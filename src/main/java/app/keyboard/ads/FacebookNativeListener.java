/*
 * Fills the activity's native ad layout when a Facebook native ad loads. onAdLoaded accepts only
 * the ad that the AdManager currently holds. It clears the earlier ad's views and registration,
 * inflates a fresh layout into the facebookNativeLayout2 container, and adds the AdChoices view.
 * It then copies the ad's text into the layout and registers the title and the call-to-action
 * button as clickable. Errors and the other callbacks are ignored.
 */
package app.keyboard.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.samsung.emojikeyboard.themes.R;

import java.util.ArrayList;

// Listener for Facebook Native Ads
public class FacebookNativeListener implements NativeAdListener {
    public final AdManager adManager;
    public final Activity activity;

    public FacebookNativeListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onError(Ad p0, AdError p1) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check drops callbacks for any ad other than the one the manager holds now,
        // such as an older ad that finished loading after a newer one replaced it.
        if (adManager.nativeAd == null || adManager.nativeAd != ad) {
            return; // Ad not valid
        }

        // Unregister previous ad views
        adManager.nativeAd.unregisterView();

        // Setup native ad view
        NativeAdLayout adContainer = activity.findViewById(R.id.facebookNativeLayout2);
        // findViewById returns null if the activity's layout lacks this id, and that would fail
        // here.
        adContainer.setVisibility(View.VISIBLE);

        // Inflated with attachToRoot false so the container supplies layout params. It then
        // replaces the layout of any earlier ad.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.facebook_native, adContainer, false);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Setup ad choices
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, adManager.nativeAd, adContainer);
        // Clearing first keeps a single options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Bind ad data
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(adManager.nativeAd.getAdvertiserName());
        nativeAdBody.setText(adManager.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(adManager.nativeAd.getAdSocialContext());
        // INVISIBLE, rather than GONE, keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(adManager.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(adManager.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(adManager.nativeAd.getSponsoredTranslation());

        // Register click-able views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks; the icon and media views are handed to the
        // SDK separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The SDK fills the icon and media views itself and tracks clicks on the listed views; the
        // unregisterView call above releases the previous registration before this one.
        adManager.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
