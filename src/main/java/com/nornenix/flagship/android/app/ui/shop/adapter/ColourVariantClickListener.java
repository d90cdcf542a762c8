/*
 * Opens the product detail screen when a product-listing row is tapped, provided the tapped hit
 * has both a reference URI and a title. It records the click through the adapter, builds a search
 * parameter from the hit's title and URI, and reads the parent part number when a parent exists.
 * These go with the row view's tag to ShopUtils.openProductFromSearch, and open swipe rows in the
 * adapter are then closed.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.List;

public final class ColourVariantClickListener implements View.OnClickListener {
    public final ShopPLPSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder4 holder;

    public ColourVariantClickListener(int position, ProductViewHolder4 holder, ShopPLPSearchResultAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ShopPLPSearchResultAdapter adapter = this.adapter;
        List items = adapter.hits;
        int position = this.position;
        // A hit missing its reference URI or its title is ignored, so the tap does nothing at all,
        // not even tracking.
        if (((ShopSearchHits) items.get(position)).getReferenceUri() != null && ((ShopSearchHits) adapter.hits.get(position)).getTitle() != null) {
            ProductViewHolder4 holder = this.holder;
            ShopPLPSearchResultAdapter.trackItemClick(position, holder, adapter);
            ShopSearchListActivity activity = adapter.activity;
            List currentItems = adapter.hits;
            ShopSearchHits item = (ShopSearchHits) currentItems.get(position);
            String searchParam = ShopPLPSearchResultAdapter.appendSearchParam(adapter, ((ShopSearchHits) adapter.hits.get(position)).getTitle(), ((ShopSearchHits) adapter.hits.get(position)).getReferenceUri());
            String title = ((ShopSearchHits) adapter.hits.get(position)).getTitle();
            // A hit with no parent yields a null part number rather than an exception.
            String partNumber = ((ShopSearchHits) adapter.hits.get(position)).getParent() != null ? ((ShopSearchHits) adapter.hits.get(position)).getParent().getPartNumber() : null;
            Object parentLevel = holder.itemView.getTag();
            // isPlp fills one flag slot and its negation fills another, so exactly one of those
            // two arguments is true.
            boolean value = adapter.isPlp;
            ShopUtils.openProductFromSearch(activity, currentItems, item, searchParam, title, partNumber, parentLevel, false, value, false, !value, ((ShopSearchHits) adapter.hits.get(position)).getIsInStock(), ((ShopSearchHits) adapter.hits.get(position)).getOpticians(), ((ShopSearchHits) adapter.hits.get(position)).getObjectId(), false, false, false);
            // Runs only on the valid-hit path, after navigation has been requested.
            adapter.closeAllSwipeItems();
        }
    }
}
