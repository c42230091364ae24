/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; the SDK's loadAd requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
