/*
 * Handles the filter dialog's positive button. It closes the dialog and joins the labels of the
 * checked filters into a comma-separated string. It reports that string for tracking and stores it
 * on the activity as its filter codes. When there is a search term or a nonzero latitude, it
 * reruns the store search and collapses the store panel if it is expanded.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.text.TextUtils;
import android.view.View;

import app.common2.AppConfig;
import app.common2.AppHelper;
import json.JsonHelper;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.mobile.android.storelocator.R;

import java.util.HashMap;

public final class ApplyFiltersListener implements View.OnClickListener {
    /**
     * Gives access both to the activity, which holds the checked flags, and to the filter labels
     * that match those flags by position.
     */
    public final FilterDialogShowListener dialogHandler;

    public ApplyFiltersListener(FilterDialogShowListener dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public void onClick(View v) {
        FilterDialogShowListener showListener = dialogHandler;
        StoreLocatorActivity activity = showListener.activity;
        activity.filterDialog.dismiss();

        StringBuilder filterBuilder = new StringBuilder();
        boolean[] checked = activity.filterChecked;
        int index = 0;
        // index moves with i, so checked[i] picks the label at the same position, and the label
        // array must be at least as long as the checked array. Example: checked {true,false,true}
        // with labels {A,B,C} builds "A,C,".
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                filterBuilder.append(showListener.filterItems[index] + ",");
            }
            index++;
        }

        // Drop the trailing separator
        String selectedFilters = filterBuilder.toString();
        // An empty builder means no filter was checked, and the empty string is stored and tracked
        // as it is.
        if (!TextUtils.isEmpty(selectedFilters)) {
            int lastIndex = selectedFilters.lastIndexOf(",");
            selectedFilters = selectedFilters.substring(0, lastIndex);
        }

        HashMap params = JsonHelper.singleEntryMap("Store_Locator_Filters_Applied", selectedFilters);
        int trackingId = R.string.omnitureStoreLocatorApplyFilter;
        activity.getApplication();
        // Tracking is skipped when the shared resources are not set, but the filter is still
        // stored and applied below.
        if (AppHelper.resources != null) {
            HashMap enrichedParams = new HashMap<>();
            String brand = AppConfig.brand;
            enrichedParams.putAll(params);
            TrackingUtils.trackPerformance(AppHelper.resources.getString(trackingId), enrichedParams);
        }

        activity.filterCodes = selectedFilters;
        String searchTerm = activity.searchTerm;
        // A latitude of exactly 0.0 counts as no known location, so with neither a term nor a
        // location no search runs.
        if (!TextUtils.isEmpty(searchTerm) || activity.latitude != 0.0) {
            activity.searchStores(searchTerm);
            ParallaxLayout storePanel = activity.storeListFragment.slidingLayout;
            if ((storePanel != null && storePanel.isExpanded())) {
                storePanel = activity.storeListFragment.slidingLayout;
                if (storePanel != null) {
                    storePanel.collapse();
                }
            }
        }
    }
}
