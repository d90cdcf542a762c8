/*
 * Click handler for a PLP row's add button. It starts a page timer, marks it interactive, and
 * passes it with ADD_BASKET to the adapter's addToBasket for this row's position.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class PlpAddToBasketClickListener implements View.OnClickListener {
   public final ShopPLPSearchResultAdapter adapter;
   public final int position;
   public final ProductViewHolder4 holder;

   public PlpAddToBasketClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter adapter) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      ShopPLPSearchResultAdapter adapter = this.adapter;
      // The timer is not ended here; addToBasket receives it and the basket request's outcome is
      // timed from this click.
      Timer timer = AppUtils.startPageTimer(" add to basket", adapter.isPlp);
      AppUtils.markTimerInteractive(timer);
      AddOrRemoveBasketApi api = AddOrRemoveBasketApi.ADD_BASKET;
      ShopPLPSearchResultAdapter.addToBasket(adapter, position, holder, api, timer);
   }
}
