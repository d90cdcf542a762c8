/*
 * Opens the product page under Robolectric against a local backend and follows each extra screen
 * the page starts. Before the page is opened, setUp points the shop domain, the image carousel
 * base and the search base URL at the backend. openPage then builds the page straight from an
 * intent carrying the part number and waits for the image carousel. Every tap that starts a screen
 * is only recorded by the shadow: the test reads that intent with getNextStartedActivity and
 * builds the next activity from it by hand. The helpers below wait on asynchronous loads before
 * they hand back views for the assertions.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor;
import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ProductImageFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.RecommendationPlacementFragment;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localbackend.LocalBackend;

/**
 * The product page's extra screens: a tap on the product image opens the full-screen viewer over
 * the product's images, at the image tapped; the offers row opens the product's offers, and an
 * offer's "shop all" the products that have it; the recommendation placements show their products;
 * the description's show more and less, the delivery row, find in store, the bundles, the header's
 * home icon and a dropship product's page.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductPageExtrasTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so its base URL is only known once setUp has
     * run.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // The home (BootsComposeMainActivity) leaves the product lists on their first variant.
        PreferenceStore.putBoolean(RuntimeEnvironment.getApplication(), "IS_PLP_VARIANT_ONE", true);
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        // With this base, image URLs take the form base + "images/Boots/10001_3", as the viewer
        // test checks.
        ScreenConfiguration.put("Shop", "pdpImageCarouselBaseUrl", backend.baseUrl() + "images/");
        // The search list that "shop all" opens reads its products from this base.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Algolia_BaseURL", backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Pairs the start in setUp.
        backend.stop();
    }

    @Test
    public void theProductImageOpensTheViewerWithTheProductsImages() throws Exception {
        ProductDetailsPageActivity page = openPage("10001");
        // Taps the first image's container, which asks the page to open the full-screen viewer.
        imagePage(page, 0).getView().findViewById(R.id.uiViewContainer1).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenImageViewerActivity.class.getName(), opened.getComponent().getClassName());

        FullScreenImageViewerActivity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class, opened).setup().get();
        // Product 10001 has three images, so the viewer has three tiles and three pages; it opens
        // at page 0 because the first image was tapped.
        assertEquals(3, viewer.tileBox.getChildCount());
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        assertEquals(backend.baseUrl() + "images/Boots/10001_3", ((CarouselDataModel) viewer.dataList.get(2)).getSourceUrl());
        assertEquals(0, viewer.viewPager.getCurrentItem());
    }

    @Test
    public void theViewerOpensAtTheImageTappedAndItsTilesTurnItsPages() throws Exception {
        ProductDetailsPageActivity page = openPage("10001");

        // The second image of the page's carousel.
        page.imagePager.setCurrentItem(1);
        // Only the carousel page at position 1 is looked up, and it exists once the pager has
        // moved there.
        imagePage(page, 1).getView().findViewById(R.id.uiViewContainer1).performClick();
        FullScreenImageViewerActivity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // The viewer opens at the tapped image, and only that tile's indicator is visible.
        assertEquals(View.VISIBLE, tileMark(viewer, 1));
        assertEquals(View.INVISIBLE, tileMark(viewer, 0));

        // The third tile turns to the third image and marks its tile alone.
        viewer.tileBox.getChildAt(2).performClick();
        // A tile tap turns the pager at once; no looper idling is needed before the check.
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, tileMark(viewer, 2));
        assertEquals(View.INVISIBLE, tileMark(viewer, 1));
    }

    @Test
    public void theOffersRowOpensTheProductsOffers() throws Exception {
        ProductDetailsPageActivity page = openPage("10001");
        assertEquals(View.VISIBLE, page.offerTextOne.getVisibility());
        // The page shows the first offer's text in the offers row.
        assertEquals("Buy 2, save 10%", page.offerTextOne.getText().toString());

        page.offerTextOne.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(OfferAvailableActivity.class.getName(), opened.getComponent().getClassName());

        OfferAvailableActivity offers = Robolectric.buildActivity(OfferAvailableActivity.class, opened).setup().get();
        // ShopLandingActivityTest.waitShown waits for the second offer's text, which shows that
        // the offers have loaded before the list is read.
        assertNotNull(waitShown(offers, "Buy 3, save 20%"));
        RecyclerView list = offers.findViewById(R.id.offerlist);
        // Two offers, in backend order: the 10% one first, then the 20% one.
        assertEquals(2, list.getChildCount());
        assertEquals("Buy 2, save 10%", ((TextView) list.getChildAt(0).findViewById(R.id.offer_comment)).getText().toString());
        assertEquals("Buy 3, save 20%", ((TextView) list.getChildAt(1).findViewById(R.id.offer_comment)).getText().toString());

        // "Shop all products in this offer" lists the products with the offer: the cream alone.
        list.getChildAt(0).findViewById(R.id.show_all_prod).performClick();
        // "Shop all" on the first offer starts the search list, which is built from the recorded
        // intent.
        Intent all = shadowOf(offers).getNextStartedActivity();
        assertEquals(ShopSearchListActivity.class.getName(), all.getComponent().getClassName());
        ShopSearchListActivity search = Robolectric.buildActivity(ShopSearchListActivity.class, all).setup().get();
        // Hits arrive asynchronously, so the test polls until the list fragment holds a non-empty
        // list.
        waitFor(() -> search.listFragment.currentHits != null && !search.listFragment.currentHits.isEmpty());
        assertEquals(1, search.listFragment.currentHits.size());
        assertEquals("Daily Moisture Cream 50ml", search.listFragment.currentHits.get(0).getTitle());
    }

    @Test
    public void thePlacementsShowTheProductsThatGoWithItAndThoseSeenBeforeAndATileOpensItsPage() throws Exception {
        // The viewer's recommendation cookie goes back to the service with the advertising consent.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "APP_CONSENT_ADVERTISING_SELECTION", "true");
        ProductDetailsPageActivity page = openPage("10001");
        // Each placement is found by its container id and checked by its title before its tiles
        // are read.
        RecyclerView whyNotTry = placement(page, R.id.uiFragmentWhyNotTry, "Why not try");
        assertEquals("Gentle Foaming Cleanser 150ml", tileTitle(whyNotTry, 0));
        assertEquals("Hydrating Lip Balm 4g", tileTitle(whyNotTry, 1));
        assertEquals(2, whyNotTry.getAdapter().getItemCount());
        // "Recommended for you" also starts with the cleanser.
        assertEquals("Gentle Foaming Cleanser 150ml", tileTitle(placement(page, R.id.uiFragmentRecommended, "Recommended for you"), 0));

        whyNotTry.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_layout).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        // Tapping the first "Why not try" tile opens the cleanser's page by its part number.
        assertEquals("10002", opened.getStringExtra("partNumber"));
        ProductDetailsPageActivity next = Robolectric.buildActivity(ProductDetailsPageActivity.class, opened).setup().get();
        RecyclerView recentlyViewed = placement(next, R.id.uiFragmentRecentlyViewed, "Recently viewed");
        // On the second page, "Recently viewed" holds only the cream opened earlier in this test.
        assertEquals("Daily Moisture Cream 50ml", tileTitle(recentlyViewed, 0));
        assertEquals(1, recentlyViewed.getAdapter().getItemCount());
    }

    @Test
    public void showMoreShowsTheWholeDescriptionAndShowLessItsFirstTwelveLines() throws Exception {
        ProductDetailsPageActivity page = openPage("10003");
        assertEquals(View.VISIBLE, page.showMoreText.getVisibility());
        // The description starts collapsed to 12 lines, with show more visible.
        assertEquals(12, page.productDetailText.getMaxLines());

        page.showMoreText.performClick();
        // Show more lifts the line limit to Integer.MAX_VALUE, and the full text reaches its
        // closing warning.
        assertEquals(Integer.MAX_VALUE, page.productDetailText.getMaxLines());
        assertEquals("Show less", page.showMoreText.getText().toString());
        assertTrue(page.productDetailText.getText().toString().contains("Keep out of the reach of children."));

        page.showMoreText.performClick();
        // A second tap restores the 12-line limit and the "Show more" label.
        assertEquals(12, page.productDetailText.getMaxLines());
        assertEquals("Show more", page.showMoreText.getText().toString());
    }

    @Test
    public void theDeliveryRowOpensTheDeliveryDetailsWhoseLinkOpensInTheBrowser() throws Exception {
        ProductDetailsPageActivity page = openPage("10002");
        page.deliveryText.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DeliveryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The page puts the shop's domain before the text's site links.
        String text = opened.getStringExtra("DescriptionText");
        // Captures the href value up to the closing angle bracket, so the group keeps the trailing
        // quote, as the next assertion expects.
        Matcher link = Pattern.compile("href=(\\S+)>").matcher(text);
        assertTrue(text, link.find());
        assertEquals(backend.baseUrl() + "/delivery-information\"", link.group(1));

        DeliveryDetailsActivity details = Robolectric.buildActivity(DeliveryDetailsActivity.class, opened).create().get();
        WebView webView = details.findViewById(R.id.web_view);
        // The details screen loads the description as HTML data with a base URL; its bold heading
        // shows that the passed text arrived.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<B>Delivery</B>"));
        // A tap on the link, as the web view hands it over (the quote that ends it encoded).
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1).replace("\"", "%22")));
        // The override hands the link to an outside VIEW intent, with the encoded quote left off
        // the URL.
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.baseUrl() + "/delivery-information", browser.getDataString());
    }

    @Test
    public void findInStoreOpensTheStoreLocatorForTheProduct() throws Exception {
        ProductDetailsPageActivity page = openPage("10002");
        assertEquals(View.VISIBLE, page.findInStoreText.getVisibility());
        page.findInStoreText.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BootsStoreLocatorActivity.class.getName(), opened.getComponent().getClassName());
        // The locator is started in find-in-store mode, with the product's id and info carrying
        // its title.
        assertTrue(opened.getBooleanExtra("KEY_FIND_IN_STORE", false));
        assertEquals("10002", opened.getStringExtra("KEY_PRODUCT_ID"));
        assertTrue(opened.getStringExtra("KEY_PRODUCT_INFO").contains("Gentle Foaming Cleanser 150ml"));
    }

    @Test
    public void aProductListsTheBundleThatHoldsItWhichListsItsProductsAndTheirWorth() throws Exception {
        ProductDetailsPageActivity page = openPage("10006");
        RecyclerView bundles = bundleList(page);
        // 10006 belongs to one bundle, listed under "Product available".
        assertEquals("Product available", page.bundleListTitleText.getText().toString());
        assertEquals(1, bundles.getAdapter().getItemCount());
        assertEquals("Skin and Lip Care Set", rowTitle(bundles, 0));

        bundles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        // Tapping the bundle row opens the bundle's own page, by its part number 20001.
        assertEquals("20001", opened.getStringExtra("partNumber"));
        ProductDetailsPageActivity set = Robolectric.buildActivity(ProductDetailsPageActivity.class, opened).setup().get();
        RecyclerView contents = bundleList(set);
        assertEquals(2, contents.getAdapter().getItemCount());
        assertEquals("Daily Moisture Cream 50ml", rowTitle(contents, 0));
        assertEquals("Hydrating Lip Balm 4g", rowTitle(contents, 1));
        // The bundle's page lists its two products and the worth line with their summed price.
        assertEquals("worth £11.00 When bought separately", set.worthPriceText.getText().toString());
    }

    @Test
    public void theHeadersHomeIconGoesHome() throws Exception {
        ProductDetailsPageActivity page = openPage("10002");
        assertEquals(View.VISIBLE, page.homeIcon.getVisibility());
        page.homeIcon.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BootsComposeMainActivity.class.getName(), opened.getComponent().getClassName());
        // The home icon starts the main activity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aDropshipProductShowsItsDescriptionAndIsOutOfStock() throws Exception {
        ProductDetailsPageActivity page = openPage("10004");
        // Dropship product 10004 shows its icon and description, hides find in store, and shows
        // the out-of-stock layout.
        assertEquals(View.VISIBLE, page.pmedIcon.getVisibility());
        assertEquals(View.VISIBLE, page.descriptionLayout.getVisibility());
        assertEquals("A three month supply of vitamin D.", page.pmedDescriptionText.getText().toString().trim());
        assertEquals(View.GONE, page.findInStoreText.getVisibility());
        assertEquals(View.VISIBLE, page.outOfStockLayout.getVisibility());
    }

    /**
     * The page's bundle list, once it has its rows, laid out on a phone's screen (the page's
     * layout, one column that does not scroll, leaves it no height).
     */
    private static RecyclerView bundleList(ProductDetailsPageActivity page) throws InterruptedException {
        // The adapter is set once the bundles load; until then the list has no rows to lay out.
        waitFor(() -> page.bundleRecyclerView.getAdapter() != null);
        // Lays the list out so its view holders exist before rowTitle reads them.
        ReminderScreens.layOut(page.bundleRecyclerView);
        return page.bundleRecyclerView;
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Returns a bound row's title; the row must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.prod_title)).getText().toString();
    }

    /** The list of the page's recommendation placement in the container, once it shows its title. */
    private static RecyclerView placement(ProductDetailsPageActivity page, int container, String title) throws InterruptedException {
        // The fragment may not be attached or may not have its list yet, so both are polled before
        // the cast below.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(container) instanceof RecommendationPlacementFragment
                && ((RecommendationPlacementFragment) page.getSupportFragmentManager().findFragmentById(container)).contentList != null);
        RecommendationPlacementFragment fragment = (RecommendationPlacementFragment) page.getSupportFragmentManager().findFragmentById(container);
        assertEquals(title, fragment.titleView.getText().toString());
        // Waits until the first tile is bound, so tileTitle can read position 0.
        waitFor(() -> fragment.contentList.findViewHolderForAdapterPosition(0) != null);
        return fragment.contentList;
    }

    private static String tileTitle(RecyclerView list, int position) {
        // Reads a bound tile's title in the same way as rowTitle.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.prod_title)).getText().toString();
    }

    /**
     * The product page as a search list's row opens it, by part number, once it shows the product
     * and its images, laid out, a second on (an image tap within a second of the last is ignored).
     */
    public static ProductDetailsPageActivity openPage(String partNumber) throws InterruptedException {
        // Opens the page by the same "partNumber" extra that its product links carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsPageActivity.class);
        intent.putExtra("partNumber", partNumber);
        ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class, intent).setup().get();
        // The carousel adapter is set once the product loads; the one-second advance is the gap
        // the page needs before it accepts an image tap.
        waitFor(() -> page.imagePager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** The carousel's page of the image at the position, once its view is made. */
    private static ProductImageFragment imagePage(ProductDetailsPageActivity page, int position) {
        // Walks a copy of the fragment list and returns the image page for the position only if
        // its view exists, or null when none matches.
        for (Fragment fragment : new ArrayList<>(page.getSupportFragmentManager().getFragments())) {
            if (fragment instanceof ProductImageFragment && ((ProductImageFragment) fragment).imagePosition == position
                    && fragment.getView() != null) {
                return (ProductImageFragment) fragment;
            }
        }
        return null;
    }

    private static int tileMark(FullScreenImageViewerActivity viewer, int tile) {
        // The indicator inside the given tile; VISIBLE marks the page currently shown, INVISIBLE
        // the others.
        return viewer.tileBox.getChildAt(tile).findViewById(R.id.uiTileIndicator).getVisibility();
    }
}
