/*
 * Shows filter options as an expandable category tree and returns the chosen path to a search list
 * fragment. The caller sets filterOptions, selectedCategory, appliedFilters, searchListFragment
 * and isCategorySearch before the view is created. onViewCreated flattens the option tree into
 * allElements and topLevelElements and configures a CategoryAdapter over them. It also wires this
 * fragment to the apply button and to the activity's clear button. Apply reads the adapter's
 * selectedId and walks parent ids up to the root to rebuild the selected path. It then turns that
 * path into filter elements, passes them to updateFilter and navigates back, or shows a retry
 * alert when offline.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import app.ui.listeners.DialogDismissListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.CategoryAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.Element;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.framework.ui.BaseFragment;

import com.veltatia.mobile.walgreen.event.IEvent;
import app.common2.AppHelper;
import com.calberel.android.cui.model.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public final class ShopCategoryFilterFragment extends BaseFragment implements View.OnClickListener {
    public CategoryAdapter treeAdapter;
    /**
     * Only the level-0 rows; the adapter starts with these as its visible rows.
     */
    public ArrayList<Element> topLevelElements;
    /**
     * Every node in pre-order, with each parent before its children; used for id lookups when the
     * filters are applied.
     */
    public ArrayList<Element> allElements;
    public List<FilterElements> filterOptions;
    public String selectedCategory;
    /**
     * Shared with the adapter as its filterElements; the category-search path of applyFilters
     * removes an entry from this same list.
     */
    public List<FilterElements> appliedFilters;
    public ArrayList<FilterElements> resultElements;
    /**
     * Filled by collectAncestorIds from the selected node upwards, so it runs leaf first.
     */
    public ArrayList<String> matchedIds;
    public ShopFilterFragment2 searchListFragment;
    /**
     * Chooses how applyFilters builds its result and sets the adapter's matchAnyLevel.
     */
    public boolean isCategorySearch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.layout_shop_category_filter, null);
    }

    @Override
    public final void onResume() {
        // The cast requires the host to be a ShopSearchListActivity; a list type containing "PLP"
        // gives the screen name "PLPFilter", anything else gives "SLPFilter".
        super.onResume();
        String screenName;
        if(((ShopSearchListActivity) getActivity()).getListType().contains("PLP"))
            screenName = "PLPFilter";
        else
            screenName = "SLPFilter";
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 tracker = FeedbackController.buildPassiveForm(getActivity());
        tracker.b_2 = screenName;
        tracker.p().onScreenChanged(screenName);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are recreated on each view creation, so rebuilding from filterOptions never
        // appends duplicate rows to earlier ones.
        topLevelElements = new ArrayList<>();
        allElements = new ArrayList<>();
        // "A" is the root parent id that marks level-0 nodes in buildElementTree and ends the
        // upward walk in collectAncestorIds.
        buildElementTree(filterOptions, 0, "A");
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListView mainListView = view.findViewById(R.id.treeview);
        FragmentActivity activity = requireActivity();

        // The adapter gets both the top-level rows it shows first and the full flattened tree, and
        // it starts with no last position (-1).
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.lastLevel = 0;
        adapter.filtering = true;
        adapter.filterMatchCount = 0;
        adapter.lastPosition = -1;
        adapter.categoryCode = selectedCategory;
        adapter.activity = activity;
        adapter.visibleElements = topLevelElements;
        adapter.allElements = allElements;
        adapter.filterElements = appliedFilters;
        adapter.inflater = inflater;
        adapter.indentWidth = 50;
        adapter.matchAnyLevel = isCategorySearch;
        treeAdapter = adapter;

        mainListView.setAdapter(treeAdapter);
        mainListView.setOnItemClickListener(treeAdapter);
        Button btnApply = view.findViewById(R.id.btn_apply);
        // The gray line and the clear button belong to the activity's layout and are shared with
        // other filter screens, which is why onDestroyView detaches the clear listener.
        getActivity().findViewById(R.id.gray_line).setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        getActivity().findViewById(R.id.shop_filter_clear).setOnClickListener(this);
        // Posts event 80022 with the selected category and the string "false", in that order.
        ArrayList<String> hashMap = new ArrayList<>();
        hashMap.add(selectedCategory);
        hashMap.add("false");
        IEvent.Builder eventBuilder = new IEvent.Builder();
        eventBuilder.eventID = 80022;
        eventBuilder.object = hashMap;
        AppHelper.postEvent(eventBuilder.build());
    }

    /**
     * Flattens the option tree depth-first, giving each node a level and an id made of its
     * parent's id, "A" and its index. Top-level index 2 becomes "AA2" and that node's first child
     * becomes "AA2A0". The separator keeps "AA1A0" distinct from "AA10".
     */
    public final void buildElementTree(List<FilterElements> filterOptions, int level, String parentId) {

        for (int i = 0; i < filterOptions.size(); i++) {
            FilterElements filterElement = filterOptions.get(i);
            String currentId = parentId + "A" + i;
            // A null or empty child list both count as a leaf; every count must be non-null
            // because toString is called on it.
            boolean hasChildren = filterElement.getChild() != null && !filterElement.getChild().isEmpty();
            // Only nodes whose parent is the root go into topLevelElements; every node, root or
            // not, goes into allElements.
            if (parentId.equalsIgnoreCase("A")) {
                Element element = new Element(filterElement.getText(), filterElement.getCount().toString(), level, currentId, parentId, hasChildren, false, filterElement.getCategoryId());
                topLevelElements.add(element);
            }
            allElements.add(new Element(filterElement.getText(), filterElement.getCount().toString(), level, currentId, parentId, hasChildren, false, filterElement.getCategoryId()));

            String defaultText = AppHelper.defaultText;

            if (hasChildren) {
                buildElementTree(filterElement.getChild(), level + 1, currentId);
            }
        }
    }


    /**
     * Finds the element with this id (ignoring case), records it and recurses on its parent until
     * a parent id is "A". For example, "AA2A0" yields ["AA2A0", "AA2"]. An id that matches
     * nothing, such as "" after a clear, leaves matchedIds unchanged.
     */
    public final void collectAncestorIds(String id) {

        for (int j = 0; j < allElements.size(); j++) {

            if (allElements.get(j).getId().equalsIgnoreCase(id)) {
                matchedIds.add(allElements.get(j).getId());

                if (!allElements.get(j).getParendId().equalsIgnoreCase("A")) {
                    collectAncestorIds(allElements.get(j).getParendId());
                }
            }
        }
    }

    /**
     * Walks the option tree level by level along the selected path. At each level it adds a copy
     * (text, count, key and level only) of every option whose text matches, ignoring case, a path
     * element at that level, then descends into that option's children. For the path [Hair at 0,
     * Shampoo at 1], it adds Hair, then searches Hair's children for Shampoo. The recursion stops
     * once level reaches the path length.
     */
    public final void addMatchingFilters(int level, ArrayList<Element> matchedElements, List<FilterElements> filterElements) {

        if (level < matchedElements.size()) {
            for (int j = 0; j < matchedElements.size(); j++) {
                for (int i = 0; i < filterElements.size(); i++) {

                    if (filterElements.get(i).getText().equalsIgnoreCase(matchedElements.get(j).getCatagoryText()) && (level == matchedElements.get(j).getLevel())) {
                        FilterElements filterElementModel = new FilterElements();
                        filterElementModel.setText(filterElements.get(i).getText());
                        filterElementModel.setCount(filterElements.get(i).getCount());
                        filterElementModel.setKey(filterElements.get(i).getKey());
                        filterElementModel.setLevel(level);
                        resultElements.add(filterElementModel);
                        if (filterElements.get(i).getChild() != null)
                            addMatchingFilters(level + 1, matchedElements, filterElements.get(i).getChild());
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Apply and clear are the only two views wired to this listener in onViewCreated.
        if (v.getId() == R.id.btn_apply) {
            applyFilters();
        } else if (v.getId() == R.id.shop_filter_clear) {
            CategoryAdapter adapter = treeAdapter;
            for (int i = 0; i < adapter.visibleElements.size(); i++) {
                // Only expanded level-0 rows are toggled, which collapses the tree back to its top
                // level.
                if (((Element) adapter.visibleElements.get(i)).isExpanded() && ((Element) adapter.visibleElements.get(i)).getLevel() == 0) {
                    adapter.toggleExpanded(i);
                }
            }
            // An empty selectedId matches no element, so applying after a clear sends an empty
            // path.
            adapter.selectedId = "";
        }
    }

    /**
     * Requires a connection; when offline it shows an alert whose try-again handler is built with
     * this fragment.
     */
    public final void applyFilters() {
        if (AppHelper.isNetworkConnected(getActivity())) {
            String catId = treeAdapter.selectedId;
            ArrayList<Element> matchedElements = new ArrayList<>();
            matchedIds = new ArrayList<>();
            collectAncestorIds(catId);
            // Reading matchedIds backwards turns the leaf-first ids into a root-first path of
            // elements, e.g. ["AA2", "AA2A0"].
            for (int j = matchedIds.size()  - 1; j >= 0; j--) {
                for (int i = 0; i < allElements.size(); i++) {
                    if (allElements.get(i).getId().equalsIgnoreCase(matchedIds.get(j))) {
                        matchedElements.add(allElements.get(i));
                    }
                }
            }
            resultElements = new ArrayList<>();
            // Category search keeps the other applied filters and replaces the category one with
            // the root of the selected path.
            if (isCategorySearch) {

                FilterElements removeableFilter = null;
                // Each applied filter whose text matches any option is recorded, and later matches
                // overwrite earlier ones, so only the last match is removed.
                for (FilterElements e1 : appliedFilters) {
                    for (FilterElements e2 : filterOptions) {
                        if (e1.getText().equalsIgnoreCase(e2.getText())) {
                            removeableFilter = e1;
                            break;
                        }
                    }
                }

                if (removeableFilter != null) {
                    appliedFilters.remove(removeableFilter);
                }

                resultElements.addAll(appliedFilters);

                // Only the top-level element of the path is sent, with count 0, its text used as
                // the key and level 0; an empty path adds nothing.
                if (!matchedElements.isEmpty()) {
                    FilterElements filterElement = new FilterElements();
                    filterElement.setText(matchedElements.get(0).getCatagoryText());
                    filterElement.setCount(0);
                    filterElement.setKey(matchedElements.get(0).getCatagoryText());
                    filterElement.setLevel(0);
                    filterElement.setCategoryId(matchedElements.get(0).getCategoryId());
                    resultElements.add(filterElement);
                }
            } else {
                addMatchingFilters(0, matchedElements, filterOptions);
            }
            // The result goes to the list fragment under selectedCategory, and then the activity's
            // back handling closes this screen.
            searchListFragment.updateFilter(selectedCategory, resultElements);
            ((ShopSearchListActivity) getActivity()).onBackPressed();
        } else
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 4), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(0));
    }

    @Override
    public void onDestroyView() {
        View clear = getActivity() != null ? getActivity().findViewById(R.id.shop_filter_clear) : null;
        if (clear != null) {
            clear.setOnClickListener(null);
        }
        super.onDestroyView();
    }
}
