/*
 * Stand-in for the ad SDK (the ad service is not rebuilt here): only what the app calls, under the
 * names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A banner. Once loaded it shows a plain placeholder of its size with the word "Ad"; a tap opens
 * and at once closes the ad.
 */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loaded && adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Checked when loadAd is called but reported later: a missing app id, unit id or size
        // gives onAdFailedToLoad in this stub, whereas the real SDK throws IllegalStateException
        // for a missing size or unit id.
        final boolean complete = MobileAds.isInitialized() && adUnitId != null && adSize != null;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    float density = getResources().getDisplayMetrics().density;
                    setWidth((int) (adSize.width * density));
                    setHeight((int) (adSize.height * density));
                    setBackgroundColor(Color.LTGRAY);
                    setTextColor(Color.BLACK);
                    setText("Ad");
                    loaded = true;
                    if (adListener != null) adListener.onAdLoaded();
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }
}
