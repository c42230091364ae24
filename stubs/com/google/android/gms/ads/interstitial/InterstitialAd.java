/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
