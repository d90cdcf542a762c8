/*
 * Click handler on a review. Unless ReviewsAdapter.hasCache returns true for the stored review and
 * the helpfulness string, it sends the negative string, the ID of the review at the stored
 * position and the review_comment string to the reviews activity's onCardAction.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import app.context.CookieHelper;

public final class ReviewHelpfulClickListener implements View.OnClickListener {
    public final ReviewsAdapter adapter;
    public final RatingResponseModel.ProductReviewsDetailModel review;
    public final int position;

    public ReviewHelpfulClickListener(ReviewsAdapter reviewsAdapter, RatingResponseModel.ProductReviewsDetailModel productReviewsDetailModel, int i) {
        this.adapter = reviewsAdapter;
        this.review = productReviewsDetailModel;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        String string = CookieHelper.application.getString(R.string.helpfulness);
        ReviewsAdapter reviewsAdapter = this.adapter;
        if (!ReviewsAdapter.hasCache(this.review, string)) {
            // The cache check uses the stored review object, but the ID sent is read from reviews
            // at the stored position, so both must refer to the same review.
            reviewsAdapter.reviewsActivity.onCardAction(reviewsAdapter.activity.getString(R.string.negative), ((RatingResponseModel.ProductReviewsDetailModel) reviewsAdapter.reviews.get(this.position)).getId(), CookieHelper.application.getString(R.string.review_comment));
        }
    }
}
