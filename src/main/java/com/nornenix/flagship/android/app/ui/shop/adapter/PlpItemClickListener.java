/*
 * Opens a product's detail page when a row in a search or product list is tapped. It reads the
 * item at the position fixed at construction, so that index must still match the adapter's items
 * when the click happens. The click is ignored when isHomeClickable returns true for the view, or
 * when the item has no reference URI or no title. Otherwise it records the tap through
 * trackProductCta and passes the item, the whole item list, a URL built from the title and
 * reference URI, the row's tag and the adapter's mode flags to openProductFromSearch.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.utils.ShopUtils;

public final class PlpItemClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder2 holder;

    public PlpItemClickListener(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.adapter = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShopSearchResultAdapter shopSearchResultAdapter = this.adapter;
        if (ShopSearchResultAdapter.isHomeClickable(shopSearchResultAdapter, view)) {
            return;
        }
        // Computed before the null checks below, so it is worked out even for taps that are then
        // ignored.
        String parentPartNumber = ShopUtils.getParentPartNumber(shopSearchResultAdapter.items.get(this.position).getParent());
        if (shopSearchResultAdapter.items.get(this.position).getReferenceUri() == null || shopSearchResultAdapter.items.get(this.position).getTitle() == null) {
            return;
        }
        ShopSearchResultAdapter.trackProductCta(this.position, this.holder, shopSearchResultAdapter);
        // isProductList is passed once as is and once inverted (true ^ isProductList) for the flag
        // next to it.
        ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(this.position), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(this.position).getTitle(), shopSearchResultAdapter.items.get(this.position).getReferenceUri()), shopSearchResultAdapter.items.get(this.position).getTitle(), parentPartNumber, this.holder.itemView.getTag(), shopSearchResultAdapter.isProductList, false, true ^ shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(this.position).getIsInStock(), shopSearchResultAdapter.items.get(this.position).getOpticians(), shopSearchResultAdapter.items.get(this.position).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
    }
}
