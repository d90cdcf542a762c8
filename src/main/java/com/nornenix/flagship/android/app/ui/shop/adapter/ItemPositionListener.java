/*
 * Carries a ShopPLPSearchResultAdapter, a ProductViewHolder4 and a row position as a
 * SwipeStateMarker; it declares no methods and only keeps these three values in final fields.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import com.nornenix.flagship.android.app.ui.shop.widget.SwipeStateMarker;

public final class ItemPositionListener implements SwipeStateMarker {
    public final ShopPLPSearchResultAdapter owner;
    public final ProductViewHolder4 handler;
    public final int position;

    public ItemPositionListener(int position, ProductViewHolder4 viewHolder, ShopPLPSearchResultAdapter shopPLPSearchResultAdapter) {

        this.owner = shopPLPSearchResultAdapter;
        this.handler = viewHolder;
        this.position = position;
    }
}
