/*
 * On any click, asks the adapter's secondary fragment to open the pharmacy product; neither the
 * clicked view nor a row position is used.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class SearchResultClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;

    public SearchResultClickListener(ShopSearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.secondaryFragment.openPharmacyProduct();
    }
}
