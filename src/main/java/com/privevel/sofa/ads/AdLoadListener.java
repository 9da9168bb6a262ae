package com.privevel.sofa.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.privevel.sofa.utils.AppUtils;

/**
 * Shows or hides the given view as the ad outcome arrives. onAdClosed() asks the loader for a new
 * banner; a null loader skips the reload.
 */
public class AdLoadListener extends AdListener {
    public static String TAG = "AdLoadListener";
    private View adContainer;
    private BannerAdLoader bannerAdLoader;

    public AdLoadListener(View adContainer, BannerAdLoader bannerAdLoader) {
        this.adContainer = adContainer;
        this.bannerAdLoader = bannerAdLoader;
    }

    @Override
    public void onAdLoaded() {
        adContainer.setVisibility(View.VISIBLE);
        AppUtils.log(TAG, "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Hiding on failure leaves no empty gap where the banner would sit.
        adContainer.setVisibility(View.GONE);
        AppUtils.log(TAG, "onAdFailedToLoad == " + errorCode);
    }

    @Override
    public void onAdOpened() {
        AppUtils.log(TAG, "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        // Reload the banner once the ad has been closed.
        if (bannerAdLoader != null) {
            bannerAdLoader.loadBannerAd();
        }
        AppUtils.log(TAG, "onAdClosed");
    }

    @Override
    public void onAdLeftApplication() {

    }
}
