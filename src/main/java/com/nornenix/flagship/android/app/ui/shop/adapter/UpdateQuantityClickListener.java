/*
 * Handles a quantity-increase tap on a ShopSearchResultAdapter row: it flags the adapter as
 * loading, starts a rebuy or page timer, marks that timer interactive at once, and passes it with
 * UPDATE_BASKET to incrementQuantity.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import app.navigation2.AppUtils;

public final class UpdateQuantityClickListener implements View.OnClickListener
{
    public final int position;
    public final ProductViewHolder2 viewHolder;
    public final ShopSearchResultAdapter owner;

    public UpdateQuantityClickListener(final int position, final ProductViewHolder2 viewHolder, final ShopSearchResultAdapter owner) {
        this.owner = owner;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(final View view) {
        final ShopSearchResultAdapter owner = this.owner;
        // Set before incrementQuantity runs, so the adapter is already in the loading state while
        // the request is made.
        owner.isLoading = true;

        final Timer timer = owner.isRebuyMode ? AppUtils.startTimer(" Ntv Rebuy AddQuantity") : AppUtils.startPageTimer(" add quantity", owner.isProductList);
        AppUtils.markTimerInteractive(timer);
        ShopSearchResultAdapter.incrementQuantity(owner, this.position, this.viewHolder, AddOrRemoveBasketApi.UPDATE_BASKET, timer);
    }
}
