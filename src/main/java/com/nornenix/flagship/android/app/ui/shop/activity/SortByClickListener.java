/*
 * Opens SortByActivity from the reviews screen with the activity's current sort type as an extra.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

public final class SortByClickListener implements View.OnClickListener {

    public final ReviewsActivity activity;

    public SortByClickListener(ReviewsActivity reviewsActivity) {
        this.activity = reviewsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ReviewsActivity reviewsActivity = this.activity;
        Intent intent = new Intent(reviewsActivity.getApplicationContext(), SortByActivity.class);
        intent.putExtra("SortType", reviewsActivity.sortType);
        // Request code 1 marks the sort result, distinct from the filter screen's code 2.
        reviewsActivity.startActivityForResult(intent, 1);
    }
}
