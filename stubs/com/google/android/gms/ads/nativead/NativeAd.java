/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads.nativead;

/** A loaded native ad. The stand-in loader never delivers one. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract Object getIcon();

    public abstract Double getStarRating();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
