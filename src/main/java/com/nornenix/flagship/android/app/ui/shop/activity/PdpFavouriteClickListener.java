package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class PdpFavouriteClickListener implements View.OnClickListener {
    public final ProductDetailsPageActivity activity;

    public PdpFavouriteClickListener(ProductDetailsPageActivity productDetailsPageActivity) {
        this.activity = productDetailsPageActivity;
    }

    @Override
    public void onClick(View view) {
        // The heart's click adds or removes the favourite through the activity's static helper.
        ProductDetailsPageActivity.handleFavouriteClick(this.activity);
    }
}
