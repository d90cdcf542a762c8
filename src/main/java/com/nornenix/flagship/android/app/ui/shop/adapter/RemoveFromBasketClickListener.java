/*
 * Starts a remove-quantity request for one basket row and times it from the tap. Adapter, position
 * and holder are fixed at construction, and the click passes them to the adapter with the remove
 * operation.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class RemoveFromBasketClickListener implements View.OnClickListener {
    public final ShopPLPSearchResultAdapter adapter;

    public final int position;

    public final ProductViewHolder4 item;

    public RemoveFromBasketClickListener(int position, ProductViewHolder4 item, ShopPLPSearchResultAdapter shopPLPSearchResultAdapter) {
        this.adapter = shopPLPSearchResultAdapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        // The adapter's shared flag is cleared before the request starts.
        shopPLPSearchResultAdapter.flag = false;

        final String action = " remove quantity";
        Timer timer = AppUtils.startPageTimer(action, shopPLPSearchResultAdapter.isPlp);
        AppUtils.markTimerInteractive(timer);
        final ProductViewHolder4 item = this.item;

        AddOrRemoveBasketApi addOrRemoveBasketApi = AddOrRemoveBasketApi.REMOVE_BASKET;
        // decreaseQuantity receives the same timer, so the request is timed from this tap.
        ShopPLPSearchResultAdapter.decreaseQuantity(shopPLPSearchResultAdapter, position, item, addOrRemoveBasketApi, timer);
    }
}
