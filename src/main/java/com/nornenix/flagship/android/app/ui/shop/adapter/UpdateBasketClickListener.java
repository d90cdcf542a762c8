/*
 * Handles a quantity-increase tap on a listing row. It sets the adapter's flag and starts a page
 * timer labelled for adding quantity, marking it interactive at once. It then asks the adapter to
 * increase that row's quantity with the UPDATE_BASKET request type.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import app.navigation2.AppUtils;

public final class UpdateBasketClickListener implements View.OnClickListener {
    public final ShopPLPSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder4 holder;

    public UpdateBasketClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ShopPLPSearchResultAdapter adapter = this.adapter;
        // The flag is set on every tap, before the timer starts and before the basket request.
        adapter.flag = true;
        boolean isPlp = adapter.isPlp;
        Timer startPageTimer = AppUtils.startPageTimer(" add quantity", isPlp);
        AppUtils.markTimerInteractive(startPageTimer);
        ShopPLPSearchResultAdapter.increaseQuantity(adapter, this.position, this.holder, AddOrRemoveBasketApi.UPDATE_BASKET, startPageTimer);
    }
}
