/*
 * Handles a tap on a search result row. Ad rows, including those whose ad flag is null, go to
 * ShopSearchResultAdapter.handleAdClick; other rows may send tracking and beacon calls and then
 * open the product through ShopUtils.openProductFromSearch. The adapter's modes choose the path:
 * the normal listing, or favourites and rebuy, where removed favourites are ignored. Everything is
 * read from adapter.items at the position captured when the listener was built.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;

public final class SearchResultItemClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    /**
     * Fixed when the listener is created and used for every lookup in onClick, so it must still
     * index the same item in adapter.items.
     */
    public final int position;
    public final String source;
    public final ProductViewHolder2 viewHolder;

    public SearchResultItemClickListener(
            ShopSearchResultAdapter adapter,
            int position,
            String source,
            ProductViewHolder2 viewHolder)
    {
        this.adapter = adapter;
        this.position = position;
        this.source = source;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Boolean.FALSE.equals treats a null ad flag like true, which sends the row to the ad
        // branch.
        if (Boolean.FALSE.equals(adapter.items.get(position).isAd())) {
            String parentPartNumber = ShopUtils.getParentPartNumber(adapter.items.get(position).getParent());

            // When this check returns true the click stops here, before any tracking.
            if (ShopSearchResultAdapter.isHomeClickable(adapter,view)) return;

            // Extra tracking only when the list was opened with source "homePage".
            if ("homePage".equals(this.source)) {
                CheckoutHelper.trackFavouritesTab(adapter.parentFragment.getActivity()
                                , "bootsapp.viewproduct", parentPartNumber);
            }

            // Recorded for every non-ad click that passes the check above, whatever the mode.
            ShopSearchResultAdapter.trackProductCta(position, viewHolder, adapter);

            // Normal listing mode: opening needs both a reference URI and a title, and beacons are
            // sent only when both are present.
            if (!adapter.isFavouritesMode && !adapter.isRebuyMode) {
                if (adapter.items.get(position).getReferenceUri() != null && adapter.items.get(position).getTitle() != null) {
                    // A sponsored item always gets a click beacon, built with a final argument of
                    // 1. Other items get one, built with 0, only when they carry a non-empty
                    // onClickBeacon. Both read the regular and current pricing values.
                    if (adapter.items.get(position).getSponsored() != null && adapter.items.get(position).getSponsored()) {
                        String onClickBeaconUrl = ShopUtils.buildCriteoUrl(adapter.items.get(position).getOnClickBeacon(), adapter.context, parentPartNumber
                                , adapter.items.get(position).getPricing().getRegular().getValue(),
                                adapter.items.get(position).getPricing().getCurrent().getValue(), 1);

                                ShopServiceManager.fetchRetailerPage(adapter.context, adapter.beaconHelper, onClickBeaconUrl, "BEACON_EVENT_ONCLICK_API_ERROR");
                    } else if (!TextUtils.isEmpty(adapter.items.get(position).getOnClickBeacon())) {
                        String onClickBeaconUrl = ShopUtils.buildCriteoUrl(adapter.items.get(position).getOnClickBeacon(), adapter.context, parentPartNumber
                                , adapter.items.get(position).getPricing().getRegular().getValue(),
                                adapter.items.get(position).getPricing().getCurrent().getValue(), 0);
                        ShopServiceManager.fetchRetailerPage(adapter.context, adapter.beaconHelper, onClickBeaconUrl, "BEACON_EVENT_ONCLICK_API_ERROR");
                    }
                    // Opening comes after any beacon call; the adapter's mode flags are passed
                    // along unchanged.
                    ShopUtils.openProductFromSearch( adapter.parentFragment.getActivity()
                            , adapter.items, adapter.items.get(position), ShopSearchResultAdapter.buildSearchUrl(adapter
                                    ,adapter.items.get(position).getTitle(), adapter.items.get(position).getReferenceUri()),
                            adapter.items.get(position).getTitle(), parentPartNumber,viewHolder.itemView.getTag(), adapter.isProductList, false,
                            !adapter.isProductList, false, adapter.items.get(position).getIsInStock()
                            ,adapter.items.get(position).getOpticians()
                            , adapter.items.get(position).getObjectId(), adapter.isRebuyMode, adapter.isFavouritesMode, adapter.isFavouritesTab());
                }
            }
            else if((adapter.items.get(position).getFavouriteRemoved() == null)
                    || (adapter.items.get(position).getFavouriteRemoved() != null && !adapter.items.get(position).getFavouriteRemoved())) {
                // Reached in favourites or rebuy mode for items whose favouriteRemoved flag is
                // null or false, so a removed favourite is not opened. Rebuy tracking wins when
                // both modes are set.
                if (adapter.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(adapter.parentFragment.getActivity(),
                            adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                    CheckoutHelper.trackBuyAgainAction(adapter.parentFragment.getActivity(),
                            adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                } else {
                    CheckoutHelper.trackFavouritesLogin(adapter.parentFragment.getActivity(),
                            adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                    CheckoutHelper.trackFavouritesAction(adapter.parentFragment.getActivity(),
                            adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                }
                if ((adapter.getSearchActivity() != null)) {
                    // isOpeningProduct is set before the product opens, even when the product
                    // cannot open because URI or title is missing.
                    adapter.getSearchActivity().isOpeningProduct = true;
                }
                // Same open call as the normal path, but no beacons are sent here.
                if (adapter.items.get(position).getReferenceUri() != null && adapter.items.get(position).getTitle() != null) {
                    ShopUtils.openProductFromSearch( adapter.parentFragment.getActivity()
                            , adapter.items, adapter.items.get(position), ShopSearchResultAdapter.buildSearchUrl(adapter
                                    ,adapter.items.get(position).getTitle(), adapter.items.get(position).getReferenceUri()),
                            adapter.items.get(position).getTitle(), parentPartNumber,viewHolder.itemView.getTag(), adapter.isProductList, false,
                            !adapter.isProductList, false, adapter.items.get(position).getIsInStock()

                            ,adapter.items.get(position).getOpticians()
                            ,adapter.items.get(position).getObjectId(),adapter.isRebuyMode, adapter.isFavouritesMode, adapter.isFavouritesTab() );
                }
            }
        }
        else {
            // Ad rows skip every check above and are left entirely to the adapter.
            ShopSearchResultAdapter.handleAdClick(adapter,position);
        }
    }
}
