/*
 * Exercises the native favourites list in ShopSearchListActivity against a LocalBackend. Tests add
 * favourites through ShopServiceManager with an Answers callback and wait on await for each reply.
 * They then open the list through open() and poll the main looper until the fragment shows its
 * hits, the share sheet, the header's add-all or the empty state. Each test writes the favourites
 * endpoint straight into the registry cache. setUpConfiguration prepares shared singletons before
 * each test, signOut undoes sign-in and the WorkManager delegate after it, and signIn drives the
 * login sheet for the share test.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.gigya.android.sdk.Gigya;
import com.google.firebase.FirebaseApp;
import com.lorvofen.analytics.Tracker;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.SortHeaderViewHolder;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShareFavouritesDialogFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteItems;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteRequest;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteResponse;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config4.DefaultConfig;
import app.login2.LoginSheet;
import app.login3.LoginUtils;
import app.login.listeners.OneTrustIabHelper;
import app.config4.Registry;
import app.navigation2.AppUtils;
import callback.BasketCallback;
import localbackend.LocalBackend;

/**
 * A guest's favourites screen: empty before any heart (no list in the shop session yet); after a
 * heart that opens the list and one that adds to it by the list's id, it lists both, newest first;
 * a signed-in shopper's share icon opens the share sheet, which sends the list; the empty list's
 * continue shopping opens the shop.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class FavouritesListTest {

    /** What a favourite callback was answered. */
    static final class Answers implements BasketCallback {
        /**
         * Every answer is kept in arrival order, so await can pick out the one that came after a
         * given count.
         */
        final List<Object> answers = new ArrayList<>();

        @Override public void onSuccess(Serializable response) { answers.add(response); }
        /**
         * An error is stored as a "code:message" string, so a caller that casts the answer to a
         * response type fails there when the call errored.
         */
        @Override public void onError(int errorCode, String errorMessage) { answers.add(errorCode + ":" + errorMessage); }
    }

    // What the app's start leaves for its screens: the application (also handed to the sign-in
    // service), FirebaseApp (the error reports of the favourites calls), the performance tracker
    // and the shipped configuration.
    @Before
    public void setUpConfiguration() {
        ScreenConfiguration.setUp();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppUtils.analyticsTracker = Tracker.getInstance();
        DefaultConfig.load(RuntimeEnvironment.getApplication());
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
    }

    @After
    public void signOut() {
        // Runs after every test, signed in or not, so no session carries over to the next test.
        LoginSheet.signOut();
        // Clears WorkManager's delegate so the next test does not reuse it.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void listsTheGuestsFavouritesNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());

            // As the favourites widget's "View all" opens the screen: the guest's first visit opens
            // the shop session, which has no favourites list yet.
            ShopSearchListActivity empty = open(app);
            // Uses idle() plus real 50 ms sleeps, for up to about 10 seconds, until the
            // empty-state layout shows.
            for (int i = 0; i < 200 && empty.emptyFavLayout.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, empty.emptyFavLayout.getVisibility());

            // The hearts: the first add opens the list, a later one adds to it by the list's id.
            Answers heart = new Answers();
            // The same Answers object fills both callback arguments, so whichever reply comes is
            // recorded in one place.
            ShopServiceManager.addFavourite(app, request("10003"), heart, heart);
            // The first answer, cast to FavouriteResponse, carries the unique id that names the
            // list in the next call.
            FavouriteResponse list = (FavouriteResponse) await(heart);
            // Adds a second product to the existing list by that id.
            ShopServiceManager.updateFavourite(app, request("10001"), list.getUniqueID(), heart, false, heart);
            // The second answer is the updated list, which holds both items.
            assertEquals(2, ((FavouriteResponse) await(heart)).getItems().size());

            // A new screen, so it loads the list as it stands with two favourites.
            ShopSearchListActivity activity = open(app);
            // Waits until the fragment exists and has received its hits.
            for (int i = 0; i < 200 && (activity.listFragment == null || activity.listFragment.currentHits == null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, activity.listFragment.currentHits.size());
            // A favourite that comes in shades takes its colours after its title (ShopSearchListActivity).
            assertEquals("Daily Moisture Cream 50ml [Light#F1D3BC, Natural#E3B5A0]", activity.listFragment.currentHits.get(0).getTitle());
            assertEquals("Vitamin C 1000mg 30 Tablets", activity.listFragment.currentHits.get(1).getTitle());
            // The older favourite sits second and is marked as a favourite, with the list's id as
            // its external identifier.
            assertTrue(activity.listFragment.currentHits.get(1).getFavourite());
            assertEquals(list.getUniqueID(), activity.listFragment.currentHits.get(1).getExternalIdentifier());

            // The list's sort orders the favourites on the device.
            activity.listFragment.getView().findViewById(R.id.fav_sort).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((View) ShopLandingActivityTest.waitShown(activity, "Price low to high").getParent()).performClick();
            // Sorting by price puts the cheaper favourite first; the wait ends once it has moved
            // to the top.
            ProductReviewsTest.waitFor(() -> "Vitamin C 1000mg 30 Tablets".equals(activity.listFragment.currentHits.get(0).getTitle()));
            assertEquals("Vitamin C 1000mg 30 Tablets", activity.listFragment.currentHits.get(0).getTitle());
            assertEquals("Daily Moisture Cream 50ml [Light#F1D3BC, Natural#E3B5A0]", activity.listFragment.currentHits.get(1).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theShareIconsSheetChecksTheNameAndEmailThenSendsTheSignedInShoppersList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // Signs in before adding, so the favourite goes on the signed-in shopper's list and
            // the share icon can show.
            signIn();
            Answers heart = new Answers();
            ShopServiceManager.addFavourite(app, request("10003"), heart, heart);
            await(heart);
            ShopSearchListActivity activity = open(app);
            // Polls until the share icon is visible, which needs the list to have loaded.
            for (int i = 0; i < 200 && activity.shareIcon.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A tap within a second of the last is ignored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.shareIcon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet is found by the tag it is shown under.
            ShareFavouritesDialogFragment sheet = (ShareFavouritesDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FavouriteShareFragment");
            assertTrue(sheet.getDialog().isShowing());

            // With both fields empty, each field shows its own message.
            sheet.shareButton.performClick();
            assertEquals("Please enter a name", sheet.nameError.getText().toString());
            assertEquals("Please enter an email address", sheet.emailError.getText().toString());
            sheet.nameInput.setText("Sam");
            // An address with no domain suffix: the name error clears, while the email error
            // changes to the validity message.
            sheet.emailInput.setText("sam@example");
            sheet.shareButton.performClick();
            assertEquals(View.GONE, sheet.nameError.getVisibility());
            assertEquals("Please enter a valid email address", sheet.emailError.getText().toString());

            // Sent with the signed-in shopper's token: the list says where it went.
            sheet.emailInput.setText("alex@example.com");
            sheet.shareButton.performClick();
            // Built from the app's own success string and the address, so the check follows that
            // string if it changes.
            String sent = String.format(activity.getString(R.string.fav_success_message), "alex@example.com");
            ProductReviewsTest.waitFor(() -> sent.equals(activity.listFragment.emailSuccessText.getText().toString()));
            assertEquals(View.VISIBLE, activity.listFragment.emailToastContainer.getVisibility());
            // A successful send closes the sheet.
            assertFalse(sheet.bottomSheetDialog.isShowing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void addAllPutsEveryFavouriteInTheBasket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            // As the service would answer it; the shipped configuration does not hold the value.
            ScreenConfiguration.put("Favourite", "isFavouriteAddAllItemButtonVisible", "true");
            ShopSearchListActivity empty = open(app);
            ProductReviewsTest.waitFor(() -> empty.emptyFavLayout.getVisibility() == View.VISIBLE);
            Answers heart = new Answers();
            ShopServiceManager.addFavourite(app, request("10003"), heart, heart);
            FavouriteResponse list = (FavouriteResponse) await(heart);
            // A second product is added by the list's id, so the list holds two favourites.
            ShopServiceManager.updateFavourite(app, request("10002"), list.getUniqueID(), heart, false, heart);
            await(heart);

            ShopSearchListActivity activity = open(app);
            // Waits for the fragment, its list, the header row and its visible add-all text;
            // header() is called again on each check because the rows may not be laid out yet.
            ProductReviewsTest.waitFor(() -> activity.listFragment != null && activity.listFragment.recyclerView != null
                    && header(activity.listFragment.recyclerView) != null
                    && header(activity.listFragment.recyclerView).addAllBasketText.getVisibility() == View.VISIBLE);
            header(activity.listFragment.recyclerView).addAllBasketText.performClick();
            // Waits until the second hit reports that it was added to the basket.
            ProductReviewsTest.waitFor(() -> Boolean.TRUE.equals(activity.listFragment.currentHits.get(1).getQtyAddedToCart()));
            assertEquals("1", activity.listFragment.currentHits.get(0).getItemQuantity());
            GuestBasketTest.Answers count = new GuestBasketTest.Answers();
            // Asks the backend for the basket count directly, not through the screen; two items
            // match the two favourites.
            ShopServiceManager.fetchBasketCount(app, count, count, LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
            assertEquals(2, ((LiteWeightBasketResponse) GuestBasketTest.await(count)).getItemCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theEmptyListsContinueShoppingOpensTheShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        // The tab index and the stale flag are saved so the finally can put back whatever the shop
        // flow below changes.
        int tab = OneTrustIabHelper.selectedIndex;
        boolean stale = OneTrustIabHelper.cacheStale;
        // The shop screen that the tab reopens when one is kept (the product page, A to Z and the
        // list keep themselves there); none here.
        String shown = OneTrustIabHelper.cachedValue;
        OneTrustIabHelper.cachedValue = null;
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ShopSearchListActivity empty = open(app);
            ProductReviewsTest.waitFor(() -> empty.emptyFavLayout.getVisibility() == View.VISIBLE);

            // The click finishes the list and starts the next screen.
            empty.continueShopView.performClick();
            assertTrue(empty.isFinishing());
            // The list goes through the bottom navigation handler, not straight to the shop.
            Intent trampoline = shadowOf(empty).getNextStartedActivity();
            assertEquals(BottomNavigationHandlerActivity.class.getName(), trampoline.getComponent().getClassName());
            // create() alone is enough for the handler to start its next screen, as with the
            // scanner tests' SEARCH flow.
            BottomNavigationHandlerActivity handler = Robolectric.buildActivity(BottomNavigationHandlerActivity.class, trampoline).create().get();
            Intent shop = shadowOf(handler).getNextStartedActivity();
            assertEquals(ShopLandingActivity.class.getName(), shop.getComponent().getClassName());
        } finally {
            // Restores all three saved values, so later tests see the state as it was before this
            // one.
            OneTrustIabHelper.selectedIndex = tab;
            OneTrustIabHelper.cacheStale = stale;
            OneTrustIabHelper.cachedValue = shown;
            backend.stop();
        }
    }

    /** The list's header row (its "add all"), once shown. */
    private static SortHeaderViewHolder header(RecyclerView list) {
        // Looks only at attached child views and returns null when the header is not laid out,
        // which the waits treat as not ready yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof SortHeaderViewHolder) {
                return (SortHeaderViewHolder) holder;
            }
        }
        return null;
    }

    /** Signs the made-up account in on the login sheet that the home's profile icon opens for a guest. */
    private static void signIn() throws InterruptedException {
        // WorkManager is started first, before the login flow runs.
        ProductPageSignInTest.startWorkManager();
        // A plain Activity is the screen the login is launched from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        // These three extras mark the launch as the home icon's full-size login from the account
        // link.
        intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
        intent.putExtra(LoginUtils.loginIsFromMyAccountUrlKey, true);
        intent.putExtra(LoginUtils.isFromHomeIconLoginFlowKey, true);
        // setUpConfiguration cleared isLoginLaunching before each test, so the login launch is not
        // skipped here.
        LaunchIntentManager.launchLoginOnce(home, intent);
        // The login screen is built from the intent the home started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs queued main-looper work before the sheet is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        // Logs in with the sheet's EMAIL and PASSWORD constants.
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        assertTrue(LoginUtils.isSessionValid());
    }

    private static ShopSearchListActivity open(Application app) {
        // These two extras open the screen as the favourites list in these tests.
        Intent intent = new Intent(app, ShopSearchListActivity.class);
        intent.putExtra("Name", "Favourites");
        intent.putExtra("isNativeFav", true);
        return Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
    }

    private static FavouriteRequest request(String productId) {
        // One item, whose part number and product id are both the given id.
        FavouriteItems item = new FavouriteItems();
        item.setPartNumber(productId);
        item.setProductId(productId);
        List<FavouriteItems> items = new ArrayList<>();
        items.add(item);
        FavouriteRequest request = new FavouriteRequest();
        request.setItems(items);
        return request;
    }

    /** The next answer, once the request's reply has reached the main looper. */
    private static Object await(Answers callback) throws InterruptedException {
        // Counts the answers before waiting, so an answer that was already stored is not taken as
        // the new one.
        int seen = callback.answers.size();
        // Up to 500 rounds of idle() followed by a 20 ms sleep, about 10 seconds in all.
        for (int i = 0; i < 500 && callback.answers.size() == seen; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails unless exactly one new answer came in; the message lists every answer so far,
        // including any error's "code:message".
        assertEquals("one answer: " + callback.answers, seen + 1, callback.answers.size());
        return callback.answers.get(seen);
    }
}
