/*
 * Applies the result of a basket quantity change made from a product card in a search or product
 * list to that card's views and to the matching ShopSearchHits entry. The adapter, row position,
 * holder, source, add-or-remove flag and timer are fixed at construction, and the basket call then
 * invokes either onError or onSuccess. Both paths hide the adapter's loader first and end the
 * timer last. On success the card is refreshed through updateBasketResponse, a toast is shown, and
 * a semicolon-joined tracking string is sent as an increase or a decrease event depending on
 * isRemove.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import callback.BasketCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.io.Serializable;
import java.util.Iterator;

import app.navigation2.AppUtils;

public final class BasketUpdateCallback implements BasketCallback {
    public final ShopPLPSearchResultAdapter adapter;
    /**
     * Chooses the toast text and the tracking event (decrease when true, increase when false) in
     * onSuccess; onError ignores it.
     */
    public final boolean isRemove;
    /**
     * Index into adapter.hits that both callbacks read and write, so it must still point at the
     * same product when the response arrives.
     */
    public final int position;
    /**
     * Passed unchanged to updateBasketResponse and to the tracking calls.
     */
    public final int source;
    /**
     * Ended once, as the last step of whichever callback runs.
     */
    public final Timer timer;
    public final ProductViewHolder4 holder;

    public BasketUpdateCallback(ShopPLPSearchResultAdapter shopPLPSearchResultAdapter, int i, ProductViewHolder4 productViewHolder4, int i2, boolean z, Timer timer) {
        this.adapter = shopPLPSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder4;
        this.source = i2;
        this.isRemove = z;
        this.timer = timer;
    }

    @Override // callback.BasketCallback
    public final void onError(int i, String str) {
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        shopPLPSearchResultAdapter.hideLoader();
        ProductViewHolder4 productViewHolder4 = this.holder;
        // Swaps the spinner on the count back for the basket text and the count.
        productViewHolder4.countProgressBar.setVisibility(View.GONE);
        productViewHolder4.inBasketText.setVisibility(View.VISIBLE);
        productViewHolder4.countNumberText.setVisibility(View.VISIBLE);
        // Results 4 and 1 disable the plus button. A message of exactly two comma parts is read as
        // "text,quantity": "Limit reached,3" puts the text on the basket badge and sets the count to 3. Any other
        // shape only disables plus. A non-numeric second part makes parseInt throw.
        if (i == 4 || i == 1) {
            String[] split = str.split(",");
            if (split.length == 2) {
                shopPLPSearchResultAdapter.activity.updateCartBadge(split[0]);
                int parseInt = Integer.parseInt(split[1]);
                ((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).setItemQuantity(String.valueOf(parseInt));
                productViewHolder4.countNumberText.setText(String.valueOf(parseInt));
            }
            ((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).setplusDisable(Boolean.TRUE);
            productViewHolder4.plusLayout.setEnabled(false);
            productViewHolder4.plusIcon.setImageResource(R.drawable.plus_disable_variant_two);
        } else {
            ((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).setplusDisable(Boolean.FALSE);
            productViewHolder4.plusLayout.setEnabled(true);
            productViewHolder4.plusIcon.setImageResource(R.drawable.plus_enable_variant_two);
        }
        // Receives the raw code and message for every error, after the card has already been
        // updated.
        ShopUtils.showBasketError(i, shopPLPSearchResultAdapter.activity, (ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position), false, false, false, str);
        AppUtils.endTimer(this.timer);
    }

    @Override // callback.BasketCallback
    public final void onSuccess(Serializable serializable) {
        BasketResponse basketResponse = (BasketResponse) serializable;
        String str = ";";
        ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = this.adapter;
        shopPLPSearchResultAdapter.hideLoader();
        ((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).setplusDisable(Boolean.FALSE);
        ShopPLPSearchResultAdapter.updateBasketResponse(shopPLPSearchResultAdapter, this.holder, basketResponse, this.position, AddOrRemoveBasketApi.UPDATE_BASKET, this.source);
        // Defaults to a bare separator, so the quantity field is empty when no order item matches.
        String str2 = ";";
        // When the parent part number has a base SKU, the order items are scanned for that part
        // number; if several match, the last one's quantity is used.
        if (!TextUtils.isEmpty(ShopUtils.getBaseSku(((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getParent().getPartNumber()))) {
            Iterator<BasketNotificationDetails.OrderItem> it = basketResponse.getBasketDetails().getOrderItems().iterator();
            while (it.hasNext()) {
                BasketNotificationDetails.OrderItem next = it.next();
                if (next.getPartNumber().equals(ShopUtils.getBaseSku(((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getParent().getPartNumber()))) {
                    str2 = next.getQuantity() + str;
                }
            }
        }
        // Tracking string is ";title;quantity;price", for example title "Soap", matched quantity 2
        // and price 1.50 give ";Soap;2;1.50", or ";Soap;;1.50" with no match.
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getTitle());
        sb.append(str);
        sb.append(str2);
        sb.append(((ShopSearchHits) shopPLPSearchResultAdapter.hits.get(this.position)).getPricing().getCurrent().getValue());
        String sb2 = sb.toString();
        // Picks the PLP or SLP wording of the event name.
        boolean z = shopPLPSearchResultAdapter.isPlp;
        Context context = shopPLPSearchResultAdapter.activity;
        if (this.isRemove) {
            ShopUtils.showTopToast(context, context.getString(R.string.item_removed));
            ShopUtils.trackDecreaseItem(shopPLPSearchResultAdapter.activity, sb2, basketResponse.getBasketDetails().getOrderId(), this.source, z ? "Decrease Item Quantity PLP" : "Decrease Item Quantity SLP");
        } else {
            ShopUtils.showTopToast(context, context.getString(R.string.cart_added));
            ShopUtils.trackIncreaseItem(shopPLPSearchResultAdapter.activity, sb2, basketResponse.getBasketDetails().getOrderId(), this.source, z ? "Increase Item Quantity PLP" : "Increase Item Quantity SLP");
        }
        AppUtils.endTimer(this.timer);
    }
}
