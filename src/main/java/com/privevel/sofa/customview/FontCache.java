/*
 * Loads typefaces from app assets once per path and keeps them in a static map for the process, so
 * every caller asking for a path gets the same object.
 */
package com.privevel.sofa.customview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call tries again.
                return null;
            }
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
