/*
 * Fades out the first child of the activity's tagStarContainer using the activity's fadeOut; the
 * $50 and $51 Runnables do the same for the second child.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivityLegacy$48 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$48(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.fadeOut(this.activity.tagStarContainer.getChildAt(0));
    }
}
