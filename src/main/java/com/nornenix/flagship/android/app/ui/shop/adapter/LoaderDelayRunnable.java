/*
 * Sends the basket change a search result tile scheduled once its taps settled: if the activity
 * still lives, the tile loader gives way to the blocking dialog, a callback is picked by request
 * kind, and ShopUtils.updateBasketItemQuantity sends the new quantity for the hit at the stored
 * position.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.ShopUtils;

/**
 * The debounced quantity request of ShopPLPSearchResultAdapter.showLoaderDelayed: the tile's new
 * quantity goes out as a removal for REMOVE_BASKET and as an update otherwise.
 */
public final class LoaderDelayRunnable implements Runnable {
    public final ShopPLPSearchResultAdapter adapter;
    public final int quantity;
    public final AddOrRemoveBasketApi apiType;
    public final ProductViewHolder4 holder;
    public final int position;
    public final boolean isMinusBtnClicked;
    public final Timer timer;

    public LoaderDelayRunnable(ShopPLPSearchResultAdapter adapter, int quantity, AddOrRemoveBasketApi apiType,
                               ProductViewHolder4 holder, int position, boolean isMinusBtnClicked, Timer timer) {
        this.adapter = adapter;
        this.quantity = quantity;
        this.apiType = apiType;
        this.holder = holder;
        this.position = position;
        this.isMinusBtnClicked = isMinusBtnClicked;
        this.timer = timer;
    }

    @Override
    public void run() {
        ShopPLPSearchResultAdapter adapter = this.adapter;
        // As for adding, the request starts only while the activity is still alive.
        if (adapter.activity == null || adapter.activity.isFinishing() || adapter.activity.isDestroyed()) {
            return;
        }
        adapter.hideLoader();
        adapter.loadingHelper.showDialog(adapter.activity);
        // A removal gets RemoveBasketCallback, which is not told about the minus button; every
        // other kind gets BasketUpdateCallback with isMinusBtnClicked. Both carry the timer.
        callback.BasketCallback callback = apiType == AddOrRemoveBasketApi.REMOVE_BASKET
                ? new RemoveBasketCallback(adapter, holder, position, quantity, timer)
                : new BasketUpdateCallback(adapter, position, holder, quantity, isMinusBtnClicked, timer);
        // position was fixed when the runnable was built and indexes adapter.hits as it stands
        // now; the activity's basketCallback goes along with the per-request one.
        ShopUtils.updateBasketItemQuantity(adapter.hits, position, adapter.activity, quantity, false, false,
                adapter.activity.basketCallback, callback, false);
    }
}
