/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

/**
 * The outcome of an ad, reported on the main thread. Every callback is empty until overridden.
 */
public abstract class AdListener {
    /** The ad has loaded. */
    public void onAdLoaded() {
    }

    /** The ad has opened. */
    public void onAdOpened() {
    }

    /** The ad has closed. */
    public void onAdClosed() {
    }

    /** The user has left the app from the ad. */
    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
