/*
 * Handles a tap on a product's favourite icon in the search result list and takes one of three
 * paths. Without a valid session it saves the tapped position and holder, on the adapter and in
 * static ShopUtils fields, and then opens the login web view. With a session it removes the
 * favourite when the hit already is one, and adds it otherwise. Both API paths start a timer, mark
 * it interactive and pass it with the position and holder to the adapter's handleFavouriteApi.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import app.login3.LoginUtils;
import app.navigation2.AppUtils;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class FavouriteToggleClickListener implements View.OnClickListener {
  public final ShopSearchResultAdapter owner;
  public final int position;
  public final ProductViewHolder2 holder;

  public FavouriteToggleClickListener(int position, ProductViewHolder2 holder, ShopSearchResultAdapter owner) {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    boolean sessionValid = LoginUtils.isSessionValid();
    ProductViewHolder2 holder = this.holder;
    int position = this.position;
    ShopSearchResultAdapter owner = this.owner;
    if (!sessionValid) {
      // Remember the tapped item so the favourite can be applied after login
      if (owner.getSearchActivity() != null) {
        owner.getSearchActivity().loginPending = true;
      }

      // lastFavouriteIndex, cachedListHolder and requestCounter are stored even when no search
      // activity exists, although the login view opens only when there is one.
      owner.lastFavouriteIndex = position;
      ShopUtils.cachedListHolder = holder;
      ShopUtils.requestCounter = position;
      if (owner.getSearchActivity() != null) {
        owner.getSearchActivity().openLoginWebView("", true, true);
      }
    } else if (owner.items.get(position).getFavourite() != null
        && owner.items.get(position).getFavourite()) {
      // Before a removal, a loaded count of 0 is replaced by totalCount, and a non-zero count is
      // kept.
      if (owner.loadedCount == 0) {
        owner.loadedCount = owner.totalCount;
      }

      Timer timer;
      if (owner.isRebuyMode) {
        if (owner.isFavouritesTab()) {
          // Tracking gets a one-based tile index, so position 0 is reported as 1.
          CheckoutHelper.trackHomeTileClick(owner.parentFragment.getActivity(), "bootsapp_buyagainfavourite", position + 1);
          timer = AppUtils.startTimer("Ntv Buy Again HP RemoveFavourites");
        } else {
          timer = AppUtils.startTimer(" Ntv Rebuy RemoveFavourites");
        }
      } else {
        timer = AppUtils.startPageTimer(" remove favourite", owner.isProductList);
      }

      AppUtils.markTimerInteractive(timer);
      owner.handleFavouriteApi(position, holder, AddOrRemoveBasketApi.REMOVE_FAVOURITE, timer);
    } else {
      // The icon background is cleared only on the add path, before the request is sent.
      holder.favIcon.setBackground(null);
      Timer timer;
      if (owner.isRebuyMode) {
        if (owner.isFavouritesTab()) {
          CheckoutHelper.trackHomeTileClick(owner.parentFragment.getActivity(), "bootsapp_buyagainfavourite", position + 1);
          timer = AppUtils.startTimer("Ntv Buy Again HP AddToFavourites");
        } else {
          timer = AppUtils.startTimer(" Ntv Rebuy AddToFavourites");
        }
      } else {
        timer = AppUtils.startPageTimer(" add favourite", owner.isProductList);
      }

      AppUtils.markTimerInteractive(timer);
      owner.handleFavouriteApi(position, holder, AddOrRemoveBasketApi.ADD_FAVOURITE, timer);
    }
  }
}
