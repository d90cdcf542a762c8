/*
 * Fades out the first child, at index 0, of tagStarContainer through the activity's fadeOut; it
 * does exactly what the $48 Runnable does.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivityLegacy$49 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$49(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.fadeOut(this.activity.tagStarContainer.getChildAt(0));
    }
}
