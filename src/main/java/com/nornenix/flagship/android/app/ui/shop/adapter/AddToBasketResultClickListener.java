/*
 * Handles a tap on a search-result row's add-to-basket control by starting an analytics timer and
 * asking the adapter to add that row's product. The timer's label depends on whether the adapter
 * is in rebuy mode, and the timer is passed on to the adapter's static add-to-basket routine with
 * the ADD_BASKET request type.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import app.navigation2.AppUtils;

public final class AddToBasketResultClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder2 holder;

    public AddToBasketResultClickListener(int position, ProductViewHolder2 holder, ShopSearchResultAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ShopSearchResultAdapter adapter = this.adapter;
        Timer startTimer;
        // Rebuy mode uses a plain timer; otherwise a page timer is started and told whether the
        // adapter shows a product list.
        if (adapter.isRebuyMode) {
            startTimer = AppUtils.startTimer(" Ntv Rebuy AddtoBasket");
        } else {
            startTimer = AppUtils.startPageTimer(" add to basket", adapter.isProductList);
        }
        // The position and holder are the values captured at construction; they are not read again
        // from the view at click time.
        ShopSearchResultAdapter.addToBasket(adapter, this.position, this.holder, AddOrRemoveBasketApi.ADD_BASKET, startTimer);
    }
}
