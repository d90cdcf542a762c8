/*
 * Drives the product page under Robolectric against a local backend, from adding a product to
 * checking the basket that results. The setup order matters: Firebase and the app's configuration
 * come first, then Airship, then the backend, and only then the configuration entries, which carry
 * the backend's base URL for both the shop and the basket service. Each test opens the page with
 * openPage, acts on it, and polls with ProductReviewsTest.waitFor where the backend answers
 * asynchronously. The result is checked three ways: the toast, the stored badge count, and the
 * basket that basketFromCartIcon reaches by following the cart icon's intent.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import localbackend.LocalBackend;

/**
 * A guest adds a product to the basket from its page: the quantity typed, the add button; the page
 * confirms it and shows the basket's count, and the basket that its cart icon opens holds the line.
 * A product that comes in sizes, with none chosen, asks for the size and adds nothing; one that
 * comes in shades, with none chosen, asks for the shade and adds the one picked.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ProductPageAddToBasketTest {

    /**
     * One backend per test; it is started in setUp and stopped in tearDown.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // What the app's start leaves (BootsApp): Airship taken off, which records the add's cart event.
        PermissionNotificationUtils.initAirship(RuntimeEnvironment.getApplication());
        backend = LocalBackend.start(0);
        // Shop and basket calls both go to the same backend, so the add and the later basket read
        // share one basket.
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aProductInSizesWithNoneChosenFlagsTheChooserAndOpensThePickerAndAddsNothing() throws Exception {
        ProductDetailsPageActivity page = openPage("10005");
        // 10005 comes in sizes; the chooser's "Choose size" label shows that the variants have
        // loaded and none is picked.
        waitFor(() -> page.colourText.getText().toString().equals("Choose size"));

        page.quantityEditText.setText("1");
        page.addToBasketButton.performClick();
        // Runs the work the click posted to the main looper before the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, page.colourErrorText.getVisibility());
        assertEquals(page.getColor(R.color.color_error_red), page.colourText.getCurrentTextColor());
        assertTrue(page.variantBottomSheet.isShowing());
        assertEquals("Select size", ((TextView) page.variantBottomSheet.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, page.variantPickerList.getAdapter().getItemCount());
        // Nothing was added: no toast appeared and no badge count was stored.
        assertNull(ShadowToast.getLatestToast());
        assertNull(PreferenceStore.getString(page, "SHOP_CART_BADGE_COUNT"));
    }

    @Test
    public void theAddButtonPutsTheTypedQuantityInTheGuestsBasketAndThePageShowsTheCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProductDetailsPageActivity page = openPage("10002");

        page.quantityEditText.setText("3");
        page.addToBasketButton.performClick();
        // The add goes to the backend, so the test polls until the confirming toast appears.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(page.getString(R.string.cart_added), toast.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The badge count matches the typed quantity of 3, both in the stored preference and on
        // the cart menu.
        assertEquals("3", PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT"));
        assertEquals("3", page.cartBadgeMenu.getCount().toString());

        BasketItemsDetails details = basketFromCartIcon(page);
        assertEquals(1, details.getOrderItems().size());
        assertEquals("10002", details.getOrderItems().get(0).getPartNumber());
        // One line holding quantity 3, so the basket's total is also 3.
        assertEquals(3L, details.getOrderItems().get(0).getQuantity());
        assertEquals(3L, details.getTotalItemCount());
    }

    @Test
    public void aSizePickedInTheChooserIsShownAndTheAddButtonPutsThatSizeInTheBasket() throws Exception {
        ProductDetailsPageActivity page = openPage("10005");
        waitFor(() -> page.colourText.getText().toString().equals("Choose size"));

        page.colourChooserLayout.performClick();
        // The chooser's rows are built after it opens, so the test waits for both size rows before
        // tapping the second.
        waitFor(() -> page.variantPickerList.getChildCount() == 2);
        page.variantPickerList.getChildAt(1).findViewById(R.id.constraintLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("125ml", page.colourText.getText().toString());
        assertFalse(page.variantBottomSheet.isShowing());
        // Picking a size closes the sheet and shows "125ml" but adds nothing, as no toast has
        // appeared.
        assertNull(ShadowToast.getLatestToast());

        page.quantityEditText.setText("1");
        page.addToBasketButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        BasketItemsDetails details = basketFromCartIcon(page);
        assertEquals(1, details.getOrderItems().size());
        // The basket holds 10008, the part number of the chosen size, not the page's own 10005.
        assertEquals("10008", details.getOrderItems().get(0).getPartNumber());
    }

    /** The cream, on offer below its was price, comes in shades. */
    @Test
    public void aShadeProductWithNoneChosenAsksForTheShadeAndAddsTheOnePicked() throws Exception {
        ProductDetailsPageActivity page = openPage("10001");
        waitFor(() -> page.colourChooserLayout.getVisibility() == View.VISIBLE);

        // No quantity is typed here; the add is refused only because no shade is chosen.
        page.addToBasketButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.colourErrorText.getVisibility());
        assertEquals("Select colour", ((TextView) page.variantBottomSheet.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> page.variantPickerList.getChildCount() == 2);
        assertEquals("Light", ((TextView) page.variantPickerList.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        page.variantPickerList.getChildAt(1).findViewById(R.id.constraintLayout).performClick();
        // Picking a shade after the refused add puts it in the basket without a second press of
        // the add button, which the toast confirms.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Natural", page.colourText.getText().toString());
        assertEquals(View.VISIBLE, page.favouriteImage.getVisibility());
        assertEquals("10001", basketFromCartIcon(page).getOrderItems().get(0).getPartNumber());
    }

    /** The basket that the page's cart icon opens, once it has loaded. */
    private static BasketItemsDetails basketFromCartIcon(ProductDetailsPageActivity page) throws InterruptedException {
        // The cart icon's intent is only recorded by the shadow, so the basket screen is built
        // from it by hand.
        page.cartBadgeMenu.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopBasketActivity.class.getName(), opened.getComponent().getClassName());
        ShopBasketActivity basket = Robolectric.buildActivity(ShopBasketActivity.class, opened).setup().get();
        // basketResponse stays null until the basket call returns, and the details are read from
        // it.
        waitFor(() -> basket.basketResponse != null);
        return basket.basketResponse.getBasketDetails();
    }

    /** The page as an order's line opens it (ShopUtils.openProductDetailsPage, by part number), once it shows the product. */
    private static ProductDetailsPageActivity openPage(String partNumber) throws InterruptedException {
        // A bare Activity stands as the caller, so the intent built by
        // ShopUtils.openProductDetailsPage is captured from its shadow and used as is.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShopUtils.openProductDetailsPage(null, caller, partNumber, false, false, false);
        ProductDetailsPageActivity page = Robolectric.buildActivity(ProductDetailsPageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The title fills once the product has loaded, which every test needs before it acts.
        waitFor(() -> page.titleText.getText().length() > 0);
        return page;
    }
}
