/* Stand-in for the Google Mobile Ads SDK (not on Maven Central): no ads are served here. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
