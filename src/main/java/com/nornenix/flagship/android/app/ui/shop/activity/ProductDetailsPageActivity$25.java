/*
 * Sets the activity's isNativeEnabled flag to true when run, marking native mode as enabled for
 * that activity.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivity$25 implements Runnable {
    public final ProductDetailsPageActivity activity;

    public ProductDetailsPageActivity$25(final ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.isNativeEnabled = true;
    }
}
