/*
 * Loads Google Mobile Ads into views that the caller supplies: a banner into an AdView, and one
 * native ad into a native-template TemplateView. Both requests are built with default settings.
 */
package com.alvatix.storysaver.util;

import android.app.Activity;
import android.view.View;

import com.alvatix.storysaver.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdsUtils {

    public static void showGoogleBannerAd(Activity activity, AdView adView) {
        // Sends a default request, so the ad unit and size must already be set on the AdView.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Fills the template with a native ad, or hides it when none is served. */
    public static void LoadNativeAd(Activity activity, TemplateView template) {
        // The native ad unit id comes from the admob_native_ads string resource, so changing it
        // needs no code edit.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_ads))
                .forNativeAd(nativeAd -> {
                    template.setStyles(new NativeTemplateStyle.Builder().build());
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Asks for exactly one ad. The callbacks run later, so the template keeps its current
        // visibility until one of them fires.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }
}
