package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.zentero.mobile.connect.checkout.meta.CheckoutSettings;
import com.zentero.mobile.connect.provider.Connect;

import java.util.LinkedHashSet;
import java.util.Set;

import app.basket4.CheckoutService;

/**
 * Opens the payment SDK checkout UI for the current checkout id.
 */
public final class CheckoutLaunchClickListener implements View.OnClickListener {
    public final AciUiActivity activity;

    public CheckoutLaunchClickListener(final AciUiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final AciUiActivity activity = this.activity;

        // Define shopper payment options.
        Set<String> paymentBrands = new LinkedHashSet<>();
        // LinkedHashSet keeps insertion order, so the brands are offered in this order.
        // CheckoutService.transactionId must already be set when the button is clicked.
        paymentBrands.add("VISA");
        paymentBrands.add("MASTER");
        paymentBrands.add("PAYPAL");
        paymentBrands.add("GOOGLEPAY");
        // Create checkout settings.
        CheckoutSettings checkoutSettings = new CheckoutSettings(CheckoutService.transactionId, paymentBrands, Connect.ProviderMode.TEST);

        // Launch checkout UI.
        activity.checkoutLauncher.launch(checkoutSettings);
    }
}
