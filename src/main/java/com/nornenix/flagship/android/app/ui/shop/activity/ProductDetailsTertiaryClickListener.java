/*
 * Opens the offer promotions of the product page on each click, the same way as
 * ProductDetailsClickListener, through the static openOfferPromotions.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ProductDetailsTertiaryClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity productActivity;

    public ProductDetailsTertiaryClickListener(ProductDetailsPageActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsPageActivity.openOfferPromotions(this.productActivity);
    }
}
