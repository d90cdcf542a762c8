package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutDeliveryAddressTest.row;
import static com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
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

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.BillingAddress;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.ShippingDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import app.checkout.adapters.CountryViewHolder;
import localbackend.LocalBackend;

/**
 * The billing address of a guest's order: from the landing's billing card, a country chosen from
 * the backend's country list, the address typed by hand, saved on the order and shown back on the
 * landing; the form keeps its save hidden while a name is missing.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class BillingAddressTest {

    @Before
    public void setUp() {
        ScreenConfiguration.setUpApp();
        CheckoutLandingActivity.checkoutResponse = null;
    }

    @Test
    public void aTypedAddressInAChosenCountryIsSavedOnTheOrderAndTheLandingShowsIt() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Checkout_BaseURL", backend.baseUrl());
            ActivityController<CheckoutLandingActivity> landingController = ClickAndCollectStoreSearchTest.openLanding(backend);
            saveTypedAddress(landingController);
            ShippingDetails.ShippingContactDetails saved = CheckoutLandingActivity.getBillingAddress();
            assertEquals("BILLING", saved.getAddress().getType());
            assertEquals("FR", saved.getAddress().getCountryCode());
            assertEquals("Lovelace", saved.getName().getLast());
            assertEquals("Ada Lovelace\n8, Rue de la Paix, Paris, 75002", landingController.get().billingAddressDisplay.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /**
     * From the landing's billing card: France from the backend's country list, Ada Lovelace at
     * 8 Rue de la Paix, Paris 75002 typed by hand, saved on the order as its billing address, and
     * the landing brought back with it.
     */
    static void saveTypedAddress(ActivityController<CheckoutLandingActivity> landingController) throws InterruptedException {
        CheckoutLandingActivity landing = landingController.get();
        // The billing card's change row opens the billing form, which reads the country list.
        landing.findViewById(R.id.checkout_landing_change_billing).performClick();
        ActivityController<BillingAddressActivity> billingController = Robolectric.buildActivity(BillingAddressActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup();
        BillingAddressActivity billing = billingController.get();
        waitFor(() -> billing.getCountries() != null);
        assertEquals(8, billing.getCountries().size());

        // The country row opens the picker: the home country first; "fra" leaves France.
        billing.tvCountry.performClick();
        Intent pickerIntent = shadowOf(billing).getNextStartedActivity();
        CountrySelectionActivity picker = Robolectric.buildActivity(CountrySelectionActivity.class, pickerIntent).setup().get();
        waitFor(() -> picker.getCountryAdapter().getItemCount() == 8);
        assertEquals("United Kingdom", ((CountryViewHolder) row(picker.countryRecyclerView, 0)).getCountryNameText().getText().toString());
        picker.searchCountryAutoComplete.setText("fra");
        waitFor(() -> picker.getCountryAdapter().getItemCount() == 1);
        row(picker.countryRecyclerView, 0).itemView.performClick();
        shadowOf(billing).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("France", billing.tvCountry.getText().toString());

        // The names, then the address typed by hand from the search's "enter manually" link.
        billing.etFirstName.setText("Ada");
        billing.etLastName.setText("Lovelace");
        billing.tvBillingAddressSearch.performClick();
        DeliveryAddressActivity search = Robolectric.buildActivity(DeliveryAddressActivity.class,
                shadowOf(billing).getNextStartedActivity()).setup().get();
        search.manualEntryLink.performClick();
        ManualAddressActivity form = Robolectric.buildActivity(ManualAddressActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("France", form.countryEdit.getText().toString());
        form.houseNumberEdit.setText("8");
        form.streetEdit.setText("Rue de la Paix");
        form.cityEdit.setText("Paris");
        form.postcodeEdit.setText("75002");
        form.saveButton.performClick();
        billingController.newIntent(shadowOf(form).getNextStartedActivity());
        assertEquals("8 Rue de la Paix Paris  75002", billing.tvFullAddress.getText().toString());

        // Save puts it on the order as its billing address; the landing shows it.
        assertEquals(View.VISIBLE, billing.saveBtn.getVisibility());
        billing.saveBtn.performClick();
        waitFor(billing::isFinishing);
        landingController.newIntent(shadowOf(billing).getNextStartedActivity());
    }

    @Test
    public void theFormKeepsItsSaveHiddenWhileANameIsMissing() {
        Address address = new Address();
        address.setBuilding("8");
        address.setStreet("Rue de la Paix");
        address.setTown("Paris");
        BillingAddress billingAddress = new BillingAddress();
        billingAddress.setAddress(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingAddressActivity.class)
                .putExtra("billing_address", billingAddress)
                .putExtra("billing_address_country_code", "FR")
                .putExtra("billing_address_country_name", "France");
        BillingAddressActivity billing = Robolectric.buildActivity(BillingAddressActivity.class, intent).setup().get();
        billing.etFirstName.setText("A");
        billing.etFirstName.requestFocus();
        billing.etLastName.requestFocus();
        assertEquals(View.VISIBLE, billing.tvFirstNameError.getVisibility());
        assertEquals(billing.getString(R.string.please_enter_a_valid_first_name_min_char), billing.tvFirstNameError.getText().toString());
        assertEquals(View.GONE, billing.saveBtn.getVisibility());
        billing.etFirstName.setText("Ada");
        assertEquals(View.GONE, billing.saveBtn.getVisibility());
        billing.etLastName.setText("Lovelace");
        assertEquals(View.VISIBLE, billing.saveBtn.getVisibility());
    }
}
