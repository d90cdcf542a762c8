/*
 * Handles a tap on one row of the shop filter list by opening a detail screen for that filter. The
 * row's position picks a string from adapter.items, and that string is the key into the adapter's
 * facetTypes, facets and selectedFilters maps. The facet type, matched ignoring case, chooses the
 * fragment to build; if the type matches none of the named ones, the key itself is checked. Each
 * branch copies the facet's elements or the whole facet, the current selections and the key into
 * the new fragment. It wires in the adapter's ShopFilterFragment2 as the callback and hands the
 * fragment to adapter.pushFragment.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.fragment.FilterApplyFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterListFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.FilterRangeFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopCategoryFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment2;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener is built per row from the adapter and that row's position. The position is looked
 * up in adapter.items again on every click, so it must still index the same key when the row is
 * tapped.
 */
public final class FilterFacetClickListener implements View.OnClickListener {

    /**
     * Supplies the row keys, the type, facet and selection maps, the callback fragment and the
     * push method that onClick uses.
     */
    public final ShopFilterAdapter adapter;
    /**
     * Index into adapter.items of the row this listener serves.
     */
    public final int position;

    public FilterFacetClickListener(ShopFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A missing or empty facet type ends the click with no screen opened. TextUtils.isEmpty
        // treats null as empty, so a key absent from facetTypes is covered too.
        if (TextUtils.isEmpty(adapter.facetTypes.get(adapter.items.get(position)))) {
            return;
        }
        // Type matching ignores case, so "RATINGS" and "ratings" both open FilterApplyFragment,
        // with the key's current selections as selectedElements and the key itself as the query.
        if (adapter.facetTypes.get(adapter.items.get(position)).equalsIgnoreCase("Ratings")) {
            List<FilterElements> filterElementsList = adapter.facets.get(adapter.items.get(position)).getElements();
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            FilterApplyFragment filterApplyFragment = new FilterApplyFragment();
            filterApplyFragment.presenter = shopFilterFragment;
            filterApplyFragment.elements = filterElementsList;
            filterApplyFragment.selectedElements = codes;
            filterApplyFragment.query = title;
            adapter.pushFragment(filterApplyFragment);
        } else if (adapter.facetTypes.get(adapter.items.get(position)).equalsIgnoreCase("Colour")) {
            List<FilterElements> filterElementsList = adapter.facets.get(adapter.items.get(position)).getElements();
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            ShopFilterFragment shopFilterFragmentsecond = new ShopFilterFragment();
            shopFilterFragmentsecond.categoryKey = title;
            shopFilterFragmentsecond.searchListFragment = shopFilterFragment;
            shopFilterFragmentsecond.filterOptions = filterElementsList;
            shopFilterFragmentsecond.selectedOptions = codes;
            adapter.pushFragment(shopFilterFragmentsecond);
        } else if (adapter.facetTypes.get(adapter.items.get(position)).equalsIgnoreCase("priceRange")) {
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            FilterFacet facet = adapter.facets.get(adapter.items.get(position));
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            FilterRangeFragment filterRangeFragment = new FilterRangeFragment();
            filterRangeFragment.analyticsLabel = "false";
            filterRangeFragment.filterKey = title;
            filterRangeFragment.filterCallback = shopFilterFragment;
            filterRangeFragment.facet = facet;
            filterRangeFragment.selectedFilters = codes;
            adapter.pushFragment(filterRangeFragment);
        } else if (!TextUtils.isEmpty(adapter.items.get(position))
                && adapter.items.get(position).equalsIgnoreCase("category")) {
            // Reached only when the type is non-empty and is none of the three above. From here on
            // the row key itself, not its type, is compared, so a key of "category" or "brand" in
            // any case picks the next two screens.
            List<FilterElements> filterElementsList = adapter.facets.get(adapter.items.get(position))
                    .getElements();
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            // The adapter's isCategoryPage flag is passed on as isCategorySearch.
            boolean isracetrackActive = adapter.isCategoryPage;
            ShopCategoryFilterFragment shopCategoryFilterFragment = new ShopCategoryFilterFragment();
            // The four working lists start empty for each new fragment, so nothing carries over
            // from an earlier tap.
            shopCategoryFilterFragment.topLevelElements = new ArrayList<>();
            shopCategoryFilterFragment.allElements = new ArrayList<>();
            shopCategoryFilterFragment.resultElements = new ArrayList<>();
            shopCategoryFilterFragment.matchedIds = new ArrayList<>();
            shopCategoryFilterFragment.searchListFragment = shopFilterFragment;
            shopCategoryFilterFragment.filterOptions = filterElementsList;
            shopCategoryFilterFragment.appliedFilters = codes;
            shopCategoryFilterFragment.selectedCategory = title;
            shopCategoryFilterFragment.isCategorySearch = isracetrackActive;
            adapter.pushFragment(shopCategoryFilterFragment);
        } else if (!TextUtils.isEmpty(adapter.items.get(position))
                && adapter.items.get(position).equalsIgnoreCase("brand")) {
            List<FilterElements> filterElementsList = adapter.facets.get(adapter.items.get(position))
                    .getElements();
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            // Brand keys open the searchable list, which starts with an empty displayTexts list.
            ShopSearchFilterFragment shopSearchFilterFragment = new ShopSearchFilterFragment();
            shopSearchFilterFragment.displayTexts = new ArrayList<>();
            shopSearchFilterFragment.filterController = shopFilterFragment;
            shopSearchFilterFragment.filterElements = filterElementsList;
            shopSearchFilterFragment.selectedFilters = codes;
            shopSearchFilterFragment.searchTerm = title;
            adapter.pushFragment(shopSearchFilterFragment);
        } else {
            // Any other type falls back to FilterListFragment, given the same elements, selections
            // and key.
            List<FilterElements> filterElementsList = adapter.facets.get(adapter.items.get(position)).getElements();
            String title = adapter.items.get(position);
            ShopFilterFragment2 shopFilterFragment = adapter.fragment;
            List codes = adapter.selectedFilters.get(adapter.items.get(position));
            FilterListFragment filterListFragment = new FilterListFragment();
            filterListFragment.filterCallback = shopFilterFragment;
            filterListFragment.facets = filterElementsList;
            filterListFragment.selectedKeys = codes;
            filterListFragment.filterName = title;
            adapter.pushFragment(filterListFragment);
        }

    }
}
