/*
 * Filter screen that collects facet selections for a search or category result list and hands them
 * back to that list. onViewCreated wires the Apply and Clear buttons and starts a results request
 * through ShopServiceManager that answers on resultsCallback. populateAdapter builds a
 * ShopFilterAdapter over the facet names and types in a fixed display order. Each change passed to
 * updateFilter stores the selection in selectedFilters, rebuilds the request map appliedFilters
 * and requests results again. Apply copies both maps into the SearchProductFragment in
 * listFragment, reloads it, reports the filters and closes the screen; Clear empties the
 * selection, or restores savedFilters on category pages.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import com.calberel.android.cui.model.CustomDialog;
import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopFilterAdapter;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.framework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ShopFilterFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it and it outlives a single screen; on category pages
     * populateAdapter turns it into a Category facet.
     */
    public static List categoryList = new ArrayList();
    public Button applyButton;
    public TextView clearButton;
    public TextView clearLabel;
    public View grayLine;
    public View grayShadowLine;
    /**
     * Changes when Clear is shown, and makes Clear restore savedFilters instead of emptying the
     * selection.
     */
    public boolean isCategoryPage;
    public ShopFilterAdapter filterAdapter;
    /**
     * Facet display names; replaced by an empty list in onViewCreated, and updateFilter stores
     * only names found here, ignoring case.
     */
    public ArrayList filterKeys;
    public List facets;
    /**
     * Set by updateFilter and cleared by Clear; sent with each results request and, when the
     * sponsored-products config flag is on, given to the list as categoryNavigated.
     */
    public boolean filtersChanged;
    /**
     * Facet display name to FilterFacet; facetTypes maps the same names to their facet type, and
     * the display ordering reads types from it.
     */
    public HashMap facetsByName;
    public HashMap facetTypes;
    /**
     * Result list that Apply writes into; it must be set before Apply is tapped.
     */
    public SearchProductFragment listFragment;
    /**
     * Request form of the selection, facet key to value strings, built from selectedFilters; null
     * when nothing is selected.
     */
    public Map appliedFilters;
    /**
     * Parsed from config in onCreateView; on a category page whose only selection is Category,
     * Clear shows only when that selection has more than this plus one elements.
     */
    public int maxCategoryLevel;
    public ProgressBar progressBar;
    /**
     * Query sent with every results request from loadFilteredResults.
     */
    public String searchQuery;
    /**
     * Facet display name to chosen FilterElements; populateAdapter gives this same map object to
     * the adapter.
     */
    public HashMap selectedFilters;
    public RecyclerView recyclerView;
    /**
     * Selection the screen started with; Clear restores it on category pages, and the adapter
     * holds it as its initial filters.
     */
    public HashMap savedFilters;
    public String categoryName;
    public boolean isFilterLoaded;
    public ShopFacetCallback filterCallback;
    /**
     * Callback given to every results request in loadFilteredResults.
     */
    public ShopFacetCallback resultsCallback;

    /**
     * Offline, this shows a retry alert and changes nothing. Otherwise it writes selectedFilters
     * and appliedFilters into the list and marks it as a filtered search rather than a fresh one.
     * It reloads from tier 0 and page 0, reports the filters, and closes this screen through the
     * activity's back action.
     */
    public final void applyFilters() {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 1), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(3));
            return;
        }
        SearchProductFragment searchFragment = this.listFragment;
        HashMap filter = this.selectedFilters;
        Map appliedFilters = this.appliedFilters;
        boolean filterChanged = this.filtersChanged;
        searchFragment.selectedFacets = filter;
        searchFragment.categoryMap = appliedFilters;
        searchFragment.isFreshSearch = false;
        searchFragment.hasFilteredList = true;
        if (appliedFilters != null && !appliedFilters.isEmpty()) {
            if (searchFragment.isPlp) {
                // On a product listing page with a non-empty category selection, the list's search
                // term is taken from that category list.
                ArrayList categoryListsearchFragment = (ArrayList) searchFragment.categoryMap.get("category");
                if (categoryListsearchFragment != null && !categoryListsearchFragment.isEmpty()) {
                    searchFragment.searchTerm = (String) androidx.compose.material3.c_2.f(1, categoryListsearchFragment);
                }
            }
        }
        // parseBoolean reads a missing value or any text other than "true" in any case as false,
        // which forces categoryNavigated to false.
        if (Boolean.parseBoolean(ShopUtils.lookupString("Shop", "SearchMxAppSideSortFilterForSponsoredProductsEnabled"))) {
            searchFragment.categoryNavigated = filterChanged;
        } else {
            searchFragment.categoryNavigated = false;
        }
        // Tier and page both restart at zero, so the filtered list loads from its beginning.
        searchFragment.loadedTierLevel = 0;
        searchFragment.loadSearchPage(0);
        Map appliedFiltersTemp = searchFragment.categoryMap;
        if (appliedFiltersTemp != null && !appliedFiltersTemp.isEmpty()) {
            String str = "";
            String str5 = "";
            // Walks every selected facet and each of its values to build the value string and key
            // string sent in the analytics event below.
            for (Map.Entry entry1 : (Set<Map.Entry>) searchFragment.categoryMap.entrySet()) {
                Iterator it = ((ArrayList) entry1.getValue()).iterator();
                while (it.hasNext()) {
                    str = androidx.compose.animation.c_2.t(str, (String) it.next(), " | ");
                }
                str5 = androidx.compose.animation.c_2.v(androidx.compose.material3.c_2.t(str5), (String) entry1.getKey(), " | ");
            }
            String valueResult = androidx.compose.material3.c_2.i(3, 0, str);
            String keyResult = androidx.compose.material3.c_2.i(3, 0, str5);
            // Search pages send the search term under the event name Search List Filter. Product
            // listing pages, and site searches with an empty term, leave it out and use PLP
            // Filter. The V1 or V2 prefix follows the list's isVariant2 flag.
            if (!searchFragment.isPlp && (!searchFragment.isSiteSearch || !TextUtils.isEmpty(searchFragment.searchTerm))) {
                if (searchFragment.isVariant2) {
                    CheckoutHelper.sendAnalyticsEvent(searchFragment.getActivity(), "Page VariantA1B@C~SearchTermA1B@C~ChannelA1B@C~Filter NameA1B@C~Filter Value", androidx.compose.animation.c_2.v(new StringBuilder("V2A1B@C~").append(searchFragment.searchTerm).append("A1B@C~").append(searchFragment.getString(R.string.omniture_contextual_data_key)).append("A1B@C~").append(keyResult), "A1B@C~", valueResult), "Search List Filter");
                } else {
                    CheckoutHelper.sendAnalyticsEvent(searchFragment.getActivity(), "Page VariantA1B@C~SearchTermA1B@C~ChannelA1B@C~Filter NameA1B@C~Filter Value", androidx.compose.animation.c_2.v(new StringBuilder("V1A1B@C~").append(searchFragment.searchTerm).append("A1B@C~").append(searchFragment.getString(R.string.omniture_contextual_data_key)).append("A1B@C~").append(keyResult), "A1B@C~", valueResult), "Search List Filter");
                }
            } else if (searchFragment.isVariant2) {
                CheckoutHelper.sendAnalyticsEvent(searchFragment.getActivity(), "Page VariantA1B@C~ChannelA1B@C~Filter NameA1B@C~Filter Value", androidx.compose.animation.c_2.v(new StringBuilder("V2A1B@C~").append(searchFragment.getString(R.string.omniture_contextual_data_key)).append("A1B@C~").append(keyResult), "A1B@C~", valueResult), "PLP Filter");
            } else {
                CheckoutHelper.sendAnalyticsEvent(searchFragment.getActivity(), "Page VariantA1B@C~ChannelA1B@C~Filter NameA1B@C~Filter Value", androidx.compose.animation.c_2.v(new StringBuilder("V1A1B@C~").append(searchFragment.getString(R.string.omniture_contextual_data_key)).append("A1B@C~").append(keyResult), "A1B@C~", valueResult), "PLP Filter");
            }
        }
        // For a site search with a category filter applied, the page title is blanked before the
        // screen closes.
        if (((ShopSearchListActivity) getActivity()).isFromSiteSearch && ((ShopSearchListActivity) getActivity()).categoryFilterApplied) {
            ((ShopSearchListActivity) getActivity()).setPageTitle(" ");
        }
        ((ShopSearchListActivity) getActivity()).onBackPressed();
    }

    /**
     * Stores a new element list for a facet display name that matches a filterKeys entry ignoring
     * case; the list is stored under the name as passed, and a null or empty list removes it. For
     * example, "Brand" matches the key "brand" and is stored as "Brand". Whether or not a name
     * matches, the method then refreshes Clear, rebuilds appliedFilters, sets filtersChanged and
     * requests results again.
     */
    public final void updateFilter(String filterKey, ArrayList arrayList) {
        Iterator it = this.filterKeys.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (!TextUtils.isEmpty(str) && str.equalsIgnoreCase(filterKey)) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    this.selectedFilters.put(filterKey, arrayList);
                } else {
                    this.selectedFilters.remove(filterKey);
                }
            }
        }
        updateClearButtonVisibility();
        this.appliedFilters = buildFilterRequest();
        this.filtersChanged = true;
        loadFilteredResults();
    }

    /**
     * Turns selectedFilters, display name to chosen elements, into the request map of facet key to
     * value strings, or null when nothing is selected. Each entry's request key comes from the
     * last facet whose text matches the display name ignoring case, or is the empty string when no
     * facet matches.
     */
    public final HashMap buildFilterRequest() {
        HashMap selectedFilters = this.selectedFilters;
        if (selectedFilters == null || selectedFilters.isEmpty()) {
            return null;
        }
        HashMap<String, ArrayList<String>> requestParams = new HashMap<>();
        List<FilterElements> ratings = new ArrayList<>();
        String ratingsFacetKey = "";
        String priceRangeFacetKey = "";
        Iterator it = this.selectedFilters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            ArrayList facetKeyList = new ArrayList();
            // Rescanned for every entry to learn the display names of the ratings and price facets
            // and the ratings element list; when a type occurs more than once, the last facet of
            // that type wins.
            Iterator<FilterFacet> iteratorFacet = this.facets.iterator();
            while (iteratorFacet.hasNext()) {
                FilterFacet filterFacet = iteratorFacet.next();
                if (filterFacet.getType().equalsIgnoreCase("Ratings")) {
                    ratingsFacetKey = filterFacet.getText();
                    ratings = filterFacet.getElements();
                } else if (filterFacet.getType().equalsIgnoreCase("priceRange")) {
                    priceRangeFacetKey = filterFacet.getText();
                }
            }
            if (!str.equalsIgnoreCase(ratingsFacetKey)) {
                if (str.equalsIgnoreCase(priceRangeFacetKey)) {
                    // Price bounds are sent as ">=" / "<=" expressions
                    for (int i = 0; i < ((List) this.selectedFilters.get(str)).size(); i++) {
                        // Elements keyed "min" become lower bounds and any other key an upper
                        // bound; for example, min 5 and max 20 give [">=5", "<=20"].
                        if (((FilterElements) ((List) this.selectedFilters.get(str)).get(i)).getKey().equalsIgnoreCase("min")) {
                            facetKeyList.add(">=" + ((FilterElements) ((List) this.selectedFilters.get(str)).get(i)).getText());
                        } else {
                            facetKeyList.add("<=" + ((FilterElements) ((List) this.selectedFilters.get(str)).get(i)).getText());
                        }
                    }
                } else if (str.equalsIgnoreCase(getString(R.string.hide_out_of_stock_items))) {
                    // The out-of-stock toggle is sent under its own element key
                    requestParams.put(((FilterElements) ((List) entry.getValue()).get(0)).getKey(), new ArrayList<>(Collections.singletonList(((FilterElements) ((List) entry.getValue()).get(0)).getText())));
                    // continue skips the facet-key lookup below, so only the first element is
                    // stored, under its own element key with its text as the single value.
                    continue;
                } else {
                    for (int index = 0; index < ((List) this.selectedFilters.get(str)).size(); index++) {
                        facetKeyList.add(((FilterElements) ((List) this.selectedFilters.get(str)).get(index)).getKey());
                    }
                }
            } else {
                // Ratings: include every rating from the selected minimum up to 5
                int ratingsMin = Integer.parseInt(((FilterElements) ((List) this.selectedFilters.get(str)).get(0)).getText());
                // For example, a selected minimum of 3 adds the keys of the ratings elements whose
                // text is 3, 4 and 5; every text must parse as an integer, or parseInt throws
                // NumberFormatException.
                for (int rating = ratingsMin; rating <= 5; rating++) {
                    Iterator<FilterElements> iteratorFilterElements = ratings.iterator();
                    while (iteratorFilterElements.hasNext()) {
                        FilterElements filterElement = iteratorFilterElements.next();
                        if (rating == Integer.parseInt(filterElement.getText())) {
                            facetKeyList.add(filterElement.getKey());
                        }
                    }
                }
            }
            String facetKey = "";
            Iterator<FilterFacet> iterator = this.facets.iterator();
            while (iterator.hasNext()) {
                FilterFacet filterFacetTemp = iterator.next();
                if (!TextUtils.isEmpty(filterFacetTemp.getText()) && filterFacetTemp.getText().equalsIgnoreCase(str)) {
                    facetKey = filterFacetTemp.getKey();
                }
            }
            requestParams.put(facetKey, facetKeyList);
        }
        return requestParams;
    }

    /**
     * Hides clearLabel, then shows Clear when more than the default is selected. On ordinary pages
     * any selection counts. On category pages two or more facets count, or a Category selection
     * deeper than maxCategoryLevel plus one. For example, with maxCategoryLevel 2 and only
     * Category selected, 4 elements show Clear and 3 hide it.
     */
    public final void updateClearButtonVisibility() {
        this.clearLabel.setVisibility(View.GONE);
        List selectedCategoryList = (List) this.selectedFilters.get("Category");
        HashMap m_selectedFilters = this.selectedFilters;
        boolean m_isCategoryPage = this.isCategoryPage;
        if ((m_selectedFilters == null || m_isCategoryPage || m_selectedFilters.size() <= 0) && (!m_isCategoryPage || m_selectedFilters.size() <= 1)) {
            if (m_isCategoryPage) {
                if (selectedCategoryList != null && selectedCategoryList.size() > this.maxCategoryLevel + 1) {
                    this.clearButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.clearButton.setVisibility(View.GONE);
                    return;
                }
            }
            this.clearButton.setVisibility(View.GONE);
            return;
        }
        this.clearButton.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing once detached from the activity. The adapter's current selection is the same
     * map as this.selectedFilters; its initial selection is savedFilters, which Clear goes back to.
     */
    public final void populateAdapter() {
        // Returns without doing anything once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        // On category pages the static categoryList becomes a Category facet: each element uses
        // the category name as both text and key, carries the child count and id, and sits at
        // level 0.
        if (!categoryList.isEmpty() && this.isCategoryPage) {
            FilterFacet filterFacet = new FilterFacet();
            ArrayList<FilterElements> elements = new ArrayList<>();
            Iterator it = categoryList.iterator();
            while (it.hasNext()) {
                ShopCategoryModel.CategoryList category = (ShopCategoryModel.CategoryList) it.next();
                FilterElements filterElement = new FilterElements();
                filterElement.setText(category.getCategoryName());
                filterElement.setKey(category.getCategoryName());
                filterElement.setCount(category.getChildCategoryCnt());
                filterElement.setLevel(0);
                filterElement.setCategoryId(category.getUniqueID());
                elements.add(filterElement);
            }
            filterFacet.setElements(elements);
            filterFacet.setText("Category");
            filterFacet.setKey("Category");
            filterFacet.setType("Category");
            this.facetsByName.put(filterFacet.getText(), filterFacet);
            this.facetTypes.put(filterFacet.getText(), filterFacet.getType());
            this.filterKeys.add(filterFacet.getText());
        }
        this.progressBar.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        ArrayList keys = this.filterKeys;
        HashMap hashselectedFilters = this.selectedFilters;
        HashMap hashmap = this.facetsByName;
        HashMap hashfacetTypes = this.facetTypes;
        boolean m_isCategoryPage = this.isCategoryPage;
        // The adapter receives the selection and facet maps by reference; no copies are made here.
        ShopFilterAdapter shopFilterAdapter2 = new ShopFilterAdapter();
        shopFilterAdapter2.selectedFilters = hashselectedFilters;
        shopFilterAdapter2.initialFilters = this.savedFilters;
        shopFilterAdapter2.activity = activity;
        shopFilterAdapter2.fragment = this;
        shopFilterAdapter2.facets = hashmap;
        shopFilterAdapter2.facetTypes = hashfacetTypes;
        ArrayList<String> list = new ArrayList<>();
        String str = "";
        Iterator it2 = keys.iterator();
        while (it2.hasNext()) {
            String text = (String) it2.next();
            // The last key whose lower-cased text contains "promotion" is remembered so it can be
            // placed after price in the order below.
            if (!TextUtils.isEmpty(text) && text.toLowerCase().contains("promotion")) {
                str = text;
            }
        }
        // Fixed display order: category, brand, ratings, price, promotion, colour, then the rest
        if (!keys.isEmpty()) {
            if (keys.contains("category")) {
                list.add("category");
            } else if (keys.contains("Category")) {
                list.add("Category");
            }
            if (keys.contains("brand")) {
                list.add("brand");
            } else if (keys.contains("Brand")) {
                list.add("Brand");
            }
            // Ratings, price and colour facets are found by type rather than by name. Ratings is
            // tried as "Ratings" and then as "ratings"; containsValue compares exactly, so price
            // and colour need the exact-case types "priceRange" and "Colour".
            HashMap hashMapTemp = shopFilterAdapter2.facetTypes;
            if (hashMapTemp.containsValue("Ratings")) {
                for (Map.Entry entry1 : (Set<Map.Entry>) hashMapTemp.entrySet()) {
                    String str3 = (String) entry1.getKey();
                    if (((String) hashMapTemp.get(str3)).equalsIgnoreCase("Ratings")) {
                        list.add(str3);
                    }
                }
            } else if (hashMapTemp.containsValue("ratings")) {
                for (Map.Entry entry2 : (Set<Map.Entry>) hashMapTemp.entrySet()) {
                    String str4 = (String) entry2.getKey();
                    if (((String) hashMapTemp.get(str4)).equalsIgnoreCase("ratings")) {
                        list.add(str4);
                    }
                }
            }
            if (hashMapTemp.containsValue("priceRange")) {
                for (Map.Entry entry3 : (Set<Map.Entry>) hashMapTemp.entrySet()) {
                    String str5 = (String) entry3.getKey();
                    if (((String) hashMapTemp.get(str5)).equalsIgnoreCase("priceRange")) {
                        list.add(str5);
                    }
                }
            }
            if (keys.contains(str)) {
                list.add(str);
            }
            if (hashMapTemp.containsValue("Colour")) {
                for (Map.Entry entry4 : (Set<Map.Entry>) hashMapTemp.entrySet()) {
                    String str6 = (String) entry4.getKey();
                    if (((String) hashMapTemp.get(str6)).equalsIgnoreCase("Colour")) {
                        list.add(str6);
                    }
                }
            }
        }
        // The remaining non-empty keys follow in filterKeys order; any key already placed above is
        // skipped.
        Iterator it3 = keys.iterator();
        while (it3.hasNext()) {
            String str7 = (String) it3.next();
            if (!TextUtils.isEmpty(str7) && !list.contains(str7)) {
                list.add(str7);
            }
        }
        Context context = shopFilterAdapter2.activity;
        // When the hide-out-of-stock facet is present, it moves to the very top, ahead of the
        // fixed order.
        if (list.contains(context.getString(R.string.hide_out_of_stock_items))) {
            list.remove(context.getString(R.string.hide_out_of_stock_items));
            list.add(0, context.getString(R.string.hide_out_of_stock_items));
        }
        shopFilterAdapter2.items = list;
        shopFilterAdapter2.isCategoryPage = m_isCategoryPage;
        this.filterAdapter = shopFilterAdapter2;
        this.recyclerView.setAdapter(shopFilterAdapter2);
    }

    /**
     * Offline, this shows a retry alert instead. Otherwise it shows the spinner and hides the
     * list. It then requests results for searchQuery with appliedFilters, the configured default
     * sort key, the category-page flag and filtersChanged, answered through resultsCallback.
     */
    public final void loadFilteredResults() {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 0), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(2));
            return;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        ShopServiceManager.searchProducts(getActivity(), this.searchQuery, this.resultsCallback, false, false, true, this.appliedFilters, ShopUtils.lookupString("Shop", "SearchMxDefaultSortKey"), 0, this.isCategoryPage, "", false, this.filtersChanged, false, "", false);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            applyFilters();
            return;
        }
        if (v.getId() == R.id.filter_clear_button) {
            // Clear acts only once populateAdapter has made an adapter; before that, a tap does
            // nothing.
            ShopFilterAdapter shopFilterAdapter = this.filterAdapter;
            if (shopFilterAdapter != null) {
                // The adapter's selection is emptied and redrawn; on category pages it is then set
                // to its initial filters.
                shopFilterAdapter.selectedFilters = new HashMap();
                shopFilterAdapter.notifyDataSetChanged();
                if (shopFilterAdapter.isCategoryPage) {
                    shopFilterAdapter.selectedFilters = shopFilterAdapter.initialFilters;
                }
                this.selectedFilters = new HashMap();
                this.appliedFilters = new HashMap();
                if (this.isCategoryPage) {
                    // On category pages a copy of savedFilters becomes the selection.
                    // appliedFilters is rebuilt from it as facet key to element keys, as they
                    // stand, without the price or ratings conversions of buildFilterRequest. A
                    // missing or empty saved selection leaves appliedFilters null.
                    this.selectedFilters = this.savedFilters == null ? null : new HashMap(this.savedFilters);
                    Map updatedFilterTemp = null;
                    if (this.savedFilters != null && !this.savedFilters.isEmpty()) {
                        updatedFilterTemp = new HashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) this.savedFilters.entrySet()) {
                            String key = (String) entry.getKey();
                            ArrayList arr = new ArrayList();
                            for (int i = 0; i < ((List) this.savedFilters.get(key)).size(); i++) {
                                arr.add(((FilterElements) ((List) this.savedFilters.get(key)).get(i)).getKey());
                            }
                            String str = "";
                            Iterator<FilterFacet> iterator = this.facets.iterator();
                            while (iterator.hasNext()) {
                                FilterFacet filterFacetTemp = iterator.next();
                                if (!TextUtils.isEmpty(filterFacetTemp.getText()) && filterFacetTemp.getText().equalsIgnoreCase(key)) {
                                    str = filterFacetTemp.getKey();
                                }
                            }
                            updatedFilterTemp.put(str, arr);
                        }
                    }
                    this.appliedFilters = updatedFilterTemp;
                }
                this.clearButton.setVisibility(View.GONE);
                // Clearing counts as no change for the reload that follows and for a later Apply.
                this.filtersChanged = false;
                loadFilteredResults();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_shop_filter, null);
        this.progressBar = view.findViewById(R.id.progress);
        RecyclerView viewById = view.findViewById(R.id.filter_recycler_view);
        this.recyclerView = viewById;
        viewById.setLayoutManager(new ShopWagNPALinearLayoutManager(getContext(), 1, false));
        // 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked rows.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(view.getContext(), 1);
        Drawable drawable = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.recyclerview_line_divider, null);
        Objects.requireNonNull(drawable);
        itemDecorator.setDrawable(drawable);
        this.maxCategoryLevel = Integer.parseInt(ShopUtils.lookupString("Shop", "ShopCategoriesTierMaxLevel"));
        this.recyclerView.addItemDecoration(itemDecorator);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        ((ShopBaseActivity) getActivity()).setBottomNavVisible(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        String str = ((ShopSearchListActivity) getActivity()).getListType().contains("PLP") ? "PLPFilter" : "SLPFilter";
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 builder = FeedbackController.buildPassiveForm(getActivity());
        builder.b_2 = str;
        FeedbackController feedbackController = builder.p();
        feedbackController.setPageName(str);
        feedbackController.onScreenChanged(str);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ShopBaseActivity) getActivity()).setBottomNavVisible(false);
        this.grayLine = getActivity().findViewById(R.id.gray_line);
        this.grayShadowLine = getActivity().findViewById(R.id.gray_shadow_line);
        this.grayLine.setVisibility(View.VISIBLE);
        this.grayShadowLine.setVisibility(View.GONE);
        this.clearButton = getActivity().findViewById(R.id.filter_clear_button);
        this.clearLabel = getActivity().findViewById(R.id.filter_clear);
        this.clearButton.setOnClickListener(this);
        view.findViewById(R.id.layout).setOnClickListener(new EmptyClickListener());
        // A fresh list on each view creation, so names gathered for an earlier view are dropped.
        this.filterKeys = new ArrayList();
        Button btnApply = view.findViewById(R.id.btn_apply);
        this.applyButton = btnApply;
        btnApply.setVisibility(View.VISIBLE);
        this.applyButton.setOnClickListener(this);
        ArrayList<String> eventParams = new ArrayList<>();
        eventParams.add("Filter");
        updateClearButtonVisibility();
        HashMap hashmap = this.selectedFilters;
        if (hashmap != null && !hashmap.isEmpty()) {
            eventParams.add("true");
        } else {
            eventParams.add("true");
        }
        eventParams.add("showBackArrow");
        com.veltatia.mobile.walgreen.event.IEvent.Builder analyticsEventBuilder = new com.veltatia.mobile.walgreen.event.IEvent.Builder();
        analyticsEventBuilder.eventID = 80022;
        analyticsEventBuilder.object = eventParams;
        AppHelper.postEvent(analyticsEventBuilder.build());
        loadFilteredResults();
    }
}
