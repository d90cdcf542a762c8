package com.calberel.android.application.offers.activity;

import com.calberel.android.application.offers.transaction.CardOffersBackendTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.Map;

import app.config4.Registry;
import localbackend.LocalBackend;
import modules.framework.base.core.state.AppState;
import prefs.OfferPrefsKeys;

/**
 * The offers summary as the card screen's offer list route opens it, and the card screen as the
 * summary's card button opens it, against the local backend. The session id is kept encrypted
 * with the AndroidKeyStore, which Robolectric lacks, so the screens send no session and show the
 * backend's answer to that (51).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
public class OffersScreensTest {

    /**
     * Robolectric's own TabHost shadow puts the tab views on the host and keeps the current tab to
     * itself, so the framework's getCurrentTabView, which the screens style, answers null; these
     * leave TabHost and its TabSpec to the framework's code.
     */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    @SuppressWarnings("unchecked")
    static ArrayMap<Object, Object> copy(ArrayMap<?, ?> tables) {
        ArrayMap<Object, Object> copy = new ArrayMap<>();
        for (int i = 0; i < tables.size(); i++) {
            Object table = tables.valueAt(i);
            copy.put(tables.keyAt(i), table instanceof ArrayMap ? new ArrayMap<>((ArrayMap<Object, Object>) table) : table);
        }
        return copy;
    }

    /** Runs the main looper until the screen shows text (the backend's answer arrives on the event bus). */
    private static TextView waitShown(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = shown(screen.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The text view under root that shows text, or null. */
    private static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOfferListRouteOpensTheSummaryAndItsCardButtonTheCardScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenConfiguration.setUp();
        AppState.application = app;
        OfferPrefsKeys.context = app;
        PreferenceStore.initialize(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        CardOffersBackendTest.startOfferTransactions();
        ArrayMap<Object, Object> shipped = copy(Registry.cache);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Offers", "Authorization", "");
            ScreenConfiguration.put("Offers", "Summary_Service_URI", "offers/summary");

            // The offer list route, as the card screen and the home's offer card take it.
            Activity card = Robolectric.buildActivity(Activity.class).setup().get();
            Intent intent = new Intent();
            intent.putExtra("isFromHome", true);
            LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_offer_list_activity), intent);
            Intent started = shadowOf(card).getNextStartedActivity();
            assertEquals(MyOffersSummaryActivity.class.getName(), started.getComponent().getClassName());

            // Without a session the backend answers 51, which the just for me page shows.
            MyOffersSummaryActivity summary = Robolectric.buildActivity(MyOffersSummaryActivity.class, started).setup().get();
            String noSession = app.getString(R.string.offer_failure_alert_dialog_message_51);
            assertNotNull(waitShown(summary, noSession));
            assertEquals(noSession, ((MyOfferViewModel) summary.viewModel).errorMessage.get());

            // The summary's card button opens the card screen, which shows the answer in the card's message strip.
            summary.openMyCard("offers:my card");
            MyCardLandingActivity myCard = Robolectric.buildActivity(MyCardLandingActivity.class,
                    shadowOf(summary).getNextStartedActivity()).setup().get();
            assertNotNull(waitShown(myCard, noSession));
            assertNotNull(shown(myCard.cardFragment.binding.toastView, noSession));
        } finally {
            backend.stop();
            // The configuration tables outlive the test: later tests see them as the app ships them.
            Registry.cache.clear();
            Registry.cache.putAll((Map<Object, Object>) shipped);
        }
    }
}
