package com.calberel.android.application.offers.transaction;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.transaction.response.LogInServerResponse;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse;
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.gallery.ResultHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.context.CookieHelper;
import app.transactions.TransactionManager;
import app.transactions.WorkerThreadPool;
import app.utils.AppUtils;
import de.greenrobot.event.EventBus;
import localbackend.LocalBackend;
import modules.framework.base.core.state.AppState;
import prefs.OfferPrefsKeys;

/**
 * The card's offers as the offer screens ask for them (AppUtils, the offer transactions), against
 * the local backend: sign in with the card, read its offers, load one onto the card, and read them
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CardOffersBackendTest {

    /** What the event bus hands the offer screens. */
    public static class Screen {
        final List<Object> events = new ArrayList<>();

        public void onEvent(LogInServerResponse response) { events.add(response); }
        public void onEvent(OfferSummaryResponseAdapter response) { events.add(response); }
        public void onEvent(UpdateOfferStatusResponse response) { events.add(response); }

        <T> T next(Class<T> type) throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Object event : events) {
                    if (type.isInstance(event)) {
                        events.remove(event);
                        return type.cast(event);
                    }
                }
                Thread.sleep(20);
            }
            return null;
        }
    }

    private static Offer find(List<Offer> offers, String id) {
        for (Offer offer : offers) {
            if (id.equals(offer.getOfferId())) {
                return offer;
            }
        }
        return null;
    }

    /** What BootsApp's start sets up for the offer transactions. */
    public static void startOfferTransactions() {
        TransactionManager manager = TransactionManager.INSTANCE;
        manager.executor = new WorkerThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), Executors.defaultThreadFactory());
        manager.galleryContext = new ResultHandler(1);
        // A transaction that an earlier test left running would make the same transaction skipped.
        manager.runningTransactions.clear();
        for (OffersServiceManager.OFFER_TRANSACTION_ID id : OffersServiceManager.OFFER_TRANSACTION_ID.values()) {
            manager.transactions.put(id, id.getTransactionClass());
        }
    }

    @Test
    public void theCardsOffersShowTheOfferLoadedOntoIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieHelper.application = app;
        AppState.application = app;
        OfferPrefsKeys.context = app;
        PreferenceStore.initialize(app);
        // The version that the build gives the app; the service requests' user agent reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "50.0";
        startOfferTransactions();
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Aff_ID", "");
            ScreenConfiguration.put("Offers", "Authorization", "");
            ScreenConfiguration.put("Offers", "Login_Service_URI", "offers/login");
            ScreenConfiguration.put("Offers", "Summary_Service_URI", "offers/summary");
            ScreenConfiguration.put("Offers", "UpdateStatus_Service_URI", "offers/status");

            // Sign in with the card and its holder's date of birth, as the add card screen does.
            AppUtils.submitLoginRequest(OfferUtils.buildWorkFlow(4, false), "6340000000000000011", "1985-04-12",
                    "GB", "device-1", "default", "");
            LogInServerResponse login = screen.next(LogInServerResponse.class);
            assertNotNull(login);
            assertTrue(login.toJson(), login.isSuccess());
            String session = login.getLoginResponse().getSessionID();

            // The card's offers, as the offers screen asks for them (forced, all three lists).
            AppUtils.requestOfferSummary(session, "en_GB", OfferUtils.buildWorkFlow(1, true), "11", "2", "12");
            OfferSummaryResponseAdapter summary = screen.next(OfferSummaryResponseAdapter.class);
            assertNotNull(summary);
            assertTrue(summary.toJson(), summary.isSuccess());
            assertEquals("1250", summary.getCustomerInfo().getPoints());
            assertEquals(2, summary.getJustForMeOfferList().size());
            assertEquals("1", find(summary.getJustForMeOfferList(), "OF1003").getStatus());
            assertEquals(2, summary.getTopPickOfferList().size());
            assertEquals("OF1002", summary.getUsedOfferList().get(0).getOfferId());

            // Load one offer onto the card, as the offer card's load button does.
            AppUtils.updateOfferStatuses(OfferUtils.buildWorkFlow(5, false), session, "2026-01-01T10:00:00", "GB", "OF1003");
            UpdateOfferStatusResponse loaded = screen.next(UpdateOfferStatusResponse.class);
            assertNotNull(loaded);
            assertTrue(loaded.toJson(), loaded.isSuccess());

            // The next summary shows it loaded; the other offers are as they were.
            AppUtils.requestOfferSummary(session, "en_GB", OfferUtils.buildWorkFlow(1, true), "11", "2", "12");
            summary = screen.next(OfferSummaryResponseAdapter.class);
            assertNotNull(summary);
            assertEquals("4", find(summary.getJustForMeOfferList(), "OF1003").getStatus());
            assertEquals("1", find(summary.getJustForMeOfferList(), "OF1001").getStatus());
        } finally {
            EventBus.getDefault().unregister(screen);
            backend.stop();
        }
    }
}
