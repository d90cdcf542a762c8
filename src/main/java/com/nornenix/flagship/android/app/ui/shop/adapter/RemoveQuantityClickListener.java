/*
 * Handles a tap on a product's remove-quantity control: it clears the adapter's isLoading flag,
 * starts an analytics timer named by mode, marks it interactive and passes position, holder, timer
 * and the REMOVE_BASKET api to ShopSearchResultAdapter.decreaseQuantity.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class RemoveQuantityClickListener implements View.OnClickListener {
  public final ShopSearchResultAdapter adapter;
  public final int position;
  public final ProductViewHolder2 holder;

  public RemoveQuantityClickListener(
      int position,
      ProductViewHolder2 holder,
      ShopSearchResultAdapter adapter) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    ShopSearchResultAdapter currentAdapter = this.adapter;
    currentAdapter.isLoading = false;
    Timer timer;
    // In rebuy mode the favourites tab gets the Buy Again name and other tabs get the Rebuy name;
    // outside rebuy mode a page timer is started with isProductList.
    if (currentAdapter.isRebuyMode) {
      if (currentAdapter.isFavouritesTab()) {
        timer = AppUtils.startTimer("Ntv Buy Again HP RemoveQuantity");
      } else {
        timer = AppUtils.startTimer(" Ntv Rebuy RemoveQuantity");
      }
    } else {
      timer = AppUtils.startPageTimer(" remove quantity", currentAdapter.isProductList);
    }

    AppUtils.markTimerInteractive(timer);
    ShopSearchResultAdapter adapter = this.adapter;
    int position = this.position;
    ProductViewHolder2 holder = this.holder;
    AddOrRemoveBasketApi api = AddOrRemoveBasketApi.REMOVE_BASKET;
    ShopSearchResultAdapter.decreaseQuantity(adapter, position, holder, api, timer);
  }
}
