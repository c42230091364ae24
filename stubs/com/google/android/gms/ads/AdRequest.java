/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
