/*
 * Loads the next page of search results when "view more" is tapped. In favourites mode, with a
 * parent fragment present, it first tracks favourites login and action. It then marks the search
 * as not fresh, keeps the current facets and category map so the next page uses the same filters,
 * and asks the parent fragment to load that page. Nothing is loaded if the parent fragment is
 * null.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ViewMoreClickListener implements View.OnClickListener {

    public final ShopSearchResultAdapter owner;

    public ViewMoreClickListener(ShopSearchResultAdapter shopSearchResultAdapter) {
        this.owner = shopSearchResultAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ShopSearchResultAdapter shopSearchResultAdapter = this.owner;
        if (shopSearchResultAdapter.isFavouritesMode && shopSearchResultAdapter.parentFragment != null) {
            CheckoutHelper.trackFavouritesLogin(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_ViewMore));
            CheckoutHelper.trackFavouritesAction(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_ViewMore));
        }
        SearchProductFragment parentFragment = shopSearchResultAdapter.parentFragment;
        if (parentFragment != null) {
            // The next page number is the adapter's current pageType plus one, so pageType 2 loads
            // page 3.
            int iOAdapterPosition = shopSearchResultAdapter.pageType + 1;
            // The search is marked as not fresh and the current facets and filters are saved before
            // loadSearchPage is called.
            parentFragment.isFreshSearch = false;
            parentFragment.resultFacets = parentFragment.selectedFacets;
            parentFragment.savedCategoryMap = parentFragment.categoryMap;
            // This runs after the flags and saved filters are set, so the load reads them as a
            // continuation of the current search.
            parentFragment.loadSearchPage(iOAdapterPosition);
        }
    }
}
