/*
 * Opens the payment options screen from the initialise checkout screen. It does so only once the
 * static initialiseResponse has been loaded, so taps before then do nothing.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final InitialiseCheckoutActivity activity;

    public PaymentOptionsClickListener(InitialiseCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (InitialiseCheckoutActivity.initialiseResponse != null) {
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(activity, PaymentOptionsActivity.class));
            activity.startActivity(intent);
        }
    }
}
