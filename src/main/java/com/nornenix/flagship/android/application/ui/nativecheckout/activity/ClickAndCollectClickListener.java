/*
 * Opens the click-and-collect date selection screen on click. It records CLICK&COLLECT as the
 * activity's delivery type, then passes on the order id from the shared checkoutResponse, the
 * chosen delivery date and, when one is selected, the payment method name.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;

public final class ClickAndCollectClickListener implements View.OnClickListener {
    public final CheckoutLandingActivity activity;

    public ClickAndCollectClickListener(CheckoutLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckoutLandingActivity context = activity;
        context.deliveryType = "CLICK&COLLECT";
        Intent intent = new Intent();
        // checkoutResponse is static on CheckoutLandingActivity, and selectedDeliveryDate is used
        // without a null check, so both must be set before this listener fires.
        intent.putExtra("orderId", CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderId());
        intent.putExtra("selectedDate", context.selectedDeliveryDate.getDeliveryDate());

        AvailablePaymentMethod selectedPaymentMethod = context.selectedPaymentMethod;
        if (selectedPaymentMethod != null) {
            intent.putExtra("SelectedPaymentMethod", selectedPaymentMethod.getName());
        }
        Intent deliveryIntent = new Intent(intent);
        // NO_HISTORY keeps the date selection screen out of the back stack once the user leaves
        // it. The target screen is named by a class string, not a class reference.
        deliveryIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        deliveryIntent.setComponent(new ComponentName(context, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectDateSelectionActivity"));
        context.startActivity(deliveryIntent);
    }
}
