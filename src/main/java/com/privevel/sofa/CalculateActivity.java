/*
 * Runs the scoring screen on top of the shared selection logic in CalculationBaseActivity.
 * onCreate inflates the layout and calls bindViews, after which every option row and the calculate
 * button send taps to onClick. onClick finds the tapped view by reference and forwards it, with
 * its point value, to the matching select method, or hands totalScore to ResultActivity when the
 * calculate button is tapped.
 */
package com.privevel.sofa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

public class CalculateActivity extends CalculationBaseActivity {
    /**
     * Opens this screen from the given activity; FLAG_ACTIVITY_SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second copy.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CalculateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the holders assigned in bindViews, so this only
        // works once onCreate has run bindViews. The calculate button stays disabled until all six
        // groups have a choice, and a disabled view delivers no clicks, so the total passed on
        // never includes a -1.
        if (view == calculationHolder) {
            ResultActivity.start(activity, totalScore());
        } else if (view == paoFirstHolder) {
            // The number passed is the points for that row; tapping the same row again clears the
            // group, because the select methods toggle.
            selectPaoOption(paoFirstHolder, 1);
        } else if (view == paoSecondHolder) {
            selectPaoOption(paoSecondHolder, 2);
        } else if (view == paoThirdHolder) {
            selectPaoOption(paoThirdHolder, 3);
        } else if (view == paoFourthHolder) {
            selectPaoOption(paoFourthHolder, 4);
        } else if (view == palletFirstHolder) {
            selectPalletOption(palletFirstHolder, 1);
        } else if (view == palletSecondHolder) {
            selectPalletOption(palletSecondHolder, 2);
        } else if (view == palletThirdHolder) {
            selectPalletOption(palletThirdHolder, 3);
        } else if (view == palletFourthHolder) {
            selectPalletOption(palletFourthHolder, 4);
        } else if (view == comaFirstHolder) {
            selectComaOption(comaFirstHolder, 1);
        } else if (view == comaSecondHolder) {
            selectComaOption(comaSecondHolder, 2);
        } else if (view == comaThirdHolder) {
            selectComaOption(comaThirdHolder, 3);
        } else if (view == comaFourthHolder) {
            selectComaOption(comaFourthHolder, 4);
        } else if (view == bilirubinFirstHolder) {
            selectBilirubinOption(bilirubinFirstHolder, 1);
        } else if (view == bilirubinSecondHolder) {
            selectBilirubinOption(bilirubinSecondHolder, 2);
        } else if (view == bilirubinThirdHolder) {
            selectBilirubinOption(bilirubinThirdHolder, 3);
        } else if (view == bilirubinFourthHolder) {
            selectBilirubinOption(bilirubinFourthHolder, 4);
        } else if (view == meanArterialFirstHolder) {
            selectMeanArterialOption(meanArterialFirstHolder, 1);
        } else if (view == meanArterialSecondHolder) {
            selectMeanArterialOption(meanArterialSecondHolder, 2);
        } else if (view == meanArterialThirdHolder) {
            selectMeanArterialOption(meanArterialThirdHolder, 3);
        } else if (view == meanArterialFourthHolder) {
            selectMeanArterialOption(meanArterialFourthHolder, 4);
        } else if (view == meanArterialFifthHolder) {
            // The fifth row of the last two groups is worth 0 points, so those groups range from 0
            // to 4 while the other four range from 1 to 4.
            selectMeanArterialOption(meanArterialFifthHolder, 0);
        } else if (view == creatinineFirstHolder) {
            selectCreatinineOption(creatinineFirstHolder, 1);
        } else if (view == creatinineSecondHolder) {
            selectCreatinineOption(creatinineSecondHolder, 2);
        } else if (view == creatinineThirdHolder) {
            selectCreatinineOption(creatinineThirdHolder, 3);
        } else if (view == creatinineFourthHolder) {
            selectCreatinineOption(creatinineFourthHolder, 4);
        } else if (view == creatinineFifthHolder) {
            selectCreatinineOption(creatinineFifthHolder, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        setupToolbar(this, "SOFA", true, AdSize.BANNER, true);
        // bindViews must follow setContentView, because every holder it needs is looked up in the
        // inflated layout and would be null before it.
        bindViews();
        bannerAdLoader.loadBannerAd();
    }
}
