/*
 * Click listener for a review's helpful action that sends a positive vote through the reviews
 * activity, unless ReviewsAdapter.hasCache reports that this review already holds the helpfulness
 * key.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import app.context.CookieHelper;

public final class HelpfulClickListener implements View.OnClickListener {
  public final ReviewsAdapter adapter;
  public final RatingResponseModel.ProductReviewsDetailModel review;
  public final int position;

  public HelpfulClickListener(ReviewsAdapter adapter,
      RatingResponseModel.ProductReviewsDetailModel review,
      int position) {
    this.adapter = adapter;
    this.review = review;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    String helpfulness = CookieHelper.application.getString(R.string.helpfulness);
    ReviewsAdapter currentAdapter = adapter;
    // The cache check uses the review field, but the id that is sent comes from adapter.reviews at
    // the captured position, so both must refer to the same entry.
    if (!ReviewsAdapter.hasCache(review, helpfulness)) {
      currentAdapter.reviewsActivity.onCardAction(currentAdapter.activity.getString(R.string.positive),
          ((RatingResponseModel.ProductReviewsDetailModel) currentAdapter.reviews.get(position)).getId(),
          CookieHelper.application.getString(R.string.review_comment));
    }
  }
}
