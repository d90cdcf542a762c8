/*
 * Tap handler for the custom checkout screen that restarts the progress dialog and asks
 * CheckoutService to check the order. The result goes to the screen's paymentCallback, with the
 * flag set to false.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.flagship.android.app.utils.DialogManager;

import app.basket4.CheckoutService;

public final class CustomCheckoutClickListener implements View.OnClickListener {
    public final CustomCheckoutUi ui;
    public CustomCheckoutClickListener(CustomCheckoutUi customCheckoutUi1) {
        this.ui=customCheckoutUi1;
    }

    @Override
    public void onClick(View view) {
        int i = CustomCheckoutUi.cardRequestCode;
        DialogManager sessionsManager = ui.sessionManager;
        // The dialog is dismissed before it is shown, so repeated taps do not stack dialogs.
        sessionsManager.dismissDialog();
        sessionsManager.showDialog(ui);
        CheckoutService.checkOrder(ui, ui.paymentCallback, false);

    }
}
