/*
 * Static helpers for debug logging and for sending the user to the store: rating this app, sharing
 * its store link through a chooser, and searching for a publisher whose name comes from
 * SharedPrefs.
 */
package com.privevel.sofa.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class AppUtils {
    /**
     * Publisher searched by "More apps" while SharedPrefs holds no other name.
     */
    private static final String DEFAULT_PUBLISHER_NAME = "Privevel";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The one switch for Google's sample ad ids. It stays on while the real ids in AdUnitIds are
     * placeholders.
     */
    public static boolean isTestMode() {
        return true;
    }

    public static void rateApp(Activity activity) {
        // The link uses the running package name, so it follows whatever application id is
        // installed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser carries the plain-text send intent as its EXTRA_INTENT, which is where
        // CalculateActivityTest reads it back.
        activity.startActivity(Intent.createChooser(intent, "Share app"));
    }

    public static void showMoreApps(Activity activity) {
        String publisher = SharedPrefs.getInstance().getString(activity, SharedPrefs.KEY_PUBLISHER_NAME, DEFAULT_PUBLISHER_NAME);
        // Uri.encode escapes the name, so "Acme Labs" becomes pub:Acme%20Labs.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(publisher))));
    }
}
