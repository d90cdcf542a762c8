/*
 * Click handler that captures a row position when created and, on click, passes the adapter and
 * that position to the static handleAdClick of ShopSearchResultAdapter.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class SearchItemClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;

    public SearchItemClickListener(ShopSearchResultAdapter shopSearchResultAdapter, int i) {
        this.adapter = shopSearchResultAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        ShopSearchResultAdapter.handleAdClick(this.adapter, this.position);
    }
}
