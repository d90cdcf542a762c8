/*
 * Handles two buttons on the payment selection screen: code 0 just goes back, and any other code
 * first sets CheckoutLandingActivity.isOrderPlacing and then goes back. The flag is static, so it
 * outlives this screen and is already set when back navigation starts.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;

public final class SelectPaymentClickListener implements View.OnClickListener {
    public final int action;
    public final SelectPaymentActivity activity;

    public SelectPaymentClickListener(SelectPaymentActivity selectPaymentActivity, int i) {
        action = i;
        activity = selectPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CheckoutInitialiseResponse response = SelectPaymentActivity.sharedCheckoutResponse;
                activity.onBackPressed();
                return;
            }
            default: {
                CheckoutInitialiseResponse response = SelectPaymentActivity.sharedCheckoutResponse;
                activity.getClass();
                CheckoutLandingActivity.isOrderPlacing = true;
                activity.onBackPressed();
                return;
            }
        }
    }
}
