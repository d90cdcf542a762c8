/*
 * Scroll listener for the filter list that hides the keyboard shown for the brand search field
 * once the user starts dragging the list.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

/**
 * An {@link RecyclerView.OnScrollListener} that can be used to dismiss keyboard when the user
 * begins to scroll
 */
public final class CheckoutActionListener extends RecyclerView.OnScrollListener {

    public final ShopSearchFilterFragment filterFragment;

    public CheckoutActionListener(final ShopSearchFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a user drag triggers this. Settling after a fling and going idle do not.
        // brandSearchField must already exist, since its window token is read.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AppHelper.hideKeyboard(filterFragment.getContext(), filterFragment.brandSearchField.getWindowToken());
        }
    }
}
