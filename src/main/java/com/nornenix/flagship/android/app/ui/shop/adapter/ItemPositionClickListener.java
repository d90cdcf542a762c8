/*
 * On click, asks the adapter's parent fragment to remove the item at the position captured at
 * construction. That position is not refreshed if the list later shifts.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener {
public final ShopSearchResultAdapter adapter;
public final int position;
public ItemPositionClickListener(ShopSearchResultAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;

}

@Override
public void onClick(View v) {
    adapter.parentFragment.removeItem(position);

}
}
