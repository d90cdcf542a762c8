/*
 * Follows the basket count from the basket service to the bottom bar's badge. The test fills a
 * guest basket on a local backend through ShopServiceManager.addToBasket. It then opens the offers
 * tutorial through the route that LaunchIntentManager resolves and polls until the bar's basket
 * badge appears. The application with WorkManager comes from ReminderNotificationTest.appWithWork.
 * tearDown clears WorkManagerImpl's delegate, so the next test does not inherit this one's
 * instance.
 */
package com.nornenix.flagship.android.app.ui.shop.manager;

import static com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest.await;
import static com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.ui.impl.ReminderNotificationTest;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.google.android.material.badge.BadgeDrawable;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import android.content.Intent;

import localbackend.LocalBackend;

/**
 * A screen with the bottom bar tells the bar's receiver that it came up (the offers tutorial, as
 * the card tab's route opens it); the receiver queues BottomNavWorker, which asks the basket
 * service for the guest's item count, keeps it and shows it on the bar's basket badge.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BottomNavWorkerTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @After
    public void tearDown() {
        // Clears the static WorkManager instance that appWithWork installed.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void aBarScreenShowsTheGuestsBasketCountThatTheWorkerFetches() throws Exception {
        Application app = ReminderNotificationTest.appWithWork();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Both keys point at the backend before any basket call, so the adds and the worker's
            // count query reach the same basket.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // The guest's basket: three units, added as the product page adds them.
            GuestBasketTest.Answers page = new GuestBasketTest.Answers();
            // Quantities 1 and 2 give three units in all. Awaiting each add before the next keeps
            // them in order on the backend.
            ShopServiceManager.addToBasket(app, request("10002", 1), page, null, false, page, false, false);
            await(page);
            ShopServiceManager.addToBasket(app, request("10003.P", 2), page, null, false, page, false, false);
            await(page);

            // A plain Activity serves only as the caller: navigateWithConfig starts the tutorial
            // from it, and the recorded intent is then built as the real screen.
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            LaunchIntentManager.navigateWithConfig(caller, caller.getString(R.string.route_myoffer_tutorial_activity), new Intent());
            MyOffersTutorialActivity tutorial = Robolectric.buildActivity(MyOffersTutorialActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            // The basket menu id comes from the common module's R, which defines the bottom bar's
            // items.
            int basket = com.calberel.mobile.android.bootscommon.R.id.action_basket;
            // Polls for up to 500 rounds of 20 ms, about ten seconds, until the queued worker has
            // fetched the count and set the badge.
            for (int i = 0; i < 500 && tutorial.bottomNavigation.getBadge(basket) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            BadgeDrawable badge = tutorial.bottomNavigation.getBadge(basket);
            assertNotNull("no basket badge", badge);
            // 1 + 2 units from the two adds gives 3.
            assertEquals(3, badge.getNumber());
            // The worker also stores the count as a string preference, which the shop screens read
            // for their cart badge.
            assertEquals("3", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
        } finally {
            backend.stop();
        }
    }
}
