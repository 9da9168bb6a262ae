/*
 * Robolectric tests of the banner path on ResultActivity: the banner must be the only child of
 * ad_container and be replaced by a fresh AdView after its ad closes, a load failure must hide the
 * view it was given, and a loader with no container must not throw.
 */
package com.privevel.sofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.privevel.sofa.ads.AdLoadListener;
import com.privevel.sofa.ads.BannerAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerLandsInAdContainerAndReloadsAfterClosing() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);

        // A tap on the loaded banner reports opened and then closed at once; afterwards the
        // container must hold exactly one new AdView, not the old one and not two.
        banner.performClick();
        assertEquals(1, container.getChildCount());
        assertNotSame(banner, container.getChildAt(0));
    }

    @Test
    public void failedAdHidesItsViewAndMissingContainerIsSkipped() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        View container = activity.findViewById(R.id.ad_container);
        new AdLoadListener(container, null).onAdFailedToLoad(3);
        assertEquals(View.GONE, container.getVisibility());

        // Passes only if this call does not throw with a null container.
        new BannerAdLoader(activity, null, AdSize.BANNER).loadBannerAd();
    }
}
