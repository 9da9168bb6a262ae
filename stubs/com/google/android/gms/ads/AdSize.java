/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

/**
 * A banner's size in dp.
 */
public final class AdSize {
    /** The standard banner, which every screen passes. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
