/*
 * Robolectric tests that drive the search results list's filter screens against a local backend
 * and check the list's heading and the hits it holds afterwards. The helpers point the search
 * endpoint setting at the backend, build ShopSearchListActivity with a search term, and wait for
 * the results heading. From there, each test taps the list's Filter, the filter's rows and facet
 * values, and the Apply buttons. The fragment in the list's container shows which screen is on
 * top. Every test starts its own backend and stops it in a finally block, so a failed assertion
 * still stops it.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterRangeFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment2;
import com.nornenix.flagship.android.app.ui.shop.fragment.SortFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar;

import localbackend.LocalBackend;

/**
 * Robolectric is told to use the plain Application class in place of the one in the manifest, and
 * the qualifiers fix the screen at 411 by 1200 dp for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, qualifiers = "w411dp-h1200dp")
public class ShopSearchListFilterTest {

    @Before
    public void setUpConfiguration() {
        // Runs before each test, so every test starts from the app setup that ScreenConfiguration
        // provides; the helpers then overwrite the search endpoint with each test's own backend.
        ScreenConfiguration.setUpApp();
    }

    /** The screen on top of the list's container: the list, the filter or a facet's screen. */
    private static Fragment top(ShopSearchListActivity activity) {
        // Tests cast this to the screen they expect, so a ClassCastException there means a
        // different screen is on top.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tapRow(ShopSearchListActivity activity, String text) throws InterruptedException {
        ((View) ShopLandingActivityTest.waitShown(activity, text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the term as the search opens it, showing its count of results. */
    private static ShopSearchListActivity openList(LocalBackend backend, String term, int results) throws InterruptedException {
        // This must be set before the activity is built, because setup() starts the first search
        // and that search has to reach the local backend.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
        // The "Name" extra carries the search term, which the heading repeats.
        intent.putExtra("Name", term);
        ShopSearchListActivity activity = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
        // For example, openList(backend, "vitamin", 2) waits for the text 2 results for "vitamin";
        // an assertion fails if that heading never shows, so callers get a list whose first search
        // has been answered.
        assertNotNull(ShopLandingActivityTest.waitShown(activity, results + " results for \"" + term + "\""));
        return activity;
    }

    /** The list of "skincare" as the search opens it (3 results). */
    private static ShopSearchListActivity openSkincare(LocalBackend backend) throws InterruptedException {
        return openList(backend, "skincare", 3);
    }

    /** The list, with its Filter tapped. */
    private static ShopSearchListActivity openTheFilter(ShopSearchListActivity activity) {
        // No looper idle is done here; the callers' next tapRow or waitShown waits for the
        // filter's rows to show.
        activity.listFragment.getView().findViewById(R.id.filter_layout).performClick();
        return activity;
    }

    /** The list of "skincare", with its Filter tapped. */
    private static ShopSearchListActivity openTheFilterOfSkincare(LocalBackend backend) throws InterruptedException {
        return openTheFilter(openSkincare(backend));
    }

    @Test
    public void aBrandAndAPriceRangePickedInTheFilterNarrowTheList() throws Exception {
        // Each test gets a fresh backend, so a facet picked in one test cannot change the answers
        // another test sees.
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopSearchListActivity activity = openTheFilterOfSkincare(backend);
            SearchProductFragment list = activity.listFragment;
            // The Brand row opens that facet's screen; the "(2)" in the value's row is its count
            // of matching products.
            tapRow(activity, "Brand");
            tapRow(activity, "Hearthmoor (2)");
            // Apply on the brand screen returns to the filter, which asks the search again with
            // the brand picked.
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            // The filter reloads its facets for the brand: prices 6.00 to 8.50, a bar of £6 to £9.
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Hearthmoor"));
            tapRow(activity, "Price");
            FilterRangeFragment range = (FilterRangeFragment) top(activity);
            // The upper thumb is moved by setting its value directly rather than by touch; only
            // the brand's cheaper product is expected to stay in range.
            range.priceRangeBar.setSelectedMaxValue(30);
            range.getView().findViewById(R.id.btn_apply).performClick();
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Hearthmoor"));
            // This second Apply, on the filter itself, hands both the brand and the price range to
            // the list, which searches again.
            top(activity).getView().findViewById(R.id.btn_apply).performClick();

            assertNotNull(ShopLandingActivityTest.waitShown(activity, "1 results for \"skincare\""));
            // Of the two products of the brand, only one passes the price range as well.
            assertEquals(1, list.currentHits.size());
            assertEquals("Gentle Foaming Cleanser 150ml", list.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void thePriceBarsLowerThumbDraggedUpDropsTheCheaperProducts() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopSearchListActivity activity = openTheFilterOfSkincare(backend);
            SearchProductFragment list = activity.listFragment;
            tapRow(activity, "Price");
            // Prices 2.50 to 8.50: a bar of £2 to £9; its lower thumb dragged to 60% is £7.
            CustomRangeSeekBar bar = ((FilterRangeFragment) top(activity)).priceRangeBar;
            // normalizedToPixel turns a fraction of the bar's length into an x position, so 0 is
            // where the lower thumb rests and 0.6 is 60% along the bar.
            float from = bar.normalizedToPixel(0);
            float to = bar.normalizedToPixel(0.6);
            // Every touch is made halfway down the bar's height so that it lands on the bar.
            float y = bar.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
            // Five moves, 16 ms apart, take the thumb there in even steps: move i is at from + (to
            // - from) * i / 5, so the last move is already at the target.
            for (int i = 1; i <= 5; i++) {
                bar.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
            }
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
            // toStepOffset turns the thumb's value back into a price; a bar from £2 to £9 dragged
            // 60% from its start gives the £7 named above.
            assertEquals(7, bar.toStepOffset(bar.getSelectedMinValue()));
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            // The looper is idled so the filter is back on top before its own Apply is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            top(activity).getView().findViewById(R.id.btn_apply).performClick();

            assertNotNull(ShopLandingActivityTest.waitShown(activity, "1 results for \"skincare\""));
            assertEquals(1, list.currentHits.size());
            // With a lower bound of £7 and prices up to 8.50, only one product is left.
            assertEquals("Daily Moisture Cream 50ml", list.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theHideOutOfStockSwitchKeepsTheProductsInStock() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            // The vitamin search opens with 2 results, one of them out of stock.
            ShopSearchListActivity activity = openTheFilter(openList(backend, "vitamin", 2));
            SearchProductFragment list = activity.listFragment;
            // The filter puts its switch row first, above the facets that the search answers.
            SwitchCompat hideOutOfStock = (SwitchCompat) ShopLandingActivityTest.waitShown(activity, "Hide out of stock items");
            hideOutOfStock.performClick();
            // The idle lets the switch's change take effect before Apply reads it.
            shadowOf(Looper.getMainLooper()).idle();
            top(activity).getView().findViewById(R.id.btn_apply).performClick();

            assertNotNull(ShopLandingActivityTest.waitShown(activity, "1 results for \"vitamin\""));
            // The switch turns into an "inStock" entry with the single value "true" in the list's
            // category map, beside any facets picked.
            assertEquals(Collections.singletonList("true"), list.categoryMap.get("inStock"));
            assertEquals(1, list.currentHits.size());
            assertEquals("Vitamin C 1000mg 30 Tablets", list.currentHits.get(0).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aShadePickedOnTheColourScreenKeepsTheProductsInThatShade() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopSearchListActivity activity = openTheFilterOfSkincare(backend);
            tapRow(activity, "Colour");
            // Colour opens a list of values in a ShopFilterFragment, not the range screen that
            // Price opens.
            assertTrue(top(activity) instanceof ShopFilterFragment);
            tapRow(activity, "Natural");
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            // The filter reloads its facets for the shade; its Colour row names it.
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Natural"));
            top(activity).getView().findViewById(R.id.btn_apply).performClick();

            assertNotNull(ShopLandingActivityTest.waitShown(activity, "2 results for \"skincare\""));
            SearchProductFragment list = activity.listFragment;
            // Both products left share the shade, and they keep the order that the search returns.
            assertEquals("Daily Moisture Cream 50ml", list.currentHits.get(0).getTitle());
            assertEquals("Hydrating Lip Balm 4g", list.currentHits.get(1).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSortPickedOnTheSortScreenReloadsTheListInThatOrder() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopSearchListActivity activity = openSkincare(backend);
            SearchProductFragment list = activity.listFragment;
            // The relevance order is checked first, so the later checks show that the sort changed
            // it.
            assertEquals("Daily Moisture Cream 50ml", list.currentHits.get(0).getTitle());
            // The list's sort button shows the current order.
            tapRow(activity, "Most relevant");
            assertTrue(top(activity) instanceof SortFilterFragment);
            tapRow(activity, "Price low to high");

            // The sort screen closes and the list asks the search again, sorted by the backend.
            ProductReviewsTest.waitFor(() -> "Hydrating Lip Balm 4g".equals(list.currentHits.get(0).getTitle()));
            // The same list fragment, not a new one, is back on top once the sort screen closes.
            assertSame(list, top(activity));
            assertEquals("Price low to high", list.sortByText.getText().toString());
            assertEquals(3, list.currentHits.size());
            assertEquals("Hydrating Lip Balm 4g", list.currentHits.get(0).getTitle());
            assertEquals("Gentle Foaming Cleanser 150ml", list.currentHits.get(1).getTitle());
            assertEquals("Daily Moisture Cream 50ml", list.currentHits.get(2).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSecondClearOnACategoryListDropsTheBrandPickedAfterTheFirst() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
            // With a category filter the list opens on the category's name, and the JSON extra
            // limits the search to that category from the start.
            intent.putExtra("Name", "Skincare");
            intent.putExtra("CATEGORY_FILTER_LIST", "{\"category\":[\"Skincare\"]}");
            ShopSearchListActivity activity = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
            SearchProductFragment list = activity.listFragment;
            // This waits for the 3 hits instead of the heading, since the test does not depend on
            // the heading's wording for a category list.
            ProductReviewsTest.waitFor(() -> list.currentHits != null && list.currentHits.size() == 3);
            openTheFilter(activity);
            ShopLandingActivityTest.waitShown(activity, "Brand");
            // The first Clear comes before any brand is picked; the test checks that the second
            // Clear does not keep the brand picked in between.
            activity.findViewById(R.id.filter_clear_button).performClick();
            tapRow(activity, "Brand");
            tapRow(activity, "Brightbay (1)");
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Brightbay"));

            // Clear puts the category list back as it opened, without the brand.
            activity.findViewById(R.id.filter_clear_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The current response is kept so that waitFor can tell, by identity, when a new
            // answer has replaced it after Apply.
            Object before = list.responseV2;
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            ProductReviewsTest.waitFor(() -> list.responseV2 != before);
            // Back to all 3 hits of the category, so the brand filter is gone while the category
            // filter stays.
            assertEquals(3, list.currentHits.size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void clearOnACategoryListWithoutANetworkShowsTheBrandUnpicked() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved here and put back in finally, so the steps after this test
        // see the device online again.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
            intent.putExtra("Name", "Skincare");
            intent.putExtra("CATEGORY_FILTER_LIST", "{\"category\":[\"Skincare\"]}");
            ShopSearchListActivity activity = Robolectric.buildActivity(ShopSearchListActivity.class, intent).setup().get();
            SearchProductFragment list = activity.listFragment;
            ProductReviewsTest.waitFor(() -> list.currentHits != null && list.currentHits.size() == 3);
            openTheFilter(activity);
            tapRow(activity, "Brand");
            tapRow(activity, "Brightbay (1)");
            top(activity).getView().findViewById(R.id.btn_apply).performClick();
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Brightbay"));

            // Clear cannot reload the filter offline; its list stays, the brand no longer picked.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            activity.findViewById(R.id.filter_clear_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Unlike waitShown, shown looks once and returns null when no view in the window shows
            // the text.
            assertNull(ShopLandingActivityTest.shown(activity.getWindow().getDecorView(), "Brightbay"));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }

    @Test
    public void clearOnTheCategoryScreenDropsADepartmentOpenedAndClosedAgain() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ShopSearchListActivity activity = openTheFilterOfSkincare(backend);
            // The filter's Category row has to show before the cast below, so the filter fragment
            // is on top.
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Category"));
            // The search answers the department with its categories below it.
            ShopFilterFragment2 filter = (ShopFilterFragment2) top(activity);
            ((FilterFacet) filter.facetsByName.get("Category")).setElements(new Gson().fromJson(
                    "[{\"text\":\"Skincare\",\"key\":\"Skincare\",\"count\":3,\"child\":["
                            + "{\"text\":\"Moisturisers\",\"key\":\"Moisturisers\",\"count\":1},"
                            + "{\"text\":\"Cleansers\",\"key\":\"Cleansers\",\"count\":1}]}]",
                    new TypeToken<List<FilterElements>>() {}.getType()));
            tapRow(activity, "Category");
            ListView tree = top(activity).getView().findViewById(R.id.treeview);
            // The first click on row 0 opens the department and the second closes it again.
            tree.performItemClick(null, 0, 0);
            tree.performItemClick(null, 0, 0);
            // Clear on the category screen comes after the department has been opened and closed,
            // and Apply then returns to the filter.
            activity.findViewById(R.id.shop_filter_clear).performClick();
            top(activity).getView().findViewById(R.id.btn_apply).performClick();

            // The filter, back on top, holds no category.
            assertNotNull(ShopLandingActivityTest.waitShown(activity, "Brand"));
            // The filter fragment's map of picks keeps no Category entry at all, not even an empty
            // one.
            assertFalse(filter.selectedFilters.containsKey("Category"));
        } finally {
            backend.stop();
        }
    }
}
