/*
 * Click handler for the add-to-basket button of a ShopSearchResultAdapter row. It picks a timer
 * label from rebuy mode and the favourites tab, starts that timer, and calls the adapter's static
 * addToBasket with ADD_BASKET, the row position and the holder.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class AddToBasketClickListener4 implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder2 holder;

    public AddToBasketClickListener4(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.adapter = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override
    public void onClick(View view) {
        ShopSearchResultAdapter shopSearchResultAdapter = this.adapter;
        Timer timer;
        // Rebuy mode has two labels, one for the favourites tab and one for everything else.
        // Outside rebuy mode a page timer is started, with isProductList passed through.
        if (shopSearchResultAdapter.isRebuyMode) {
            if (shopSearchResultAdapter.isFavouritesTab()) {
                timer = AppUtils.startTimer("Ntv Buy Again HP AddtoBasket");
            } else {
                timer = AppUtils.startTimer(" Ntv Rebuy AddtoBasket");
            }
        } else {
            timer = AppUtils.startPageTimer(" add to basket", shopSearchResultAdapter.isProductList);
        }
        // Unlike the quantity listener, this one neither sets isLoading nor marks the timer
        // interactive.
        AddOrRemoveBasketApi addBasketApi = AddOrRemoveBasketApi.ADD_BASKET;
        ShopSearchResultAdapter.addToBasket(shopSearchResultAdapter, this.position, this.holder, addBasketApi, timer);
    }
}
