/*
 * Fades out the second child, at index 1, of the activity's tagStarContainer through fadeOut; the
 * $48 and $49 Runnables do the same for index 0.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivityLegacy$50 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$50(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.fadeOut(this.activity.tagStarContainer.getChildAt(1));
    }
}
