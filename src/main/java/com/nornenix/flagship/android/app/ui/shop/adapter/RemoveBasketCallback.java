package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import callback.BasketCallback;
import app.navigation2.AppUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the remove-from-basket result for a search-hit tile. Both outcomes hide the loader and
 * end the timer.
 */
public final class RemoveBasketCallback implements BasketCallback {
  public final ShopPLPSearchResultAdapter adapter;
  public final Timer timer;
  public final ProductViewHolder4 holder;
  public final int itemType;
  public final int position;

  public RemoveBasketCallback(
      ShopPLPSearchResultAdapter adapter,
      ProductViewHolder4 holder,
      int position,
      int itemType,
      Timer timer) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.itemType = itemType;
    this.timer = timer;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    ShopPLPSearchResultAdapter adapter = this.adapter;
    adapter.hideLoader();
    ProductViewHolder4 holder = this.holder;
    // Restores the quantity controls that stay hidden while the request runs.
    holder.countProgress.setVisibility(View.GONE);
    holder.quantityCountLayout.setVisibility(View.VISIBLE);
    holder.minusButton.setVisibility(View.VISIBLE);
    ShopUtils.showBasketError(errorCode, adapter.activity,
        (ShopSearchHits) adapter.hits.get(position), false, false, false, errorMessage);
    AppUtils.endTimer(this.timer);
  }

  @Override
  public final void onSuccess(Serializable serializable) {
    BasketResponse response = (BasketResponse) serializable;
    ShopPLPSearchResultAdapter adapter = this.adapter;
    String eventTitle;
    adapter.hideLoader();
    int itemRemoved = R.string.item_removed;
    ShopSearchListActivity activity = adapter.activity;
    String text = activity.getString(itemRemoved);
    ShopUtils.showTopToast(activity, text);

    List messages = response.getMessages();

    String numOfItemsInCl = "0";

    // Messages with no basket details reset the badge to "0". Otherwise the count comes from
    // basketDetails, then basketDetailsNew, and falls back to "0".
    if (messages != null &&
        response.getMessages().size() > 0 &&
        response.getBasketDetails() == null) {
      activity.updateCartBadge("0");
    } else {
      if (response.getBasketDetails() != null) {
        numOfItemsInCl = String.valueOf(response.getBasketDetails().getTotalItemCount());
      } else if (response.getBasketDetailsNew() != null) {
        numOfItemsInCl = String.valueOf(response.getBasketDetailsNew().getTotalItemCount());
      }
      activity.updateCartBadge(numOfItemsInCl);
    }

    AddOrRemoveBasketApi api = AddOrRemoveBasketApi.REMOVE_BASKET;
    ShopPLPSearchResultAdapter currentAdapter = adapter;
    ProductViewHolder4 currentHolder = holder;
    int itemType = this.itemType;
    ShopPLPSearchResultAdapter.updateBasketResponse(currentAdapter, currentHolder, response, position, api, itemType);

    // The tracking string is ";title;quantity;price", e.g. ";Soap;2;3.50". With no matching order
    // item the quantity is empty: ";Soap;;3.50".
    String quantity = ";";
    int position = this.position;
    String eventName = ";" + ((ShopSearchHits) adapter.hits.get(position)).getTitle() +
        ";";
    if (!TextUtils
        .isEmpty(ShopUtils
            .getBaseSku(((ShopSearchHits) adapter.hits.get(position))
                .getParent()
                .getPartNumber()))
        && response.getBasketDetails() != null) {

      Iterator orderItems = response.getBasketDetails().getOrderItems()
          .iterator();

      // If several order items match the base SKU, the last one sets the quantity.
      for (; orderItems.hasNext(); ) {

        BasketNotificationDetails.OrderItem orderItem = (BasketNotificationDetails.OrderItem) orderItems
            .next();
        if (orderItem.getPartNumber().equals(ShopUtils
            .getBaseSku(((ShopSearchHits) adapter.hits.get(this.position))
                .getParent()
                .getPartNumber()))) {
          quantity = orderItem.getQuantity() + ";";
        }
      }
    }

    eventName = eventName + quantity + ((ShopSearchHits) adapter.hits.get(position))
        .getPricing().getCurrent().getValue();
    if (adapter.isPlp) {
      eventTitle = "Delete Item PLP";
    } else {
      eventTitle = "Delete Item SLP";
    }

    // Without basket details, the parent's product value is used as the order id and must parse as
    // an int.
    if (response.getBasketDetails() != null) {
      ShopUtils.trackRemoveFromCart(activity, eventName, response.getBasketDetails()
          .getOrderId(), eventTitle);
    } else {
      ShopUtils.trackRemoveFromCart(activity, eventName, Integer.parseInt(((ShopSearchHits) adapter.hits.get(position))
          .getParent()
          .getProduct()), eventTitle);
    }

    AppUtils.endTimer(this.timer);
  }
}
