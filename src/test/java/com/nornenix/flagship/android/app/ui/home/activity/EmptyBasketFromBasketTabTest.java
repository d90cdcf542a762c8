package com.nornenix.flagship.android.app.ui.home.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.emptybasket.EmptyBasketActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import android.appcompat.base.BottomNavBaseActivity;
import app.login3.LoginUtils;
import localbackend.LocalBackend;
import prefs.livedata.BasketClickPreferences;

/**
 * The basket tab, for a guest whose basket is empty, on the bar of the card screen that the home's
 * card tab opens: BootsApp, told of the tap, routes to the basket; the bottom navigation's basket
 * flow opens the basket, which finds it empty on the backend and hands on to the empty basket
 * screen: the backend's recommendations and the guest's prompts; its "Log in" opens the login for
 * the empty basket, its "Register" the registration web page, and its Back goes home. (The home's own bar stamps its tap in the sandbox's clock, which Robolectric
 * gives the android.* packages, BottomNavBaseActivity's among them, while BootsApp compares it
 * with the real clock.)
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyBasketFromBasketTabTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /** A new process: BootsApp registers its basket tap listener and observer afresh (earlier tests' apps kept them). */
    @BeforeClass
    public static void newProcess() {
        BasketClickPreferences.basketClickPrefs = null;
        BasketClickPreferences.basketClickLiveData = null;
    }

    /** The next test is a new process too: the basket load's recovery left its guest retry counted. */
    @AfterClass
    public static void endProcess() {
        ShopServiceManager.guestIdentityRetryCount = 0;
    }

    @Test
    public void theBasketTabWithAnEmptyBasketOpensTheEmptyBasketWithItsRecommendations() throws Exception {
        Application app = ReminderScreens.startApp();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // A new process: no tab tap and no login launch within their windows.
            BottomNavBaseActivity.lastClickTime = 0;
            LaunchIntentManager.isLoginLaunching = false;

            HomeScreensKt.assistantTooltipClosed();
            BootsComposeMainActivity home = Robolectric.buildActivity(BootsComposeMainActivity.class).setup().get();
            // A device up for longer than the bar's one second between taps (the sandbox's clock starts at 0).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_mycard);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TelreZaOnBoardingActivity card = MoreMenuFromHomeTest.open(
                    MoreMenuFromHomeTest.open(home, BottomNavigationHandlerActivity.class), TelreZaOnBoardingActivity.class);

            // The card screen's basket tab.
            card.bottomNavigation.setSelectedItemId(R.id.action_basket);
            shadowOf(Looper.getMainLooper()).idle();
            BottomNavigationHandlerActivity handler = MoreMenuFromHomeTest.open(card, BottomNavigationHandlerActivity.class);
            assertEquals("SHOP_CART", handler.getIntent().getStringExtra("IS_FROM_WHICH_FLOW"));
            ShopBasketActivity basket = MoreMenuFromHomeTest.open(handler, ShopBasketActivity.class);
            for (int i = 0; i < 500 && !basket.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            EmptyBasketActivity empty = MoreMenuFromHomeTest.open(basket, EmptyBasketActivity.class);

            // The recommendations for an empty basket, the best rated first; the guest's prompts.
            View root = empty.getWindow().getDecorView();
            assertNotNull(waitShown(empty, "Daily Moisture Cream 50ml"));
            assertNotNull(shown(root, "\u00a38.50"));
            assertNotNull(shown(root, "Log in"));
            assertNotNull(shown(root, "Register"));
            assertNotNull(shown(root, "View your basket"));
            assertEquals(R.id.action_basket, ((BottomNavigationView) empty.findViewById(R.id.navigation)).getSelectedItemId());

            // Back (not from a product page) goes home, over the screens in between.
            empty.onBackPressed();
            Intent back = shadowOf(empty).getNextStartedActivity();
            assertEquals(BootsComposeMainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            shown(root, "Log in").performClick();
            LoginActivity login = MoreMenuFromHomeTest.open(empty, LoginActivity.class);
            assertTrue(login.getIntent().getBooleanExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, false));
            // The login's two-second window closes (the looper's reset would drop its end).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // "Register" (no holding page stored) opens the shop's registration page in the web screen.
            shown(root, "Register").performClick();
            Intent register = shadowOf(empty).getNextStartedActivity();
            assertEquals(CommonNativeWebActivity.class.getName(), register.getComponent().getClassName());
            assertEquals(backend.baseUrl() + "account/register", register.getStringExtra("COOKIE_DOMAIN"));
            assertTrue(register.getBooleanExtra("IS_FROM_REGISTRATION", false));
        } finally {
            backend.stop();
        }
    }
}
