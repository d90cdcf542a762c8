/*
 * Handles results of shop-service requests for ShopFilterFragment2, with kind set at construction:
 * 0 expects a ShopCategoryModel and any other value a ShopSearchResponseV2 carrying facets.
 * Success writes into fields on the fragment, including the static categoryList shared by all
 * instances, and the facetsByName, facetTypes and filterKeys collections that populateAdapter
 * reads. The facet path either calls populateAdapter at once or first chains a subcategory request
 * whose answer arrives through the fragment's filterCallback. Errors still populate the adapter
 * for kind 0, and otherwise hide the progress bar and show a connection alert.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.view.View;

import callback.BasketCallback;
import app.config2.ShopUtils;
import com.calberel.android.cui.model.CustomDialog;

import com.nornenix.flagship.android.app.ui.home.activity.AlertClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResponseV2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public final class ShopFacetCallback implements BasketCallback {
    public final  int kind;
    public final ShopFilterFragment2 owner;
    public ShopFacetCallback(ShopFilterFragment2 ownerA, int n){
        this.kind = n;
        this.owner = ownerA;
    }
    @Override
    public final void onSuccess(Serializable c) {
        final ShopSearchResponseV2 response;
        ShopCategoryModel categoryModel = null;
        ShopFilterFragment2 ownerC = this.owner;
        switch(kind){
            case 0:
                categoryModel = (ShopCategoryModel)c;
                // A category result that arrives after the fragment is detached or hidden is
                // dropped, leaving categoryList unchanged.
                if (ownerC.getActivity() != null && ownerC.isVisible() ) {
                    ShopFilterFragment2.categoryList = categoryModel.getCategoryList();
                    ownerC.populateAdapter();
                }
            break;
        default:
            response = (ShopSearchResponseV2) c;
            ownerC.recyclerView.setVisibility(View.VISIBLE);
            // The list is made visible before this check; a missing or empty facet list falls back
            // to applyFilters and keeps the previous maps untouched.
            if (response == null || response.getProducts() == null  || response.getProducts().getFacets() == null  || response.getProducts().getFacets().isEmpty()) {
                ownerC.applyFilters();
                return;
            }
            ownerC.facets = response.getProducts().getFacets();

            // The maps are rebuilt for each response and filterKeys is cleared in place, so it
            // follows the facet order. Facets are keyed by display text: two facets with the same
            // text leave the later one in both maps, yet add the text to filterKeys twice.
            ownerC.facetsByName = new HashMap<String, FilterFacet>();
            ownerC.facetTypes = new HashMap<String, String>();
            ownerC.filterKeys.clear();
            Iterator<FilterFacet> iterator = ownerC.facets.iterator();
            while (iterator.hasNext()) {
                FilterFacet filterFacetChild = iterator.next();
                // On a category page the category facet itself is not offered as a filter
                if (ownerC.isCategoryPage && filterFacetChild.getKey().equalsIgnoreCase("category")) {
                    continue;
                }

                ownerC.facetsByName.put(filterFacetChild.getText(), filterFacetChild);
                ownerC.facetTypes.put(filterFacetChild.getText(), filterFacetChild.getType());
                ownerC.filterKeys.add(filterFacetChild.getText());
            }
            // The out-of-stock entry, an empty FilterFacet with an empty type, is appended last
            // and only when at least one facet survived. Example: on a category page with facets
            // category and brand, filterKeys ends as the brand text followed by the out-of-stock
            // label.
            if(!ownerC.filterKeys.isEmpty() && !ownerC.facetsByName.isEmpty() && !ownerC.facetTypes.isEmpty()){
                FilterFacet filterFacetStock = new FilterFacet();
                ownerC.facetsByName.put(ownerC.getString(R.string.hide_out_of_stock_items), filterFacetStock);
                ownerC.facetTypes.put(ownerC.getString(R.string.hide_out_of_stock_items), "");
                ownerC.filterKeys.add(ownerC.getString(R.string.hide_out_of_stock_items));
            }
            // Only the last ">" segment of categoryName is requested, so "Beauty>Skin>Face" asks
            // for "Face", and a name with no ">" is sent whole; populateAdapter then waits for the
            // filterCallback response.
            if (ownerC.isFilterLoaded && ownerC.isCategoryPage && ShopFilterFragment2.categoryList.isEmpty()) {
                String[] pending = ownerC.categoryName.split(">");
                ShopServiceHelper.loadSubCategories(ownerC.getActivity(), pending[pending.length - 1], ShopUtils.historyStack, ownerC.filterCallback, true);
            } else {
                ownerC.populateAdapter();
            }
            break;
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ShopFilterFragment2 ownerC = this.owner;
        switch(kind){
            case 0:
                if (ownerC.getActivity() != null && ownerC.isVisible()) {
                    ownerC.populateAdapter();
                }
                break;
            default:
                // The alert is shown only while the activity is neither finishing nor destroyed
                // and the fragment is added, because a dialog cannot be attached to a window that
                // is going away.
                if (ownerC.getActivity() != null && !ownerC.getActivity().isFinishing() && !ownerC.getActivity().isDestroyed() && ownerC.isAdded()) {
                    ownerC.progressBar.setVisibility(View.GONE);
                    CustomDialog.showAlert(ownerC.getActivity(), ownerC.getString(R.string.connection_error_alert_title),
                            ownerC.getString(R.string.connection_error_alert_msg), ownerC.getString(R.string.alert_button_ok), new AlertClickListener(this, 6), null, null);
                }
                break;
        }
    }
}
