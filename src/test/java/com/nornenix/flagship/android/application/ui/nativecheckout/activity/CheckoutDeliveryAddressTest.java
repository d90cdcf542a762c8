package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.request;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

import com.gigya.android.sdk.Gigya;
import com.lorvofen.analytics.Tracker;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;

import java.time.Duration;

import app.config4.DefaultConfig;
import app.navigation2.AppUtils;
import localbackend.LocalBackend;
import modules.framework.base.core.state.AppState;

/**
 * The delivery address of a guest's order: typed by hand from the landing's address row, saved
 * with the recipient's name and phone, and shown back on the landing.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class CheckoutDeliveryAddressTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUp();
        Gigya.setApplication(RuntimeEnvironment.getApplication());
        AppState.application = RuntimeEnvironment.getApplication();
        AppUtils.analyticsTracker = Tracker.getInstance();
        DefaultConfig.load(RuntimeEnvironment.getApplication());
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void aTypedAddressIsSavedOnTheOrderAndTheLandingShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            CheckoutLandingActivityTest.Answers page = new CheckoutLandingActivityTest.Answers();
            ShopServiceManager.addToBasket(app, request("10002", 2), page, null, false, page, false, false);
            waitFor(() -> !page.answers.isEmpty());
            ActivityController<CheckoutLandingActivity> landingController = Robolectric.buildActivity(CheckoutLandingActivity.class,
                    new Intent(app, CheckoutLandingActivity.class)).setup();
            CheckoutLandingActivity landing = landingController.get();
            waitFor(() -> landing.totalText.getText().length() > 0);

            // The address row opens "deliver to", whose address row opens the search, whose link opens the form.
            landing.addressContainer.performClick();
            ActivityController<DeliveryToActivity> deliveryToController = Robolectric.buildActivity(DeliveryToActivity.class,
                    shadowOf(landing).getNextStartedActivity()).setup();
            DeliveryToActivity deliveryTo = deliveryToController.get();
            deliveryTo.deliveryContainer.performClick();
            DeliveryAddressActivity search = Robolectric.buildActivity(DeliveryAddressActivity.class,
                    shadowOf(deliveryTo).getNextStartedActivity()).setup().get();
            search.manualEntryLink.performClick();
            ManualAddressActivity form = Robolectric.buildActivity(ManualAddressActivity.class,
                    shadowOf(search).getNextStartedActivity()).setup().get();
            form.houseNumberEdit.setText("12");
            form.streetEdit.setText("High Street");
            form.cityEdit.setText("Nottingham");
            form.postcodeEdit.setText("ng1 1aa");
            form.saveButton.performClick();
            deliveryToController.newIntent(shadowOf(form).getNextStartedActivity());

            // The recipient; saving puts the address on the order and the landing shows it.
            deliveryTo.firstNameField.setText("Ada");
            deliveryTo.lastNameField.setText("Lovelace");
            deliveryTo.mobileField.setText("07700900123");
            // The save button takes no second tap within 1.2 s of the screen's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            deliveryTo.saveButton.performClick();
            waitFor(deliveryTo::isFinishing);
            ShippingDetails shipping = CheckoutLandingActivity.getCheckoutResponse().getOrderDetails().getShippingDetails();
            assertEquals("DELIVERYANDBILLING", shipping.getShippingContactDetails().getAddress().getType());
            landingController.newIntent(shadowOf(deliveryTo).getNextStartedActivity()).resume();
            assertEquals("Ada Lovelace\n12, High Street, Nottingham, NG1 1AA", landing.deliveryAddressText.getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aFormWithoutItsStreetStaysWithItsError() {
        ManualAddressActivity form = Robolectric.buildActivity(ManualAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualAddressActivity.class)).setup().get();
        form.houseNumberEdit.setText("12");
        form.cityEdit.setText("Nottingham");
        form.postcodeEdit.setText("NG1 1AA");
        form.saveButton.performClick();
        assertEquals(View.VISIBLE, form.streetErrorText.getVisibility());
        assertEquals(View.GONE, form.postcodeErrorText.getVisibility());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
