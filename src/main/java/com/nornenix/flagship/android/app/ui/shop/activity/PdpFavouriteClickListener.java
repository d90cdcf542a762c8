package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class PdpFavouriteClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    public PdpFavouriteClickListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.activity = productDetailsPageActivity;
    }

    @Override
    public void onClick(View view) {
        // The click opens offer promotions through the activity's static helper.
        ProductDetailsPageActivity.openOfferPromotions(this.activity);
    }
}
