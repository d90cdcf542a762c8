/*
 * Opens the offer promotions of the product page on each click by calling the static
 * openOfferPromotions with the page the listener was built with.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity productActivity;

    public ProductDetailsClickListener(ProductDetailsPageActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsPageActivity.openOfferPromotions(this.productActivity);
    }
}
