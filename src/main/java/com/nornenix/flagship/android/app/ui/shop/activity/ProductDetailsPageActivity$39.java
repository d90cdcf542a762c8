/*
 * Shows the favourite heart as filled white: clears any foreground drawable on favouriteImage,
 * then sets the filled-heart image resource.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;

final class ProductDetailsPageActivity$39 implements Runnable {
    public final ProductDetailsPageActivity activity;

    public ProductDetailsPageActivity$39(final ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The foreground is cleared first so that no overlay stays on top of the new image.
        this.activity.favouriteImage.setForeground(null);
        this.activity.favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
    }
}
