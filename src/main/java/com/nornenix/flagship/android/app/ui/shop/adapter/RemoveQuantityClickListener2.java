/*
 * Handles a tap on remove-quantity. It clears the adapter's isLoading flag, starts a timer whose
 * name depends on the screen, marks the timer interactive and passes it to decreaseQuantity with
 * REMOVE_BASKET for the captured position and holder.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import app.navigation2.AppUtils;

public final class RemoveQuantityClickListener2 implements View.OnClickListener {
    public final ShopSearchResultAdapter owner;
    public final int position;
    public final ProductViewHolder2 item;
    public RemoveQuantityClickListener2(int position, ProductViewHolder2 holder, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.owner = shopSearchResultAdapter;
        this.position = position;
        this.item = holder;
    }

    @Override
    public void onClick(View view) {
        this.owner.isLoading = false;
        Timer timer;
        // In rebuy mode the timer name depends on whether the favourites tab is shown; otherwise a
        // page timer is started using isProductList.
        if (owner.isRebuyMode) {
            if (owner.isFavouritesTab()) {
                timer = AppUtils.startTimer("Ntv Buy Again HP RemoveQuantity");
            } else
                timer = AppUtils.startTimer(" Ntv Rebuy RemoveQuantity");
        } else {
            timer = AppUtils.startPageTimer(" remove quantity", owner.isProductList);
        }

        AppUtils.markTimerInteractive(timer);

        ShopSearchResultAdapter.decreaseQuantity(owner, position, item, AddOrRemoveBasketApi.REMOVE_BASKET, timer);
    }
}
