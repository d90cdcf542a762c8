/*
 * Handles a button in a payment selection dialog, where the code fixed at construction, not the
 * clicked button index, decides the result. Code 0 dismisses the dialog and sends the user to the
 * shop basket. Any other code only calls onBackPressed on the payment activity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class SelectPaymentDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SelectPaymentActivity activity;

    public SelectPaymentDialogListener(SelectPaymentActivity selectPaymentActivity, int i) {
        action = i;
        activity = selectPaymentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                CheckoutInitialiseResponse response = SelectPaymentActivity.sharedCheckoutResponse;
                activity.getClass();
                // The dialog is dismissed first so it is not left showing while the basket screen
                // launches.
                dialogInterface.dismiss();
                Intent intent = new Intent();
                // Intent.FLAG_ACTIVITY_CLEAR_TOP clears activities above an
                // existing basket instance instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchIntentManager.launchShopBasket(activity, intent);
                return;
            }
            default: {
                CheckoutInitialiseResponse response = SelectPaymentActivity.sharedCheckoutResponse;
                activity.onBackPressed();
                return;
            }
        }
    }
}
