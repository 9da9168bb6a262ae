/*
 * Tests both launch paths of MainActivity, which hinge on the KEY_FIRST_TIME flag in SharedPrefs.
 * A first launch shows the start screen with a dialog and no back or settings buttons, stores the
 * flag as false, and start_test_holder then opens CalculateActivity. Once the flag is stored, a
 * launch goes straight to CalculateActivity and finishes itself.
 */
package com.privevel.sofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.privevel.sofa.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchShowsStartScreenAndStartOpensForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("SOFA", ((TextView) activity.findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tool_bar_back).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_settings).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The default true means a flag never written reads as a first launch, so false here
        // proves setup wrote it.
        assertFalse(SharedPrefs.getInstance().getBoolean(activity, SharedPrefs.KEY_FIRST_TIME, true));

        activity.findViewById(R.id.start_test_holder).performClick();
        assertEquals(CalculateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensFormAndFinishes() {
        // This launch is discarded; it only stores the flag that makes the next launch a later
        // one.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(CalculateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
