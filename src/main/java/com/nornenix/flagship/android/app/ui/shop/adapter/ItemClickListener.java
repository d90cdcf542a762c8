/*
 * Forwards a tap on a shop item row to the adapter's toggleItem, with the holder and position
 * captured when the listener was created.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final  class ItemClickListener implements View.OnClickListener {
public final SearchablePromotionFilterAdapter adapter;
public final ShopItemViewHolder holder;
public final int position;
public ItemClickListener(SearchablePromotionFilterAdapter adapter, ShopItemViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
}

@Override
public void onClick(View v) {

    adapter.toggleItem(holder, position);

}
}
