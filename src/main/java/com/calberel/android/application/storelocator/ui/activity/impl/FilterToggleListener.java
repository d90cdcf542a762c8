/*
 * Drives one toolbar button with two roles, told apart by its text. While the button reads
 * "Filter", a click logs an event, hides the search and no-location views and opens a new filter
 * fragment. That fragment is told whether the services must be fetched again, unless a fetch is
 * needed while offline, in which case an alert shows instead. After opening, the label switches to
 * the apply text, so the next click reloads stores with the search history as a semicolon-joined
 * filter string. With no history, it reloads only when saved filters exist, then clears them and
 * closes the panel.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common2.AppHelper;
import app.navigation2.AppUtils;
import app.callbacks5.CallbackDispatcher;
import app.orderhistory.DismissDialogListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreFilterFragment;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.mobile.android.storelocator.R;

import com.calberel.android.cui.Alert;

/**
 * Opens the filter panel, or applies the selected filters when it is already open.
 */
public final class FilterToggleListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public FilterToggleListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StoreLocatorActivity self = this.activity;

        // The comparison ignores case, and the open branch below sets a different label, which
        // routes later clicks to the else branch.
        if (self.filterTitleView.getText().toString().equalsIgnoreCase("Filter")) {
            String trackName = self.getString(R.string.omnitureStoreLocatorFilter);
            self.getApplication();
            String sourceFlag = AppHelper.defaultText;
            TrackingUtils.trackEvent(trackName, null, null, null);

            self.analyticsSession.cancelActiveTimer();
            RelativeLayout searchContainer = (RelativeLayout) self.findViewById(R.id.search_layout_relative);

            if (searchContainer != null) {
                searchContainer.setVisibility(View.GONE);
            }

            self.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
            self.filterFragment = new StoreFilterFragment();

            String cachedFilters = PreferenceStore.getString(self, "storeServices");
            long lastUpdateMillis = PreferenceStore.getLong(self, "storeServicesLastHitTime");
            // Elapsed milliseconds divided by 3,600,000 gives whole hours, truncated, so 90
            // minutes yields 1.
            long hoursSinceUpdate = (int) ((AppHelper.getTodayMillis() - lastUpdateMillis) / 3600000);
            // A fetch is needed when nothing is cached or from 24 hours on. From 0 to 23 hours
            // the cache is reused.
            boolean shouldFetchServices = TextUtils.isEmpty(cachedFilters) || hoursSinceUpdate >= 24;

            // When the cache is fresh, no fetch is needed and the panel opens even without a
            // network connection.
            if (shouldFetchServices && !AppHelper.isNetworkConnected(self)) {
                CallbackDispatcher.showAlertDialog(
                		self,
                		self.getString(R.string.common_ui_alert_InternetConnection_title),
                		self.getString(R.string.common_ui_alert_InternetConnection),
                		self.getString(R.string.alert_button_ok),
                		new DismissDialogListener(20));
            } else {
                Bundle args = new Bundle();
                args.putBoolean("isServiceHitRequired", shouldFetchServices);
                args.putParcelable("BTT_TIMER", AppUtils.startTimer("Ntv Store Locator Filter"));
                self.filterFragment.setArguments(args);
                self.filterFragment.filterData = self.permissionCallback;

                FragmentManager filterManager = self.getSupportFragmentManager();
                // Flushes pending transactions so that isAdded reflects any earlier add before
                // another add is attempted.
                filterManager.executePendingTransactions();

                if (!self.filterFragment.isAdded()) {
                    FragmentTransaction txn = filterManager.beginTransaction();
                    txn.addToBackStack(self.storeFilterTag);
                    txn.add(R.id.storelocator_list_holder, self.filterFragment, self.storeFilterTag);
                    // Lets the commit go through even after the activity has saved its state; such
                    // a commit can be lost if that state is later restored.
                    txn.commitAllowingStateLoss();
                    self.isFilterOpen = true;
                }

                // Switching the label to the apply text sends the next click into the else branch.
                self.filterTitleView.setText(R.string.sl_dialog_btn_apply_camelcase);
                self.subtitle = self.getString(R.string.filters_header_camelcase);
                self.applyToolbarTitle();
                self.headerToolbar.setNavigationIcon(null);
                self.setClearTitleVisibility(0);
            }
        } else {
            if (AppHelper.isNetworkConnected(self)) {
                StringBuilder filterSummary = new StringBuilder();
                String searchQuery = self.searchTerm;

                // Each history entry is appended with a trailing semicolon, so entries a and b
                // give "a;b;".
                if (!self.searchHistory.isEmpty()) {
                    for (Object tag : self.searchHistory) {
                        filterSummary.append((String) tag).append(";");
                    }
                    String filtersStr = filterSummary.toString();
                    CallbackDispatcher.getInstance().showProgressDialog(self);

                    // isStoreSelected chooses between the location-based load and the query-based
                    // load, and only the query-based path also hides the no-location layout.
                    if (self.isStoreSelected) {
                        self.loadStoresNearLocation(searchQuery, filtersStr);
                    } else {
                        self.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
                        self.loadStoresByQuery(searchQuery, filtersStr);
                    }
                } else {
                    // Without history, stores are reloaded with no filter only when a saved filter
                    // selection was present.
                    if (PreferenceStore.getString(self, "selectedStoreFilters") != null) {
                        CallbackDispatcher.getInstance().showProgressDialog(self);

                        if (self.isStoreSelected) {
                            self.loadStoresNearLocation(searchQuery, null);
                        } else {
                            self.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
                            self.loadStoresByQuery(searchQuery, null);
                        }
                    }
                    // The saved selection is cleared and the panel closed only on this no-history
                    // path. When history is present, the panel is not closed here.
                    PreferenceStore.putString(self, "selectedStoreFilters", null);
                    self.closeFilterFragment();
                }
            } else {
                // When offline, nothing is loaded and the panel stays open.
                Alert.showInternetConnectionError(self);
            }
        }
    }
}
