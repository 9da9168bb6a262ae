/*
 * Builds a banner AdView inside a container and can rebuild it on demand. The AdLoadListener it
 * attaches shows or hides the container by outcome and calls loadBannerAd again when the ad
 * closes, so each close replaces the banner.
 */
package com.privevel.sofa.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.privevel.sofa.utils.AppUtils;

public class BannerAdLoader {

    private LinearLayout container;
    private AdSize adSize;
    public String TAG = "BannerAdLoader";
    private Activity activity;
    private AdView adView;
    private AdRequest adRequest;

    public BannerAdLoader(Activity activity, LinearLayout container, AdSize adSize) {
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
    }

    public void loadBannerAd() {
        AppUtils.log(TAG, "showBannerAd() called....");
        try {
            if (container == null) {
                AppUtils.log(TAG, "adContainer == null");
                return;
            }

            // Each call creates a new AdView, so clearing first keeps only one banner in the
            // container.
            container.removeAllViews();

            adView = new AdView(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(AdUnitIds.getBannerAdUnitId());

            // Only the first load builds a request; later reloads reuse it.
            if (adRequest == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                adRequest = builder.build();
            }

            adView.loadAd(adRequest);
            adView.setAdListener(new AdLoadListener(container, this));
            container.addView(adView);

        } catch (Exception e) {
            // Exceptions from building or loading are logged and not rethrown, so the caller never
            // sees a failure.
            AppUtils.log(TAG, e.toString());
        }
    }
}
