/*
 * Applies the outcome of an add-to-basket request to a ShopPLPSearchResultAdapter row. Both
 * callbacks hide the adapter's loader and end by marking the caller's timer interactive. onError
 * refreshes the row, copies any basket count in the message into the badge and the hit, sets the
 * plus-disabled flag and shows the basket error. onSuccess updates the row and tracks the add only
 * when the response contains the hit's base SKU.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.application.utils.TrackingUtils;

import callback.BasketCallback;
import app.common2.AppHelper;
import app.navigation2.AppUtils;

import java.io.Serializable;

public final class AddToBasketResultCallback implements BasketCallback{

    public final ShopPLPSearchResultAdapter widget;
    public final int position;
    public final ProductViewHolder4 itemHolder;
    public final Timer timer;


    public AddToBasketResultCallback(final ShopPLPSearchResultAdapter widget, final int position, final ProductViewHolder4 itemHolder, final Timer timer) {
        this.widget = widget;
        this.position = position;
        this.itemHolder = itemHolder;
        this.timer = timer;
    }

    @Override
    public final void onError(final int statusCode, final String message) {
        final ShopPLPSearchResultAdapter widget = this.widget;
        widget.hideLoader();
        widget.refreshHitState(this.position,itemHolder);
        // Status codes 4 and 1 carry a comma-separated message and 200 carries an "&&&"-separated
        // one; any other code only clears the hit's plus-disabled flag before the error is shown.
        if (statusCode != 4 && statusCode != 1) {
            if (statusCode == 200) {
                final String s = message;
                final String[] split = s.split("&&&");
                // Only a four-part message updates counts. For example, "a&&&b&&&7&&&3" sets the
                // badge to "7" and the hit quantity and count text to 3; split[3] must parse as an
                // int.
                if (split.length == 4) {
                    widget.activity.updateCartBadge(split[2]);


                    final int basketCount = Integer.parseInt(split[3]);
                    ((ShopSearchHits) widget.hits.get(position)).setItemQuantity(String.valueOf(basketCount));
                    itemHolder.countNumberText.setText(String.valueOf(basketCount));
                }
                ((ShopSearchHits) widget.hits.get(position)).setplusDisable(true);

            } else {
                ((ShopSearchHits) widget.hits.get(position)).setplusDisable(false);
            }
        } else {
            String s = message;
           final String[] split = s.split(",");
            // For example, "5,2" sets the badge to "5" and the quantity to 2. A message without
            // exactly one comma leaves the counts alone but still sets the plus-disabled flag.
            if (split.length == 2) {

                widget.activity.updateCartBadge(split[0]);
                final int basketCount = Integer.parseInt(split[1]);
                ((ShopSearchHits) widget.hits.get(position)).setItemQuantity(String.valueOf(basketCount));
                itemHolder.countNumberText.setText(String.valueOf(basketCount));
            }
            ((ShopSearchHits) widget.hits.get(position)).setplusDisable(true);
        }
        ShopUtils.showBasketError(statusCode, widget.activity, (ShopSearchHits)widget.hits.get(this.position), false, false,false,message);
        AppUtils.markTimerInteractive(this.timer);
    }

    @Override
    public final void onSuccess(final Serializable serializable) {
        final BasketResponse basketResponse = (BasketResponse)serializable;
        final ShopPLPSearchResultAdapter widget = this.widget;
        widget.hideLoader();


        final String s = widget.isPlp ? "Add to Basket PLP" : "Add to Basket SLP";
        String variantsString = ";";
        // variantsString stays ";" unless the hit's parent has a non-empty base SKU and some order
        // item has that part number; if several items match, the last one's quantity wins.
        if(!TextUtils.isEmpty(ShopUtils.getBaseSku(((ShopSearchHits)widget.hits.get(position)).getParent().getPartNumber()))) {

            for (BasketNotificationDetails.OrderItem orderItem : basketResponse.getBasketDetails().getOrderItems()) {

                if (orderItem.getPartNumber().equals(ShopUtils.getBaseSku(((ShopSearchHits) widget.hits.get(position)).getParent().getPartNumber()))) {

                    variantsString = orderItem.getQuantity() + ";";
                }

            }
        }

        // A bare ";" means the hit was not found in the response, so the toast, the add-to-cart
        // tracking and the row update are skipped; the event and timer below still run.
        if(!variantsString.equalsIgnoreCase(";")) {

            ShopUtils.showTopToast(widget.activity, widget.activity.getString(R.string.cart_added));

            // The position is sent 1-based. For example, title "Soap", quantity 2 and price 1.5
            // give ";Soap;2;1.5".
            String productInfo = ";" + ((ShopSearchHits) widget.hits.get(position)).getTitle() + ";" + variantsString + (((ShopSearchHits) widget.hits.get(position)).getPricing().getCurrent().getValue());
            ShopUtils.trackAddToCart(widget.activity, true, widget.pageUrl, productInfo, position + 1, widget.isPlp, false, s);

            ((ShopSearchHits) widget.hits.get(position)).setplusDisable(false);


            ShopPLPSearchResultAdapter.updateBasketResponse(this.widget, itemHolder, basketResponse, this.position, AddOrRemoveBasketApi.ADD_BASKET, 1);

        }
        final String omnitureAddToBasketPLPString = widget.activity.getString(R.string.omnitureAddToBasketPLP);
        widget.activity.getApplication();
        String s3 = AppHelper.defaultText;
        TrackingUtils.trackEvent(omnitureAddToBasketPLPString, null, null, null);
        AppUtils.markTimerInteractive(this.timer);
    }

}
