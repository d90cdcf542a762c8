/*
 * The test starts a local backend that holds the shop's holding page, SHOP_CEP, and points the
 * Adobe target server at it. It then has a bottom navigation screen track a page view and polls
 * the preferences until the holding pages are stored. Next it opens the Shop landing and checks
 * that the started activity is the holding page. It builds that page from the intent and reads the
 * title and first tile. The finally block releases the hold, restores the shipped target server
 * and stops the backend, because all three outlive the test.
 */
package com.nornenix.flagship.android.app.deviceregistration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.MobileCore;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.bootscommon.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import localbackend.HoldingPageService;
import localbackend.LocalBackend;

/**
 * With the shop in holding on the backend, a bottom navigation screen's page view stores the
 * holding pages, its Shop tab opens the shop's holding page instead of the shop, and that page
 * shows the backend's title and tile.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldingPageFromBackendTest {

    @Test
    public void theShopTabOpensTheHoldingPageThatTheBackendHolds() throws Exception {
        // Port 0 lets the backend take a free port, and baseUrl reports it.
        LocalBackend backend = LocalBackend.start(0);
        // Kept so finally can put the shipped server back.
        Object shippedServer = MobileCore.configuration().get("target.server");
        try {
            String base = backend.baseUrl();
            HoldingPageService.hold("SHOP_CEP", true);
            ScreenConfiguration.put("Common", "GarteRenMBoxID", "holding-pages");
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", base.substring("http://".length(), base.length() - 1)));

            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.trackPageView();
            String stored = null;
            // The answer is stored off the test thread, so the preference is polled up to 200 × 50
            // ms = 10 s until it mentions SHOP_CEP.
            for (int i = 0; i < 200 && (stored == null || !stored.contains("SHOP_CEP")); i++) {
                Thread.sleep(50);
                stored = PreferenceStore.getString(about, "HOLDING_PAGE_RESPONCES");
            }
            assertNotNull("holding pages stored", stored);
            assertTrue(stored, stored.contains("\"enable-holding-page\":\"true\""));

            about.openShopLanding();
            // Runs the main looper so the navigation started by openShopLanding is recorded before
            // it is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(BootsGarteRenActivity.class.getName(), next.getComponent().getClassName());

            BootsGarteRenActivity page = Robolectric.buildActivity(BootsGarteRenActivity.class, next).setup().get();
            assertEquals("Shop is taking a short break", ((TextView) page.findViewById(R.id.tile_text)).getText().toString());
            RecyclerView tiles = page.findViewById(R.id.recyclerView);
            // Robolectric never lays out the window, so the list is measured (0 is an unspecified
            // measure spec) and laid out in 1000×1000 by hand; otherwise getChildAt(0) finds no
            // tile.
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1000, 1000);
            TextView tile = tiles.getChildAt(0).findViewById(R.id.tile_text);
            assertEquals("Meanwhile, our stores are open as usual.", tile.getText().toString());
        } finally {
            HoldingPageService.hold("SHOP_CEP", false);
            // A null shipped server is written back as an empty string.
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", shippedServer == null ? "" : shippedServer));
            backend.stop();
        }
    }
}
