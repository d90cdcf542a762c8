/*
 * Opens a product from a search-result row and sends the matching analytics, branching on the
 * adapter's mode. The constructor resolves the row item's parent part number once, and later
 * tracking, beacon and navigation calls reuse it. On click the adapter may consume the tap first;
 * otherwise product CTA tracking runs. It then takes either the favourites/rebuy path, which is
 * skipped when the item is flagged as removed, or the normal path, which may fire a click beacon
 * first. Both paths open the product only when the item has a reference URI and a title.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import java.util.List;

public final class ProductLinkClickListener implements View.OnClickListener {
    public final ShopSearchResultAdapter adapter;
    public final int position;
    public final String pageName;
    public final ProductViewHolder2 holder;
    public final String productLink;

    public ProductLinkClickListener(ShopSearchResultAdapter adapter, int i, String str, ProductViewHolder2 holder) {
        this.adapter = adapter;
        this.position = i;
        this.pageName = str;
        this.holder = holder;
        // Resolved when the listener is built, so it reflects the item at index i at that moment.
        this.productLink = ShopUtils.getParentPartNumber(adapter.items.get(i).getParent());
    }

    @Override
    public final void onClick(View v) {
        ShopSearchResultAdapter adapter = this.adapter;
        // When the adapter reports this view as a home-clickable case, the click ends here with no
        // tracking and no navigation.
        if (ShopSearchResultAdapter.isHomeClickable(adapter, v)) {
            return;
        }
        // Home-page tracking is sent only outside the favourites tab; pageName must be non-null
        // because equals is called on it.
        if (this.pageName.equals("homePage") && !adapter.isFavouritesTab()) {
            CheckoutHelper.trackFavouritesTab(adapter.parentFragment.getActivity(), "bootsapp.viewproduct", this.productLink);
        }
        ProductViewHolder2 holder = this.holder;
        int i = this.position;
        ShopSearchResultAdapter.trackProductCta(i, holder, adapter);
        // Favourites and rebuy modes share this path and never reach the beacon code below.
        if (adapter.isFavouritesMode || adapter.isRebuyMode) {
            // A null removed flag counts as not removed; only an explicit true makes the tap do
            // nothing further.
            if (adapter.items.get(i).getFavouriteRemoved() == null || (adapter.items.get(i).getFavouriteRemoved() != null && !adapter.items.get(i).getFavouriteRemoved())) {
                if (adapter.isRebuyMode) {
                    if (adapter.isFavouritesTab()) {
                        // The tracked position is 1-based: the item at index 0 is reported as 1.
                        CheckoutHelper.trackHomeTileClick(adapter.parentFragment.getActivity(), "bootsapp_buyagainproductclick", i + 1);
                    } else {
                        CheckoutHelper.trackBuyAgainLogin(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                        CheckoutHelper.trackBuyAgainAction(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                    }
                } else {
                    CheckoutHelper.trackFavouritesAction(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                    CheckoutHelper.trackFavouritesLogin(adapter.parentFragment.getActivity(), adapter.context.getResources().getString(R.string.omnitureBootsapp_ViewProduct));
                }
                // The reload flag is set even when the open below is skipped for a missing URI or
                // title.
                if (adapter.getSearchActivity() != null) {
                    adapter.getSearchActivity().needsReload = true;
                }
                if (adapter.items.get(i).getReferenceUri() != null && adapter.items.get(i).getTitle() != null) {
                    FragmentActivity activity = adapter.parentFragment.getActivity();
                    List items = adapter.items;
                    ShopSearchHits item = (ShopSearchHits) items.get(i);
                    String buildSearchUrl = ShopSearchResultAdapter.buildSearchUrl(adapter, adapter.items.get(i).getTitle(), adapter.items.get(i).getReferenceUri());
                    String title = adapter.items.get(i).getTitle();
                    String str2 = this.productLink;
                    Object parentLevel = this.holder.itemView.getTag();
                    boolean value = adapter.isProductList;
                    ShopUtils.openProductFromSearch(activity, items, item, buildSearchUrl, title, str2, parentLevel, value, false, !value, false, adapter.items.get(i).getIsInStock(), adapter.items.get(i).getOpticians(), adapter.items.get(i).getObjectId(), adapter.isRebuyMode, adapter.isFavouritesMode, adapter.isFavouritesTab());
                }
                // Both returns stop the favourites/rebuy path from falling through to the normal
                // path.
                return;
            }
            return;
        }
        if (adapter.items.get(i).getReferenceUri() != null && adapter.items.get(i).getTitle() != null) {
            // A sponsored item sends its beacon with a final argument of 1, and an unsponsored
            // item with a non-empty beacon uses 0. An item with neither sends nothing.
            if (adapter.items.get(i).getSponsored() != null && adapter.items.get(i).getSponsored()) {
                String onClickBeacon = adapter.items.get(i).getOnClickBeacon();
                Context context = adapter.context;
                // Regular and current prices are both read, so whenever a beacon is sent the
                // item's pricing must carry both values.
                double value = adapter.items.get(i).getPricing().getRegular().getValue();
                double value2 = adapter.items.get(i).getPricing().getCurrent().getValue();
                String str = this.productLink;
                ShopServiceManager.fetchRetailerPage(adapter.context, adapter.beaconHelper, ShopUtils.buildCriteoUrl(onClickBeacon, context, str, value, value2, 1), "BEACON_EVENT_ONCLICK_API_ERROR");
            } else if (!TextUtils.isEmpty(adapter.items.get(i).getOnClickBeacon())) {
                String onClickBeacon = adapter.items.get(i).getOnClickBeacon();
                Context context = adapter.context;
                double value = adapter.items.get(i).getPricing().getRegular().getValue();
                double value2 = adapter.items.get(i).getPricing().getCurrent().getValue();
                String str = this.productLink;
                ShopServiceManager.fetchRetailerPage(adapter.context, adapter.beaconHelper, ShopUtils.buildCriteoUrl(onClickBeacon, context, str, value, value2, 0), "BEACON_EVENT_ONCLICK_API_ERROR");
            }
            // Navigation follows the beacon request and uses the same arguments as the
            // favourites/rebuy path.
            FragmentActivity activity = adapter.parentFragment.getActivity();
            List items = adapter.items;
            ShopSearchHits item = (ShopSearchHits) items.get(i);
            String buildSearchUrl = ShopSearchResultAdapter.buildSearchUrl(adapter, adapter.items.get(i).getTitle(), adapter.items.get(i).getReferenceUri());
            String title = adapter.items.get(i).getTitle();
            String str2 = this.productLink;
            Object parentLevel = this.holder.itemView.getTag();
            // isProductList fills one flag slot and its negation fills another.
            boolean value = adapter.isProductList;
            ShopUtils.openProductFromSearch(activity, items, item, buildSearchUrl, title, str2, parentLevel, value, false, !value, false, adapter.items.get(i).getIsInStock(), adapter.items.get(i).getOpticians(), adapter.items.get(i).getObjectId(), adapter.isRebuyMode, adapter.isFavouritesMode, adapter.isFavouritesTab());
        }
    }
}
