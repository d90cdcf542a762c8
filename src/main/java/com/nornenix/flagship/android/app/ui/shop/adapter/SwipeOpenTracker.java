/*
 * Sends a swipe-gesture analytics event when a product row's swipe layout opens. The event
 * describes the product at the captured position, with a PLP or SLP prefix chosen by isPlp.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;

import app.callbacks4.SwipeListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class SwipeOpenTracker extends SwipeListener {
    public final ShopPLPSearchResultAdapter owner;
    public final int position;

    public SwipeOpenTracker(ShopPLPSearchResultAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        // Product data is joined with semicolons as title, quantity and current price. Title Milk,
        // quantity 2 and price 1.5 give ;Milk;2;1.5, and an empty quantity gives ;Milk;;1.5. The
        // hit must have pricing with a current value, as both are dereferenced.
        String quantity = ";";
        if (!TextUtils.isEmpty(((ShopSearchHits) owner.hits.get(position)).getItemQuantity())) {
            quantity = ((ShopSearchHits) owner.hits.get(position)).getItemQuantity() + ";";
        }
        String omniProdData = ";" + ((ShopSearchHits) owner.hits.get(position)).getTitle() + ";" + quantity + ((ShopSearchHits) owner.hits.get(position)).getPricing().getCurrent().getValue();

        // Only the page prefix differs between the two branches.
        if (owner.isPlp) {
            CheckoutHelper.sendAnalyticsEvent(owner.activity, "Page TypeA1B@C~ChannelA1B@C~&&products", "PLPA1B@C~" + owner.activity.getString(R.string.omniture_contextual_data_key) +
                    "A1B@C~" + omniProdData, "Swipe Gesture");
        } else {
            CheckoutHelper.sendAnalyticsEvent(owner.activity, "Page TypeA1B@C~ChannelA1B@C~&&products", "SLPA1B@C~" + owner.activity.getString(R.string.omniture_contextual_data_key) +
                    "A1B@C~" + omniProdData, "Swipe Gesture");
        }
    }
}
