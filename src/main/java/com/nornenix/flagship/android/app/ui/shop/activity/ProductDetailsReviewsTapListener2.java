/*
 * Click handler that calls ProductDetailsPageActivity.openOfferPromotions with its activity. Its
 * behaviour matches the other promotion listeners, with no tracking or id check first.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ProductDetailsReviewsTapListener2 implements View.OnClickListener {
    public final ProductDetailsPageActivity productDetailsActivity;

    public ProductDetailsReviewsTapListener2(ProductDetailsPageActivity productDetailsPageActivity) {
        this.productDetailsActivity = productDetailsPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ProductDetailsPageActivity.openOfferPromotions(this.productDetailsActivity);
    }
}
