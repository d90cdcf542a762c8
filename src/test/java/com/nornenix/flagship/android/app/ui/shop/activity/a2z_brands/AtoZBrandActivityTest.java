/*
 * Drives the A to Z brands screen against a local backend that each test starts and stops in a
 * finally block. Each test points the shop's endpoint keys at that backend, opens the shop on its
 * brands tab and follows "View all brands" to the A to Z screen. From there, the tests check how
 * the letter index is drawn and handles touch, which rows are listed, what search list a brand's
 * tap opens, and how the offline alert's retry behaves. Loads and screen starts happen
 * asynchronously, so helpers poll. They idle the main looper and sleep between checks, then give
 * up with null after a bounded number of tries.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.LinearLayoutManager;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calberel.android.application.model.PreferenceStore;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;

import java.time.Duration;

import localbackend.LocalBackend;

/**
 * The shop's brands tab asks the backend for every brand and opens the A to Z list with them, each
 * under its letter; a brand's tap opens the search list with that brand's products.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, qualifiers = "w411dp-h1200dp")
public class AtoZBrandActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below is built on a freshly set-up app
        // configuration.
        ScreenConfiguration.setUpApp();
    }

    /** The A to Z list as the shop's brands tab opens it, on the backend's catalogue. */
    private static AtoZBrandActivity openBrands(LocalBackend backend) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Four endpoint keys in two configuration sections all take the backend's base URL, so the
        // screens' requests reach the local backend.
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
        // The home (BootsComposeMainActivity) leaves the product lists on their first variant.
        PreferenceStore.putBoolean(app, "IS_PLP_VARIANT_ONE", true);
        // The shop fetches its page at most once in 3 seconds of the device's uptime, from the
        // last fetch that its screens share (a static, which an earlier test's shop may have set
        // on its own clock).
        ShopLandingActivity.setLastShopPageFetchTime(0);
        // Idling the paused looper for 5 seconds also advances the uptime clock. After the reset
        // to 0, the 3-second window has therefore passed, and the shop fetches its page when it
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The home's popular brands open the shop on its brands tab.
        Intent brandsTab = new Intent(app, ShopLandingActivity.class);
        brandsTab.putExtra("ShopBrandTabShow", true);
        brandsTab.putExtra("RetainSearchListPageOnBackPress", false);
        // Robolectric records activities that a screen starts without launching them. That is why
        // each next screen is built by hand from the recorded intent.
        ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, brandsTab).setup().get();
        // waitShown polls until the text is on screen. The assertion after it fails if the text
        // never appears.
        TextView viewAll = waitShown(shop, "View all brands");
        assertNotNull("the brands tab's View all brands", viewAll);
        viewAll.performClick();
        Intent atoz = waitStarted(shop);
        assertEquals(AtoZBrandActivity.class.getName(), atoz.getComponent().getClassName());

        // Replays the recorded intent into a new A to Z activity, taken through create, start and
        // resume.
        return Robolectric.buildActivity(AtoZBrandActivity.class, atoz).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h400dp")
    public void aTouchOnALetterOfTheIndexScrollsTheListToThatLettersBrands() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            AtoZBrandActivity brands = openBrands(backend);
            // Waiting for row 0 makes sure the list has its data and layout before the index is
            // measured and drawn.
            waitRow(brands, 0);
            SideSelector index = (SideSelector) brands.getSideSelectorLayout().getChildAt(0);
            // The index draws its 27 letters, A to Z and '#', one to a slot down a column of 351dp.
            int column = Math.round(351 * brands.getResources().getDisplayMetrics().density);
            Bitmap drawn = Bitmap.createBitmap(index.getWidth(), column, Bitmap.Config.ARGB_8888);
            index.draw(new Canvas(drawn));
            // Integer division leaves any remainder pixels at the bottom of the column unchecked.
            int slot = column / 27;
            // Each slot must hold at least one painted pixel, so a missing or shifted letter fails
            // for that slot.
            for (int letter = 0; letter < 27; letter++) {
                assertTrue("letter " + letter + " drawn", inked(drawn, letter * slot, (letter + 1) * slot));
            }

            // A touch on W's slot brings Willowfield to the top of the list and shows W beside it.
            float y = 22.5f * column / 27;
            long now = SystemClock.uptimeMillis();
            // The touch lands in the middle of the index's width. The highlight is checked while
            // the finger is still down.
            index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
            assertEquals(View.VISIBLE, brands.getStickyHighlightView().getVisibility());
            assertEquals("W", brands.getStickyText().getText().toString());
            index.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, index.getWidth() / 2f, y, 0));
            // Runs the scroll work posted by the touch before the list's position is read.
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayoutManager rows = (LinearLayoutManager) brands.getBrandListView().getLayoutManager();
            // The rows run Brightbay, Hearthmoor, Willowfield, so W's brand is at position 2. The
            // list's height goes into the failure message, because how many rows fit depends on
            // it.
            assertEquals("the list " + brands.getBrandListView().getHeight() + "px high", 2, rows.findFirstVisibleItemPosition());
            assertNotNull(shown(waitRow(brands, 2), "Willowfield"));
            // Lifting the finger hides the letter highlight.
            assertEquals(View.GONE, brands.getStickyHighlightView().getVisibility());
        } finally {
            // Runs even when an assertion fails, so the backend is always stopped.
            backend.stop();
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h400dp")
    public void aLetterTouchedAgainAfterTheFingerLiftsShowsItsLetterAgain() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            AtoZBrandActivity brands = openBrands(backend);
            waitRow(brands, 0);
            SideSelector index = (SideSelector) brands.getSideSelectorLayout().getChildAt(0);
            // W's slot of the index's 27, down its column of 351dp.
            float y = 22.5f * Math.round(351 * brands.getResources().getDisplayMetrics().density) / 27;
            long now = SystemClock.uptimeMillis();
            index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
            index.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, index.getWidth() / 2f, y, 0));
            // No looper idle comes between the lift and this check, so the highlight must hide as
            // the touch is handled.
            assertEquals(View.GONE, brands.getStickyHighlightView().getVisibility());

            // A new touch 100ms later on the same slot must show the highlight again.
            index.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 100, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
            assertEquals(View.VISIBLE, brands.getStickyHighlightView().getVisibility());
            assertEquals("W", brands.getStickyText().getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** Whether a pixel between the two rows of the bitmap is painted. */
    private static boolean inked(Bitmap bitmap, int top, int bottom) {
        // Scans rows from top (inclusive) to bottom (exclusive) and stops at the first pixel with
        // non-zero alpha. An empty range returns false.
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsTheCatalogueBrandsByLetterAndABrandOpensItsProducts() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            AtoZBrandActivity brands = openBrands(backend);
            // The catalogue's three brands and the two blank rows at the end.
            assertEquals(5, brands.getAdapter().getItemCount());
            String[][] rows = {{"B", "Brightbay"}, {"H", "Hearthmoor"}, {"W", "Willowfield"}};
            for (int i = 0; i < rows.length; i++) {
                View row = waitRow(brands, i);
                // Each row's sticky-letter view shows its brand's initial, in catalogue order.
                assertEquals(rows[i][0], ((TextView) row.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.tvStickyLetter)).getText().toString());
                assertNotNull(rows[i][1], shown(row, rows[i][1]));
            }

            // Brightbay's tap opens the search list of its products.
            waitRow(brands, 0).performClick();
            Intent search = waitStarted(brands);
            assertEquals(ShopSearchListActivity.class.getName(), search.getComponent().getClassName());
            // The brand's name travels to the search list in the "Name" extra.
            assertEquals("Brightbay", search.getStringExtra("Name"));
            ShopSearchListActivity list = Robolectric.buildActivity(ShopSearchListActivity.class, search).setup().get();
            SearchProductFragment products = list.listFragment;
            // Polls up to 200 times at 50ms each, about 10 seconds, until the fragment has hits.
            // Each idle lets posted callbacks deliver them.
            for (int i = 0; i < 200 && (products.currentHits == null || products.currentHits.isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The brand's three products, in the order the backend returns them.
            assertEquals(3, products.currentHits.size());
            assertEquals("Sensitive Toothpaste 75ml", products.currentHits.get(0).getTitle());
            assertEquals("Hydrating Lip Balm 4g", products.currentHits.get(1).getTitle());
            assertEquals("Sensitive Toothpaste 125ml", products.currentHits.get(2).getTitle());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void offlineViewAllBrandsOffersToTryAgainWhichOpensTheListOnceOnline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored, both for the retry and in the finally
        // block.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Shop_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            // The same fetch-time reset and clock advance as in openBrands, so the shop fetches
            // when it opens.
            ShopLandingActivity.setLastShopPageFetchTime(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent brandsTab = new Intent(app, ShopLandingActivity.class);
            brandsTab.putExtra("ShopBrandTabShow", true);
            ShopLandingActivity shop = Robolectric.buildActivity(ShopLandingActivity.class, brandsTab).setup().get();
            TextView viewAll = waitShown(shop, "View all brands");
            assertNotNull("the brands tab's View all brands", viewAll);

            // With no active network, the screen treats the device as offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            viewAll.performClick();
            AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(shop.getString(com.nornenix.flagship.android.app.ui.shop.R.string.common_ui_alert_InternetConnection),
                    String.valueOf(shadowOf(alert).getMessage()));
            // While offline, the tap shows the alert and starts no screen.
            assertNull(shadowOf(shop).getNextStartedActivity());

            // Try again, once online.
            shadowOf(connectivity).setActiveNetworkInfo(online);
            // The alert's negative button is its retry. The network is restored before the click,
            // so the retry goes ahead.
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Intent atoz = waitStarted(shop);
            assertEquals(AtoZBrandActivity.class.getName(), atoz.getComponent().getClassName());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
            backend.stop();
        }
    }

    /** The next activity that the screen starts, once it has started one. */
    private static Intent waitStarted(Activity screen) throws InterruptedException {
        // Tries up to 200 times, each idling 20ms of looper time and sleeping 20ms of real time so
        // background work can post back. It returns null after about 4 seconds. Each
        // getNextStartedActivity call consumes the intent it returns.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The list's row at the position once laid out. */
    private static View waitRow(AtoZBrandActivity screen, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition is null until the row is laid out. This tries up to 100
        // times and returns null if the row never appears.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                    screen.getBrandListView().findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
