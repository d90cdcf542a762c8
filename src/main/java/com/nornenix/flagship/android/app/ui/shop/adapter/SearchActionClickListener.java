/*
 * Click handler that asks the listing adapter's fragment to open the pharmacy product, then closes
 * every swiped-open row; it uses no row position.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class SearchActionClickListener implements View.OnClickListener {
    public final ShopPLPSearchResultAdapter adapter;

    public SearchActionClickListener(ShopPLPSearchResultAdapter shopPLPSearchResultAdapter) {
        this.adapter = shopPLPSearchResultAdapter;
    }

    public final void onClick(View view) {
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        shopPLPSearchResultAdapter.fragment.openPharmacyProduct();
        shopPLPSearchResultAdapter.closeAllSwipeItems();
    }
}
