/*
 * Opens the click-and-collect store form from the checkout landing activity. It sets the delivery
 * type first, then passes the shipping details, the optional payment method name and the order id.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

public final class ClickAndCollectStoreClickListener implements View.OnClickListener {
    public final CheckoutLandingActivity activity;

    public ClickAndCollectStoreClickListener(CheckoutLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliveryType = "CLICK&COLLECT";
        Intent landingIntent = new Intent();
        landingIntent.putExtra("shippingDetails", CheckoutLandingActivity.checkoutResponse.getOrderDetails().getShippingDetails());
        if (activity.selectedPaymentMethod != null)
            landingIntent.putExtra("SelectedPaymentMethod", activity.selectedPaymentMethod.getName());

        // String.valueOf turns the order id into a String extra. The date listener puts the id in
        // without converting it.
        String formattedOrderId = String.valueOf(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId());
        Intent intent = (Intent) landingIntent.clone();
        intent.putExtra("orderId", formattedOrderId);
        // No NO_HISTORY flag is added here, so this form stays on the back stack, unlike the date
        // screen.
        intent.setComponent(new ComponentName(activity, ClickAndCollectFormStoreActivity.class));
        activity.startActivity(intent);
    }
}
