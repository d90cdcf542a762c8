/*
 * Handles the result of an add-to-basket request made from one row of a ShopSearchHitsAdapter.
 * Both outcomes dismiss the adapter's basket dialog first and end the load timer last. On error it
 * shows the basket error for that hit. On success it sends an Airship cart event, and shows a
 * toast and updates the cart badge when the response carries basket details. It then reports an
 * analytics product string and a tracking event.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;

import callback.BasketCallback;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.AirshipCartEventModel;
import com.calberel.android.cui.util.AirshipUtils;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

import java.io.Serializable;

public final class AddToCartCallback implements BasketCallback {
    /**
     * Index into host.hits of the row that started the request; it is resolved against the list
     * only when a result arrives.
     */
    public final int position;

    public final Timer timer;

    public final ShopSearchHitsAdapter host;

    public AddToCartCallback(ShopSearchHitsAdapter shopSearchHitsAdapter, int i, Timer trackLoadTimeWithTrackingName)
    {
      this.host = shopSearchHitsAdapter;
      this.position = i;

      this.timer = trackLoadTimeWithTrackingName;
    }

    @Override
    public final void onError(int i, String errorMessage)
    {
      host.basketHelper.dismissDialog();
      // The three false flags and errorMessage are forwarded unchanged.
      ShopUtils.showBasketError(i, host.activity, (ShopSearchHits)host.hits.get(position), false, false, false, errorMessage);
      AppUtils.endTimer(timer);
    }

    @Override
    public final void onSuccess(Serializable paramSerializable)
    {
      BasketResponse basketResponse = (BasketResponse)paramSerializable;
      host.basketHelper.dismissDialog();
      // The Airship event always reports quantity 1, a new item and the regular price, not the
      // current one (the current one for a product not reduced, which has no regular price, as
      // the row's price reads it). It is sent before basket details are checked.
      AirshipCartEventModel airshipCartEventModel = new AirshipCartEventModel();
      airshipCartEventModel.setProductId(ShopUtils.getChildOrParentPartNumber((ShopSearchHits)host.hits.get(position)));
      airshipCartEventModel.setPrice(ShopUtils.formatPrice(((ShopSearchHits)host.hits.get(position)).getPricing().getRegular() != null ? ((ShopSearchHits)host.hits.get(position)).getPricing().getRegular().getValue() : ((ShopSearchHits)host.hits.get(position)).getPricing().getCurrent().getValue()));
      airshipCartEventModel.setQuantity(1);
      airshipCartEventModel.setBrand(((ShopSearchHits)host.hits.get(position)).getBrand());
      airshipCartEventModel.setNewItem(true);
      airshipCartEventModel.setPageSource("SearchSuggestion");
      airshipCartEventModel.setSearchQuery(host.searchTerm);
      airshipCartEventModel.setEventType("added_to_cart");
      (new AirshipUtils()).trackAirshipAddRemoveCartEvent(airshipCartEventModel);

        // The toast and badge appear only when basket details exist; the badge shows the basket's
        // total item count, not this row's quantity.
        if (!(basketResponse.getBasketDetails() == null)) {
            ShopUtils.showCenteredToast(host.activity, host.activity.getString(R.string.cart_added));
            ((ShopBaseActivity) host.activity)
                    .updateCartBadge(String.valueOf(basketResponse.getBasketDetails().getTotalItemCount()));
        }
      String quantityText = ";";
        String productInfo = ";";
        // quantityText takes the quantity of the order item whose part number equals the base SKU
        // of the hit's parent part number, plus ";". With several matches the last one wins. With
        // no details, an empty base SKU or no match, it stays ";".
        if (basketResponse.getBasketDetails() != null && !TextUtils.isEmpty(ShopUtils.getBaseSku(((ShopSearchHits) host.hits.get(position)).getParent().getPartNumber()))) {

            for (BasketNotificationDetails.OrderItem orderItem : basketResponse.getBasketDetails().getOrderItems()) {
                if (orderItem.getPartNumber().equals(ShopUtils.getBaseSku(((ShopSearchHits) host.hits.get(position)).getParent().getPartNumber()))) {
                    quantityText = orderItem.getQuantity() + ";";
                }
            }
        }
        // Yields ";title;quantity;price", for example ";Soap;2;1.50", or ";Soap;;1.50" when no
        // quantity was found.
        productInfo = productInfo + ((ShopSearchHits) host.hits.get(position)).getTitle() + ";" + quantityText + ((ShopSearchHits) host.hits.get(position)).getPricing().getCurrent().getValue();
        // position + 1 reports a one-based rank, so the first row is sent as 1.
        ShopUtils.trackAddToCart(host.activity, false, host.searchTerm, productInfo, position + 1, false, true, "Add to Basket SSP");
        String trackingName = host.activity.getString(R.string.omnitureAddToBasketSSP);
        host.activity.getApplication();
        String defaultText = AppHelper.defaultText;
        TrackingUtils.trackEvent(trackingName, null, null, null);
        AppUtils.endTimer(timer);
    }
}
