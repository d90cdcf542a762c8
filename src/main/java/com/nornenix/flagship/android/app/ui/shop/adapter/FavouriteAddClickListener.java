/*
 * Handles a tap that adds a product to favourites in the search result list. It marks the hit as
 * not removed, tags the undo view, starts an interactive timer and passes the request to the
 * owning adapter's handleFavouriteApi.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import app.navigation2.AppUtils;

import java.util.List;

public final class FavouriteAddClickListener implements View.OnClickListener {
  public final ShopSearchResultAdapter owner;
  public final int position;
  public final ProductViewHolder2 holder;

  public FavouriteAddClickListener(int position, ProductViewHolder2 holder, ShopSearchResultAdapter owner) {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    ShopSearchResultAdapter owner = this.owner;
    // The adapter's loaded count is reset before the add request, whereas the remove path in the
    // toggle listener refills it from totalCount when it is zero.
    owner.loadedCount = 0;
    List items = owner.items;
    int position = this.position;
    ((ShopSearchHits) items.get(position)).setFavouriteRemoved(Boolean.FALSE);
    ProductViewHolder2 holder = this.holder;
    // The "undo" tag is set before the API call, so it is already on the view when the adapter
    // handles the request.
    holder.undoFav.setTag("undo");
    Timer timer = AppUtils.startPageTimer(" add favourite", owner.isProductList);
    AppUtils.markTimerInteractive(timer);
    owner.handleFavouriteApi(position, holder, AddOrRemoveBasketApi.ADD_FAVOURITE, timer);
  }
}
