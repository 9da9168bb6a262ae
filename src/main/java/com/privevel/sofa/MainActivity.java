/*
 * Decides at launch whether to show the start screen or go straight to the calculator, using a
 * first-launch flag in SharedPrefs that defaults to true. The flag is written false on the first
 * run, so only that run binds the start button and loads the banner; later runs open
 * CalculateActivity and finish.
 */
package com.privevel.sofa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.privevel.sofa.utils.SharedPrefs;

public class MainActivity extends ToolBarBaseActivity {

    private LinearLayout startTestHolder;
    private boolean isFirstLaunch;

    private void bindStartButton() {
        startTestHolder = (LinearLayout) findViewById(R.id.start_test_holder);
        startTestHolder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the start button is registered for clicks here, so it is the only case handled.
        switch (view.getId()) {
            case R.id.start_test_holder:
                CalculateActivity.start(activity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isFirstLaunch = SharedPrefs.getInstance().getBoolean(this, SharedPrefs.KEY_FIRST_TIME, true);
        if (isFirstLaunch) {
            SharedPrefs.getInstance().putBoolean(this, SharedPrefs.KEY_FIRST_TIME, false);
            adContainer = (LinearLayout) findViewById(R.id.ad_container);
            setupToolbar(this, "SOFA", false, AdSize.BANNER, true);
            bindStartButton();
            bannerAdLoader.loadBannerAd();
        } else {
            setupToolbar(this, "SOFA", false, AdSize.BANNER, false);
            CalculateActivity.start(activity);
            // Finishing removes this activity from the task, so Back from the calculator does not
            // return here.
            finish();
        }
    }
}
