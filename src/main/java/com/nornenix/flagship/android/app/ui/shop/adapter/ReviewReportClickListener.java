/*
 * Click handler that reports the review at the stored position as inappropriate. It passes the
 * in_appropriate string, the review's ID and the review_comment string to the reviews activity's
 * onCardAction, with no check first, so each tap makes another call.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import app.context.CookieHelper;

public final class ReviewReportClickListener implements View.OnClickListener {
    public final ReviewsAdapter adapter;
    public final int position;

    public ReviewReportClickListener(ReviewsAdapter reviewsAdapter, int i) {
        this.adapter = reviewsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ReviewsAdapter reviewsAdapter = this.adapter;
        reviewsAdapter.reviewsActivity.onCardAction(reviewsAdapter.activity.getString(R.string.in_appropriate), ((RatingResponseModel.ProductReviewsDetailModel) reviewsAdapter.reviews.get(this.position)).getId(), CookieHelper.application.getString(R.string.review_comment));
    }
}
