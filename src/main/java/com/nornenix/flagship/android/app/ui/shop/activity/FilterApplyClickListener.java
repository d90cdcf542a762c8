/*
 * Turns the filter screen's five summary texts into a query string and a result intent, then
 * closes the screen. A group whose summary still reads See options is skipped. Any other summary
 * is appended as a Filter=...& segment and split on commas into that group's selection list. The
 * query goes to returnResult, and it also goes into an intent with the five lists, which is set as
 * result code 2.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import app.basket.ComposeHelpers;

public final class FilterApplyClickListener implements View.OnClickListener {
    public final FilterActivityPage filterPage;

    public FilterApplyClickListener(FilterActivityPage filterPage) {
        this.filterPage = filterPage;
    }

    @Override
    public final void onClick(View view) {
        String rating;
        FilterActivityPage filterPage = this.filterPage;
        // All five lists are emptied first, so a group left at See options returns an empty list
        // instead of the previous run's choices. Each chosen group then gets a new list.
        filterPage.ratingSelections.clear();
        filterPage.ageSelections.clear();
        filterPage.genderSelections.clear();
        filterPage.bootsSelections.clear();
        filterPage.locationSelections.clear();
        if (!filterPage.ratingSummaryText.getText().toString().equals("See options")) {
            // For example, a rating summary of 4,5 gives Filter=Rating:eq:4,5& and the list [4,
            // 5]. Every segment keeps its trailing &, and when no group is chosen the query stays
            // empty.
            rating = "Filter=Rating:eq:" + filterPage.ratingSummaryText.getText().toString() + "&";
            String[] temp = filterPage.ratingSummaryText.getText().toString().split(",");
            filterPage.ratingSelections = new ArrayList<>(Arrays.asList(temp));
        } else {
            rating = "";
        }
        if (!filterPage.ageSummaryText.getText().toString().equals("See options")) {
            // Only the query form swaps each - for to, so an age summary of 18-24 adds
            // Filter=contextdatavalue_Age:18to24& while the age list keeps 18-24.
            rating = ComposeHelpers.buildTwoStrings(rating, "Filter=contextdatavalue_Age:").append(filterPage.ageSummaryText.getText().toString().replace("-", "to")).append("&").toString();
            String[] temp2 = filterPage.ageSummaryText.getText().toString().split(",");
            filterPage.ageSelections = new ArrayList<>(Arrays.asList(temp2));
        }
        if (!filterPage.genderSummaryText.getText().toString().equals("See options")) {
            rating = ComposeHelpers.buildTwoStrings(rating, "Filter=contextdatavalue_Gender:").append(filterPage.genderSummaryText.getText().toString()).append("&").toString();
            String[] temp3 = filterPage.genderSummaryText.getText().toString().split(",");
            filterPage.genderSelections = new ArrayList<>(Arrays.asList(temp3));
        }
        if (!filterPage.bootsSummaryText.getText().toString().equals("See options")) {
            rating = ComposeHelpers.buildTwoStrings(rating, "Filter=contextdatavalue_BootsCollegue:").append(filterPage.bootsSummaryText.getText().toString()).append("&").toString();
            String[] temp4 = filterPage.bootsSummaryText.getText().toString().split(",");
            filterPage.bootsSelections = new ArrayList<>(Arrays.asList(temp4));
        }
        if (!filterPage.locationSummaryText.getText().toString().equals("See options")) {
            rating = ComposeHelpers.buildTwoStrings(rating, "Filter=contextdatavalue_Location:").append(filterPage.locationSummaryText.getText().toString()).append("&").toString();
            String[] temp5 = filterPage.locationSummaryText.getText().toString().split(",");
            filterPage.locationSelections = new ArrayList<>(Arrays.asList(temp5));
        }
        String filterByValue2 = rating;
        Intent resultIntent = new Intent();
        filterPage.returnResult(filterByValue2, true);
        resultIntent.putStringArrayListExtra("SelectedRating", filterPage.ratingSelections);
        resultIntent.putStringArrayListExtra("SelectedAge", filterPage.ageSelections);
        resultIntent.putStringArrayListExtra("SelectedGender", filterPage.genderSelections);
        resultIntent.putStringArrayListExtra("SelectedBootsCollegue", filterPage.bootsSelections);
        resultIntent.putStringArrayListExtra("SelectedLocation", filterPage.locationSelections);
        // The same query as returnResult's, so that this later result, where a host keeps the last
        // one set, still carries the URL that the caller reads.
        resultIntent.putExtra("URL", filterByValue2);
        // The result must be set before finish so that the caller receives code 2 with this intent
        // when the screen closes.
        filterPage.setResult(2, resultIntent);
        filterPage.finish();
    }
}
