/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
