/*
 * Click handler that asks the adapter's parent SearchProductFragment to add all items to the
 * basket.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;

    public FragmentActionClickListener(ShopSearchResultAdapter shopSearchResultAdapter) {
        this.adapter = shopSearchResultAdapter;
    }

    @Override
    public void onClick(View view) {
        SearchProductFragment searchProductFragment = this.adapter.parentFragment;
        // Does nothing when the adapter has no parent fragment set.
        if (searchProductFragment != null) {
            searchProductFragment.addAllToBasket();
        }

    }
}
