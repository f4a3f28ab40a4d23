// Stand-in for the AppLovin SDK's banner/MREC view (not served here): no network; an empty view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;

public class MaxAdView extends View {

    // A banner is 50 dp high and an MREC 250 dp, as a loaded ad would be.
    public final int height;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        height = (int) ((format == MaxAdFormat.MREC ? 250 : 50) * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void loadAd() {
        // The loaded ad is empty and no listener is set, so there is nothing to show or tell.
    }
}
