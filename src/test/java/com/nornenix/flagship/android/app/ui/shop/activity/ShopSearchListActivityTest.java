/*
 * Runs the shop's search and favourites list screen under Robolectric against a local backend,
 * checking search results, paging, basket quantity changes, offers, favourites and the taps that
 * open product pages in both list layouts. Each test starts its own backend and points the screen
 * configuration's search, basket/favourites or shop domain entries at its base URL. It then builds
 * the activity from an intent and polls with waitFor until the asynchronous answers have reached
 * the views. The private helpers walk the RecyclerView's child view holders to find grid rows
 * (ProductViewHolder2), second-variant rows (ProductViewHolder4) or the load-more footer, and lay
 * the list out first where rows only appear after a layout. Configuration is prepared before each
 * test, and sign-in and the WorkManager delegate are reset after it, so no test inherits another's
 * session.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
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

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.gigya.android.sdk.Gigya;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.LoadMoreViewHolder;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder2;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder4;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopPharmacyProductFragment;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;

import com.lorvofen.analytics.Tracker;


import app.config4.DefaultConfig;
import app.login2.LoginSheet;
import app.config4.Registry;
import app.navigation2.AppUtils;
import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ShopSearchListActivityTest {

    // What the app's start leaves for its screens: the application (also handed to the sign-in
    // service), the performance tracker and the shipped configuration, which points the search at
    // the local backend.
    @Before
    public void setUpConfiguration() {
        // Runs before every test, ahead of the per-test overrides, so each test starts from the
        // same configuration and then adds its own endpoints.
        ScreenConfiguration.setUp();
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppUtils.analyticsTracker = Tracker.getInstance();
        // Loaded last in the set-up, so the values a test writes later with
        // ScreenConfiguration.put or into Registry.cache sit on top of the shipped ones.
        DefaultConfig.load(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        // Signing out after every test makes the next one start as a guest, which the heart tests
        // depend on: their first heart must open the sign-in.
        LoginSheet.signOut();
        // Clears the WorkManager instance that startWorkManager may have installed, so a later
        // test doesn't reach one built for an earlier test's application.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void aGuestsHeartSignsInThenHeartsFavouriteAndTheFavouritesUndoAndRemoveTheRow() throws Exception {
        // Each test starts its own backend and stops it in the finally block, so a failed
        // assertion or timeout doesn't leave it running into the next test.
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The search, the basket and favourites service, and the shop domain all go to the
            // same local backend for this flow.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // A new process has no login launch in its two-second window.
            LaunchIntentManager.isLoginLaunching = false;
            // The WorkManager is installed before the screen opens; the After method's
            // setDelegate(null) removes it again.
            ProductPageSignInTest.startWorkManager();
            // The favourites calls' error reports (a shopper without a list yet).
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
            LoginSheet.leaveEarlierTestsScreens(ShopSearchListActivity.class);
            // search() builds the activity through setup(), so it is created, started and resumed
            // before the rows are looked for.
            ShopSearchListActivity activity = search("cleanser");
            RecyclerView list = activity.listFragment.recyclerView;
            // Rows arrive only after the search answer is delivered, so the test polls until a
            // grid row exists rather than reading the list at once.
            waitFor(() -> gridRow(list) != null);

            // A guest's heart opens the sign-in; signed in, the list takes its favourite states from the service.
            gridRow(list).favouriteLayout.performClick();
            // The guest's first heart is expected to have opened the sign-in; signIn completes it
            // on this activity.
            ProductPageSignInTest.signIn(activity);
            // The default of true means an absent flag counts as still required, so the wait ends
            // only once the screen has fetched the favourites and stored false.
            waitFor(() -> !PreferenceStore.getBoolean(activity, "GETFAVOURITE_REQUIRED", true));
            // The same heart, now signed in, adds the product to the favourites instead of asking
            // for sign-in.
            gridRow(list).favouriteLayout.performClick();
            // Boolean.TRUE.equals treats a null favourite state like false, so the wait holds
            // until the service's answer has actually marked the first hit.
            waitFor(() -> Boolean.TRUE.equals(activity.listFragment.currentHits.get(0).getFavourite()));

            // The favourites list holds it: its heart takes it off (the row offers undo and
            // remove), the undo puts it back, and the remove after another heart drops the row.
            ShopSearchListActivity favourites = favouritesList();
            // The favourites list is a new ShopSearchListActivity opened with the favourites
            // extras; its rows come from the service, not from the search above.
            RecyclerView rows = favourites.listFragment.recyclerView;
            // laidOutRow lays the list out before each look, because a change of the rows (remove
            // layout, undo) shows only after a layout pass.
            waitFor(() -> laidOutRow(rows) != null);
            // The product hearted in the search list is the first entry of the favourites, so the
            // heart above reached the service.
            assertEquals("Gentle Foaming Cleanser 150ml", favourites.listFragment.currentHits.get(0).getTitle());
            // On the favourites list the heart takes the product off: the row swaps its product
            // layout for one offering undo and remove.
            laidOutRow(rows).favouriteLayout.performClick();
            waitFor(() -> laidOutRow(rows).removeProductLayout.getVisibility() == View.VISIBLE);
            // Undo brings back the product layout, so the next wait checks productLayout rather
            // than the remove layout.
            laidOutRow(rows).undoFav.performClick();
            waitFor(() -> laidOutRow(rows).productLayout.getVisibility() == View.VISIBLE);
            // A second heart is needed to show the remove layout again before its remove icon can
            // be tapped.
            laidOutRow(rows).favouriteLayout.performClick();
            waitFor(() -> laidOutRow(rows).removeProductLayout.getVisibility() == View.VISIBLE);
            laidOutRow(rows).favRemovedIcon.performClick();
            // Checked without a wait: removing the only row shows the empty state straight away on
            // this screen.
            assertEquals(View.VISIBLE, favourites.emptyFavLayout.getVisibility());
            // The service no longer holds it either.
            assertEquals(View.VISIBLE, favouritesList().emptyFavLayout.getVisibility());
        } finally {
            // Runs whether the test passed or not, releasing the backend before the next test
            // starts its own.
            backend.stop();
        }
    }

    @Test
    public void aSignedInSearchGivesTheFavouriteItsListItemAndTheOtherProductsNone() throws Exception {
        // Same start as the first heart test: a guest hearts, signs in, then hearts the first hit
        // again as a signed-in shopper.
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            LaunchIntentManager.isLoginLaunching = false;
            ProductPageSignInTest.startWorkManager();
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
            LoginSheet.leaveEarlierTestsScreens(ShopSearchListActivity.class);
            ShopSearchListActivity activity = search("Hearthmoor");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> gridRow(list) != null);
            gridRow(list).favouriteLayout.performClick();
            ProductPageSignInTest.signIn(activity);
            waitFor(() -> !PreferenceStore.getBoolean(activity, "GETFAVOURITE_REQUIRED", true));
            gridRow(list).favouriteLayout.performClick();
            // From here the first hit is a favourite on the service, which the two searches below
            // rely on.
            waitFor(() -> Boolean.TRUE.equals(activity.listFragment.currentHits.get(0).getFavourite()));

            // The next search takes the favourites from the service (as after a product page's
            // heart), the one after it from their cache; each time only the favourite gets a list item.
            PreferenceStore.putBoolean(activity, "GETFAVOURITE_REQUIRED", true);
            // Two passes: the first starts with GETFAVOURITE_REQUIRED set true, so the screen
            // fetches the favourites again; that fetch clears the flag, so the second pass reads
            // them from the cache.
            for (int pass = 0; pass < 2; pass++) {
                ShopSearchListActivity again = search("Hearthmoor");
                // All three conditions must hold together: the fetch finished, all 3 hits of the
                // term are listed, and the first hit is marked a favourite.
                waitFor(() -> !PreferenceStore.getBoolean(again, "GETFAVOURITE_REQUIRED", true)
                        && again.listFragment.currentHits.size() == 3
                        && Boolean.TRUE.equals(again.listFragment.currentHits.get(0).getFavourite()));
                for (ShopSearchHits hit : again.listFragment.currentHits) {
                    // objectId is the assertion message, so a failure names the hit. Each hit has
                    // a gift list item ID exactly when it is a favourite: true with an ID, or
                    // false with null.
                    assertEquals(hit.getObjectId(), Boolean.TRUE.equals(hit.getFavourite()), hit.getGiftListItemID() != null);
                }
            }
        } finally {
            backend.stop();
        }
    }

    @Test
    public void listsTheFirstPageOfTheProductsThatMatchTheTerm() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ((ArrayMap) Registry.cache.get("Shop")).put("Shop_Search_Page_Size", "1");
            // The intent is built by hand here, as search() would; this test writes the overrides
            // straight into Registry.cache's sections instead of using ScreenConfiguration.put.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
            intent.putExtra("Name", "vitamin");
            // setup() drives the activity through create, start and resume, which starts the
            // search for "vitamin".
            ShopSearchListActivity activity = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();

            SearchProductFragment list = activity.listFragment;
            // The header lives in the list fragment's own view, so it is found through getView
            // rather than the activity.
            TextView header = list.getView().findViewById(R.id.prod_detail);
            // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper each time
            // so callbacks posted by the search answer run and fill the header.
            for (int i = 0; i < 200 && !header.getText().toString().contains("results"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // With a page size of 1 the header still counts every match (2), while currentHits
            // holds only the first page.
            assertEquals("2 results for \"vitamin\"", header.getText().toString());
            // One hit, because Shop_Search_Page_Size was set to "1" above.
            assertEquals(1, list.currentHits.size());
            assertEquals("Vitamin C 1000mg 30 Tablets", list.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theFootersViewMoreAppendsTheNextPageOfTheMatches() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The shipped page size (20) is more than the seed holds; the configuration service may send less.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // A page size of 1 against two matching products gives a second page for View more to
            // fetch.
            ScreenConfiguration.put("Shop", "Shop_Search_Page_Size", "1");
            ShopSearchListActivity activity = search("vitamin");
            SearchProductFragment list = activity.listFragment;
            // The footer holder can exist before its layout is shown, so the wait checks both that
            // it is there and that footerLayout is visible.
            waitFor(() -> footer(list.recyclerView) != null && footer(list.recyclerView).footerLayout.getVisibility() == View.VISIBLE);
            // "Showing 1 of 2": one product loaded of the two that match.
            assertEquals("Showing 1 of 2", footer(list.recyclerView).pageCountText.getText().toString());

            // View more fetches the next page; the list is hidden while it loads, hence the
            // visibility check in the wait below.
            footer(list.recyclerView).viewMoreLayout.performClick();
            // The second page is appended, not replacing the first: the first hit stays at index 0
            // and the new one follows at index 1.
            waitFor(() -> list.currentHits.size() == 2 && list.recyclerView.getVisibility() == View.VISIBLE);
            assertEquals("Vitamin C 1000mg 30 Tablets", list.currentHits.get(0).getTitle());
            assertEquals("Vitamin D 25mcg 90 Tablets", list.currentHits.get(1).getTitle());
            // The footer is looked up again because the list was rebuilt; once all matches are
            // loaded (2 of 2) it stays but hides its layout.
            waitFor(() -> footer(list.recyclerView) != null);
            assertEquals(View.GONE, footer(list.recyclerView).footerLayout.getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aGridRowsAddToBasketPutsTheProductInTheBasket() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ShopSearchListActivity activity = search("cleanser");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> gridRow(list) != null);
            // Before the add the row offers the add-to-basket button rather than a quantity
            // selector.
            assertEquals(View.VISIBLE, gridRow(list).addToBasket.getVisibility());

            // The add goes to the basket service as a guest; the row then swaps the button for its
            // quantity layout.
            gridRow(list).addToBasket.performClick();
            waitFor(() -> gridRow(list).quantityLayout.getVisibility() == View.VISIBLE);
            assertEquals("1", gridRow(list).countNumber.getText().toString());
            // basketCount asks the backend, so this checks the service's basket, not just the
            // row's view.
            assertEquals(1, basketCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsOfferTagOpensItsOffersAndShopAllListsTheProductsWithTheOffer() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ((ArrayMap) Registry.cache.get("Boots")).put("Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ShopSearchListActivity activity = search("cream");
            // A one-element array lets the lambda store the row it found, since a lambda can only
            // capture effectively final locals.
            ProductViewHolder2[] row = new ProductViewHolder2[1];
            // The assignment sits inside the condition so the row found by the last successful
            // poll is kept for the steps below.
            waitFor(() -> (row[0] = offerRow(activity.listFragment.recyclerView)) != null);
            assertEquals("Buy 2, save 10%", row[0].offerText.getText().toString());

            // Idling after the click lets the offers view that the click posts be built before
            // offerlist is looked up.
            row[0].offerText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView offers = activity.findViewById(R.id.offerlist);
            // The backend's offer data for this product has two offers; the second one's comment
            // is checked below.
            waitFor(() -> offers.getChildCount() == 2);
            assertEquals("Buy 3, save 20%", ((TextView) offers.getChildAt(1).findViewById(R.id.offer_comment)).getText().toString());

            // Show all on the first offer starts a new list activity; Robolectric records the
            // intent instead of launching it.
            offers.getChildAt(0).findViewById(R.id.show_all_prod).performClick();
            Intent all = shadowOf(activity).getNextStartedActivity();
            // The recorded intent is built by hand, so the new list searches with exactly what the
            // offer's Show all passed.
            ShopSearchListActivity withOffer = Robolectric.buildActivity(ShopSearchListActivity.class, all).setup().get();
            // currentHits may still be null while the search runs, so the wait checks null before
            // emptiness.
            waitFor(() -> withOffer.listFragment.currentHits != null && !withOffer.listFragment.currentHits.isEmpty());
            // Only one product carries the offer, so the list filtered by it holds just that one.
            assertEquals(1, withOffer.listFragment.currentHits.size());
            assertEquals("Daily Moisture Cream 50ml", withOffer.listFragment.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsAddPlusAndMinusChangeTheProductsQuantityInTheBasket() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            // The second variant uses ProductViewHolder4 rows, whose basket controls differ from
            // the grid's.
            ShopSearchListActivity activity = secondVariant("cleanser");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> row(list) != null);
            assertEquals(View.VISIBLE, row(list).plpAddToBasket.getVisibility());

            // Add: the guest's basket gets one and the row shows its quantity selector.
            row(list).plpAddToBasket.performClick();
            // After the add, the row shows its quantity selector starting at 1.
            waitFor(() -> row(list).plpQtySelector.getVisibility() == View.VISIBLE);
            assertEquals("1", row(list).countNumberText.getText().toString());

            // Plus: the row shows 2 at once and sends it once the wait (Shop.qs_showloader_waitingtime) is over.
            row(list).plusLayout.performClick();
            // Checked without a wait: the plus updates the shown count at once, before anything is
            // sent.
            assertEquals("2", row(list).countNumberText.getText().toString());
            // Moving Robolectric's clock forward by 500 ms lets the delayed send run once the wait
            // is over.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The adapter's first hit holds the quantity the service confirmed, "2", which is then
            // checked against the backend's count.
            waitFor(() -> "2".equals(((ShopSearchHits) activity.listFragment.plpAdapter.hits.get(0)).getItemQuantity()));
            assertEquals(2, basketCount());

            // Minus twice within the wait: one change to 0, which takes the product out.
            row(list).minusLayout.performClick();
            row(list).minusLayout.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // At 0 the row goes back to its add button and hides the selector.
            waitFor(() -> row(list).plpAddToBasket.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, row(list).plpQtySelector.getVisibility());
            // The backend's basket is empty again, so the change to 0 reached the service.
            assertEquals(0, basketCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsTapOpensTheProductsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // The list as the search box opens it once the home has stored IS_PLP_VARIANT_ONE:
            // the grid (ShopSearchResultAdapter); no product page fallback is stored, so native
            // product pages are on.
            ShopSearchListActivity activity = search("cleanser");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> gridRow(list) != null);
            // The grid row shows the product's title, so this is the row the tap below should
            // open.
            assertEquals("Gentle Foaming Cleanser 150ml", gridRow(list).prodTitle.getText().toString());

            // Tapping the whole row starts the product page; Robolectric records the intent
            // instead of opening it.
            gridRow(list).itemView.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), opened.getComponent().getClassName());
            // The part number travels as the "partNumber" extra; the product page is built from it
            // below.
            assertEquals("10002", opened.getStringExtra("partNumber"));
            // The page is built from the recorded intent and loads its details from the backend
            // through Shop_domain_url.
            ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, opened).setup().get();
            waitFor(() -> page.titleText.getText().length() > 0);
            // The title text carries both the product name and its part number.
            assertEquals("Gentle Foaming Cleanser 150ml 10002", page.titleText.getText().toString());

            // The row's image opens the same page (ProductOpenTrackingClickListener).
            gridRow(list).prodImage.performClick();
            // The image click records a second intent with the same part number.
            assertEquals("10002", shadowOf(activity).getNextStartedActivity().getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRowsTapInTheSecondVariantOpensTheProductsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // The row's surface takes the tap (SwipeLayout's gesture listener, ItemPositionListener).
            ShopSearchListActivity activity = secondVariant("cleanser");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> row(list) != null);
            // The row is a SwipeLayout whose surface view takes the tap; the touch below goes to
            // the SwipeLayout itself.
            SwipeLayout row = row(list).swipeLayout;
            View surface = row.getSurfaceView();
            // The touch lands on the middle of the surface, in the row's own coordinates, so the
            // swipe layout sees it inside its surface.
            float x = surface.getLeft() + surface.getWidth() / 2f;
            float y = surface.getTop() + surface.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            // A down and an up at the same spot 50 ms apart form a tap, which the row's gesture
            // listener turns into opening the product.
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));

            // The tap is recorded by Robolectric as a started ProductDetailsPageActivity, with the
            // same part number as in the grid.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("10002", opened.getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theSecondVariantsViewSizesAndOutOfStockButtonsOpenTheProductsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // The toothpaste comes in two sizes: its row offers them (PlpViewProductClickListener).
            ShopSearchListActivity sizes = secondVariant("toothpaste");
            // shownWith lays the list out and takes the first second-variant row whose
            // view-product button is visible.
            waitFor(() -> shownWith(sizes.listFragment.recyclerView, R.id.plp_viewproduct) != null);
            shownWith(sizes.listFragment.recyclerView, R.id.plp_viewproduct).plpViewProduct.performClick();
            // The view-product button starts the toothpaste's product page, part 10005.
            assertEquals("10005", shadowOf(sizes).getNextStartedActivity().getStringExtra("partNumber"));

            // Vitamin D is out of stock: its row says so, and the button opens its page (OfferItemClickListener).
            ShopSearchListActivity vitamins = secondVariant("vitamin");
            // A different search, so a second activity; here the row with the out-of-stock button
            // is wanted.
            waitFor(() -> shownWith(vitamins.listFragment.recyclerView, R.id.plp_outofstock) != null);
            shownWith(vitamins.listFragment.recyclerView, R.id.plp_outofstock).plpOutOfStock.performClick();
            // The out-of-stock button also opens the product page, part 10004.
            assertEquals("10004", shadowOf(vitamins).getNextStartedActivity().getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theSecondVariantsViewColoursButtonOpensTheProductsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // The lip balm comes in shades (the hit's Colour): its row offers them (ColourVariantClickListener).
            ShopSearchListActivity activity = secondVariant("lip balm");
            // Of the lip balm search's rows, the first one showing the colour variant button is
            // taken.
            waitFor(() -> shownWith(activity.listFragment.recyclerView, R.id.plp_colorvariant) != null);
            shownWith(activity.listFragment.recyclerView, R.id.plp_colorvariant).plpColourVariant.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), opened.getComponent().getClassName());
            // The colour button opens the product page rather than another list, with part number
            // 10006.
            assertEquals("10006", opened.getStringExtra("partNumber"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPharmacyMedicinesIconOpensThePharmacyProductPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            // The grid's row of a pharmacy medicine (the hit's actions.PMed) shows its icon, whose
            // tap (SearchResultClickListener) puts the pharmacy product page over the list.
            ShopSearchListActivity activity = search("pain");
            RecyclerView list = activity.listFragment.recyclerView;
            waitFor(() -> gridRow(list) != null);
            // Only a pharmacy medicine's grid row shows this icon; this search returns one as its
            // first row.
            assertEquals(View.VISIBLE, gridRow(list).pmedIcon.getVisibility());

            gridRow(list).pmedIcon.performClick();
            // Idling lets the fragment transaction the icon's click starts commit before the
            // container is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertTrue(shown instanceof ShopPharmacyProductFragment);
            // The pharmacy product fragment's layout has a click listener, set up when the
            // fragment is shown.
            assertTrue(shown.getView().findViewById(R.id.layout).hasOnClickListeners());
            // The activity's title changes for the pharmacy product page that now sits over the
            // list.
            assertEquals("Pharmacy product", ((TextView) activity.findViewById(R.id.shop_title)).getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** The first row shown of the list's second variant whose button of that id shows. */
    private static ProductViewHolder4 shownWith(RecyclerView list, int button) {
        // Rows are laid out first, because the buttons of a second-variant row are set while its
        // holder is bound during layout.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProductViewHolder4 && holder.itemView.findViewById(button).getVisibility() == View.VISIBLE) {
                return (ProductViewHolder4) holder;
            }
        }
        // null tells waitFor to keep polling until such a row appears.
        return null;
    }

    /** The first product row of the list once laid out (a change of the list's rows waits for a layout). */
    private static ProductViewHolder2 laidOutRow(RecyclerView list) {
        // Laying out first makes a row that has just changed show its new layout before it is
        // read.
        layOut(list);
        return gridRow(list);
    }

    /** Lays the list out tall enough for all its rows (Robolectric draws no window). */
    private static void layOut(RecyclerView list) {
        // 1080 by 20000 px with EXACTLY lets the RecyclerView attach a child for every row that
        // fits, instead of none when no window gives it a size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The first product row shown of the list's second variant. */
    private static ProductViewHolder4 row(RecyclerView list) {
        // Unlike shownWith this does no layout, so it only sees rows already attached; the waits
        // around it poll until they are.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProductViewHolder4) {
                return (ProductViewHolder4) holder;
            }
        }
        return null;
    }

    /** The list's footer (its View more), once shown. */
    private static LoadMoreViewHolder footer(RecyclerView list) {
        // The footer is the last item, so the tall layout is needed for its holder to be attached
        // at all.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof LoadMoreViewHolder) {
                return (LoadMoreViewHolder) holder;
            }
        }
        return null;
    }

    /** The first product row shown of the list's grid (the first variant). */
    public static ProductViewHolder2 gridRow(RecyclerView list) {
        // Returns the first ProductViewHolder2 among the attached children, or null while none is
        // attached, so waitFor can poll on it.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProductViewHolder2) {
                return (ProductViewHolder2) holder;
            }
        }
        return null;
    }

    /** The favourites list as the favourites widget's "View all" opens it, once it has its rows or its empty state. */
    private static ShopSearchListActivity favouritesList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
        // The "Favourites" name together with isNativeFav opens the favourites list rather than a
        // search for that word.
        intent.putExtra("Name", "Favourites");
        intent.putExtra("isNativeFav", true);
        ShopSearchListActivity favourites = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
        // && binds tighter than ||: the wait ends on the empty state, or once the fragment, its
        // RecyclerView and a grid row all exist; the null checks come before gridRow.
        waitFor(() -> favourites.emptyFavLayout.getVisibility() == View.VISIBLE || favourites.listFragment != null
                && favourites.listFragment.recyclerView != null && gridRow(favourites.listFragment.recyclerView) != null);
        return favourites;
    }

    /** The units in the session's basket, as the backend counts them. */
    public static long basketCount() throws InterruptedException {
        // The same Answers object is passed for both listener parameters, so await returns
        // whichever answer the call delivers.
        GuestBasketTest.Answers count = new GuestBasketTest.Answers();
        ShopServiceManager.fetchBasketCount(RuntimeEnvironment.getApplication(), count, count, LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
        // The answer is cast to LiteWeightBasketResponse; its item count is the backend's count of
        // units in the session's basket.
        return ((LiteWeightBasketResponse) GuestBasketTest.await(count)).getItemCount();
    }

    private static ShopSearchListActivity search(String term) {
        // Without the Variant_type extra the screen opens the grid, the first variant, as the
        // tests using gridRow expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
        intent.putExtra("Name", term);
        return Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
    }

    /** The first row shown whose offer tag is visible. */
    private static ProductViewHolder2 offerRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProductViewHolder2 && ((ProductViewHolder2) holder).offerText.getVisibility() == View.VISIBLE) {
                return (ProductViewHolder2) holder;
            }
        }
        return null;
    }

    /**
     * The list as the search box opens it (ShopSearchWidgetFragment.openSearchList, the Compose
     * search's View all) while IS_PLP_VARIANT_ONE is not stored as true (the More menu's PLP switch
     * of a non-production build): the product lists' second variant, one swipeable row per product.
     */
    private static ShopSearchListActivity secondVariant(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
        intent.putExtra("Name", name);
        // The "variant2" extra is what selects the second variant's rows (ProductViewHolder4),
        // which row and shownWith look for.
        intent.putExtra("Variant_type", "variant2");
        return Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
    }
}
