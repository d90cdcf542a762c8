/*
 * Receives search callbacks for PrescriptionSearchByNameActivity and updates its results. Both
 * methods first clear the loading state, and an empty search box clears the results. A status
 * callback refreshes the adapter and re-runs the search with the current text; a response callback
 * is applied only if it matches the current text, then installs a new SearchResultsAdapter, swaps
 * the list inside the existing one while keeping a leading manual item, or re-runs the search when
 * there is nothing to show.
 */
package com.calberel.android.application.ui.impl;

import android.text.TextUtils;
import android.view.View;

import com.calberel.android.application.pharmacy.platform.network.response.ReminderSearchResponse;
import com.calberel.android.application.pharmacy.platform.network.response.ReminderSearchResult;
import com.calberel.android.application.ui.adapter.SearchResultsAdapter;

import java.util.List;

public final class SearchResultHandler
{
    public final PrescriptionSearchByNameActivity activity;
    public SearchResultHandler(PrescriptionSearchByNameActivity activity) {
        this.activity = activity;
    }

    public final void onSearchStatus(String searchStatus) {
        int i = PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT;
        activity.setResultsLoading(false);
        if (activity.getSearchText().length() == 0) {
            PrescriptionSearchByNameActivity.clearSearchResults(activity);
        } else {
            activity.searchAdapter.refreshResults();
            // The status is compared ignoring case, so "error" and "ERROR" also take this branch.
            if (searchStatus.equalsIgnoreCase("Error")) {
                if (activity.getSearchText().length() > 0) {
                    PrescriptionSearchByNameActivity.handleSearchAction((activity), 0, activity.getSearchText());
                    return;
                }
                activity.recyclerView.setVisibility(View.GONE);
                return;
            }
            // Non-error statuses also re-run the search for the current text.
            if (activity.getSearchText().length() > 0)
                PrescriptionSearchByNameActivity.handleSearchAction((activity), 0, activity.getSearchText());
        }
    }

    public final void onSearchResponse(ReminderSearchResponse searchResponse) {
        int i = PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT;
        activity.setResultsLoading(false);
        String searchedString = activity.getSearchText();
        if (searchedString.length() == 0) {
            PrescriptionSearchByNameActivity.clearSearchResults((activity));
        } else {
            String resultDrugName = searchResponse.getSearchTextName();
            // Drops stale responses: with the box holding "aspi", a response named "asp" is
            // ignored, while a response with an empty name is accepted.
            if (TextUtils.isEmpty(resultDrugName) || resultDrugName.equalsIgnoreCase(searchedString)) {
                if (searchResponse.getResultSet() != null) {
                    List<ReminderSearchResult> result = searchResponse.getResultSet().getResult();
                    // The result list is stored on the activity before it is checked, even when it
                    // is null or empty.
                    activity.searchResults = result;
                    // searchStarted marks that a results adapter is installed. The first non-empty
                    // result creates the adapter, and later results reuse it.
                    if (result != null && !result.isEmpty() && !activity.searchStarted) {
                        activity.searchAdapter = new SearchResultsAdapter(activity, activity.searchResults);
                        activity.recyclerView.setAdapter(activity.searchAdapter);
                        activity.searchAdapter.callback = activity.adapterCallback;
                        activity.searchStarted = true;
                    } else if (activity.searchResults != null && !activity.searchResults.isEmpty() && activity.searchStarted) {
                        // With four or fewer characters typed, for example "ibup", the manual item
                        // is removed first; with "ibupro" it stays and may be carried over below.
                        if (searchedString.length() <= 4)
                            activity.searchAdapter.removeManualItem();
                        SearchResultsAdapter searchResultsAdapter = activity.searchAdapter;
                        List resultList = activity.searchResults;

                        ReminderSearchResult manualItem = null;

                        // The old first entry is saved before the old list is cleared, so a manual
                        // item there can be re-added after the new list is installed.
                        if(searchResultsAdapter.results != null) {
                            if (!searchResultsAdapter.results.isEmpty())
                                manualItem = (ReminderSearchResult) searchResultsAdapter.results.get(0);
                            searchResultsAdapter.results.clear();
                        }
                        searchResultsAdapter.results = resultList;
                        searchResultsAdapter.notifyDataSetChanged();
                        if (manualItem != null && manualItem.isManualItem())
                            searchResultsAdapter.addManualItem(manualItem.getDrugName());
                    } else {
                        // Reached only for a null or empty result list, which re-runs the search.
                        PrescriptionSearchByNameActivity.handleSearchAction(activity, 0, activity.getSearchText());
                        return;
                    }
                }else{
                    PrescriptionSearchByNameActivity.handleSearchAction(activity, 0, activity.getSearchText());
                }
            }
        }
    }
}
