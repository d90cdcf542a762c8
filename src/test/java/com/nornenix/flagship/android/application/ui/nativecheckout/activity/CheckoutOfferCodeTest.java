package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.OrderDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.time.Duration;

import checkout.OrderItemViewHolder;

import localbackend.LocalBackend;

/**
 * A guest's order at checkout (2 x 6.00 and standard delivery, 15.50): on the order summary that
 * the landing opens, an unknown offer code is refused, SAVE10 takes 10% off the items and removing
 * it restores the totals; with a delivery address chosen, the summary heads with the amount left to
 * pay; a gift card added from the landing pays 10.00 of it and a second one the rest, the landing
 * lists them and each comes off by its remove button, and one with a wrong PIN or an unknown number
 * is refused on the form.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class CheckoutOfferCodeTest {

    private LocalBackend backend;

    // FirebaseApp, as the app's start leaves it: the offer code errors are reported through it.
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ScreenConfiguration.setUpApp();
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void anOfferCodeOnTheOrderSummaryChangesTheTotalsAndRemovingItRestoresThem() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            CheckoutLandingActivity landing = landingController.get();
            landing.findViewById(R.id.checkout_landing_order_summary).performClick();
            OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();

            // The summary's rows: the basket's line, its quantity and its price.
            ClickAndCollectStoreSearchTest.layOut(summary.getProductsRecyclerView());
            OrderItemViewHolder row = (OrderItemViewHolder) summary.getProductsRecyclerView().findViewHolderForAdapterPosition(0);
            assertEquals(1, summary.summaryAdapter.getItemCount());
            assertEquals("Gentle Foaming Cleanser 150ml 10002", row.titleText.getText().toString());
            assertEquals("Quantity: 2", row.discountText.getText().toString());
            assertEquals("£12.00", row.totalText.getText().toString());
            assertEquals(View.GONE, row.statusText.getVisibility());

            summary.offerCodeEditText.setText("NOCODE");
            summary.applyOfferCodeText.performClick();
            waitFor(() -> summary.offerCodeMessage.getText().toString().contains("NOCODE"));
            assertEquals("The offer code \"NOCODE\" is invalid, please check and try again. Offer codes will be case sensitive",
                    summary.offerCodeMessage.getText().toString());

            // Typing again clears the error.
            summary.offerCodeEditText.setText("SAVE10");
            assertEquals(View.GONE, summary.offerCodeMessage.getVisibility());
            summary.applyOfferCodeText.performClick();
            waitFor(() -> "Remove".contentEquals(summary.applyOfferCodeText.getText()));
            assertEquals("Offer code applied", summary.offerCodeMessage.getText().toString());
            assertTrue(summary.getItemTotalValue().getText().toString().contains("10.80"));
            OrderDetails order = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails();
            assertEquals(1.20, order.getTotalSavingsAmount().getAmount(), 0.001);
            assertEquals(14.30, order.getGrandTotal().getAmount(), 0.001);
            landingController.pause().resume();
            assertEquals("£14.30", landing.totalText.getText().toString());

            summary.applyOfferCodeText.performClick();
            waitFor(() -> "Apply".contentEquals(summary.applyOfferCodeText.getText()));
            assertEquals("Offer code removed", summary.offerCodeMessage.getText().toString());
            assertTrue(summary.getItemTotalValue().getText().toString().contains("12.00"));
            assertEquals(15.50, CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getGrandTotal().getAmount(), 0.001);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void anOfferCodeRefusedWithAnEmptyBodyLeavesTheSummaryWithItsMessageLine() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            CheckoutLandingActivity landing = landingController.get();
            landing.findViewById(R.id.checkout_landing_order_summary).performClick();
            OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();

            // The offer code call fails with a server error and no body.
            summary.offerCodeEditText.setText("SAVE10");
            new OrderSummaryCallback(summary, 0).onError(503, "");
            assertEquals(View.VISIBLE, summary.offerCodeMessage.getVisibility());
            assertEquals("", summary.offerCodeMessage.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theSummaryOfAnOrderWithItsDeliveryChosenShowsWhatIsLeftToPay() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            CheckoutDeliveryAddressTest.saveFoundAddress(landingController);
            CheckoutLandingActivity landing = landingController.get();
            assertEquals(View.VISIBLE, landing.couponCard.getVisibility());
            landing.findViewById(R.id.checkout_landing_order_summary).performClick();
            OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();

            // The summary in the delivery option's mode: the amount left to pay, delivery included,
            // as its total, and no description of the items' total.
            assertTrue(summary.getItemTotalValue().getText().toString().contains("15.50"));
            assertEquals(View.GONE, summary.getItemTotalValueDesc().getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void giftCardsAddedFromTheLandingPayTheOrderAndEachComesOffByItsRemoveButton() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            CheckoutLandingActivity landing = landingController.get();
            addGiftCard(landingController, "000000000000001", "12345678");
            OrderDetails order = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails();
            assertEquals(10.00, order.getMultiTenderPaymentDetails().get(0).getGiftCardDetails().getPaymentAmount().getAmount(), 0.001);
            assertEquals("£5.50", landing.totalText.getText().toString());
            addGiftCard(landingController, "000000000000002", "23456789");
            assertEquals("£0.00", landing.totalText.getText().toString());

            // The landing lists both cards: what each pays, and what is left on the second.
            assertEquals(2, landing.giftCardsList.getAdapter().getItemCount());
            View first = CheckoutDeliveryAddressTest.row(landing.giftCardsList, 0).itemView;
            View second = CheckoutDeliveryAddressTest.row(landing.giftCardsList, 1).itemView;
            assertEquals("£10.00", ((TextView) first.findViewById(R.id.text_gift_amount)).getText().toString());
            assertEquals("£5.50", ((TextView) second.findViewById(R.id.text_gift_amount)).getText().toString());
            assertEquals("£44.50 will be left on this card", ((TextView) second.findViewById(R.id.tv_gift_left_bal)).getText().toString());

            // Removing the second card puts what it paid back on the total; removing the first hides the list.
            second.findViewById(R.id.txt_gift_remove).performClick();
            waitFor(() -> "£5.50".contentEquals(landing.totalText.getText()));
            assertEquals(1, landing.giftCardsList.getAdapter().getItemCount());
            CheckoutDeliveryAddressTest.row(landing.giftCardsList, 0).itemView.findViewById(R.id.txt_gift_remove).performClick();
            waitFor(() -> "£15.50".contentEquals(landing.totalText.getText()));
            assertEquals(View.GONE, landing.giftCardCard.getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aGiftCardLeftWithLessThanAPoundShowsWhatIsLeftOnIt() throws Exception {
        // A guest's basket of 1 x 6.00 and standard delivery, 9.50: the 10.00 card pays it all.
        backend = LocalBackend.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        try {
            CheckoutLandingActivityTest.Answers page = new CheckoutLandingActivityTest.Answers();
            ShopServiceManager.addToBasket(app, ClickAndCollectStoreSearchTest.request("10002", 1), page, null, false, page, false, false);
            waitFor(() -> !page.answers.isEmpty());
            ActivityController<CheckoutLandingActivity> landingController = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    new Intent(app, CheckoutLandingActivity.class)).setup();
            CheckoutLandingActivity landing = landingController.get();
            waitFor(() -> "£9.50".contentEquals(landing.totalText.getText()));
            addGiftCard(landingController, "000000000000001", "12345678");

            TextView balance = CheckoutDeliveryAddressTest.row(landing.giftCardsList, 0).itemView.findViewById(R.id.tv_gift_left_bal);
            assertEquals(View.VISIBLE, balance.getVisibility());
            assertTrue(balance.getText().toString().endsWith(".50 will be left on this card"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aGiftCardThatTheServiceRefusesShowsItsErrorOnTheForm() throws Exception {
        ActivityController<CheckoutLandingActivity> landingController = openLanding();
        try {
            CheckoutLandingActivity landing = landingController.get();
            landing.addGiftCardCard.performClick();
            GiftCardAddActivity giftCard = Robolectric.buildActivity(GiftCardAddActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();

            // An issued card with a wrong PIN: the PIN field shows the error and Add goes.
            giftCard.etCardNumber.setText("000000000000001");
            giftCard.etPinCode.setText("87654321");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            giftCard.addBtn.performClick();
            waitFor(() -> giftCard.pinCodeError.getVisibility() == View.VISIBLE);
            assertEquals("Incorrect PIN. Please check it and try again.", giftCard.pinCodeError.getText().toString());
            assertEquals(View.GONE, giftCard.addBtn.getVisibility());

            // A number that the shop never issued: the card field shows it is not recognised.
            giftCard.etCardNumber.setText("000000000000009");
            giftCard.etPinCode.setText("12345678");
            assertEquals(View.VISIBLE, giftCard.addBtn.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            giftCard.addBtn.performClick();
            waitFor(() -> giftCard.cardNumberError.getVisibility() == View.VISIBLE);
            assertEquals("Gift card not recognised", giftCard.cardNumberError.getText().toString());
            assertTrue(CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getMultiTenderPaymentDetails().isEmpty());
        } finally {
            backend.stop();
        }
    }

    /** The landing's "Add a gift card": the card and its PIN on the form, which hands back to the landing. */
    private static void addGiftCard(ActivityController<CheckoutLandingActivity> landingController, String number, String pin)
            throws InterruptedException {
        CheckoutLandingActivity landing = landingController.get();
        landing.addGiftCardCard.performClick();
        GiftCardAddActivity giftCard = Robolectric.buildActivity(GiftCardAddActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        giftCard.etCardNumber.setText(number);
        giftCard.etPinCode.setText(pin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        giftCard.addBtn.performClick();
        waitFor(() -> shadowOf(giftCard).peekNextStartedActivity() != null);
        landingController.newIntent(shadowOf(giftCard).getNextStartedActivity()).pause().resume();
    }

    /** A guest's basket of 2 x 6.00, and the checkout landing as the basket's checkout button opens it. */
    private ActivityController<CheckoutLandingActivity> openLanding() throws Exception {
        backend = LocalBackend.start(0);
        ActivityController<CheckoutLandingActivity> controller = ClickAndCollectStoreSearchTest.openLanding(backend);
        assertEquals("£15.50", controller.get().totalText.getText().toString());
        return controller;
    }
}
