/*
 * Fades out the second child, at index 1, of tagStarContainer through the activity's fadeOut; it
 * does exactly what the $50 Runnable does.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivityLegacy$51 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$51(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.fadeOut(this.activity.tagStarContainer.getChildAt(1));
    }
}
