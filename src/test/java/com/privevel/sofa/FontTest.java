/*
 * Checks FontCache against the app's views: a font asset path must give one shared Typeface
 * object, the same one set on the result screen's TextViews, and a path with no asset must give
 * null instead of throwing.
 */
package com.privevel.sofa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.TextView;

import com.privevel.sofa.customview.FontCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

    @Test
    public void textViewsUseTheCachedAppFont() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertNotNull(FontCache.getTypeface("fonts/myriad_roman.otf", activity));
        // assertSame, not equals: the TextViews must hold the very object the cache returns, so
        // repeated lookups must not build new Typefaces.
        assertSame(FontCache.getTypeface("fonts/myriad_roman.otf", activity),
                ((TextView) activity.findViewById(R.id.sofa_score_text)).getTypeface());
        assertSame(FontCache.getTypeface("fonts/myriad_roman.otf", activity),
                ((TextView) activity.findViewById(R.id.tool_bar_title)).getTypeface());
    }

    @Test
    public void missingFontGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(FontCache.getTypeface("fonts/missing.otf", context));
    }
}
