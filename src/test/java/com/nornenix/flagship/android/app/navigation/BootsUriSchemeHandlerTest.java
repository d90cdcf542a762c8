package com.nornenix.flagship.android.app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ForegroundBackgroundTester;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.advice.activity.AdviceLandingActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dispatch.TaggedDispatcher;
import app.login2.LoginSheet;
import localbackend.LocalBackend;

/**
 * A web link of the app, delivered as Android delivers it (a VIEW intent that the manifest's
 * filter resolves to BootsUriSchemeHandler), opens the home with the link once the consent
 * timeout has passed; the home routes the link by its path.
 */
@RunWith(RobolectricTestRunner.class)
public class BootsUriSchemeHandlerTest {

    private static final String SITE = "https://www.examplemart.example";

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // BootsApp registers its foreground tester (which keeps the last activity, where the home
        // routes from) once per process: in this shared test JVM perhaps with an earlier test's
        // application.
        app.unregisterActivityLifecycleCallbacks(ForegroundBackgroundTester.instance);
        app.registerActivityLifecycleCallbacks(ForegroundBackgroundTester.instance);
    }

    /** The link as the browser hands it on: Android picks the activity by the manifest's filters. */
    private BootsUriSchemeHandler deliver(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(BootsUriSchemeHandler.class.getName(), found.activityInfo.name);
        view.setClassName(app, found.activityInfo.name);
        BootsUriSchemeHandler handler = Robolectric.buildActivity(BootsUriSchemeHandler.class, view).setup().get();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        return handler;
    }

    /** The home that the link opens, after the onboarding is done (as its last screens leave it). */
    private BootsComposeMainActivity home(String link) {
        PreferenceStore.saveBoolean(app, "USER_VIEWED_ONBORADING_SCREENS", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", true);
        deliver(link);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(BootsComposeMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(link, home.getData().toString());
        HomeScreensKt.assistantTooltipClosed();
        return Robolectric.buildActivity(BootsComposeMainActivity.class, home).setup().get();
    }

    /** The screen that the home opens for its link, on its own thread after the login sync delay. */
    private static Intent routed(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The steps that the routing posted run before the test ends (the login launch's
                // two-second window closes), or a later test's login launch would be ignored.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertEquals(screen.getName(), next.getComponent().getClassName());
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    @Test
    public void aProductLinkOpensTheProductPage() throws Exception {
        BootsComposeMainActivity home = home(SITE + "/product/vitamin-c-1000mg-10003");
        // The product page fallback's answer (its location's content), to the home's callback.
        new TaggedDispatcher(home, 19).onResponse(new JSONObject("{\"enableNativePDP\":true,\"productList\":[]}"));
        assertEquals("10003", routed(ProductDetailsPageActivity.class).getStringExtra("partNumber"));
    }

    @Test
    public void aProductLinkOpensTheProductsWebPageWhileTheFallbackKeepsNativePagesOff() throws Exception {
        // The marketing SDK's stand-in answers the fallback's location with its default content.
        home(SITE + "/product/vitamin-c-1000mg-10003");
        String page = routed(ShopWebActivity.class).getStringExtra("WEB_URL");
        assertEquals(SITE + "/vitamin-c-1000mg-10003", page.substring(0, page.indexOf('?')));
    }

    @Test
    public void aBasketLinkOpensTheBasket() throws Exception {
        home(SITE + "/Applink/shop-product-detail-page/basket-page");
        Intent basket = routed(BottomNavigationHandlerActivity.class);
        BottomNavigationHandlerActivity handler = Robolectric.buildActivity(BottomNavigationHandlerActivity.class, basket).setup().get();
        assertEquals(ShopBasketActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdviceLinkOpensItsRoutesScreen() throws Exception {
        home(SITE + "/Applink/advice");
        routed(AdviceLandingActivity.class);
    }

    @Test
    public void aMoreMenuLinkAsksAGuestToSignInThenTakesTheShopperHome() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // A new process has no login launch in its two-second window.
            LaunchIntentManager.isLoginLaunching = false;
            home(SITE + "/Applink/more-menu");
            Intent signIn = routed(LoginActivity.class);
            assertEquals(true, signIn.getBooleanExtra("LOGIN_FROM_DEEP_LINK_MORE_MENU", false));

            // Signed in on the sheet, the shopper is taken to the home's bottom navigation.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
            ShadowLooper.idleMainLooper();
            LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
            assertTrue(login.isFinishing());
            assertEquals(BottomNavigationHandlerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            LoginSheet.signOut();
            backend.stop();
        }
    }

    @Test
    public void anOffersLinkAndACardLinkOpenTheCardSignUpWithoutACard() throws Exception {
        home(SITE + "/Applink/offers/just-for-me");
        assertEquals(15, routed(TelreZaOnBoardingActivity.class).getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 0));
        home(SITE + "/Applink/my-adv-card");
        assertEquals(14, routed(TelreZaOnBoardingActivity.class).getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 0));
    }

    @Test
    public void aStoreLocatorLinkOpensTheStoreLocatorOnceLocationIsGrantedElseAsksForIt() throws Exception {
        BootsComposeMainActivity home = home(SITE + "/Applink/store-locator");
        // The routing thread records the request, then starts the permission dialog.
        Intent asked = null;
        for (int i = 0; i < 100 && asked == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            asked = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestCode);
        // The permission dialog, not the store locator.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home(SITE + "/Applink/store-locator");
        assertEquals(4, routed(BootsStoreLocatorActivity.class).getIntExtra("FEATURE_TYPE", 0));
    }

    @Test
    public void anUnknownAppLinkLeavesTheHomeShowing() throws Exception {
        home(SITE + "/Applink/no-such-page");
        // Past the login sync delay, the routing thread has run.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aProductListLinkWithoutCategoriesLeavesTheHomeShowing() throws Exception {
        // An exception that escapes the routing thread would end the app.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            home(SITE + "/Applink/plpflow");
            Thread.sleep(2000);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(List.of(), thrown);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLinkBeforeTheOnboardingIsDoneOpensTheOnboarding() {
        deliver(SITE + "/Applink/advice");
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppTakesOnlyItsOwnSitesAppLinks() {
        for (String link : new String[] {"https://www.elsewhere.example/Applink/advice", SITE + "/beauty/skincare"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertNull(link, app.getPackageManager().resolveActivity(view, 0));
        }
    }
}
