/*
 * Hides the soft keyboard of the owning search fragment when the user starts dragging a
 * RecyclerView, so results can be scrolled without the keyboard covering them.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import androidx.recyclerview.widget.RecyclerView;

 public final class SearchHideKeyboardOnScrollListener extends RecyclerView.OnScrollListener {
    public final ShopSearchWidgetFragment fragment;
    public SearchHideKeyboardOnScrollListener(ShopSearchWidgetFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Only the transition into dragging counts; settling and idle transitions leave the
        // keyboard as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ShopSearchWidgetFragment.hideKeyboard(fragment);
        }
    }
}
