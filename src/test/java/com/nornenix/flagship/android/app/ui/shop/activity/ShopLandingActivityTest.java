package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;

import androidx.appcompat.app.ActionBar;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ActivityHistory;
import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopDepartmentFragment;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.login2.LoginSheet;
import app.login3.LoginUtils;
import lib.LibUtil;
import localbackend.LocalBackend;

/**
 * The bottom navigation's Shop opens the shop landing, which shows the departments and deals of the
 * page that the backend serves; a department's tap opens the next tier with its categories, and a
 * category's the product list; the banner and a deal open what their links name.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// A phone tall enough to show the whole page.
@Config(application = Application.class, qualifiers = "w411dp-h1200dp")
public class ShopLandingActivityTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        // The time of the last page fetch is kept for the process; a new process has none.
        ShopLandingActivity.setLastShopPageFetchTime(0);
    }

    @Test
    public void theShopShowsTheDepartmentsAndDealsAndADepartmentOpensItsCategories() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            ShopDepartmentFragment departments = (ShopDepartmentFragment) shop.getSupportFragmentManager()
                    .findFragmentByTag("content_container_shop_by_department");
            assertEquals(4, departments.categoryAdapter.getItemCount());
            for (String department : new String[] {"Skincare", "Health", "Dental", "Suncare"}) {
                assertNotNull(department, shown(departments.getBinding().rcvCategoryList, department));
            }
            // The deals are the catalogue's products sold below their regular price.
            assertEquals(2, departments.dealsCarouselAdapter.getItemCount());
            assertNotNull(shown(departments.getBinding().rcvCarouselList, "Daily Moisture Cream 50ml"));
            assertNotNull(shown(departments.getBinding().rcvCarouselList, "Now £8.50, was £10.00"));
            assertNotNull(shown(departments.getBinding().rcvCarouselList, "Vitamin D 25mcg 90 Tablets"));

            // The first department's tap opens the next tier with the department.
            departments.getBinding().rcvCategoryList.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.item_top_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent tier = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShopLandingActivity.class.getName(), tier.getComponent().getClassName());
            assertEquals("1001", tier.getStringExtra("categoryID"));
            assertEquals("Skincare", tier.getStringExtra("categoryDesc"));

            ShopLandingActivity categories = Robolectric.buildActivity(ShopLandingActivity.class, tier).setup().get();
            assertNotNull(waitShown(categories, "Moisturisers"));
            assertEquals(3, categories.categoriesRecycler.getAdapter().getItemCount());
            assertNotNull(shown(categories.categoriesRecycler, "Lip care"));

            // A category without categories of its own opens the product list of its path.
            View first = categories.categoriesRecycler.findViewHolderForAdapterPosition(0).itemView;
            assertNotNull(shown(first, "Moisturisers"));
            first.findViewById(R.id.layout_parent).performClick();
            Intent list = shadowOf(categories).getNextStartedActivity();
            assertEquals(ShopSearchListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("Moisturisers", list.getStringExtra("Name"));
            assertEquals("{\"category\":[\"Skincare\",\"Moisturisers\"]}", list.getStringExtra("CATEGORY_FILTER_LIST"));
            assertEquals("1001>1001-1", list.getStringExtra("categoryID"));
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ShopSearchListActivity products = Robolectric.buildActivity(ShopSearchListActivity.class, list).setup().get();
            for (int i = 0; i < 200 && (products.listFragment.currentHits == null || products.listFragment.currentHits.isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, products.listFragment.currentHits.size());
            assertEquals("Daily Moisture Cream 50ml", products.listFragment.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aBrandOnTheBrandsTabOpensTheListOfItsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // The home leaves the product lists on their first variant.
            PreferenceStore.putBoolean(app, "IS_PLP_VARIANT_ONE", true);
            // The page's fetch time is a static that the shop's screens share.
            ShopLandingActivity.setLastShopPageFetchTime(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

            // The search list's "browse brands" and the home's popular brands open the brands tab.
            Intent brandsTab = new Intent(app, ShopLandingActivity.class);
            brandsTab.putExtra("ShopBrandTabShow", true);
            ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, brandsTab).setup().get();
            ((View) waitShown(shop, "Brightbay").getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent search = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShopSearchListActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("Brightbay", search.getStringExtra("Name"));

            // The list asks the search for the brand's products.
            ShopSearchListActivity list = Robolectric.buildActivity(ShopSearchListActivity.class, search).setup().get();
            ProductReviewsTest.waitFor(() -> list.listFragment.currentHits != null && !list.listFragment.currentHits.isEmpty());
            assertEquals(3, list.listFragment.currentHits.size());
            for (ShopSearchHits hit : list.listFragment.currentHits) {
                assertEquals("Brightbay", hit.getBrand());
            }
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBannerOpensThePageThatItsLinkNames() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            // The page's banner (its image is not served, so it stays collapsed).
            assertEquals("Seasonal offers", shop.bannerWidget.getContentDescription());

            shop.bannerWidget.getView().performClick();
            Intent web = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShopWebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("WEB_URL").startsWith(backend.baseUrl()));
            assertTrue(web.getStringExtra("WEB_URL").endsWith("/shop/offers"));
            assertEquals("127.0.0.1", web.getStringExtra("COOKIE_DOMAIN"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aBannerWithANativeLinkOpensTheLinkInTheApp() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            // The page's banner, as a page whose banner links into the app gives it.
            shop.shopViewModel.pageBanner.setLinktype("native");
            shop.shopViewModel.pageBanner.setCtalink("https://www.examplemart.example/Applink/store-locator");

            shop.bannerWidget.getView().performClick();
            // The home (route "go") takes the link, as it takes a link from outside.
            Intent home = shadowOf(shop).getNextStartedActivity();
            assertEquals(BootsComposeMainActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("https://www.examplemart.example/Applink/store-locator", home.getDataString());
            assertTrue(home.getBooleanExtra("isFromDeepLink", false));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aDealOpensItsProductsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            ShopDepartmentFragment departments = (ShopDepartmentFragment) shop.getSupportFragmentManager()
                    .findFragmentByTag("content_container_shop_by_department");

            shown(departments.getBinding().rcvCarouselList, "Daily Moisture Cream 50ml").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(shop).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("10001", page.getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSpokenTermOnTheWebShopsSearchOpensItsResultsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            // As the home's content turns the app's own search off (HomeRedesignFragment), with
            // the web shop's search page.
            PreferenceStore.putBoolean(app, "IS_ALGOLIA_SEARCH", false);
            ScreenConfiguration.put("Shop", "Search_Products_list", "search?text=%s&tag=%s");
            ShopLandingActivity shop = openShop(backend);
            // The voice icon with the functional consent given, and the recognizer's answer.
            PreferenceStore.putString(app, "APP_CONSENT_FUNCTIONAL_SELECTION", "true");
            ResolveInfo recognizer = new ResolveInfo();
            recognizer.activityInfo = new ActivityInfo();
            recognizer.activityInfo.packageName = "speech.recognizer";
            recognizer.activityInfo.name = "speech.recognizer.Recognize";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
            shop.voiceSearchIcon.performClick();
            Intent ask = shadowOf(shop).getNextStartedActivity();
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
            shadowOf(shop).receiveResult(ask, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("vitamin c"))));

            Intent results = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShopWebActivity.class.getName(), results.getComponent().getClassName());
            assertEquals(backend.baseUrl() + "search?text=vitamin+c&tag=null", results.getStringExtra("WEB_URL"));
            assertEquals("vitamin+c", results.getStringExtra("SearchTerm"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theScanTooltipThatTheShopShowsClosesOnTheNextFocusChange() throws Exception {
        // As the app's content turns the native product page on (enableNativePDP), which the
        // scanner's tooltip needs.
        PreferenceStore.putBoolean(RuntimeEnvironment.getApplication(), "IS_NATIVE_PDP_ENABLED", true);
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            ShadowViewRootImpl window = Shadow.extract(shop.getWindow().getDecorView().getViewRootImpl());
            window.callWindowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow tooltip = shop.analyticsTooltip.holder;
            assertTrue(tooltip.isShowing());

            // The window loses its focus (the tooltip was seen): the tooltip closes.
            window.callWindowFocusChanged(false);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tooltip.isShowing());
            assertTrue(PreferenceStore.getBoolean(shop, "IS_BELRITRA_TOOLTIP_MESSAGE_VIEWED", false));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aProductListLinkFollowsItsCategoriesToTheList() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // A link to .../plpflow?category=Skincare,Moisturisers, as the home's deep link
            // handling (HandleDeeplinkAction) hands it on.
            Application application = RuntimeEnvironment.getApplication();
            app.config2.ShopUtils.openPlpList(application, new ArrayList<>(Arrays.asList("Skincare", "Moisturisers")));
            Intent root = shadowOf(application).getNextStartedActivity();
            assertEquals(ShopLandingActivity.class.getName(), root.getComponent().getClassName());

            // The root's categories are the departments: the link's first names the next tier.
            ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, root).setup().get();
            Intent tier = waitStarted(shop);
            assertEquals(ShopLandingActivity.class.getName(), tier.getComponent().getClassName());
            assertEquals("1001", tier.getStringExtra("categoryID"));
            assertEquals(1, tier.getIntExtra("CategoryTireCount", 0));

            // Its second, a category without categories of its own: the product list of the path.
            ShopLandingActivity skincare = Robolectric.buildActivity(ShopLandingActivity.class, tier).setup().get();
            Intent list = waitStarted(skincare);
            assertEquals(ShopSearchListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("Moisturisers", list.getStringExtra("Name"));
            assertEquals("{\"category\":[\"Skincare\",\"Moisturisers\"]}", list.getStringExtra("CATEGORY_FILTER_LIST"));
            assertTrue(skincare.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aDepartmentsBackArrowAndBackCloseItsTierAndBackOnTheRootTierPutsTheShopTitleBack() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopLandingActivity shop = openShop(backend);
            ShopLandingActivity skincare = openFirstDepartment(shop);
            assertEquals(2, LibUtil.INSTANCE.getCurrentTier());
            // Below the root the toolbar shows the back arrow, whose tap closes the tier.
            assertTrue((skincare.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(skincare).clickMenuItem(android.R.id.home);
            assertTrue(skincare.isFinishing());
            assertEquals(1, LibUtil.INSTANCE.getCurrentTier());

            // Back closes the tier too; back on the root tier, the shop's title is put back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            skincare = openFirstDepartment(shop);
            assertEquals("Skincare", ShopBaseActivity.savedTitle);
            skincare.onBackPressed();
            assertTrue(skincare.isFinishing());
            assertEquals(1, LibUtil.INSTANCE.getCurrentTier());
            assertEquals("Shop", ShopBaseActivity.savedTitle);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSignedInShopperBackFromTheBackgroundNearTheLoginsExpiryIsToldTheSessionIsAboutToExpire() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        // The shop's lifecycle tracker is made once per process; an earlier test's listens to its own application.
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.sharedInstance;
        ActivityLifecycleTracker.sharedInstance = null;
        try {
            // The app's record of its open screens, which the web shop reads on resume.
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityHistory());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ShopLandingActivity shop = openShop(backend);
            shop.bannerWidget.getView().performClick();
            ActivityController<ShopWebActivity> web = Robolectric.buildActivity(ShopWebActivity.class,
                    shadowOf(shop).getNextStartedActivity()).setup();
            // The page listens for the app's return to the foreground 100 ms after it opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The guest signs in on the login sheet that the page header's favourites icon opens,
            // and leaves it; the shop's site (not served) sets the login's expiry cookie (epoch
            // seconds first), three minutes from now.
            LaunchIntentManager.isLoginLaunching = false;
            // The sign-in hands the bottom navigation its work: this test's plain application gets
            // a WorkManager of its own, as the app's configures one.
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(RuntimeEnvironment.getApplication(), new Configuration.Builder().build()));
            web.get().favouriteIcon.performClick();
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(web.get()).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            LoginSheet.logIn(login.get().loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
            assertTrue(LoginUtils.isSessionValid());
            login.pause().stop().destroy();
            CookieManager.getInstance().setCookie(backend.baseUrl(),
                    "glt_exp=" + (System.currentTimeMillis() / 1000 + 190) + "_1");

            // The app goes to the background and comes back: within the 5 idle minutes, the alert.
            web.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            web.restart().resume();
            AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals(web.get().getString(R.string.shop_session_expiry_message), String.valueOf(shadowOf(alert).getMessage()));

            // Its OK checks again a minute later, and warns again.
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(alert.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertNotSame(alert, again);
            assertTrue(again.isShowing());
            web.get().stopSessionTimer();
        } finally {
            WorkManagerImpl.setDelegate(null);
            LoginSheet.signOut();
            CookieManager.getInstance().removeAllCookies(null);
            ActivityLifecycleTracker.sharedInstance = tracker;
            backend.stop();
        }
    }

    /** The root's first department (Skincare), tapped: its tier once it shows its categories. */
    private static ShopLandingActivity openFirstDepartment(ShopLandingActivity shop) throws InterruptedException {
        ShopDepartmentFragment departments = (ShopDepartmentFragment) shop.getSupportFragmentManager()
                .findFragmentByTag("content_container_shop_by_department");
        departments.getBinding().rcvCategoryList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_top_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShopLandingActivity tier = Robolectric.buildActivity(ShopLandingActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        assertNotNull(waitShown(tier, "Moisturisers"));
        return tier;
    }

    /** Runs the main looper until the screen starts another (it starts it on the backend's answer). */
    private static Intent waitStarted(Activity screen) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * The bottom navigation's Shop (BottomNavBaseActivity.openShopLanding) on the backend's page:
     * the shop landing once it shows its departments.
     */
    static ShopLandingActivity openShop(LocalBackend backend) throws InterruptedException {
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
        // The screen fetches the page at most once in 3 seconds of the device's uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The handler started with the SEARCH flow takes the shop landing route.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationHandlerActivity.class);
        tap.putExtra("IS_FROM_WHICH_FLOW", "SEARCH");
        Activity handler = Robolectric.buildActivity(BottomNavigationHandlerActivity.class, tap).create().get();
        Intent started = shadowOf(handler).getNextStartedActivity();
        assertEquals(ShopLandingActivity.class.getName(), started.getComponent().getClassName());

        ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, started).setup().get();
        assertNotNull(waitShown(shop, "Skincare"));
        return shop;
    }

    /**
     * Runs the main looper, frames included, until the screen shows the text (the backend answers
     * on another thread).
     */
    public static TextView waitShown(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView found = shown(screen.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The visible text view under root that shows the text, or null. */
    public static TextView shown(View root, String text) {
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
}
