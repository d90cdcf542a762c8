/*
 * Switches the activity's favoriteImage to the filled white-background heart drawable.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;

final class ProductDetailsPageActivityLegacy$39 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;

    public ProductDetailsPageActivityLegacy$39(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy) {
        this.activity = productDetailsPageActivityLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The foreground is cleared first, so no overlay is left drawn over the new heart image.
        this.activity.favoriteImage.setForeground(null);
        this.activity.favoriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
    }
}
