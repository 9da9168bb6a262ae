/*
 * Supplies the AdMob app id and the banner and interstitial unit ids. Each picks the sample value
 * when AppUtils.isTestMode() is true and the release constant otherwise.
 */
package com.privevel.sofa.ads;

import com.privevel.sofa.utils.AppUtils;

public class AdUnitIds {

    public static String getBannerAdUnitId() {
        // In test mode Google's sample ad ids are used.
        if (AppUtils.isTestMode()) {
            return "ca-app-pub-3940256099942544/6300978111";
        } else {
            return "YOUR_BANNER_AD_UNIT_ID";
        }
    }

    /**
     * Read by ToolBarBaseActivity when it builds an interstitial.
     */
    public static String getInterstitialAdUnitId() {
        if (AppUtils.isTestMode()) {
            return "ca-app-pub-3940256099942544/1033173712";
        } else {
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
    }

    public static String getAppId() {
        if (AppUtils.isTestMode()) {
            return "ca-app-pub-3940256099942544~3347511713";
        } else {
            return "YOUR_ADMOB_APP_ID";
        }
    }
}
