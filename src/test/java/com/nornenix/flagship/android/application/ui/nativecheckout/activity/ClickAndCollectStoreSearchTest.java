/*
 * Robolectric tests for the click-and-collect path, and static helpers that the other checkout
 * tests also call. openLanding adds a basket on a LocalBackend through ShopServiceManager and
 * opens the checkout landing. openCollectForm, openStoreList and searchFromBeeston then move
 * screen by screen, each building the next activity from the intent its predecessor started.
 * waitFor polls while idling the main looper, so network answers reach the UI thread, and layOut
 * forces RecyclerViews to bind their rows. One test follows a store and date into the order's
 * shipping details; the other points the shop at a socket that never answers, to reach the
 * time-out message.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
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

import com.google.firebase.FirebaseApp;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.checkout.adapters.ItemViewHolder;
import localbackend.LocalBackend;

/**
 * Click and collect from the checkout landing: the collect form's store search lists the stores
 * near the searched town that offer collection, nearest first; the chosen store becomes the
 * order's collection point and the chosen collection date is booked on the order.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ClickAndCollectStoreSearchTest {

    @Before
    public void setUp() {
        // The order of these two steps matters only in that both must finish before openLanding
        // writes the backend URLs into the configuration.
        ScreenConfiguration.setUpApp();
        // checkoutResponse is static and shared across screens and tests, so it is cleared before
        // each test.
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void theStoreSearchListsCollectionStoresNearestFirstAndTheStoreAndDateReachTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ActivityController<CheckoutLandingActivity> landingController = openLanding(backend);
            CheckoutLandingActivity landing = landingController.get();

            ActivityController<ClickAndCollectFormStoreActivity> formController = openCollectForm(landing);
            ClickAndCollectFormStoreActivity form = formController.get();
            ClickAndCollectStoreListActivity list = searchFromBeeston(form);

            // Beeston's store first, then Nottingham's; Derby's and Leicester's are in range but
            // don't offer collection.
            ArrayList<Object> stores = list.storeListAdapter.getItems();
            // The search returns four stores in range, but only the two that offer collection are
            // listed.
            assertEquals(2, stores.size());
            assertEquals("Riverside Health Store", ((StoreModel) stores.get(0)).getLocation().getDisplayName());
            assertEquals("Market Square Chemist", ((StoreModel) stores.get(1)).getLocation().getDisplayName());
            RecyclerView rows = list.storeListView;
            assertEquals(View.VISIBLE, rows.getVisibility());
            // Rows must be laid out before a view holder can be fetched by position.
            layOut(rows);
            View first = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("12 Trent Road, Beeston, NG9 1LA", ((TextView) first.findViewById(R.id.uiTvStoreAddress)).getText().toString());

            // The first store's details, and "collect from this store" back on the form.
            first.performClick();
            ClickAndCollectStoreDetailsActivity details = Robolectric.buildActivity(ClickAndCollectStoreDetailsActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            assertEquals("Riverside Health Store", ((TextView) details.findViewById(R.id.tv_store_name)).getText().toString());
            details.findViewById(R.id.btn_save_address).performClick();
            // Delivering the details screen's intent as a new intent updates the form instance
            // this test already holds.
            formController.newIntent(shadowOf(details).getNextStartedActivity());
            assertEquals("Riverside Health Store", form.getStoreNameView().getText().toString());

            // The collector's details; saving makes the store the order's collection point.
            form.getFirstNameField().setText("Ada");
            form.getLastNameField().setText("Lovelace");
            form.getMobileField().setText("07700900123");
            form.getSaveButton().performClick();
            // The save call is asynchronous, and the form finishes only after it has stored the
            // updated response, so the shipping details are read after that.
            waitFor(form::isFinishing);
            ShippingDetails shipping = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails();
            assertEquals("1002", shipping.getBootsStoreId());
            assertEquals("STORE", shipping.getShippingContactDetails().getAddress().getType());

            // Back on the landing, the collection date row opens the dates; the last one is booked.
            landingController.pause().resume();
            assertTrue(landing.clickCollectCaptionText.getText().toString().contains("12 Trent Road"));
            assertEquals(View.VISIBLE, landing.collectionDateText.getVisibility());
            landing.collectionDateText.performClick();
            ClickAndCollectDateSelectionActivity dates = Robolectric.buildActivity(ClickAndCollectDateSelectionActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup().get();
            layOut(dates.dateList);
            // Example: with five displayed dates, last is 4, so the fifth date is clicked and then
            // expected as the requested ship date.
            int last = dates.displayedDates.size() - 1;
            String chosen = dates.displayedDates.get(last).getDeliveryDate();
            ((ItemViewHolder) dates.dateList.findViewHolderForAdapterPosition(last)).parentLayout.performClick();
            dates.confirmDateButton.performClick();
            waitFor(dates::isFinishing);
            shipping = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails();
            assertEquals("Collect in store", shipping.getShippingMethod());
            assertEquals(chosen, shipping.getRequestedShipDate());
            // The dates screen reports the booking back through the extra on the intent it starts.
            assertTrue(shadowOf(dates).getNextStartedActivity().getBooleanExtra("isCollectionDateSelected", false));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aStoreSearchUnansweredForTheCheckoutsTimeOutShowsTheTechnicalIssuesMessage() throws Exception {
        // The time-out is reported through Firebase, as the app's start sets it up.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start(0);
        // A shop server that takes the connection and never answers.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        try {
            ClickAndCollectFormStoreActivity form = openCollectForm(openLanding(backend).get()).get();
            ClickAndCollectStoreListActivity list = openStoreList(form);
            // The shop URL is switched only after the store list has opened, so that only the
            // store search goes to the silent socket.
            ScreenConfiguration.put("Shop", "Shop_domain_url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Address beeston = new Address(Locale.UK);
            beeston.setLatitude(52.9255);
            beeston.setLongitude(-1.2145);
            // The geocode callback is called directly with Beeston's coordinates, which skips the
            // device geocoder.
            new StoreGeocodeListener(list, "Beeston").onGeocode(Collections.singletonList(beeston));
            String technicalIssues = list.getString(R.string.str_error_technical_issues);
            // Advancing the main looper's clock by 29 s must still leave the message unshown; the
            // next second brings the total to the 30 s time-out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertNotEquals(technicalIssues, list.noStoreText.getText().toString());

            // The configured 30 seconds (checkoutApiTimeOutInSeconds) pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, list.noStoreContainer.getVisibility());
            assertEquals(technicalIssues, list.noStoreText.getText().toString());
        } finally {
            // The socket is closed as well as the backend, so no port is left open when the test
            // ends.
            silent.close();
            backend.stop();
        }
    }

    /** Click & Collect on the landing, then "collect from": the collect form. */
    static ActivityController<ClickAndCollectFormStoreActivity> openCollectForm(CheckoutLandingActivity landing) {
        // Click & Collect must be chosen before the collect-from caption card will start the form.
        landing.findViewById(R.id.checkout_landing_click_collect).performClick();
        landing.collectFromCaptionCard.performClick();
        return Robolectric.buildActivity(ClickAndCollectFormStoreActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
    }

    /**
     * The form's store row opens the search; the shopper types a town, which the device's geocoder
     * places (Beeston) for the screen, and the stores come.
     */
    static ClickAndCollectStoreListActivity searchFromBeeston(ClickAndCollectFormStoreActivity form) throws InterruptedException {
        ClickAndCollectStoreListActivity list = openStoreList(form);
        // The text is set to match the town handed to the listener, as if the shopper had typed
        // it.
        list.searchEditText.setText("Beeston");
        Address beeston = new Address(Locale.UK);
        beeston.setLatitude(52.9255);
        beeston.setLongitude(-1.2145);
        new StoreGeocodeListener(list, "Beeston").onGeocode(Collections.singletonList(beeston));
        // This waits for the backend's store answer to fill the adapter, and fails after about 10
        // s.
        waitFor(() -> !list.storeListAdapter.getItems().isEmpty());
        return list;
    }

    /** The form's store row: the store search. */
    static ClickAndCollectStoreListActivity openStoreList(ClickAndCollectFormStoreActivity form) {
        form.getDeliveryLayout().performClick();
        return Robolectric.buildActivity(ClickAndCollectStoreListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    static void layOut(View view) {
        // An exact size of 1080 by 4000 pixels is tall enough for the rows these tests read to be
        // laid out and bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** A guest's basket of 2 x 6.00 on the backend, and the checkout landing as the basket's checkout button opens it. */
    static ActivityController<CheckoutLandingActivity> openLanding(LocalBackend backend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The basket and shop services both point at the local backend, so every call in the flow
        // hits it.
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
        CheckoutLandingActivityTest.Answers page = new CheckoutLandingActivityTest.Answers();
        // Part 10002 at quantity 2 is the 2 x 6.00 basket; with standard delivery, the landing's
        // total is £15.50.
        ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
        waitFor(() -> !page.answers.isEmpty());
        ActivityController<CheckoutLandingActivity> controller = Robolectric.buildActivity(CheckoutLandingActivity.class,
                new Intent(app, CheckoutLandingActivity.class)).setup();
        // A non-empty total shows that the landing has received and rendered the checkout
        // response.
        waitFor(() -> controller.get().totalText.getText().length() > 0);
        return controller;
    }

    /**
     * The loop makes up to 500 rounds of a 20 ms sleep and a looper idle, about 10 s in all.
     * Background threads make progress during the sleep, and the idle runs what they posted to the
     * main thread. A condition that is already true returns at once, and one still false at the
     * end fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static BasketRequest request(String partNumber, int quantity) {
        // The request carries a single order item, and it asks for inventory to be calculated.
        BasketRequest request = new BasketRequest();
        request.setCalculateInventory(Boolean.TRUE);
        OriginalOrderItem item = new OriginalOrderItem();
        item.setPartNumber(partNumber);
        item.setQuantity(quantity);
        ArrayList<OriginalOrderItem> items = new ArrayList<>();
        items.add(item);
        request.setOrderItem(items);
        return request;
    }
}
