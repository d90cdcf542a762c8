/*
 * Handles an add-to-basket tap on a ShopSearchResultAdapter row: it picks an analytics timer name
 * from the adapter's rebuy and tab state, starts that timer, and passes it to
 * ShopSearchResultAdapter.addToBasket together with the bound position, the holder and ADD_BASKET.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import app.navigation2.AppUtils;

public final class AddToBasketClickListener3 implements View.OnClickListener
{
    public final int position;
    public final ProductViewHolder2 viewHolder;
    public final ShopSearchResultAdapter owner;

    public AddToBasketClickListener3(final int position, final ProductViewHolder2 viewHolder, final ShopSearchResultAdapter owner) {
        this.owner = owner;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(final View view) {
        final ShopSearchResultAdapter owner = this.owner;


        // Rebuy mode takes precedence, and the favourites-tab name applies only inside it;
        // whenever rebuy mode is off, the page timer keyed by isProductList is used instead.
        Timer timer;
        if(owner.isRebuyMode){
            if(owner.isFavouritesTab()) {
                timer = AppUtils.startTimer("Ntv Buy Again HP AddtoBasket");
            } else {
                timer=AppUtils.startTimer(" Ntv Rebuy AddtoBasket");
            }
        }else{
            timer=AppUtils.startPageTimer(" add to basket",owner.isProductList);
        }

        ShopSearchResultAdapter.addToBasket(owner, this.position, this.viewHolder, AddOrRemoveBasketApi.ADD_BASKET,timer);
    }
}
