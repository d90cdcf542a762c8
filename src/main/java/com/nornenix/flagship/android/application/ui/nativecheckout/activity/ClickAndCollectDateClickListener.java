/*
 * Opens the click-and-collect date screen from the checkout landing activity. It first sets the
 * activity's delivery type, then passes a started timer, the order id and, if one is chosen, the
 * payment method name.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.navigation2.AppUtils;

public final class ClickAndCollectDateClickListener implements View.OnClickListener {
    public final CheckoutLandingActivity activity;

    public ClickAndCollectDateClickListener(CheckoutLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deliveryType = "CLICK&COLLECT";
        Intent landingIntent = new Intent();
        landingIntent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Checkout Collectiondate"));
        // checkoutResponse is a static on CheckoutLandingActivity and must be loaded before this
        // click. It is read without a null check.
        landingIntent.putExtra("orderId", CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId());
        if (activity.selectedPaymentMethod != null)
            landingIntent.putExtra("SelectedPaymentMethod", activity.selectedPaymentMethod.getName());
        Intent intent = (Intent) landingIntent.clone();
        // NO_HISTORY keeps the date screen off the back stack once the user navigates away from
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setComponent(new ComponentName(activity, ClickAndCollectDateSelectionActivity.class));
        activity.startActivity(intent);
    }
}
