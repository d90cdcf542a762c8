/*
 * Exercises the shop search widget on the favourites web screen against a local backend that
 * answers search, product and basket calls. Each test builds the screen through favouritesPage,
 * which points the search and shop URLs at the backend. It then drives the fragment's edit text,
 * recent-search list and hit list directly. Results are read from the started intents,
 * RecentSearchStore and the stored cart badge count. Each test starts and stops its own backend,
 * and its finally block also resets the static ComposeShopUtil.composeShopSearchScreen flag, which
 * would otherwise persist across tests in the same process.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.manager.GuestBasketTest;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.urbanairship.UAirship;

import java.lang.reflect.Field;

import config.ComposeShopUtil;
import database.RecentSearchStore;
import localbackend.LocalBackend;

/**
 * The favourites page shows the shop's search box: a search made there opens the search list and
 * records the term, which the box then lists under its recent searches; the row's delete removes
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class RecentSearchesTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of the backend keys that each test and favouritesPage add.
        ScreenConfiguration.setUpApp();
    }

    @Test
    public void aSearchIsListedUnderRecentSearchesAndItsDeleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test owns its backend, and its finally block stops it even when an assertion fails.
        LocalBackend backend = LocalBackend.start(0);
        try {
            ActivityController<CommonNativeWebActivity> controller = favouritesPage(app, backend);
            CommonNativeWebActivity web = controller.get();
            ShopSearchWidgetFragment search = web.searchWidgetFragment;

            // The term typed and sent with the keyboard's enter opens the search list.
            search.searchEditText.setText("vitamin");
            // Only the key-down event is sent; it alone triggers the search.
            search.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            Intent list = null;
            for (int i = 0; i < 200 && list == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // Each round drains every intent started so far and keeps only the one aimed at
                // ShopSearchListActivity; other intents are skipped. The outer loop gives up after
                // 200 rounds of 50 ms, about ten seconds.
                for (Intent next = shadowOf(web).getNextStartedActivity(); next != null; next = shadowOf(web).getNextStartedActivity()) {
                    if (next.getComponent() != null && ShopSearchListActivity.class.getName().equals(next.getComponent().getClassName())) {
                        list = next;
                    }
                }
            }
            assertNotNull("the search list was not opened", list);
            // The term travels to the search list in the "Name" extra.
            assertEquals("vitamin", list.getStringExtra("Name"));

            // Back on the page, a tap on the emptied box lists the recent searches.
            controller.pause().resume();
            search.searchEditText.setText("");
            long now = SystemClock.uptimeMillis();
            // A single ACTION_DOWN at (5, 5) inside the edit text is the tap; down time and event
            // time are both the current uptime.
            search.searchEditText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView recent = search.suggestionsList;
            // Exactly one entry: the single term searched above.
            assertEquals(1, recent.getAdapter().getItemCount());
            // A RecyclerView binds no rows until it is measured and laid out. Without this 1000 by
            // 1000 pass, findViewHolderForAdapterPosition would return null.
            recent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            recent.layout(0, 0, 1000, 1000);
            RecyclerView.ViewHolder row = recent.findViewHolderForAdapterPosition(0);
            assertEquals("vitamin", ((TextView) row.itemView.findViewById(R.id.normal_text)).getText().toString());

            // The row's delete removes the term from the list and from the store.
            row.itemView.findViewById(R.id.close).performClick();
            // The delete must clear both the adapter and the persisted store. Checking only one of
            // them would miss a row that comes back on the next load.
            assertEquals(0, recent.getAdapter().getItemCount());
            assertEquals(0, RecentSearchStore.loadAll().size());
        } finally {
            // Reset in finally, so a failed assertion does not leave the flag set for later tests.
            ComposeShopUtil.composeShopSearchScreen = false;
            backend.stop();
        }
    }

    @Test
    public void aMatchingProductTappedInTheBoxOpensItsPageAndIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            CommonNativeWebActivity web = favouritesPage(app, backend).get();
            ShopSearchWidgetFragment search = web.searchWidgetFragment;

            // The typed term lists its matching products; the first one's tap opens its page (no
            // product page fallback is stored, so native pages are on).
            search.searchEditText.setText("cleanser");
            RecyclerView hits = search.hitsList;
            // The adapter may still be unset at first, so the loop waits for it to exist and hold
            // at least one hit. It gives up after 200 rounds of 50 ms.
            for (int i = 0; i < 200 && (hits.getAdapter() == null || hits.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            hits.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            hits.layout(0, 0, 1000, 1000);
            // The first hit is clicked, so the test depends on the backend's ordering of the
            // "cleanser" matches.
            hits.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent page = shadowOf(web).getNextStartedActivity();
            assertEquals(ProductDetailsPageActivity.class.getName(), page.getComponent().getClassName());
            // 10002 is the part number of that first hit.
            assertEquals("10002", page.getStringExtra("partNumber"));
            // The store keeps the tapped product's name, not the typed "cleanser", as the entry's
            // term.
            assertEquals("Gentle Foaming Cleanser 150ml", ((ShopSearchResultObject) RecentSearchStore.loadAll().get(0)).getTerm());
        } finally {
            ComposeShopUtil.composeShopSearchScreen = false;
            backend.stop();
        }
    }

    @Test
    public void aMatchingProductsAddToBasketInTheBoxPutsItInTheBasket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        // The answer goes to the messaging SDK's cart event, which the app's start takes off
        // (BootsApp); its one instance is the process's, put back as found at the end.
        Field airship = UAirship.class.getDeclaredField("shared");
        airship.setAccessible(true);
        // The singleton found before the test is kept so finally can put it back, whether it was
        // null or already set.
        Object before = airship.get(null);
        try {
            // The singleton is created only when none exists, so an instance made by another test
            // is not replaced.
            if (before == null) {
                PermissionNotificationUtils.initAirship(app);
            }
            // The add-to-basket call and the later count check both go to the backend through this
            // key.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            CommonNativeWebActivity web = favouritesPage(app, backend).get();
            ShopSearchWidgetFragment search = web.searchWidgetFragment;
            search.searchEditText.setText("cleanser");
            RecyclerView hits = search.hitsList;
            for (int i = 0; i < 200 && (hits.getAdapter() == null || hits.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            hits.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            hits.layout(0, 0, 1000, 1000);
            ProductViewHolder row = (ProductViewHolder) hits.findViewHolderForAdapterPosition(0);
            // The add button must be visible before it is clicked; otherwise the click would test
            // nothing.
            assertEquals(View.VISIBLE, row.addToBasketText.getVisibility());

            row.addToBasketText.performClick();
            // One Answers object serves as both callbacks of the count fetch below, so await reads
            // whichever answer arrives.
            GuestBasketTest.Answers count = new GuestBasketTest.Answers();
            // Polls for up to 200 rounds of 50 ms until the badge preference reads "1", the count
            // after one add.
            for (int i = 0; i < 200 && !"1".equals(PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT")); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The answer sets the page's cart badge (AddToCartCallback) ...
            assertEquals("1", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
            // ... and the backend holds the product.
            ShopServiceManager.fetchBasketCount(app, count, count, LiteWightCallFromEnum.OTHER_UNKNOWN_PLACES);
            // await blocks until the fetch answers. One item on the backend confirms that the add
            // reached the service, not only the local badge.
            assertEquals(1, ((LiteWeightBasketResponse) GuestBasketTest.await(count)).getItemCount());
        } finally {
            // Restores the singleton exactly as it was found, null included, so later tests see
            // the same process state.
            airship.set(null, before);
            ComposeShopUtil.composeShopSearchScreen = false;
            backend.stop();
        }
    }

    /** The account menu's favourites entry (AccountListAdapter): the web screen with the search bar shown. */
    public static ActivityController<CommonNativeWebActivity> favouritesPage(Application app, LocalBackend backend) {
        // Search and shop URLs point at the backend before the screen is built, because the widget
        // reads them when it sets itself up.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        Intent favourites = new Intent(app, CommonNativeWebActivity.class);
        favourites.putExtra("HEADER_TEXT", "");
        // The cookie domain is the backend's favourites path, so the screen's web side also talks
        // to the backend.
        favourites.putExtra("COOKIE_DOMAIN", backend.baseUrl() + "favourites");
        favourites.putExtra("IS_CART_ICON_VISIBLE", true);
        favourites.putExtra("IS_FAVOURITE_VISIBLE", false);
        favourites.putExtra("IS_HOME_ICON_VISIBLE", true);
        // Without this extra the screen shows no search bar, and searchWidgetFragment would have
        // nothing to drive.
        favourites.putExtra("SHOW_SEARCH_BAR", true);
        return Robolectric.buildActivity(CommonNativeWebActivity.class, favourites).setup();
    }
}
