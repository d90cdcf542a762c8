package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.ShopUtils;

/**
 * The debounced quantity request of scheduleBasketUpdate. REMOVE_BASKET sends the row's new
 * quantity as a removal; anything else sends it as an update. itemQuantity is the new quantity and
 * basketQuantity the one the basket held before the taps; isDecrement tells which way it changed.
 */
public final class ShopSearchResultAdapter$25 implements Runnable {
    public final ShopSearchResultAdapter adapter;
    public final int itemQuantity;
    public final AddOrRemoveBasketApi apiType;
    public final ProductViewHolder2 holder;
    public final int position;
    public final boolean isDecrement;
    public final int basketQuantity;
    public final Timer timer;

    public ShopSearchResultAdapter$25(ShopSearchResultAdapter adapter, int itemQuantity, AddOrRemoveBasketApi apiType,
                                      ProductViewHolder2 holder, int position, boolean isDecrement, int basketQuantity, Timer timer) {
        this.adapter = adapter;
        this.itemQuantity = itemQuantity;
        this.apiType = apiType;
        this.holder = holder;
        this.position = position;
        this.isDecrement = isDecrement;
        this.basketQuantity = basketQuantity;
        this.timer = timer;
    }

    @Override
    public void run() {
        ShopSearchResultAdapter adapter = this.adapter;
        // Nothing is sent once the fragment is no longer active.
        if (!adapter.parentFragment.isActivityAlive()) {
            return;
        }
        adapter.showBasketLoader(adapter.parentFragment.getActivity());
        callback.BasketCallback callback = apiType == AddOrRemoveBasketApi.REMOVE_BASKET
                ? new BasketRemoveCallback(adapter, holder, position, itemQuantity, basketQuantity, timer)
                : new BasketQuantityCallback(adapter, position, holder, itemQuantity, isDecrement, basketQuantity, timer);
        ShopUtils.updateBasketItemQuantity(adapter.items, position, adapter.context, itemQuantity, adapter.isFavouritesMode, false,
                adapter.parentFragment.getBasketCallback(), callback, adapter.isRebuyMode);
    }
}
