/*
 * Opens the product page's variant picker, passing false, on any click; the clicked view is not
 * read.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class PdpSaveClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    public PdpSaveClickListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.activity = productDetailsPageActivity;
    }

    @Override
    public void onClick(View view) {
        int i = ProductDetailsPageActivity.unsetValue;
        this.activity.showVariantPicker(false);
    }
}
