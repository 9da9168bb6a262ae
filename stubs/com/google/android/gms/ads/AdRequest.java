/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Reported when MobileAds has no app id, or the ad no ad unit id or size. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
