/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    /**
     * Ads report their outcome later, on the main thread, to the listener they hold by then.
     */
    static void post(Runnable outcome) {
        new Handler(Looper.getMainLooper()).post(outcome);
    }
}
