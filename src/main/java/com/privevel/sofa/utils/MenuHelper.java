/*
 * Builds and shows the settings popup anchored to a given view. It inflates the home menu,
 * re-titles every item and first-level submenu item with a span carrying the given typeface, and
 * then routes taps to AppUtils actions. ToolBarBaseActivity calls showPopupMenu from its settings
 * button with the typeface it cached.
 */
package com.privevel.sofa.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.PopupMenu;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.privevel.sofa.R;
import com.privevel.sofa.customview.CustomTypefaceSpan;

public class MenuHelper {
    public static void showPopupMenu(final Activity activity, View menuButton, Typeface typeface) {
        final PopupMenu popupMenu = new PopupMenu(activity, menuButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_home, popupMenu.getMenu());

        // Submenu items are styled before their parent item. Only one level of submenu is walked,
        // so deeper nested items keep the default font.
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            MenuItem menuItem = popupMenu.getMenu().getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();

            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    applyFontToMenuItem(subMenu.getItem(j), typeface);
                }
            }
            applyFontToMenuItem(menuItem, typeface);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_cancel:
                        popupMenu.dismiss();
                        break;
                    case R.id.action_rate_apps:
                        AppUtils.rateApp(activity);
                        break;
                    case R.id.share_apps:
                        AppUtils.shareApp(activity);
                        break;
                    case R.id.more_apps:
                        AppUtils.showMoreApps(activity);
                        break;
                }
                // Every tap is reported as handled, including ids missing from the switch, which
                // do nothing.
                return true;
            }
        });
        popupMenu.show();
    }

    public static void applyFontToMenuItem(MenuItem menuItem, Typeface typeface) {
        // One span covers the whole title, from 0 to its length. The inclusive flags make text
        // added at either end take the span as well.
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }
}
