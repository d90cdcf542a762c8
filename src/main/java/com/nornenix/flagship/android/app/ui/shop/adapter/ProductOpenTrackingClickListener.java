/*
 * Opens a tapped search-result product and, in rebuy mode, records extra analytics events. The
 * adapter, row holder and position are fixed when the listener is built, and every click reads the
 * item at that position from the adapter's items list. Tracking through the adapter and the open
 * call happen only when the item has both a reference URI and a title; otherwise the tap does
 * nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ProductOpenTrackingClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter fragment;

    public final ProductViewHolder2 holder;

    public final int position;

    /**
     * Stores the three values the click needs; position is the row index at bind time.
     */
    public ProductOpenTrackingClickListener(int i, ProductViewHolder2 productViewHolder2, ShopSearchResultAdapter shopSearchResultAdapter) {
        this.fragment = shopSearchResultAdapter;
        this.position = i;
        this.holder = productViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        final ShopSearchResultAdapter shopSearchResultAdapter = this.fragment;
        // A true result ends the click before any tracking or navigation.
        if (ShopSearchResultAdapter.isHomeClickable(shopSearchResultAdapter, view)) {
            return;
        }
        final int i = this.position;
        // Computed before the URI and title check, so it runs even for items that are then
        // ignored.
        String parentPartNumber = ShopUtils.getParentPartNumber(shopSearchResultAdapter.items.get(i).getParent());
        if (shopSearchResultAdapter.items.get(i).getReferenceUri() != null && shopSearchResultAdapter.items.get(i).getTitle() != null) {
            final ProductViewHolder2 productViewHolder2 = this.holder;
            // The adapter's tap tracking runs before the product opens, in every mode.
            ShopSearchResultAdapter.trackProductCta(i, productViewHolder2, shopSearchResultAdapter);
            // The branches split on normal mode, then on whether a favourites or rebuy item has
            // neither size nor colour options. All three make the same open call with the same
            // arguments, so editing one alone would make the modes diverge.
            if (!shopSearchResultAdapter.isFavouritesMode && !shopSearchResultAdapter.isRebuyMode) {
                ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(i), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(i).getTitle(), shopSearchResultAdapter.items.get(i).getReferenceUri()), shopSearchResultAdapter.items.get(i).getTitle(), parentPartNumber, productViewHolder2.itemView.getTag(), shopSearchResultAdapter.isProductList, false, !shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(i).getIsInStock(), shopSearchResultAdapter.items.get(i).getOpticians(), shopSearchResultAdapter.items.get(i).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
            } else if (!ShopUtils.hasSizeOption(shopSearchResultAdapter.items.get(i)) && !ShopUtils.hasColourOption(shopSearchResultAdapter.items.get(i))) {
                ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(i), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(i).getTitle(), shopSearchResultAdapter.items.get(i).getReferenceUri()), shopSearchResultAdapter.items.get(i).getTitle(), parentPartNumber, productViewHolder2.itemView.getTag(), shopSearchResultAdapter.isProductList, false, !shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(i).getIsInStock(), shopSearchResultAdapter.items.get(i).getOpticians(), shopSearchResultAdapter.items.get(i).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
            } else {
                // Reached in favourites or rebuy mode when the item has a size or colour option.
                ShopUtils.openProductFromSearch(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.items, shopSearchResultAdapter.items.get(i), ShopSearchResultAdapter.buildSearchUrl(shopSearchResultAdapter, shopSearchResultAdapter.items.get(i).getTitle(), shopSearchResultAdapter.items.get(i).getReferenceUri()), shopSearchResultAdapter.items.get(i).getTitle(), parentPartNumber, productViewHolder2.itemView.getTag(), shopSearchResultAdapter.isProductList, false, !shopSearchResultAdapter.isProductList, false, shopSearchResultAdapter.items.get(i).getIsInStock(), shopSearchResultAdapter.items.get(i).getOpticians(), shopSearchResultAdapter.items.get(i).getObjectId(), shopSearchResultAdapter.isRebuyMode, shopSearchResultAdapter.isFavouritesMode, shopSearchResultAdapter.isFavouritesTab());
            }
            // Extra tracking follows only rebuy-mode opens; other taps stop after navigation.
            if (shopSearchResultAdapter.isRebuyMode) {
                if (shopSearchResultAdapter.isFavouritesTab()) {
                    // The position is sent one-based, so the first row (index 0) reports 1;
                    // returning here skips the buy-again events below.
                    CheckoutHelper.trackHomeTileClick(shopSearchResultAdapter.parentFragment.getActivity(), "bootsapp_buyagainproductclick", i + 1);
                    return;
                }
                // Outside the favourites tab, two buy-again events are sent with the same
                // view-product label resource.
                CheckoutHelper.trackBuyAgainLogin(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                CheckoutHelper.trackBuyAgainAction(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
            }
        }
    }
}
