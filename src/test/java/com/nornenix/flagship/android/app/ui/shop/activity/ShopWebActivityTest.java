/*
 * Robolectric tests of the back handling and the load-error dialogs of ShopWebActivity and
 * CommonNativeWebActivity. Robolectric's WebView loads nothing, so the tests make up history with
 * the shadow's pushEntryToHistory. They also call the web view client's onPageStarted,
 * onReceivedError and onPageFinished themselves. Then they check the shadow's counts of goBack,
 * reload and clearHistory calls, the dialogs shown, and whether the screen is finishing. Every
 * screen the helpers build is added to screens, and tearDown pauses and stops each one. setUp
 * saves the lifecycle tracker's two static fields and tearDown restores them, so each test hands
 * them on as it found them.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.framework.ui.BaseActivity;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ActivityHistory;
import com.nornenix.flagship.android.app.ActivityLifecycleTracker;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.RecentSearchesTest;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivityTest;

import app.config4.Registry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import localbackend.LocalBackend;

/**
 * The web shop (opened by the shop landing's banner or a basket row's VAT relief link) and the web
 * pages (the favourites page): the toolbar's back arrow and the device's back go one page back in
 * the web view's history and close the screen when there is none (the banner's page goes home on
 * the back key); a page that fails to load shows the error that the fragment shows, and that
 * dialog's buttons go home, try again or close.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, qualifiers = "w411dp-h1200dp")
public class ShopWebActivityTest {

    /**
     * Each controller that favouritesPage or loaded builds is added here, in the order built, and
     * tearDown walks the list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Copies of ActivityLifecycleTracker's static fields as they were before the test, written
     * back in tearDown.
     */
    private ActivityLifecycleTracker tracker;
    private WeakReference<Activity> lastActivity;

    @Before
    public void setUp() {
        // The web screens register the process's lifecycle tracker once; the test gives it back.
        tracker = ActivityLifecycleTracker.sharedInstance;
        lastActivity = ActivityLifecycleTracker.lastActivityRef;
        // The error reports of a failed page go to Crashlytics.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // The last shop page fetch time is reset to 0 before each test, so no time from an earlier
        // test carries over to the shop landing that bannersPage opens.
        ShopLandingActivity.setLastShopPageFetchTime(0);
        // The app's record of its open screens, which the web shop reads on resume.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityHistory());
    }

    // The web screens leave the event bus, which the process shares, as they do when stopped.
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // setup() left each screen resumed, so pause must come before stop, as in a real
            // lifecycle.
            screen.pause().stop();
        }
        ActivityLifecycleTracker.sharedInstance = tracker;
        ActivityLifecycleTracker.lastActivityRef = lastActivity;
    }

    @Test
    public void theBackArrowStepsBackThroughTheWebShopsPagesThenClosesIt() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = bannersPage(backend);
            // After followLink the page has two history entries, so the first back has a page to
            // go back to.
            WebView page = followLink(web.webFragment, backend.baseUrl() + "shop/offers/suncare");

            backArrow(web).performClick();
            // The first press goes back one page and leaves the screen open; the second finds no
            // history and finishes it.
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            backArrow(web).performClick();
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackKeyOnTheBannersPageGoesHome() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = bannersPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "shop/offers/suncare");

            back(web.webFragment);
            // The idle lets the start of the home screen, queued by the back key, run before the
            // next started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BootsComposeMainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
            // Going home does not touch the web view's history: goBack is not called at all.
            assertEquals(0, shadowOf(page).getGoBackInvocations());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackKeyOnAVatReliefFormStepsBackThenLeaves() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = vatReliefForm(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "vat-relief/declaration");

            back(web.webFragment);
            // Unlike the banner's page, the VAT relief form steps back once before it leaves.
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            back(web.webFragment);
            assertTrue(web.isFinishing());
            // Leaving the form by the back key also clears the web view's history.
            assertTrue(shadowOf(page).wasClearHistoryCalled());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackGestureStepsBackThroughTheWebShopsPagesThenLeaves() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = bannersPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "shop/offers/suncare");

            // The back gesture goes through the activity's back dispatcher and must act as the
            // arrow does.
            web.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            web.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackKeyWhileAPageLoadsClosesTheSpinnerAndStepsBackThenLeaves() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = bannersPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "shop/offers/suncare");

            // Starting a second page shows the loading spinner, which takes key presses while it
            // is shown.
            Dialog spinner = pageStarts(page, backend.baseUrl() + "shop/offers/suncare/page-2");
            // A single back press while the spinner shows must both close it and step the page
            // back.
            back(spinner);
            assertFalse(spinner.isShowing());
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            // A second page start shows a new spinner, and back on it, with no history left,
            // closes the screen.
            back(pageStarts(page, backend.baseUrl() + "shop/offers"));
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPageThatFailsToLoadSaysTheServiceIsUnavailableAndItsOkGoesHome() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopWebActivity web = bannersPage(backend);
            // No history is added, so the failure is reported for the first page the screen
            // loaded.
            WebView page = web.webFragment.webView;

            AlertDialog alert = pageFails(page, backend.baseUrl() + "shop/offers", "net::ERR_CONNECTION_REFUSED");
            assertEquals(web.getString(R.string.service_unavailable_error_message), String.valueOf(shadowOf(alert).getMessage()));
            // The web view is hidden while the error shows, so the failed page is not seen behind
            // the alert.
            assertEquals(View.INVISIBLE, page.getVisibility());
            // On this dialog the negative button goes home.
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BootsComposeMainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void offlineAFailedPageOffersToTryAgainWhichShowsItOnceLoadedOrToClose() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            ShopWebActivity web = bannersPage(backend);
            WebView page = web.webFragment.webView;
            String url = backend.baseUrl() + "shop/offers";
            // The device is made offline before the failure, which changes the alert's message.
            shadowOf(connectivity).setActiveNetworkInfo(null);

            AlertDialog alert = pageFails(page, url, "net::ERR_INTERNET_DISCONNECTED");
            assertEquals(web.getString(R.string.common_ui_alert_InternetConnection), String.valueOf(shadowOf(alert).getMessage()));
            // The network is back before try again is tapped, so the negative button reloads
            // rather than failing again.
            shadowOf(connectivity).setActiveNetworkInfo(online);
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one reload, and the alert is gone once it is tapped.
            assertEquals(1, shadowOf(page).getReloadInvocations());
            assertFalse(alert.isShowing());
            // Only the page's finish makes the web view visible again.
            shadowOf(page).getWebViewClient().onPageFinished(page, url);
            assertEquals(View.VISIBLE, page.getVisibility());

            shadowOf(connectivity).setActiveNetworkInfo(null);
            // A second offline failure, this time closed by the positive button, which finishes
            // the screen.
            pageFails(page, url, "net::ERR_INTERNET_DISCONNECTED").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(web.isFinishing());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }

    @Test
    public void theFavouritesPagesBackArrowStepsBackThenClosesIt() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CommonNativeWebActivity web = favouritesPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "favourites/list-2");

            backArrow(web).performClick();
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            backArrow(web).performClick();
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackKeyOnTheFavouritesPageStepsBackThenLeaves() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CommonNativeWebActivity web = favouritesPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "favourites/list-2");

            back(web.webFragment);
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            back(web.webFragment);
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackKeyWhileTheFavouritesPageLoadsClosesTheSpinnerAndStepsBackThenLeaves() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            CommonNativeWebActivity web = favouritesPage(backend);
            WebView page = followLink(web.webFragment, backend.baseUrl() + "favourites/list-2");

            Dialog spinner = pageStarts(page, backend.baseUrl() + "favourites/list-3");
            back(spinner);
            assertFalse(spinner.isShowing());
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertFalse(web.isFinishing());
            back(pageStarts(page, backend.baseUrl() + "favourites"));
            assertTrue(web.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withNoShopCookiesTheAccountPageStillLoads() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        // The two cached settings maps are changed in place, and finally removes the two keys that
        // the test adds.
        ArrayMap<String, String> account = (ArrayMap<String, String>) Registry.cache.get("Account");
        ArrayMap<String, String> login = (ArrayMap<String, String>) Registry.cache.get("Login");
        try {
            ShopWebActivity web = bannersPage(backend);
            // A null callback removes the cookies without waiting to be told when they are gone.
            CookieManager.getInstance().removeAllCookies(null);
            account.put("MyAccountURL", backend.baseUrl() + "account");
            // The adaptive timeout must be set for the account page to load.
            login.put("adaptiveTimeOut", "30");

            web.loadAccountPageAdaptive();
            String loaded = shadowOf(web.accountWebFragment.webView).getLastLoadedUrl();
            // The URL is the assertion's message; String.valueOf turns a null URL into "null", so
            // the check fails instead of throwing a NullPointerException.
            assertTrue(loaded, String.valueOf(loaded).startsWith(backend.baseUrl() + "account"));
            // The account fragment's page listener must be the search result callback.
            assertTrue(web.accountWebFragment.pageListener instanceof SearchResultCallback);
        } finally {
            account.remove("MyAccountURL");
            login.remove("adaptiveTimeOut");
            backend.stop();
        }
    }

    /** The favourites page (RecentSearchesTest.favouritesPage). */
    private CommonNativeWebActivity favouritesPage(LocalBackend backend) {
        ActivityController<CommonNativeWebActivity> screen = RecentSearchesTest.favouritesPage(RuntimeEnvironment.getApplication(), backend);
        // Recorded so tearDown pauses and stops this screen.
        screens.add(screen);
        return screen.get();
    }

    /** The web shop that the shop landing's banner opens, once it has loaded the banner's page. */
    private ShopWebActivity bannersPage(LocalBackend backend) throws InterruptedException {
        ShopLandingActivity shop = ShopLandingActivityTest.openShop(backend);
        // A click on the banner records the intent the landing starts, and loaded builds the web
        // shop from that intent.
        shop.bannerWidget.getView().performClick();
        return loaded(shadowOf(shop).getNextStartedActivity());
    }

    /** The web shop that a guest's basket row's VAT relief link opens, once it has loaded the form. */
    private ShopWebActivity vatReliefForm(LocalBackend backend) throws Exception {
        // The after sun gel is eligible for VAT relief.
        ShopBasketActivity basket = ShopBasketActivityTest.basketWith(RuntimeEnvironment.getApplication(), backend, "10007", 1);
        // The row exists only once the basket has answered, so both are awaited before the link is
        // clicked.
        ProductReviewsTest.waitFor(() -> basket.basketResponse != null && ShopBasketActivityTest.row(basket) != null);
        ShopBasketActivityTest.row(basket).externalLinkContainer.performClick();
        // startedFrom gives the intent the basket started for ShopWebActivity.
        return loaded(ShopBasketActivityTest.startedFrom(basket, ShopWebActivity.class));
    }

    /** The web shop opened with the intent, once it has loaded the intent's page. */
    private ShopWebActivity loaded(Intent opened) throws InterruptedException {
        // setup() takes the screen through create, start and resume, as a real launch would.
        ActivityController<ShopWebActivity> screen = Robolectric.buildActivity(ShopWebActivity.class, opened).setup();
        screens.add(screen);
        ShopWebActivity web = screen.get();
        ShadowWebView page = shadowOf(web.webFragment.webView);
        // The first URL load comes later, so this polls until the web view has been given one.
        ProductReviewsTest.waitFor(() -> page.getLastLoadedUrl() != null);
        // The loaded URL must begin with the page that the intent's WEB_URL extra asks for; the
        // URL doubles as the failure message.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(opened.getStringExtra("WEB_URL")));
        return web;
    }

    /** The page's web view, after a link on the loaded page took it to the url. */
    private static WebView followLink(CommonWebFragment fragment, String url) {
        ShadowWebView page = shadowOf(fragment.webView);
        // The fresh page must have no history, so the two entries pushed below are the only ones:
        // the current page and then the link's URL, with the current page one step back.
        assertFalse(fragment.webView.canGoBack());
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory(url);
        return fragment.webView;
    }

    /** The loading spinner that shows once the web view reports the page's start. */
    private static Dialog pageStarts(WebView page, String url) {
        // The spinner is the latest dialog created once the client hears the page has started.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        return spinner;
    }

    /** The alert that shows once the web view reports that the page failed to load. */
    private static AlertDialog pageFails(WebView page, String url, String description) {
        // The request is reported for the main frame, as a page load, with a plain GET and no
        // headers.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return description; }
        };
        // The error goes to the web view client the fragment set, as a failed load would.
        shadowOf(page).getWebViewClient().onReceivedError(page, request, error);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        return alert;
    }

    /** The toolbar's back arrow. */
    private static View backArrow(BaseActivity screen) {
        Toolbar toolbar = screen.toolbar;
        // The toolbar's navigation button is the first ImageButton among its children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // A toolbar with no ImageButton child fails the test here instead of returning null.
        throw new AssertionError("no back arrow");
    }

    /**
     * One press of the device's back key on the page: the web view hands its keys to the key
     * listener that the fragment set on it (Robolectric's web view has no engine to do so).
     */
    private static void back(CommonWebFragment page) {
        // Down then up make one full press, each given to the fragment's key listener with the web
        // view as the source.
        page.cordovaWebViewKeyListener.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.cordovaWebViewKeyListener.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** One press of the device's back key while the dialog shows. */
    private static void back(Dialog dialog) {
        // Down then up go to the dialog itself, the way a key press reaches a dialog on top of the
        // screen.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
