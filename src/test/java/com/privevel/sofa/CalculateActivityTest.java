/*
 * Robolectric tests of CalculateActivity, the form where one chosen option per row adds points to
 * a score. Each test gets a fresh activity, taps option holders found by row id then holder id,
 * and checks selection backgrounds, the enabled state and alpha of calculation_holder, the score
 * sent to ResultActivity, the ways of closing the screen, and the three entries of the settings
 * popup.
 */
package com.privevel.sofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privevel.sofa.customview.CustomTypefaceSpan;
import com.privevel.sofa.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {
    private CalculateActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalculateActivity.class).setup().get();
    }

    /**
     * Holder ids repeat in every row, so the row is looked up first to reach the right holder.
     */
    private View option(int row, int holder) {
        return activity.findViewById(row).findViewById(holder);
    }

    private String title(int row, int title) {
        return ((TextView) option(row, title)).getText().toString();
    }

    @Test
    public void choicesInEveryRowGiveTheirSumToResult() {
        assertEquals("< 400", title(R.id.pa0_view_holder, R.id.f_element_title));
        assertEquals("< 20", title(R.id.pallet_view_holder, R.id.fourth_element_title));
        assertEquals("MAP ≥ 70 mmHg", title(R.id.mean_arterial_view_holder, R.id.fifth_element_title));
        // The coma_scale row offers only four options; its fifth holder is GONE.
        assertEquals(View.GONE, option(R.id.coma_scale_view_holder, R.id.fifth_element_holder).getVisibility());

        // Choosing first and then fourth in one row must leave only the fourth marked: a row holds
        // one choice at a time.
        option(R.id.pa0_view_holder, R.id.first_element_holder).performClick();
        View chosen = option(R.id.pa0_view_holder, R.id.fourth_element_holder);
        chosen.performClick();
        // Backgrounds are compared by the drawable resource the Robolectric shadow says they were
        // created from.
        assertEquals(R.drawable.value_selected, shadowOf(chosen.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.value_normal,
                shadowOf(option(R.id.pa0_view_holder, R.id.first_element_holder).getBackground()).getCreatedFromResId());
        option(R.id.pallet_view_holder, R.id.third_element_holder).performClick();
        option(R.id.coma_scale_view_holder, R.id.first_element_holder).performClick();
        option(R.id.bilirubin_view_holder, R.id.second_element_holder).performClick();
        option(R.id.mean_arterial_view_holder, R.id.fifth_element_holder).performClick();
        option(R.id.creatinine_view_holder, R.id.third_element_holder).performClick();

        View calculate = activity.findViewById(R.id.calculation_holder);
        assertTrue(calculate.isEnabled());
        calculate.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call sees
        // only newer starts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // Expects 13, written as one term per row in the order the rows are tapped above.
        assertEquals(4 + 3 + 1 + 2 + 0 + 3, started.getIntExtra(ResultActivity.EXTRA_SCORE, -1));
    }

    @Test
    public void calculateStaysDisabledUntilEveryRowHasAChoice() {
        View calculate = activity.findViewById(R.id.calculation_holder);
        option(R.id.pa0_view_holder, R.id.first_element_holder).performClick();
        option(R.id.pallet_view_holder, R.id.first_element_holder).performClick();
        option(R.id.coma_scale_view_holder, R.id.first_element_holder).performClick();
        option(R.id.bilirubin_view_holder, R.id.first_element_holder).performClick();
        option(R.id.mean_arterial_view_holder, R.id.first_element_holder).performClick();
        // Five rows chosen is not enough; a disabled button is also dimmed to alpha 0.6.
        assertFalse(calculate.isEnabled());
        assertEquals(0.6f, calculate.getAlpha(), 0.001f);

        // Enabling must follow from the last row gaining a choice, whatever that option scores.
        View zeroPoints = option(R.id.creatinine_view_holder, R.id.fifth_element_holder);
        zeroPoints.performClick();
        assertTrue(calculate.isEnabled());
        assertEquals(1f, calculate.getAlpha(), 0.001f);

        // Tapping the chosen option again clears the row's choice, so the button disables and dims
        // again and the option returns to its normal background.
        zeroPoints.performClick();
        assertFalse(calculate.isEnabled());
        assertEquals(0.6f, calculate.getAlpha(), 0.001f);
        assertEquals(R.drawable.value_normal, shadowOf(zeroPoints.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backArrowBackKeyAndHomeCloseTheScreen() {
        activity.findViewById(R.id.tool_bar_back).performClick();
        assertTrue(activity.isFinishing());

        // Each way of closing needs its own activity, since the first one is already finishing.
        CalculateActivity second = Robolectric.buildActivity(CalculateActivity.class).setup().get();
        // The key goes straight to onKeyDown, so this checks the activity's own handling of back.
        second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());

        CalculateActivity third = Robolectric.buildActivity(CalculateActivity.class).setup().get();
        // Home must be reported as handled as well as finish the screen.
        assertTrue(third.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(third.isFinishing());
    }

    /**
     * Robolectric's application shadow keeps the latest PopupWindow, which is how the menu's
     * ListView is reached after the settings tap.
     */
    private PopupWindow openMenu() {
        activity.findViewById(R.id.toolbar_settings).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Builds a fresh row view from the adapter and clicks it, which runs the list's item click
     * listener with this position as both position and id.
     */
    private void tapItem(PopupWindow popup, int position) {
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void settingsMenuRatesApp() {
        PopupWindow popup = openMenu();
        // Position 0 is the rate entry; under test the package name is com.privevel.sofa.
        tapItem(popup, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.privevel.sofa", rate.getDataString());
    }

    @Test
    public void settingsMenuUsesAppFontSharesAndSearchesPublisher() {
        PopupWindow popup = openMenu();
        ListView list = (ListView) popup.getContentView();
        // Each menu title is a Spanned carrying exactly one CustomTypefaceSpan, so the popup shows
        // it in the app font.
        Spanned rateTitle = (Spanned) ((MenuItem) list.getAdapter().getItem(0)).getTitle();
        assertEquals(1, rateTitle.getSpans(0, rateTitle.length(), CustomTypefaceSpan.class).length);

        tapItem(popup, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the send intent is unwrapped from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.privevel.sofa",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Writes straight into the preference file this test expects SharedPrefs to read; commit
        // stores it before the tap below.
        activity.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE).edit()
                .putString(SharedPrefs.KEY_PUBLISHER_NAME, "Acme Labs").commit();
        tapItem(openMenu(), 2);
        // The space in the stored name must arrive encoded as %20.
        assertEquals("market://search?q=pub:Acme%20Labs", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
