/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

/**
 * The banner size that every screen passes.
 */
public class d_2 {
    public static final AdSize g = new AdSize(320, 50);
}
