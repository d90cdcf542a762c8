/*
 * Shows or hides the product page's rating block depending on the response and on the page's
 * pageReady and isGwpFlow flags. With a products map, a non-null result and a page not yet ready,
 * it fills both rating bars, the two review count texts and the star text from the entry keyed by
 * productId.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.Map;

import callback.RatingCallback;

/**
 * Fills the product page's rating widgets from a rating response; onFailure leaves the page
 * as it is.
 */
public final class RatingResponseCallback implements RatingCallback {
    public final ProductDetailsPageActivity activity;

    public RatingResponseCallback(ProductDetailsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(RatingResponseModel ratingResponse) {
        // getIncludes() is dereferenced directly, so the response must carry includes.
        Map<String, RatingResponseModel.ProductReviewModel> products = ratingResponse.getIncludes().getProducts();
        ProductDetailsPageActivity a = this.activity;
        if (products != null) {
            Map<String, RatingResponseModel.ProductReviewModel> ratingList = ratingResponse.getIncludes().getProducts();
            // Ratings are filled only while pageReady is false; once the page is ready, or when
            // the result is null, the top views are hidden instead.
            if (!a.pageReady && ratingResponse.getResult() != null) {
                a.setTopViewsVisibility(View.VISIBLE);
                // The map must contain an entry for this page's productId, or get returns null and
                // getReviewStatistics throws.
                RatingResponseModel.ReviewStatisticsModel reviewStatisticsModel = ratingList.get(a.productId).getReviewStatistics();
                reviewStatisticsModel.getAverageOverallRating();
                a.avgRatingBar.setRating((float)reviewStatisticsModel.getAverageOverallRating());
                a.secondaryRatingBar.setRating(reviewStatisticsModel.getOverallRatingRange());
                TextView textView = a.ratingCountText;
                String string = a.getString(R.string.shop_filter_review_count);
                Object[] objArr = new Object[1];
                // The total is shortened by ShopUtils and substituted into the
                // shop_filter_review_count format, and the same text goes to both count views.
                objArr[0] = "" + ShopUtils.formatCompactCount(reviewStatisticsModel.getTotalReviewCount());
                textView.setText(String.format(string, objArr));
                TextView textView2 = a.avgRatingCountText;
                String string2 = a.getString(R.string.shop_filter_review_count);
                Object[] objArr2 = new Object[1];
                objArr2[0] = "" + ShopUtils.formatCompactCount(reviewStatisticsModel.getTotalReviewCount());
                textView2.setText(String.format(string2, objArr2));
                a.ratingStarText.setText(ShopUtils.formatRating(reviewStatisticsModel.getAverageOverallRating()));
            } else {
                a.setTopViewsVisibility(View.GONE);
            }
        } else if (a.isGwpFlow) {
            a.reviewLayout.setVisibility(View.GONE);
        } else if (a.pageReady) {
            a.setTopViewsVisibility(View.GONE);
        } else {
            a.setTopViewsVisibility(View.VISIBLE);
        }
    }
}
