/*
 * Opens the full reviews screen for the review panel's product, but only once the rating count
 * text has content.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

public final class ReviewsOpenClickListener implements View.OnClickListener {
    public final ReviewPanelActivity reviewActivity;

    public ReviewsOpenClickListener(ReviewPanelActivity reviewActivity) {
        this.reviewActivity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        ReviewPanelActivity reviewActivity2 = this.reviewActivity;
        if (reviewActivity2.avgRatingCountText.getText().length() > 0) {
            // The incoming product_detail extra becomes the outgoing product_title, and
            // is_offer_product becomes product_thumbnail_url. The outgoing product_detail carries
            // the catalog entry id instead.
            String productName = reviewActivity2.intentExtras.getString("product_detail");
            String thumbnailUrl = reviewActivity2.intentExtras.getString("is_offer_product");
            reviewActivity2.getClass();
            Intent reviewIntent = new Intent(reviewActivity2.getApplicationContext(), ReviewsActivity.class);
            reviewIntent.putExtra("product_detail", reviewActivity2.parentCatalogEntryId);
            reviewIntent.putExtra("product_title", productName);
            reviewIntent.putExtra("product_thumbnail_url", thumbnailUrl);
            reviewActivity2.startActivity(reviewIntent);
        }
    }
}
