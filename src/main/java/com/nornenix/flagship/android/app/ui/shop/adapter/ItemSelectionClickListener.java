/*
 * Click handler for a row in BottomSheetListAdapter that reports the row index, as a string,
 * through the adapter's listener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class ItemSelectionClickListener implements View.OnClickListener {
    public final BottomSheetListAdapter adapter;
    public final int position;

    public ItemSelectionClickListener(BottomSheetListAdapter bottomSheetListAdapter, int i) {
        this.adapter = bottomSheetListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BottomSheetListAdapter bottomSheetListAdapter = this.adapter;
        int i = this.position;
        // With no image list, no stock list or no stock entry for this row, the click is always
        // reported. Otherwise only in-stock rows report it, and a tap on an out-of-stock row is
        // ignored.
        if (bottomSheetListAdapter.imageUrls == null || bottomSheetListAdapter.inStock == null || bottomSheetListAdapter.inStock.get(i) == null) {
            bottomSheetListAdapter.listener.onCardAction(String.valueOf(i), null, null);
            return;
        }
        Boolean bool = (Boolean) bottomSheetListAdapter.inStock.get(i);
        if (bool.booleanValue()) {
            bottomSheetListAdapter.listener.onCardAction(String.valueOf(i), null, null);
        }
    }
}
