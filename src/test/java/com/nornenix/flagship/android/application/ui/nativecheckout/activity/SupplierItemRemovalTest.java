/*
 * Tests removing a supplier-delivered line from the checkout's order summary. openLanding starts a
 * local backend, points the basket and shop settings at it, adds item 10003 through
 * ShopServiceManager.addToBasket and opens the landing through the store search test's helper.
 * openSupplierItems then opens the order summary from the suppliers row, and onlyRow returns its
 * single laid-out row. The backend field is set by openLanding, is stopped in each test's finally,
 * and is replaced mid-test by the second test with a fresh backend on the same port.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.layOut;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.request;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.net.URI;

import checkout.OrderItemViewHolder;
import localbackend.LocalBackend;

/**
 * A guest's order with a line that its supplier delivers (10003, 4.25) beside the shop's own
 * (2 x 6.00, standard delivery): the landing's "delivery from our suppliers" row lists it in the
 * order summary, whose remove takes it off the order, and the landing shows the repriced order.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class SupplierItemRemovalTest {

    /**
     * Set by openLanding rather than setUp, and replaced in the error test. Each finally stops
     * whichever instance is current.
     */
    private LocalBackend backend;

    // FirebaseApp, as the app's start leaves it: a failed removal is reported through it.
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        // The static checkout response is cleared so that the landing loads this test's order.
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void aSuppliersItemRemovedFromTheOrderSummaryLeavesTheRepricedOrder() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            CheckoutLandingActivity landing = landingController.get();
            // 4.25 for the supplier's line plus 2 x 6.00 for the shop's makes 16.25, so the
            // remaining 3.50 of this total is delivery.
            assertEquals("£19.75", landing.totalText.getText().toString());
            OrderSummaryActivity summary = openSupplierItems(landing);
            assertEquals("Delivery by our supplier", summary.getStandardDeliveryText().getText().toString());
            OrderItemViewHolder row = onlyRow(summary);
            assertEquals("Vitamin C 1000mg 30 Tablets 10003", row.titleText.getText().toString());
            // The note text acts as the row's remove control, and it must be visible to be
            // clicked.
            assertEquals(View.VISIBLE, row.noteText.getVisibility());

            row.noteText.performClick();
            // The removal completes asynchronously, and the summary starts its next activity once
            // the removal returns.
            waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
            Intent back = shadowOf(summary).getNextStartedActivity();
            // The extra tells the landing that no supplier lines remain in the order.
            assertTrue(back.getBooleanExtra("isAllDropshipItemsRemoved", false));
            // The intent goes to the existing landing, which then reloads the order.
            landingController.newIntent(back);
            // 2 x 6.00 for the shop's lines plus the same 3.50 delivery gives 15.50.
            waitFor(() -> "£15.50".contentEquals(landing.totalText.getText()));
            assertEquals(1, CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getOrderItems().size());
            // With no supplier line left, the suppliers row is hidden.
            assertEquals(View.GONE, landing.findViewById(R.id.checkout_landing_delivery_by_suppliers).getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aRemovalThatTheShopRefusesForAnEndedSessionShowsItsErrorAndGoesBackToTheBasket() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            OrderSummaryActivity summary = openSupplierItems(landingController.get());
            OrderItemViewHolder row = onlyRow(summary);
            // The backend is restarted on the same port, so the base URL the app holds still
            // reaches it. The fresh backend does not know the earlier session, so the removal is
            // refused.
            backend.stop();
            // The port is read back from the old base URL, because port 0 was asked for at the
            // start.
            backend = LocalBackend.start(URI.create(backend.baseUrl()).getPort());

            row.noteText.performClick();
            waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
            assertEquals(View.VISIBLE, summary.errorLayoutView.getVisibility());
            assertEquals("Sorry, we are unable to remove this item currently. Please try it after some time.",
                    summary.errorMessageText.getText().toString());
            // After showing the error, the summary sends the shopper to the basket with the
            // session-renewed flag set.
            Intent basket = shadowOf(summary).getNextStartedActivity();
            assertEquals(ShopBasketActivity.class.getName(), basket.getComponent().getClassName());
            assertTrue(basket.getBooleanExtra("checkout_flow_wcs_session_renewed", false));
        } finally {
            backend.stop();
        }
    }

    /** The supplier's line, then the shop's: the landing as the basket's checkout opens it. */
    private ActivityController<CheckoutLandingActivity> openLanding() throws Exception {
        // Started with port 0, and the URL actually bound is read back from baseUrl.
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        CheckoutLandingActivityTest.Answers page = new CheckoutLandingActivityTest.Answers();
        // Only item 10003, quantity 1, is added here. The settings above must already point at
        // this backend.
        ShopServiceManager.addToBasket(RuntimeEnvironment.getApplication(), request("10003", 1), page, null, false, page, false, false);
        waitFor(() -> !page.answers.isEmpty());
        // The landing is opened through the store search test's helper against this backend.
        return ClickAndCollectStoreSearchTest.openLanding(backend);
    }

    private static OrderSummaryActivity openSupplierItems(CheckoutLandingActivity landing) {
        View row = landing.findViewById(R.id.checkout_landing_delivery_by_suppliers);
        // The row is asserted visible before the click, since a hidden row would start nothing.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        return Robolectric.buildActivity(OrderSummaryActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    private static OrderItemViewHolder onlyRow(OrderSummaryActivity summary) {
        // Exactly one supplier line is expected, and it is checked before the list is laid out.
        assertEquals(1, summary.summaryAdapter.getItemCount());
        layOut(summary.getProductsRecyclerView());
        // The cast holds because the summary's product rows use OrderItemViewHolder.
        return (OrderItemViewHolder) summary.getProductsRecyclerView().findViewHolderForAdapterPosition(0);
    }
}
