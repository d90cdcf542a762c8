/*
 * On each scroll state change of the reviews list, shows the "see more" row and text only when the
 * last item is visible and the counts allow another page.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReviewsScrollListener extends RecyclerView.OnScrollListener {
    public final ReviewsActivity reviewsActivity;

    public ReviewsScrollListener(ReviewsActivity activity) {
        this.reviewsActivity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        ReviewsActivity a = this.reviewsActivity;
        // "See more" is only offered once the last item is visible and more reviews remain
        if (a.layoutManager.findLastVisibleItemPosition() == a.reviewAdapter.getItemCount() - 1) {
            // Hidden when spareIndex or pendingCount is below 8, or pageOffset has reached
            // pendingCount; for example, pendingCount 20, spareIndex 8 and pageOffset 8 show it,
            // while pageOffset 20 hides it.
            if (a.spareIndex < 8 || a.pendingCount < 8 || a.pendingCount <= a.pageOffset) {
                a.seeMoreLayout.setVisibility(View.GONE);
                a.seeMoreText.setVisibility(View.GONE);
            } else {
                a.seeMoreLayout.setVisibility(View.VISIBLE);
                a.seeMoreText.setVisibility(View.VISIBLE);
            }
        } else {
            a.seeMoreLayout.setVisibility(View.GONE);
            a.seeMoreText.setVisibility(View.GONE);
        }
    }
}
