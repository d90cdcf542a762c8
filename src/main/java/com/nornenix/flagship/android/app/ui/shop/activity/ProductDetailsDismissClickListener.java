/*
 * Dismisses the product page's variant bottom sheet, which must already exist when the click
 * arrives.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ProductDetailsDismissClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    public ProductDetailsDismissClickListener(ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.variantBottomSheet.dismiss();
    }
}
