/*
 * Opens the checkout initialise screen. onCreate binds the summary text views and the payment
 * option container, shows a loading dialog through the shared DialogManager, and starts
 * CheckoutService.fetchCheckoutInitialise with stateCallback to receive the result. Taps on the
 * payment option container go to PaymentOptionsClickListener.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

import android.appcompat.base.OfferCodeActivity;
import app.basket4.CheckoutService;

public class InitialiseCheckoutActivity extends OfferCodeActivity {

    public AppCompatTextView emailText,orderItemsText,deliveryAddressText;
    public ConstraintLayout paymentOptionContainer;
    /**
     * Static, so one response is shared by all instances and outlives any single screen.
     */
    public static CheckoutInitialiseResponse initialiseResponse;
    public final CheckoutResultCallback stateCallback = new CheckoutResultCallback(this, 9);
    public final DialogManager checkoutHelper = DialogManager.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialise_checkout);
        emailText = findViewById(R.id.txt_email_id);
        orderItemsText = findViewById(R.id.txt_order_items);
        deliveryAddressText = findViewById(R.id.txt_delivery_address);
        AppCompatTextView paymentMethodText = findViewById(R.id.txt_select_payment_option);
        paymentOptionContainer = findViewById(R.id.container_payment_option);
        // Dismisses whatever dialog the shared DialogManager already shows before showing one for
        // this screen.
        checkoutHelper.dismissDialog();
        checkoutHelper.showDialog(this);
        CheckoutService.fetchCheckoutInitialise(this, stateCallback);

        paymentOptionContainer.setOnClickListener(new PaymentOptionsClickListener(this));
    }

}
