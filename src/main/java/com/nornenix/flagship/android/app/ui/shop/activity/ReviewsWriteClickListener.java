/*
 * Opens the review action on the reviews screen, passing the localized R.string.review text first
 * and an empty string second.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ReviewsWriteClickListener implements View.OnClickListener {
    public final ReviewsActivity reviewsActivity;

    public ReviewsWriteClickListener(ReviewsActivity activity) {
        this.reviewsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int title = R.string.review;
        ReviewsActivity a = this.reviewsActivity;
        String string = a.getString(title);
        int i = ReviewsActivity.DEFAULT_SORT_INDEX;
        // The empty second argument matches the arg1 slot that DialogActionClickListener's type 0
        // passes to the same method.
        a.openReviewAction(string, "");
    }
}
