/*
 * Loads the next page of reviews starting at the adapter's current item count, shows a progress
 * dialog, and passes the filter query, rating filter and sort query joined into one string.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;

public final class ReviewsFilterClickListener implements View.OnClickListener {
    public final ReviewsActivity reviewsActivity;

    public ReviewsFilterClickListener(ReviewsActivity activity) {
        this.reviewsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ReviewsActivity a = this.reviewsActivity;
        a.pageOffset = a.reviewAdapter.getItemCount();
        a.showProgressDialog();
        String apiFilter;
        // ratingFilter must be non-null since equals is called on it; for example, filterQuery
        // "A", ratingFilter "" and sortQuery "S" give "AS".
        if (!a.ratingFilter.equals("")) {
            apiFilter = a.filterQuery + a.ratingFilter + a.sortQuery;
        } else {
            apiFilter = a.filterQuery + a.sortQuery;
        }
        // An empty combined string means filterQuery is empty too, so that empty value is passed.
        if (apiFilter.equals("")) {
            ProductServiceManager.fetchReviews(a, a.productDetail, a.pageOffset, a.fetchCallback, a.filterQuery);
        } else {
            ProductServiceManager.fetchReviews(a, a.productDetail, a.pageOffset, a.fetchCallback, apiFilter);
        }
    }
}
