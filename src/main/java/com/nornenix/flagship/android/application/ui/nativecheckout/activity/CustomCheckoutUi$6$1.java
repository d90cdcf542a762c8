/*
 * Runnable that, when run, shows an order-placed message dialog on the activity held in the
 * callback's ui field.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

final class CustomCheckoutUi$6$1 implements Runnable {
    public final CustomCheckoutCallback owner;

    public CustomCheckoutUi$6$1(CustomCheckoutCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        this.owner.ui.showMessageDialog("Order placed successfully");
    }
}
