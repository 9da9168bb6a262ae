/*
 * Shows the score passed in by CalculateActivity and a mortality band chosen from it, and counts
 * how often the screen is opened. start puts the score in the intent under EXTRA_SCORE, readScore
 * takes it back out (-1 if missing), and showResult writes both texts. onCreate also advances a
 * counter in SharedPrefs and passes true as the last argument of setupToolbar only when the
 * counter equals Limits.LIMIT.
 */
package com.privevel.sofa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.privevel.sofa.utils.Limits;
import com.privevel.sofa.utils.SharedPrefs;
import com.privevel.sofa.customview.NormalFontTextView;

public class ResultActivity extends ToolBarBaseActivity {
    public static String EXTRA_SCORE = "score";
    private Intent intent;
    private int score;
    private int viewCount = 0;
    private NormalFontTextView sofaScoreText;
    private NormalFontTextView mortalityRateText;

    public static void start(Activity activity, int score) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra(EXTRA_SCORE, score);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Bands are checked from the top down; anything below 7, including the -1 of a missing score,
     * keeps the default. For example, 12 falls in the 10 to 12 branch and gives 40 - 50%, while 15
     * gives > 80%.
     */
    private String mortalityRateFor(int score) {
        String mortalityRate = "< 10%";
        if (score > 15) {
            mortalityRate = "> 90%";
        } else if (score == 15) {
            mortalityRate = "> 80%";
        } else if (score >= 13 && score < 15) {
            mortalityRate = "50 - 60%";
        } else if (score >= 10 && score < 13) {
            mortalityRate = "40 - 50%";
        } else if (score >= 7 && score < 10) {
            mortalityRate = "15 - 20%";
        }
        return mortalityRate;
    }

    private void showResult() {
        mortalityRateText = (NormalFontTextView) findViewById(R.id.mortality_rate_text);
        mortalityRateText.setText(mortalityRateFor(score));

        sofaScoreText = (NormalFontTextView) findViewById(R.id.sofa_score_text);
        sofaScoreText.setText("" + score);
    }

    private void readScore() {
        intent = getIntent();
        score = intent.getIntExtra(EXTRA_SCORE, -1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        readScore();

        viewCount = SharedPrefs.getInstance().getInt(this, SharedPrefs.KEY_ADS_THRESHOLD, 0);
        // The stored counter wraps to 0, while viewCount keeps the old value on wrap
        int storedCount;
        // Trace from a stored 0: successive opens give 1, 2 and so on up to LIMIT (the only open
        // passing true), then LIMIT + 1; the next open reads LIMIT + 1 and stores 0, so the cycle
        // lasts LIMIT + 2 opens.
        if (viewCount <= Limits.LIMIT) {
            viewCount++;
            storedCount = viewCount;
        } else {
            storedCount = 0;
        }
        SharedPrefs.getInstance().putInt(this, SharedPrefs.KEY_ADS_THRESHOLD, storedCount);
        setupToolbar(this, "SOFA Score", true, AdSize.BANNER, (viewCount == Limits.LIMIT));
        showResult();
        bannerAdLoader.loadBannerAd();
    }
}
