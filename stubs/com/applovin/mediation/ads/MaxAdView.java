// Stand-in for the AppLovin SDK's banner/MREC view (not served here): no network; an empty view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;

public class MaxAdView extends View {

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    public void loadAd() {
        // The loaded ad is empty and no listener is set, so there is nothing to show or tell.
    }
}
