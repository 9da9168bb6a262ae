/*
 * Tests how ResultActivity shows the EXTRA_SCORE extra as a score and a mortality band, and on
 * which view it asks for an interstitial. Each screen is built from an explicit intent, so the
 * extra arrives as a caller would send it.
 */
package com.privevel.sofa;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.privevel.sofa.utils.Limits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private ResultActivity show(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private ResultActivity showScore(int score) {
        return show(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.EXTRA_SCORE, score));
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsScoreAndMortality() {
        ResultActivity activity = showScore(11);
        assertEquals("11", text(activity, R.id.sofa_score_text));
        assertEquals("40 - 50%", text(activity, R.id.mortality_rate_text));
    }

    @Test
    public void mortalityBandsAtTheirEdges() {
        // Scores and bands pair by index, each score at a band edge: 6 still gives < 10% while 7
        // already gives 15 - 20%.
        int[] scores = {6, 7, 10, 13, 15, 16};
        String[] bands = {"< 10%", "15 - 20%", "40 - 50%", "50 - 60%", "> 80%", "> 90%"};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("score " + scores[i], bands[i], text(showScore(scores[i]), R.id.mortality_rate_text));
        }
        // With no extra the score reads -1, which still falls into the lowest band.
        ResultActivity missing = show(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class));
        assertEquals("-1", text(missing, R.id.sofa_score_text));
        assertEquals("< 10%", text(missing, R.id.mortality_rate_text));
    }

    @Test
    public void interstitialOnlyOnTheViewThatReachesTheLimit() {
        // Views LIMIT + 1 and LIMIT + 2 ask for none; the stored count then starts again.
        for (int view = 1; view <= 2 * Limits.LIMIT + 2; view++) {
            // Reads the interstitialAd field directly, so it must stay visible to this package;
            // non-null means this view asked for an ad.
            boolean asked = showScore(5).interstitialAd != null;
            // With LIMIT 3 the loop runs views 1 to 8 and expects an ad on views 3 and 8 only.
            assertEquals("view " + view, view == Limits.LIMIT || view == 2 * Limits.LIMIT + 2, asked);
        }
    }
}
