/*
 * Checks the advice landing screen's tile list in two ways. The first test stores layout JSON
 * built with item in preferences itself and reads the adapter right after create. The second runs
 * the app from an advice deep link against a local backend. A launcher activity routes the link,
 * and the home activity is built from the intent it starts. The test then polls until the home has
 * stored the fetched layout and started the landing screen, and clicks a tile. setUp resets the
 * shared configuration before each test.
 */
package com.nornenix.flagship.android.app.ui.advice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.adobe.marketing.mobile.MobileCore;
import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;

import adapter.AdviceMenuAdapter;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import localbackend.LocalBackend;
import menu.AdviceMenuItem;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class AdviceLandingActivityTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUp();
    }

    private static String item(String id, String label, String rank, String display) {
        return "{\"menuId\":\"" + id + "\",\"label\":\"" + label + "\",\"rank\":\"" + rank
                + "\",\"display\":\"" + display + "\",\"iconUrl\":\"\",\"nativeLink\":\"\","
                + "\"destinationUrl\":\"https://localhost/" + id + "\",\"external\":\"false\"}";
    }

    @Test
    public void listsTheStoredTilesThatAreShownInRankOrder() {
        // Three items: Wellness (rank 2, shown), Gifting (rank 3, display false) and Health (rank
        // 1, display TRUE). The expected list is Health then Wellness, so display is read
        // regardless of case and Gifting is dropped.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "managing_advice_layout_design",
                "{\"menuItem\":[" + item("WELLNESS", "Wellness", "2", "true") + ","
                        + item("GIFTING", "Gifting", "3", "false") + ","
                        + item("HEALTH", "Health", "1", "TRUE") + "]}");

        AdviceLandingActivity activity = Robolectric.buildActivity(AdviceLandingActivity.class).create().get();

        RecyclerView list = activity.findViewById(R.id.managing_advice_features_list);
        AdviceMenuAdapter adapter = (AdviceMenuAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Health", ((AdviceMenuItem) adapter.menuItems.get(0)).label);
        assertEquals("Wellness", ((AdviceMenuItem) adapter.menuItems.get(1)).label);
    }

    /**
     * Overrides the class-level Application and Conscrypt mode for this test only.
     */
    @Test
    @Config(application = BootsApp.class)
    @ConscryptMode(ConscryptMode.Mode.ON)
    public void theAdviceLinkShowsTheServedSectionsInRankOrderAndATileOpensItsPage() throws Exception {
        // The shipped configuration, which setUp's tables replaced in part.
        ScreenConfiguration.setUpApp();
        LocalBackend backend = LocalBackend.start(0);
        Object shippedServer = MobileCore.configuration().get("target.server");
        try {
            String base = backend.baseUrl();
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", base.substring("http://".length(), base.length() - 1)));
            Application app = RuntimeEnvironment.getApplication();
            // A plain activity serves as the caller of navigateWithConfig; the intent it starts is
            // handed to the home activity below.
            Activity scheme = Robolectric.buildActivity(Activity.class).setup().get();
            Intent link = new Intent();
            link.putExtra("isFromDeepLink", true);
            link.setData(Uri.parse("https://127.0.0.1/Applink/advice"));
            LaunchIntentManager.navigateWithConfig(scheme, scheme.getString(R.string.route_go), link);
            HomeScreensKt.assistantTooltipClosed();
            Robolectric.buildActivity(BootsComposeMainActivity.class, shadowOf(scheme).getNextStartedActivity()).setup();

            // The home fetches the layout and hands the link on, each on a thread of its own.
            Intent started = null;
            // Runs up to 250 rounds of 20 ms looper time plus a 20 ms real sleep. It stops only
            // when an activity has started and the layout preference is non-empty, because either
            // may arrive first.
            for (int i = 0; i < 250 && (started == null || TextUtils.isEmpty(PreferenceStore.getString(app, "managing_advice_layout_design"))); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
                // Keeps the first started intent, since later polls would return later starts.
                started = started == null ? shadowOf(app).getNextStartedActivity() : started;
            }
            // If the loop ran out with nothing started, started is null and this line throws.
            assertEquals(AdviceLandingActivity.class.getName(), started.getComponent().getClassName());

            AdviceLandingActivity landing = Robolectric.buildActivity(AdviceLandingActivity.class, started).setup().get();
            RecyclerView list = landing.findViewById(R.id.managing_advice_features_list);
            // RecyclerView only has view holders for laid-out positions, so the list is laid out
            // before position 2 is looked up and clicked.
            ReminderScreens.layOut(list);
            AdviceMenuAdapter adapter = (AdviceMenuAdapter) list.getAdapter();
            assertEquals(8, adapter.getItemCount());
            assertEquals("Health", ((AdviceMenuItem) adapter.menuItems.get(0)).label);
            assertEquals("Sun & Holiday", ((AdviceMenuItem) adapter.menuItems.get(7)).label);
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent page = shadowOf(landing).getNextStartedActivity();
            assertEquals(CommonNativeWebActivity.class.getName(), page.getComponent().getClassName());
            // The tile's page URL is the backend base plus the tile's path, carried in the
            // COOKIE_DOMAIN extra.
            assertEquals(base + "advice/beauty-skincare", page.getStringExtra("COOKIE_DOMAIN"));
        } finally {
            // Restores the shipped server, or an empty one if none was set, so later tests do not
            // reach the stopped backend.
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", shippedServer == null ? "" : shippedServer));
            backend.stop();
        }
    }
}
