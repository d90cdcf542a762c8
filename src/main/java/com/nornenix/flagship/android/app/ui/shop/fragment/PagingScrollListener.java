/*
 * Scroll listener that, on every scroll-state change, calls the fragment's trackVisibleBeacons
 * with the layout manager it was given at construction.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final RecommendationPlacementFragment callback;
    public final LinearLayoutManager layoutManager;

    public PagingScrollListener(RecommendationPlacementFragment recommendationPlacementFragment, LinearLayoutManager linearLayoutManager) {
        this.callback = recommendationPlacementFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Runs on state changes such as the start of a drag, settling and stopping, not on every
        // scrolled pixel.
        this.callback.trackVisibleBeacons(this.layoutManager);
    }
}
