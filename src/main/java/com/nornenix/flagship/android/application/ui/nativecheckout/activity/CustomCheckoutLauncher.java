/*
 * Click handler that opens CustomCheckoutUi from the PaymentOptionsActivity passed at
 * construction; the tapped view is ignored and the intent carries no extras.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

public final class CustomCheckoutLauncher implements View.OnClickListener {
    public final PaymentOptionsActivity activity;

    public CustomCheckoutLauncher(PaymentOptionsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        PaymentOptionsActivity paymentOptionsActivity = this.activity;
        // The component takes its package from the held activity, so the target resolves inside
        // this app.
        intent.setComponent(new ComponentName(paymentOptionsActivity, CustomCheckoutUi.class));
        paymentOptionsActivity.startActivity(intent);
    }
}
