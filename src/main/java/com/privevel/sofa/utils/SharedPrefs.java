/*
 * A lazily created singleton that reads and writes int, boolean and string values in a single
 * private preferences file named SofaAppPreferences. Every method opens the file through the
 * context it is given, so callers pass one on each call. Writes use commit, which saves
 * synchronously before returning.
 */
package com.privevel.sofa.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    /**
     * Key names shared with callers. The getters return the caller's default for any key that was
     * never written.
     */
    public static String KEY_FIRST_TIME = "is_first_time";
    public static String KEY_PUBLISHER_NAME = "pub_nm";
    public static String KEY_ADS_THRESHOLD = "ads_thresh_hold";
    private static SharedPrefs instance;

    private SharedPrefs() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SharedPrefs getInstance() {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs();
                }
            }
        }
        return instance;
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    public void putInt(Context context, String key, int value) {
        // Each put opens its own editor and commits one key, so writing several keys means several
        // separate disk writes.
        SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE).edit();
        prefsPrivateEditor.putInt(key, value);
        prefsPrivateEditor.commit();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences("SofaAppPreferences", Context.MODE_PRIVATE).edit();
        prefsPrivateEditor.putBoolean(key, value);
        prefsPrivateEditor.commit();
    }
}
