/*
 * Handles a tap on a product's add-quantity control: it sets the adapter's isLoading flag, starts
 * an analytics timer named by mode, marks it interactive and passes position, holder, timer and
 * the UPDATE_BASKET api to ShopSearchResultAdapter.increaseQuantity.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class AddQuantityClickListener implements View.OnClickListener {
  public final ShopSearchResultAdapter adapter;
  public final int position;
  public final ProductViewHolder2 holder;

  public AddQuantityClickListener(
      int position,
      ProductViewHolder2 holder,
      ShopSearchResultAdapter adapter) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    ShopSearchResultAdapter adapter = this.adapter;
    adapter.isLoading = true;
    Timer timer;
    // In rebuy mode the favourites tab gets the Buy Again name and other tabs get the Rebuy name;
    // outside rebuy mode a page timer is started with isProductList.
    if (adapter.isRebuyMode) {
      if (adapter.isFavouritesTab()) {
        timer = AppUtils.startTimer("Ntv Buy Again HP AddQuantity");
      } else {
        timer = AppUtils.startTimer(" Ntv Rebuy AddQuantity");
      }
    } else {
      timer = AppUtils.startPageTimer(" add quantity", adapter.isProductList);
    }

    AppUtils.markTimerInteractive(timer);
    ShopSearchResultAdapter adapter1 = this.adapter;
    int itemPosition = this.position;
    ProductViewHolder2 itemHolder = this.holder;
    AddOrRemoveBasketApi api = AddOrRemoveBasketApi.UPDATE_BASKET;
    ShopSearchResultAdapter.increaseQuantity(adapter1, itemPosition, itemHolder, api, timer);
  }
}
