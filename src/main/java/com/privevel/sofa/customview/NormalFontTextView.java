/*
 * A text view that applies the cached roman font in its constructor, so layouts inflating it get
 * the font without code; a failed asset load passes null to setTypeface.
 */
package com.privevel.sofa.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class NormalFontTextView extends AppCompatTextView {
    public NormalFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface myTypeface = FontCache.getTypeface("fonts/myriad_roman.otf", context);
        setTypeface(myTypeface);
    }
}
