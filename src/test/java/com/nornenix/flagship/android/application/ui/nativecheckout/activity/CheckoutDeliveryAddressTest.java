/*
 * Robolectric tests drive the guest checkout's delivery address screens against a LocalBackend,
 * with the checkout base URL pointed at it. Each step taps a view and builds the next activity
 * from the intent the current screen started, so the landing, deliver-to, postcode search and back
 * run in one process. Static state carries across tests: setUp resets the app configuration and
 * the landing's cached checkout response, and saveFoundAddress resets the save button's static tap
 * time. The static helpers are package-visible, and the landing tests call saveFoundAddress and
 * row as well.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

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
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import java.time.Duration;

import app.checkout.adapters.SearchAddressViewHolder;
import localbackend.LocalBackend;

/**
 * The delivery address of a guest's order: found by its postcode from the landing's address row,
 * saved with the recipient's name and phone and shown back on the landing; a postcode that the
 * service does not know shows its error; the hand-typed form keeps a required field's error.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class CheckoutDeliveryAddressTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        // Cleared so that getCheckoutResponse reads only the order that this test's own flow
        // produced, not one left by an earlier test.
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void aFoundAddressIsSavedOnTheOrderAndTheLandingShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend is started with port 0 and its URL is read back through baseUrl(), so the
        // configuration can only be set after it runs.
        LocalBackend backend = LocalBackend.start(0);
        try {
            // Set before the landing opens, so the landing's checkout calls reach the local
            // backend.
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            ActivityController<CheckoutLandingActivity> landingController = ClickAndCollectStoreSearchTest.openLanding(backend);
            CheckoutLandingActivity landing = landingController.get();

            saveFoundAddress(landingController);
            ShippingDetails shipping = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails();
            // The found address is saved with the combined delivery-and-billing type, which is why
            // the next test expects the billing box to come ticked.
            assertEquals("DELIVERYANDBILLING", shipping.getShippingContactDetails().getAddress().getType());
            // The name is on the first line; the building number, street, town and postcode
            // follow, joined by ", ".
            assertEquals("Ada Lovelace\n3, Market Street, Nottingham, NG1 1AA", landing.deliveryAddressText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBillingCardShowsOnlyWhileTheBoxOfTheDeliveryAddressIsUnticked() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            ActivityController<CheckoutLandingActivity> landingController = ClickAndCollectStoreSearchTest.openLanding(backend);
            CheckoutLandingActivity landing = landingController.get();
            // No address is on the order yet, so the billing box is hidden.
            assertEquals(View.GONE, landing.billingSameAsDeliveryCheckBox.getVisibility());

            // The saved delivery address is also the order's billing address: the box comes ticked.
            saveFoundAddress(landingController);
            CheckBox sameAsDelivery = landing.billingSameAsDeliveryCheckBox;
            assertEquals(View.VISIBLE, sameAsDelivery.getVisibility());
            assertTrue(sameAsDelivery.isChecked());
            assertEquals(View.GONE, landing.billingCard.getVisibility());

            // Each click toggles the box: unticking shows the billing card and its change link,
            // and ticking again hides the card.
            sameAsDelivery.performClick();
            assertEquals(View.VISIBLE, landing.billingCard.getVisibility());
            assertEquals(View.VISIBLE, landing.findViewById(R.id.checkout_landing_change_billing).getVisibility());
            sameAsDelivery.performClick();
            assertEquals(View.GONE, landing.billingCard.getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPostcodeThatTheServiceDoesNotKnowShowsItsErrorAndTheManualLink() throws Exception {
        // The default FirebaseApp is created here, as the app's start would leave it; the other
        // tests in this class run without it.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            // Chains landing, then deliver-to, then the postcode search, using the same helpers as
            // the save flow.
            DeliveryAddressActivity search = openSearch(openDeliveryTo(ClickAndCollectStoreSearchTest.openLanding(backend).get()).get());

            search.searchInput.setText("ZZ9 9ZZ");
            // Advancing the main looper's clock by a second lets work that the typed text
            // scheduled with a delay run; waitFor then keeps checking until the backend's answer
            // is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> search.noAddressLayout.getVisibility() == View.VISIBLE);
            // The message repeats the postcode as it was typed.
            assertEquals("No addresses found for ZZ9 9ZZ", search.errorMessage.getText().toString());
            assertEquals(View.VISIBLE, search.errorMessage.getVisibility());
            assertEquals(View.GONE, search.searchResultsList.getVisibility());
            assertEquals(View.VISIBLE, search.manualEntryLink.getVisibility());
        } finally {
            backend.stop();
        }
    }

    /**
     * From the landing's address row: NG1 1AA's 3 Market Street for Ada Lovelace, saved on the
     * order, and the landing brought back with it.
     */
    static void saveFoundAddress(ActivityController<CheckoutLandingActivity> landingController) throws InterruptedException {
        saveFoundAddress(landingController, openDeliveryTo(landingController.get()));
    }

    /** The same from the "deliver to" screen given. */
    static void saveFoundAddress(ActivityController<CheckoutLandingActivity> landingController,
            ActivityController<DeliveryToActivity> deliveryToController) throws InterruptedException {
        DeliveryToActivity deliveryTo = deliveryToController.get();
        DeliveryAddressActivity search = openSearch(deliveryTo);

        // The postcode gives its group; the group lists its three addresses; the second is chosen.
        search.searchInput.setText("ng1 1aa");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> search.presenter != null);
        // The postcode group is read at adapter position 1 of the results list, after row() has
        // laid the list out.
        SearchAddressViewHolder group = (SearchAddressViewHolder) row(search.searchResultsList, 1);
        assertEquals("NG1 1AA", group.groupTitle.getText().toString());
        group.groupingLayout.performClick();
        waitFor(() -> search.addressGroupList.getAdapter() != null);
        assertEquals(5, search.addressGroupList.getAdapter().getItemCount());
        // The chosen address sits at position 2 of the group's list.
        SearchAddressViewHolder address = (SearchAddressViewHolder) row(search.addressGroupList, 2);
        assertEquals("3 Market Street", address.searchTitle.getText().toString());
        address.addressLayout.performClick();
        waitFor(search::isFinishing);
        // The search closes and its started intent is delivered to the existing deliver-to screen
        // as a new intent, so the name fields below are filled on that same instance.
        deliveryToController.newIntent(shadowOf(search).getNextStartedActivity());

        // The recipient; saving puts the address on the order and the landing shows it.
        deliveryTo.firstNameField.setText("Ada");
        deliveryTo.lastNameField.setText("Lovelace");
        deliveryTo.mobileField.setText("07700900123");
        // The save button takes no tap within 1.2 s of the last one, kept in a static, which a new
        // process starts at 0 (the clock's start).
        DeliveryToActivity.lastTimestamp = 0;
        // Two seconds on the looper clock puts the tap at least 2000 ms after the kept time of 0,
        // above the 1200 ms window, so the click is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        deliveryTo.saveButton.performClick();
        waitFor(deliveryTo::isFinishing);
        // The landing gets deliver-to's intent as a new intent and is resumed, as a real return to
        // it would be, before the tests read its address text.
        landingController.newIntent(shadowOf(deliveryTo).getNextStartedActivity()).resume();
    }

    /** The landing's address row: "deliver to". */
    static ActivityController<DeliveryToActivity> openDeliveryTo(CheckoutLandingActivity landing) {
        landing.addressContainer.performClick();
        // setup() takes the deliver-to screen through create, start and resume, with the intent
        // that the landing's tap started.
        return Robolectric.buildActivity(DeliveryToActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
    }

    /** The address row of "deliver to": the postcode search. */
    static DeliveryAddressActivity openSearch(DeliveryToActivity deliveryTo) {
        deliveryTo.deliveryContainer.performClick();
        return Robolectric.buildActivity(DeliveryAddressActivity.class, shadowOf(deliveryTo).getNextStartedActivity()).setup().get();
    }

    /**
     * A RecyclerView binds rows only after it is measured and laid out; a fixed 1080 by 4000 pixel
     * frame lets findViewHolderForAdapterPosition find the rows, and it returns null for a
     * position that gets no view holder.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anAddressWithoutABuildingShowsWithoutTheWordNull() {
        // No building number is set, so the displayed text must skip that part rather than print
        // it.
        Address address = new Address();
        address.setStreet("Market Street");
        address.setTown("Nottingham");
        address.setPostcode("NG1 1AA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryToActivity.class);
        intent.putExtra("deliveryAddress", address);
        // The address is passed as a found one, not one of the account's saved addresses.
        intent.putExtra("isSavedAddress", false);
        DeliveryToActivity deliveryTo = Robolectric.buildActivity(DeliveryToActivity.class, intent).setup().get();
        // Street, town and postcode are joined by single spaces: "Market Street Nottingham NG1
        // 1AA".
        assertEquals("Market Street Nottingham NG1 1AA", deliveryTo.fullDeliveryAddressText.getText().toString());
    }

    @Test
    public void aFormWithoutItsStreetStaysWithItsError() {
        ManualAddressActivity form = Robolectric.buildActivity(ManualAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualAddressActivity.class)).setup().get();
        form.houseNumberEdit.setText("12");
        form.cityEdit.setText("Nottingham");
        form.postcodeEdit.setText("NG1 1AA");
        // The street is left empty while the other fields are valid, so only the street error
        // should show.
        form.saveButton.performClick();
        assertEquals(View.VISIBLE, form.streetErrorText.getVisibility());
        assertEquals(View.GONE, form.postcodeErrorText.getVisibility());
        // No activity is started, so the shopper stays on the form.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aFormWithTwoPostcodesTypedBackToBackStaysWithThePostcodesError() {
        ManualAddressActivity form = Robolectric.buildActivity(ManualAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualAddressActivity.class)).setup().get();
        form.houseNumberEdit.setText("12");
        form.streetEdit.setText("Market Street");
        form.cityEdit.setText("Nottingham");
        // The same postcode typed twice with no space between, 14 characters in all, must fail the
        // postcode check even though every other field is valid.
        form.postcodeEdit.setText("NG1 1AANG1 1AA");
        form.saveButton.performClick();
        assertEquals(View.VISIBLE, form.postcodeErrorText.getVisibility());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
