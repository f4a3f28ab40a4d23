// Stand-in for Facebook Audience Network's banner view (not served here): no network; an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    // BANNER_HEIGHT_50 is 50 dp high, as a loaded ad would be.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void loadAd() {
        // The loaded ad is empty and no listener is set, so there is nothing to show or tell.
    }
}
