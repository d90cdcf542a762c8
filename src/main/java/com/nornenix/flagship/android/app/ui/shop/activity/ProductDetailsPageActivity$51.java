/*
 * Applies the static fadeOut helper to the child at index 1 of tagStarContainer. If that index is
 * empty, getChildAt returns null and null is passed.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivity$51 implements Runnable {
    public final ProductDetailsPageActivity activity;

    public ProductDetailsPageActivity$51(final ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProductDetailsPageActivity.fadeOut(this.activity.tagStarContainer.getChildAt(1));
    }
}
