package com.nornenix.flagship.android.app.ui.shop.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

/**
 * Hides the keyboard of the brand search field once the user starts dragging the filter list.
 */
public final class HideKeyboardOnScrollListener extends RecyclerView.OnScrollListener {
    public final ShopSearchFilterFragment fragment;

    public HideKeyboardOnScrollListener(ShopSearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AppHelper.hideKeyboard(fragment.getActivity(), fragment.brandSearchField.getWindowToken());
        }
    }
}
