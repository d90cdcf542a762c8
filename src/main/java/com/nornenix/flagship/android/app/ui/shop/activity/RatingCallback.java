/*
 * Receives the rating lookup result for the review panel and fills in its average rating bar and
 * review count. A failure leaves the panel unchanged.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.google.gson.Gson;

import java.util.Map;


public final class RatingCallback implements callback.RatingCallback {
    public final ReviewPanelActivity reviewActivity;

    public RatingCallback(ReviewPanelActivity reviewActivity) {
        this.reviewActivity = reviewActivity;
    }

    @Override
    public final void onFailure() {
        "onFailure: code -- ".concat(String.valueOf(1234)).concat(" : message -- ").concat("Service Unavailable");
    }

    @Override
    public final void onSuccess(RatingResponseModel ratingResponseModel) {
        new Gson().toJson(ratingResponseModel);
        // The product map is keyed by catalog entry id. The panel's parentCatalogEntryId must be
        // present in it, because a missing key makes get return null before getReviewStatistics is
        // called.
        if (ratingResponseModel.getIncludes().getProducts() != null) {
            Map<String, RatingResponseModel.ProductReviewModel> productList = ratingResponseModel.getIncludes().getProducts();
            // The panel is updated only when the response also carries a non-null result.
            if (ratingResponseModel.getResult() != null) {
                ReviewPanelActivity reviewActivity2 = this.reviewActivity;
                RatingResponseModel.ReviewStatisticsModel reviewStatistics = productList.get(reviewActivity2.parentCatalogEntryId).getReviewStatistics();
                reviewActivity2.avgRatingBar.setRating((float) reviewStatistics.getAverageOverallRating());
                // A total of 12 reviews shows as (12). ReviewsOpenClickListener opens the reviews
                // only once this text is non-empty.
                reviewActivity2.avgRatingCountText.setText("(" + reviewStatistics.getTotalReviewCount() + ")");
            }
        }
    }
}
