/*
 * Shows the fragment's scroll-up button while the list scrolls toward the top, and hides it while
 * scrolling down or once the first row is visible. The layout manager must be a
 * LinearLayoutManager for the cast.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShopSearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchProductFragment fragment;

    public ShopSearchScrollListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        if (dY > 0) {
            this.fragment.scrollUpButton.setVisibility(View.GONE);
        } else if (dY < 0) {
            this.fragment.scrollUpButton.setVisibility(View.VISIBLE);
        }

        androidx.recyclerview.widget.LinearLayoutManager layoutManager = (androidx.recyclerview.widget.LinearLayoutManager) this.fragment.recyclerView.getLayoutManager();
        // Checked last so it overrides the upward-scroll case: at the top the button stays hidden.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            this.fragment.scrollUpButton.setVisibility(View.GONE);
        }
    }
}
