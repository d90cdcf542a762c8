/*
 * Handles payment-method choice on SelectPaymentActivity: onMethodSelected reacts to a row tap,
 * and onResult receives the PayPal browser-switch outcome. Both read and write the activity's
 * selectedPaymentMethod and action layouts. On approval, onResult stores the nonce and returns the
 * payment result, and on a cancellation it clears the selection.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import app.checkout.adapters.PaymentOptionsAdapter;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.braintreepayments.api.PayPalAccountNonce;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.common2.AppHelper;
import app.basket4.CheckoutService;

/**
 * Handles taps on the payment-method list and the PayPal result delivered through onResult.
 */
public final class PaymentMethodSelectCallback implements com.braintreepayments.api.PayPalBrowserSwitchResultCallback {
    public final SelectPaymentActivity activity;

    public PaymentMethodSelectCallback(SelectPaymentActivity selectPaymentActivity) {
        this.activity = selectPaymentActivity;
    }

    /**
     * Position -1 means no row is selected, so only the assignment and error hiding at the end
     * run. Card, adcard and klarna show the payment buttons, PayPal starts setup, and any other
     * name hides all three action layouts. The "card" match is case-sensitive, unlike the others.
     */
    public void onMethodSelected(int position, AvailablePaymentMethod paymentMethod) {
        SelectPaymentActivity selectPaymentActivity = this.activity;
        if (position != -1) {
            if (selectPaymentActivity.paymentMethods.get(position).getName().equals("card")) {
                selectPaymentActivity.togglePaymentButtons(true);
            } else if (selectPaymentActivity.getString(R.string.paypal).equalsIgnoreCase(selectPaymentActivity.paymentMethods.get(position).getName())) {
                AvailablePaymentMethod availablePaymentMethod = selectPaymentActivity.selectedPaymentMethod;
                // Tapping PayPal again while it is already selected returns early, so setup is not
                // requested twice and the selection stays as it is.
                if (availablePaymentMethod != null && availablePaymentMethod.getName().equalsIgnoreCase(selectPaymentActivity.getString(R.string.paypal))) {
                    return;
                }
                selectPaymentActivity.showLoading(selectPaymentActivity);
                // A grand total in "PTS" first requests the order in EUR for an ROI build or GBP
                // otherwise, through currencyCallback. Any other currency goes straight to PayPal
                // setup.
                if (SelectPaymentActivity.sharedCheckoutResponse.getOrderDetails().getGrandTotal().getCurrencyCode().equalsIgnoreCase("PTS")) {
                    if (selectPaymentActivity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                        CheckoutService.getOrderApi(selectPaymentActivity, "EUR", selectPaymentActivity.currencyCallback);
                    } else {
                        CheckoutService.getOrderApi(selectPaymentActivity, "GBP", selectPaymentActivity.currencyCallback);
                    }
                } else {
                    selectPaymentActivity.requestPayPalSetup();
                }
            } else if ("adcard".equalsIgnoreCase(selectPaymentActivity.paymentMethods.get(position).getName())) {
                selectPaymentActivity.togglePaymentButtons(true);
            } else if ("klarna".equalsIgnoreCase(selectPaymentActivity.paymentMethods.get(position).getName())) {
                selectPaymentActivity.togglePaymentButtons(true);
            } else {
                selectPaymentActivity.cardContinueLayout.setVisibility(View.GONE);
                selectPaymentActivity.paypalButtonLayout.setVisibility(View.GONE);
                selectPaymentActivity.paypalLaterLayout.setVisibility(View.GONE);
                selectPaymentActivity.cardContinueView.setCardBackgroundColor(selectPaymentActivity.getResources().getColor(R.color.register_text_color));
            }
        }
        // Reached on every tap except a repeat PayPal tap, so the tapped method is recorded and
        // any error banner is hidden.
        selectPaymentActivity.selectedPaymentMethod = paymentMethod;
        selectPaymentActivity.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(PayPalAccountNonce payPalAccountNonce, Exception exception) {
        AvailablePaymentMethod availablePaymentMethod;
        SelectPaymentActivity selectPaymentActivity = this.activity;
        // A non-null nonce means PayPal approved. A fresh enabled method, named PayPal or Pay in 3
        // depending on isPayLater, replaces the selection before the result is sent back.
        if (payPalAccountNonce != null) {
            selectPaymentActivity.paypalNonce = payPalAccountNonce;
            availablePaymentMethod = new AvailablePaymentMethod();
            availablePaymentMethod.setEnabled(Boolean.TRUE);
            availablePaymentMethod.setName(selectPaymentActivity.getString(selectPaymentActivity.isPayLater ? R.string.paypal_pay_in_3 : R.string.paypal));
            selectPaymentActivity.selectedPaymentMethod = availablePaymentMethod;
            selectPaymentActivity.hideLoading();
            selectPaymentActivity.trackAddPaymentInfo();
            selectPaymentActivity.returnPaymentResult();
        } else {
            CheckoutInitialiseResponse checkoutResponse = SelectPaymentActivity.sharedCheckoutResponse;
            // With neither a nonce nor an exception, the call does nothing.
            if (exception != null) {
                selectPaymentActivity.hideLoading();
                // Only an exception whose message contains "canceled" resets the adapter selection
                // to -1 and hides the buttons. Any other exception just hides loading and is
                // logged, leaving the selection in place.
                if (exception.getMessage() != null && exception.getMessage().contains("canceled")) {
                    PaymentOptionsAdapter paymentOptionsAdapter = selectPaymentActivity.paymentOptionsAdapter;
                    if (paymentOptionsAdapter != null) {
                        paymentOptionsAdapter.selectedPosition = -1;
                        paymentOptionsAdapter.notifyDataSetChanged();
                    }
                    selectPaymentActivity.cardContinueLayout.setVisibility(View.GONE);
                    selectPaymentActivity.paypalLaterLayout.setVisibility(View.GONE);
                    selectPaymentActivity.paypalButtonLayout.setVisibility(View.GONE);
                    selectPaymentActivity.selectedPaymentMethod = null;
                }
                String tag = AppHelper.TAG;
                StoreUtils.logErrorMessage(exception, "Exception");
            }
        }
    }
}
