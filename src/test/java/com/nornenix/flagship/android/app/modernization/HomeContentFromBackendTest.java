/*
 * The test points the home's content service at a local backend for the roi site and fakes an
 * active internet network. It builds the Compose main activity and polls the home view model's
 * flow until it holds a HomeTabSuccess. It then walks the answer's sections, collecting the banner
 * text, tab names, carousel promotion titles and healthcare items, and checks them. The finally
 * block closes the screen so Compose leaves no pending frames, stops the backend and restores the
 * configuration tables from a copy taken at the start.
 */
package com.nornenix.flagship.android.app.modernization;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.collection.ArrayMap;

import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel;
import com.calberel.android.modernization.utils.HomeContent;
import com.calberel.android.modernization.utils.TabItemModel;
import com.calberel.android.modernization.utils.TabsModel;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeTabSuccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.nornenix.flagship.android.app.ComposeNodesKt;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import app.config4.Registry;
import localbackend.LocalBackend;

/** The home (route "go") asks the content service for its page and shows the sections of the answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentFromBackendTest {

    @Test
    public void theHomeShowsTheSectionsThatTheContentServiceGivesForTheSite() throws Exception {
        // Copied before the puts below, so finally can restore the tables as they ship.
        ArrayMap<Object, Object> shipped = copy(Registry.cache);
        LocalBackend backend = LocalBackend.start(0);
        // Stays null if setup throws, so finally closes only a screen that was built.
        ActivityController<BootsComposeMainActivity> screen = null;
        try {
            String base = backend.baseUrl();
            // The shipped configuration, with the content service on this test's port and the other
            // site.
            ScreenConfiguration.put("HomeRedesign", "BootsBaseUrl", base);
            ScreenConfiguration.put("HomeRedesign", "AppContentHomepageBase", base);
            ScreenConfiguration.put("HomeRedesign", "AEM_QUERY_STRING_SITE_ID", "roi");
            ScreenConfiguration.put("HomeRedesign", "Host", base.substring("http://".length(), base.length() - 1));

            // A device on the internet (the home reads the active network's capabilities).
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // The capability is set on the network that getActiveNetwork returns, the one the home
            // reads.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

            HomeScreensKt.assistantTooltipClosed();
            screen = Robolectric.buildActivity(BootsComposeMainActivity.class).setup();
            BootsComposeMainActivity home = screen.get();
            Object state = null;
            // Polls up to 200 × 50 ms = 10 s, idling the main looper each round so the answer's
            // handling on it runs.
            for (int i = 0; i < 200 && !(state instanceof HomeTabSuccess); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                state = home.getHomeViewModel().getBasketCountFlow().getValue();
            }
            // The message carries the last state seen, such as a loading or error state, when the
            // loop times out.
            assertTrue("home content: " + state, state instanceof HomeTabSuccess);

            String banner = null;
            List<String> tabs = new ArrayList<>();
            List<String> promos = new ArrayList<>();
            List<String> healthcare = new ArrayList<>();
            for (HomeContent content : ((HomeTabSuccess) state).getTabUiState().getHomeContent().getData()) {
                if (content instanceof HomeContent.StaticBanner) {
                    banner = ((HomeContent.StaticBanner) content).getData().getText();
                } else if (content instanceof HomeContent.Tabs) {
                    for (TabsModel tab : ((HomeContent.Tabs) content).getData()) {
                        tabs.add(tab.getName());
                        for (TabItemModel item : tab.getElementList()) {
                            // Prescriptions are recorded by their content type. Other healthcare
                            // items are recorded by class name, so any extra item shows in the
                            // compared list.
                            if (item instanceof TabItemModel.OnlinePrescription) {
                                healthcare.add(((TabItemModel.OnlinePrescription) item).getData().getContentType());
                            } else if (item instanceof TabItemModel.OnlineDoctor || item instanceof TabItemModel.WinterFlu) {
                                healthcare.add(item.getClass().getSimpleName());
                            } else if (item instanceof TabItemModel.BannerCarousel) {
                                for (HomePromotionBannerDataModel promo : ((TabItemModel.BannerCarousel) item).getOriginalPromoList()) {
                                    promos.add(promo.getTitle());
                                }
                            }
                        }
                    }
                }
            }
            // The site's own banner and healthcare services (not the other site's), both tabs, and
            // only the promotions inside their dates.
            assertEquals("<p>Free delivery on orders over <b>30.00 EUR</b></p>", banner);
            assertEquals(List.of("Shop", "Healthcare"), tabs);
            assertEquals(List.of("Summer skincare", "Vitamins for the family"), promos);
            // Only the online prescription is expected; an OnlineDoctor or WinterFlu from the
            // answer would add its class name and fail this.
            assertEquals(List.of("online_prescription"), healthcare);
        } finally {
            // close applies pending state writes and runs out frames, without which later tests'
            // Compose screens would not draw.
            if (screen != null) ComposeNodesKt.close(screen);
            backend.stop();
            // The configuration tables outlive the test: later tests see them as the app ships them.
            Registry.cache.clear();
            Registry.cache.putAll((Map<Object, Object>) shipped);
        }
    }

    @SuppressWarnings("unchecked")
    private static ArrayMap<Object, Object> copy(ArrayMap<?, ?> tables) {
        ArrayMap<Object, Object> copy = new ArrayMap<>();
        for (int i = 0; i < tables.size(); i++) {
            Object table = tables.valueAt(i);
            copy.put(tables.keyAt(i), table instanceof ArrayMap ? new ArrayMap<>((ArrayMap<Object, Object>) table) : table);
        }
        return copy;
    }
}
