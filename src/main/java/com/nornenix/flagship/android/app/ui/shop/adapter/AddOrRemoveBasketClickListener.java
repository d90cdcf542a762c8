/*
 * Dialog button handler that runs a basket or favourite action after the user confirms a dialog.
 * The constructor stores the adapter, view holder, row position, requested action and timer.
 * onClick uses mMode to decide which adapter family those stored values belong to, casts them, and
 * compares the action with AddOrRemoveBasketApi constants to call that adapter's static add,
 * increase or decrease method. Mode 0 targets ShopPLPSearchResultAdapter with ProductViewHolder4,
 * and every other mode targets ShopSearchResultAdapter with ProductViewHolder2. The casts throw
 * ClassCastException if the stored objects do not match the mode.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvofen.analytics.Timer;

public final class AddOrRemoveBasketClickListener implements DialogInterface.OnClickListener {
    public final RecyclerView.Adapter mAdapter;
    /**
     * Declared as Enum, but both branches of onClick cast it to AddOrRemoveBasketApi, so callers
     * must pass a constant of that type or null.
     */
    public final Enum mApiToCall;
    public final Timer mCustomTimer;
    public final int mDataPosition;
    public final RecyclerView.ViewHolder mHolder;
    /**
     * 0 selects the PLP adapter branch; any other value selects the search-result adapter branch.
     */
    public final int mMode;

    public AddOrRemoveBasketClickListener(RecyclerView.Adapter adapter, Enum apiToCall, int dataPosition, RecyclerView.ViewHolder holder, Timer customTimer, int mode) {
        this.mMode = mode;
        this.mAdapter = adapter;
        this.mApiToCall = apiToCall;
        this.mDataPosition = dataPosition;
        this.mHolder = holder;
        this.mCustomTimer = customTimer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog button index is ignored, so the action depends only on the constructor
        // arguments.
        switch (this.mMode) {
            case 0: {
                AddOrRemoveBasketApi addBasketApi = AddOrRemoveBasketApi.ADD_BASKET;
                Timer timer = this.mCustomTimer;
                ProductViewHolder4 productViewHolder4 = (ProductViewHolder4) this.mHolder;
                int position = this.mDataPosition;
                ShopPLPSearchResultAdapter shopPLPSearchResultAdapter = (ShopPLPSearchResultAdapter) this.mAdapter;
                AddOrRemoveBasketApi addOrRemoveBasketApi = (AddOrRemoveBasketApi) this.mApiToCall;
                if (addOrRemoveBasketApi == addBasketApi) {
                    ShopPLPSearchResultAdapter.addToBasket(shopPLPSearchResultAdapter, position, productViewHolder4, addOrRemoveBasketApi, timer);
                    return;
                } else if (addOrRemoveBasketApi == AddOrRemoveBasketApi.UPDATE_BASKET) {
                    ShopPLPSearchResultAdapter.increaseQuantity(shopPLPSearchResultAdapter, position, productViewHolder4, addOrRemoveBasketApi, timer);
                    return;
                } else if (addOrRemoveBasketApi == AddOrRemoveBasketApi.REMOVE_BASKET) {
                    ShopPLPSearchResultAdapter.decreaseQuantity(shopPLPSearchResultAdapter, position, productViewHolder4, addOrRemoveBasketApi, timer);
                    return;
                } else {
                    // In mode 0, any action other than the three basket constants, including null,
                    // does nothing.
                    return;
                }
            }
            default: {
                AddOrRemoveBasketApi addBasketApi = AddOrRemoveBasketApi.ADD_BASKET;
                Timer timer = this.mCustomTimer;
                ProductViewHolder2 productViewHolder2 = (ProductViewHolder2) this.mHolder;
                int position = this.mDataPosition;
                ShopSearchResultAdapter shopSearchResultAdapter = (ShopSearchResultAdapter) this.mAdapter;
                AddOrRemoveBasketApi addOrRemoveBasketApi = (AddOrRemoveBasketApi) this.mApiToCall;
                if (addOrRemoveBasketApi == addBasketApi) {
                    ShopSearchResultAdapter.addToBasket(shopSearchResultAdapter, position, productViewHolder2, addOrRemoveBasketApi, timer);
                    return;
                } else if (addOrRemoveBasketApi == AddOrRemoveBasketApi.UPDATE_BASKET) {
                    ShopSearchResultAdapter.increaseQuantity(shopSearchResultAdapter, position, productViewHolder2, addOrRemoveBasketApi, timer);
                    return;
                } else if (addOrRemoveBasketApi == AddOrRemoveBasketApi.REMOVE_BASKET) {
                    ShopSearchResultAdapter.decreaseQuantity(shopSearchResultAdapter, position, productViewHolder2, addOrRemoveBasketApi, timer);
                    return;
                } else {
                    // Unlike mode 0, the search-result branch sends every other action, including
                    // null, to handleFavouriteApi.
                    shopSearchResultAdapter.handleFavouriteApi(position, productViewHolder2, addOrRemoveBasketApi, timer);
                    return;
                }
            }
        }
    }
}
