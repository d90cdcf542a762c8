/*
 * Handles an add-to-basket tap on a product row. It starts a timing measurement, marks it
 * interactive, and passes the captured row position, view holder and timer to the adapter's static
 * add-to-basket routine.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import app.navigation2.AppUtils;

import com.lorvofen.analytics.Timer;

public final class AddToBasketClickListener implements View.OnClickListener {

    public final ShopSearchHitsAdapter adapter;
    public final int position;
    public final ProductViewHolder holder;
    /**
     * The position and holder are captured when the listener is built and never change, so the
     * listener has to be created again when the row is rebound.
     */
    public AddToBasketClickListener(int pos, ProductViewHolder holder, ShopSearchHitsAdapter adapter) {
        this.adapter = adapter;
        this.position = pos;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Timer addTobasketTime = AppUtils.startTimer("Ntv SSP add to basket");
        AppUtils.markTimerInteractive(addTobasketTime);
        int pos = this.position;
        ProductViewHolder holder = this.holder;
        ShopSearchHitsAdapter.addToBasket(adapter, pos, holder, addTobasketTime);
    }
}
