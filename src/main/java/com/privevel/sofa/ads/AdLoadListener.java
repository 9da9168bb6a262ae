package com.privevel.sofa.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.privevel.sofa.utils.AppUtils;

/**
 * Shows or hides the given view as the ad outcome arrives. onAdClosed() asks the loader for a new banner; a
 * null loader skips the reload.
 */
public class AdLoadListener extends AdListener {
    public static String TAG = "AdLoadListener";
    private View adView;
    private BannerAdLoader listener;

    public AdLoadListener(View adView, BannerAdLoader listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        AppUtils.log(TAG, "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Hiding on failure leaves no empty gap where the banner would sit.
        adView.setVisibility(View.GONE);
        AppUtils.log(TAG, "onAdFailedToLoad == " + errorCode);
    }

    @Override
    public void onAdOpened() {
        AppUtils.log(TAG, "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        // Reload the banner once the ad has been closed.
        if (listener != null) {
            listener.loadBannerAd();
        }
        AppUtils.log(TAG, "onAdClosed");
    }

    @Override
    public void onAdLeftApplication() {

    }
}
