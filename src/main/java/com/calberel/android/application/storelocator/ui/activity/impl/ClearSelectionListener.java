/*
 * Resets the filter panel. It clears the adapter's selected items and redraws the list, then
 * empties the activity's search history, which FilterToggleListener joins into the filter string.
 * When no adapter exists yet, only the history is cleared.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreFilterFragment;
import storelocator.filter.FilterAdapter;

import java.util.ArrayList;

public final class ClearSelectionListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public ClearSelectionListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoreFilterFragment filterFragment = activity.filterFragment;
        FilterAdapter adapter = filterFragment.adapter;

        if (adapter != null) {
            ArrayList selected = adapter.selectedItems;
            if (selected != null) {
                // The selected list may be null, but the adapter is still notified so the rows
                // redraw unchecked.
                selected.clear();
            }
            filterFragment.adapter.notifyDataSetChanged();
        }

        activity.searchHistory.clear();
    }
}
