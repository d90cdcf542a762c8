/*
 * Opens a tapped search-result product after asking the adapter to record the tap. The listener
 * keeps the adapter, row holder and position given at bind time. On click it reads the item at
 * that position from the adapter's items list, so that list must still hold the index when the tap
 * arrives.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.utils.ShopUtils;

public final class ProductOpenClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter fragment;

    public final ProductViewHolder2 holder;

    public final int position;

    public ProductOpenClickListener(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.fragment = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        final ShopSearchResultAdapter shopSearchResultAdapter = this.fragment;
        // A true result drops the click with neither tracking nor navigation.
        if (ShopSearchResultAdapter.isHomeClickable(shopSearchResultAdapter, view)) {
            return;
        }
        final int i = this.position;
        String parentPartNumber = ShopUtils.getParentPartNumber(shopSearchResultAdapter.items.get(i).getParent());
        // Items lacking a reference URI or title are ignored; tracking runs only for openable
        // items, and before the open call.
        if (shopSearchResultAdapter.items.get(i).getReferenceUri() != null && shopSearchResultAdapter.items.get(i).getTitle() != null) {
            final ProductViewHolder2 productViewHolder2 = this.holder;
            ShopSearchResultAdapter.trackProductCta(i, productViewHolder2, shopSearchResultAdapter);
            // isProductList sets one of the two flags after the view tag, and its negation sets
            // the other.
            ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(i), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(i).getTitle(), shopSearchResultAdapter.items.get(i).getReferenceUri()), shopSearchResultAdapter.items.get(i).getTitle(), parentPartNumber, productViewHolder2.itemView.getTag(), shopSearchResultAdapter.isProductList, false, !shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(i).getIsInStock(), shopSearchResultAdapter.items.get(i).getOpticians(), shopSearchResultAdapter.items.get(i).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
        }
    }
}
