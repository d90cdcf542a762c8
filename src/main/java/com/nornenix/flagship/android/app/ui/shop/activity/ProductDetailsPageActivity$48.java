/*
 * Fades out the first child of the activity's tagStarContainer through the static fadeOut helper.
 * If there is no child at index 0, getChildAt passes null on.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

final class ProductDetailsPageActivity$48 implements Runnable {
    public final ProductDetailsPageActivity activity;

    public ProductDetailsPageActivity$48(final ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProductDetailsPageActivity.fadeOut(this.activity.tagStarContainer.getChildAt(0));
    }
}
