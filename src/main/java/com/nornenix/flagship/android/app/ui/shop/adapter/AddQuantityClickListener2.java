/*
 * Click handler for the quantity-increase control of a ShopSearchResultAdapter row. It marks the
 * adapter as loading and starts an analytics timer whose label depends on the adapter's rebuy mode
 * and favourites tab. It then passes the row position, the holder and the timer to the adapter's
 * static increaseQuantity with the UPDATE_BASKET action.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class AddQuantityClickListener2 implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder2 holder;

    public AddQuantityClickListener2(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.adapter = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override
    public void onClick(View view) {
        ShopSearchResultAdapter shopSearchResultAdapter = this.adapter;
        // Set before the request starts; this listener never resets the flag.
        shopSearchResultAdapter.isLoading = true;
        Timer timer;
        if (shopSearchResultAdapter.isRebuyMode) {
            if (shopSearchResultAdapter.isFavouritesTab()) {
                timer = AppUtils.startTimer("Ntv Buy Again HP AddQuantity");
            } else {
                timer = AppUtils.startTimer(" Ntv Rebuy AddQuantity");
            }
        } else {
            timer = AppUtils.startPageTimer(" add quantity", shopSearchResultAdapter.isProductList);
        }
        // Only this listener marks the timer interactive; the add-to-basket listener skips this
        // step.
        AppUtils.markTimerInteractive(timer);
        AddOrRemoveBasketApi updateBasketApi = AddOrRemoveBasketApi.UPDATE_BASKET;
        ShopSearchResultAdapter.increaseQuantity(shopSearchResultAdapter, this.position, this.holder, updateBasketApi, timer);
    }
}
