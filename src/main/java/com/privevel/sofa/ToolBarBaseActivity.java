/*
 * Gives subclass screens a shared toolbar and ad setup. A subclass calls setupToolbar once its
 * layout with the toolbar views is in place; that call wires the title, the back and settings
 * buttons, initializes the ads SDK and builds a banner loader for adContainer. When the
 * full-screen flag is set, an interstitial is requested and its listener shows it as soon as it
 * loads. The back key and the home menu item both finish the screen.
 */
package com.privevel.sofa;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.privevel.sofa.ads.AdUnitIds;
import com.privevel.sofa.ads.BannerAdLoader;
import com.privevel.sofa.utils.MenuHelper;
import com.privevel.sofa.customview.FontCache;
import com.privevel.sofa.customview.ToolBarFontTextView;

public abstract class ToolBarBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null unless setupToolbar runs with the full-screen flag, which is why
     * showInterstitialAd checks for null.
     */
    protected InterstitialAd interstitialAd;
    protected ToolBarFontTextView titleView;
    protected LinearLayout settingsButton;
    protected Typeface typeface;
    protected Activity activity;
    protected Toolbar toolbar;
    protected ImageView backButton;

    protected LinearLayout adContainer;
    protected BannerAdLoader bannerAdLoader;
    protected AdSize adSize;

    /**
     * Each call creates a new InterstitialAd and replaces the previous one in the field. A failed
     * load is ignored, so no ad appears and nothing retries.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.getInterstitialAdUnitId());
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            // Shows the interstitial as soon as it has loaded.
            public void onAdLoaded() {
                showInterstitialAd();
            }

            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Must run after the content view is set, since every findViewById here expects the toolbar
     * views; a missing view makes the following setText or setVisibility throw. The passed
     * activity, not this, is the one the back button finishes and the popup menu uses.
     */
    protected void setupToolbar(final Activity activity, String title, boolean showSettingsOption, AdSize adSize, boolean isFullScreenAdEnable) {
        this.activity = activity;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the action bar's own title so that only the custom title view shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The same cached typeface is later handed to the popup menu items. It is null if the
        // asset failed to load.
        typeface = FontCache.getTypeface("fonts/myriad_roman.otf", this);
        titleView = (ToolBarFontTextView) findViewById(R.id.tool_bar_title);
        titleView.setText(title);

        backButton = (ImageView) findViewById(R.id.tool_bar_back);
        settingsButton = (LinearLayout) findViewById(R.id.toolbar_settings);

        // The flag controls both buttons together: false hides the back button as well, though its
        // click listener is still attached below.
        if (showSettingsOption) {
            backButton.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MenuHelper.showPopupMenu(activity, settingsButton, typeface);
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // The SDK is initialized before the interstitial request and before the banner loader is
        // built.
        MobileAds.initialize(ToolBarBaseActivity.this.activity, AdUnitIds.getAppId());
        this.adSize = adSize;
        if (isFullScreenAdEnable) loadInterstitialAd();
        // The loader only stores the activity, container and size; no banner loads until
        // loadBannerAd is called. adContainer is passed as it stands now, and a null container
        // makes loadBannerAd log and return.
        bannerAdLoader = new BannerAdLoader(ToolBarBaseActivity.this.activity, adContainer, this.adSize);
    }

    private void showInterstitialAd() {
        // Shows the ad only when it exists and has loaded. Otherwise this does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key finishes the screen but still passes the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) item closes the screen and consumes the event. Every other item goes to
        // the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private String tag = "ToolBarBaseActivity";
}
