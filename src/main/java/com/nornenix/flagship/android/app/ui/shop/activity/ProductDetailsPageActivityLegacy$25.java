/*
 * When run, sets the owning activity's delayPassed field to true, so code that checks that field
 * can tell this Runnable has executed.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivityLegacy$25 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$25(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.delayPassed = true;
    }
}
