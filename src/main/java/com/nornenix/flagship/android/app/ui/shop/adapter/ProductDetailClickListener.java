/*
 * Click handler that opens the product page for a ShopSearchResultAdapter row. It does nothing
 * when isHomeClickable returns true for the view, or when the item has no reference URI or title.
 * Otherwise it records the product tap and, on the favourites tab, a home-tile event. It then
 * passes the item, the whole item list, a search URL built from the title and URI, and the
 * adapter's mode flags to ShopUtils.openProductFromSearch.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final ProductViewHolder2 holder;

    public ProductDetailClickListener(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.adapter = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override
    public void onClick(View view) {
        ShopSearchResultAdapter shopSearchResultAdapter = this.adapter;
        if (!ShopSearchResultAdapter.isHomeClickable(shopSearchResultAdapter, view)) {
            // The parent part number is worked out before the URI and title check, so it is also
            // computed for items that are then skipped.
            String parentPartNumber = ShopUtils.getParentPartNumber(shopSearchResultAdapter.items.get(this.position).getParent());
            if (!(shopSearchResultAdapter.items.get(this.position).getReferenceUri() == null || shopSearchResultAdapter.items.get(this.position).getTitle() == null)) {
                ProductViewHolder2 productViewHolder2 = this.holder;
                int i = this.position;
                ShopSearchResultAdapter.trackProductCta(i, productViewHolder2, shopSearchResultAdapter);
                if (shopSearchResultAdapter.isFavouritesTab()) {
                    // The reported position is one-based.
                    CheckoutHelper.trackHomeTileClick(shopSearchResultAdapter.parentFragment.getActivity(), "bootsapp_buyagainproductclick", i + 1);
                }
                // isProductList is passed twice, once as is and once negated, so exactly one of
                // those two flags is true. The item view's tag is passed on unchanged.
                ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(i), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(i).getTitle(), shopSearchResultAdapter.items.get(i).getReferenceUri()), shopSearchResultAdapter.items.get(i).getTitle(), parentPartNumber, productViewHolder2.itemView.getTag(), shopSearchResultAdapter.isProductList, false, !shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(i).getIsInStock(), shopSearchResultAdapter.items.get(i).getOpticians(), shopSearchResultAdapter.items.get(i).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
            }
        }
    }
}
