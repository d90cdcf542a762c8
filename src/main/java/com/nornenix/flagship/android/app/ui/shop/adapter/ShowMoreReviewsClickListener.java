/*
 * Click handler for a review card's load-more control. It updates that card's entry in
 * childVisibleCounts and marks the card as expanded. It then refills the card's replies adapter
 * with every child result of the review, together with the shared expanded and count maps.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShowMoreReviewsClickListener implements View.OnClickListener {
    public final ReviewsRatingAdapter$1 state;

    public ShowMoreReviewsClickListener(ReviewsRatingAdapter$1 reviewsRatingState) {
        this.state = reviewsRatingState;
    }

    // Reveals three more replies; hides the "load more" layout once all of them are visible.
    public final void onClick(View view) {
        ReviewsRatingAdapter$1 reviewsRatingState = this.state;
        ReviewsRatingAdapter reviewsRatingAdapter = reviewsRatingState.adapter;
        ArrayList reviews = reviewsRatingAdapter.reviews;
        int i = reviewsRatingState.position;
        // With 7 replies and a count of 3, 7 > 6 takes the middle branch, stores 6 and keeps the
        // control; the next tap gives 7 < 9, which hides it and stores 0. With 6 replies, the
        // first branch stores 6 and hides it. The count must already be in the map, because
        // unboxing a missing entry throws.
        if (((RatingResponseModel.ProductReviewsDetailModel) reviews.get(i)).getChildResults().size() == (((Integer) reviewsRatingAdapter.childVisibleCounts.get(i)).intValue() + 3)) {
            HashMap visibleCounts = reviewsRatingAdapter.childVisibleCounts;
            visibleCounts.put(i, Integer.valueOf(((Integer) visibleCounts.get(i)).intValue() + 3));
            reviewsRatingState.holder.loadMoreLayout.setVisibility(View.GONE);
        } else if (((RatingResponseModel.ProductReviewsDetailModel) reviewsRatingAdapter.reviews.get(i)).getChildResults().size() >= (((Integer) reviewsRatingAdapter.childVisibleCounts.get(i)).intValue() + 3)) {
            HashMap visibleCounts = reviewsRatingAdapter.childVisibleCounts;
            visibleCounts.put(i, Integer.valueOf(((Integer) visibleCounts.get(i)).intValue() + 3));
        } else {
            reviewsRatingState.holder.loadMoreLayout.setVisibility(View.GONE);
            // Zero is stored here rather than the reply total; how it is read depends on the
            // replies adapter, which gets this map as pageSizes.
            reviewsRatingAdapter.childVisibleCounts.put(i, 0);
        }
        reviewsRatingAdapter.expandedStates.put(i, true);
        // The adapter of this row's replies list (childAdapters grows by one on each bind of a row
        // with replies, so it is not indexed by position).
        ReviewsAdapter reviewsAdapter = (ReviewsAdapter) ((RecyclerView) reviewsRatingState.holder.itemView
                .findViewById(R.id.recyclerViewList)).getAdapter();
        reviewsAdapter.reviews.clear();
        HashMap expandedStates = reviewsRatingAdapter.expandedStates;
        ArrayList childResults = ((RatingResponseModel.ProductReviewsDetailModel) reviewsRatingAdapter.reviews.get(i)).getChildResults();
        HashMap visibleCounts = reviewsRatingAdapter.childVisibleCounts;
        reviewsAdapter.expandedStates = expandedStates;
        // The replies adapter's productId receives the row position, not an id from the model.
        reviewsAdapter.productId = i;
        reviewsAdapter.pageSizes = visibleCounts;
        // The full reply list is copied in every time, while the visible count travels separately
        // through pageSizes.
        reviewsAdapter.reviews.addAll(childResults);
        reviewsAdapter.notifyDataSetChanged();
    }
}
