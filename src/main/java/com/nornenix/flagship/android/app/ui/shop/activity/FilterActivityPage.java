/*
 * Shows a filter screen with five facets (rating, age, gender, Boots colleague, location), each
 * with a clickable row and a summary text. Incoming picks arrive as string-list extras under keys
 * such as "SelectedRating", and updateAllSummaries draws them. openFilterRating sends the current
 * result lists to FilterRatingActivity with request code 2. When that screen returns,
 * onActivityResult rebuilds the opened facet's summary and result list from the static
 * selectedRatingLabels list. The static selectedFilterIndex remembers which facet was opened
 * between those two calls, and returnResult sends the selection lists back with result code 2 and
 * finishes.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class FilterActivityPage extends ShopBaseActivity implements View.OnClickListener {
    /**
     * Labels picked for a facet, held statically so they outlive this instance; buildStarSummary
     * reads and then clears it, and FilterRatingActivity's clear action empties it.
     */
    public static final ArrayList selectedRatingLabels = new ArrayList();
    /**
     * Facet last opened by openFilterRating (0 rating through 4 location); onActivityResult reads
     * it to choose which summary to update.
     */
    public static int selectedFilterIndex = 0;
    public Button applyButton;
    public TextView clearButtonText;
    public LinearLayout ageLayout;
    public TextView ageSummaryText;
    public LinearLayout bootsLayout;
    public TextView bootsSummaryText;
    public LinearLayout genderLayout;
    public TextView genderSummaryText;
    public LinearLayout locationLayout;
    public TextView locationSummaryText;

    public LinearLayout ratingLayout;
    public TextView ratingSummaryText;
    /**
     * Each facet has a Selections list (what arrived or was cleared) and a Result list (what is
     * sent to the list screen). updateAllSummaries makes each Result refer to the same list object
     * as its Selections, while onActivityResult replaces a Result with a new list.
     */
    public ArrayList ageResult = new ArrayList();
    public ArrayList ageSelections = new ArrayList();
    public ArrayList bootsResult = new ArrayList();
    public ArrayList bootsSelections = new ArrayList();
    public ArrayList genderResult = new ArrayList();
    public ArrayList genderSelections = new ArrayList();
    public ArrayList locationResult = new ArrayList();
    public ArrayList locationSelections = new ArrayList();
    public ArrayList ratingResult = new ArrayList();
    public ArrayList ratingSelections = new ArrayList();

    @Override
    public final void onResetView() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter_page;
    }

    @Override
    public final void setHeaderVisibility(int value) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ratingLayout = findViewById(R.id.ratingLayout);
        this.ageLayout = findViewById(R.id.ageLayout);
        this.genderLayout = findViewById(R.id.genderLayout);
        this.bootsLayout = findViewById(R.id.bootsLayout);
        this.locationLayout = findViewById(R.id.locationLayout);
        this.ratingSummaryText = findViewById(R.id.ratingSeeOption);
        this.ageSummaryText = findViewById(R.id.ageSeeOption);
        this.genderSummaryText = findViewById(R.id.genderSeeOption);
        this.bootsSummaryText = findViewById(R.id.bootsSeeOption);
        this.locationSummaryText = findViewById(R.id.locationSeeOption);
        this.clearButtonText = findViewById(R.id.shop_filter_text);
        this.applyButton = findViewById(R.id.btnApply);
        // These replace the empty defaults above; a missing key yields null here.
        this.ratingSelections = getIntent().getStringArrayListExtra("SelectedRating");
        this.ageSelections = getIntent().getStringArrayListExtra("SelectedAge");
        this.genderSelections = getIntent().getStringArrayListExtra("SelectedGender");
        this.bootsSelections = getIntent().getStringArrayListExtra("SelectedBootsCollegue");
        this.locationSelections = getIntent().getStringArrayListExtra("SelectedLocation");
        this.clearButtonText.setOnClickListener(this);
        // Passing false keeps the incoming picks and only draws them; this call must come after
        // the extras are read, because it reads them.
        updateAllSummaries(false);
        this.ratingLayout.setOnClickListener(new FilterFirstTabClickListener(this));
        this.ageLayout.setOnClickListener(new FilterSecondTabClickListener(this));
        this.genderLayout.setOnClickListener(new FilterTab2ClickListener(this));
        this.bootsLayout.setOnClickListener(new FilterTab3ClickListener(this));
        this.locationLayout.setOnClickListener(new FilterTab4ClickListener(this));
        this.applyButton.setOnClickListener(new FilterApplyClickListener(this));
        setPageTitle("Filter");
        setBottomNavVisible(false);
        // filterText is inherited from the base class, and it is made visible only when it is set.
        View view = this.filterText;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the list screen for one facet. The position is stored statically and also sent as the
     * "filterposition" extra, and all five result lists go along as the list screen's current
     * picks. Request code 2 is the value onActivityResult tests for.
     */
    public final void openFilterRating(int position) {
        selectedFilterIndex = position;
        Intent intent = new Intent(getApplicationContext(), FilterRatingActivity.class);
        intent.putExtra("filterposition", position);
        intent.putStringArrayListExtra("SelectedRating", this.ratingResult);
        intent.putStringArrayListExtra("SelectedAge", this.ageResult);
        intent.putStringArrayListExtra("SelectedGender", this.genderResult);
        intent.putStringArrayListExtra("SelectedBootsCollegue", this.bootsResult);
        intent.putStringArrayListExtra("SelectedLocation", this.locationResult);
        startActivityForResult(intent, 2);
    }

    /**
     * Finishes with result code 2. When applyFilters is false, the "URL" extra is the empty string
     * instead of url. The five Selections lists are sent, not the Result lists, so a facet whose
     * Result was replaced in onActivityResult returns its older Selections.
     */
    public final void returnResult(String url, boolean applyFilters) {
        Intent intent = new Intent();
        if (applyFilters) {
            intent.putExtra("URL", url);
        } else {
            intent.putExtra("URL", "");
        }
        intent.putStringArrayListExtra("SelectedRating", this.ratingSelections);
        intent.putStringArrayListExtra("SelectedAge", this.ageSelections);
        intent.putStringArrayListExtra("SelectedGender", this.genderSelections);
        intent.putStringArrayListExtra("SelectedBootsCollegue", this.bootsSelections);
        intent.putStringArrayListExtra("SelectedLocation", this.locationSelections);
        setResult(2, intent);
        finish();
    }

    /**
     * With refreshResults true, each selection list is emptied first, so every summary becomes
     * "See options"; with false, the lists are only drawn. In both cases each result field then
     * points at its selection list, so clearing one later also clears the other.
     */
    public final void updateAllSummaries(boolean refreshResults) {
        if (refreshResults) {
            this.ratingSelections.clear();
            this.ageSelections.clear();
            this.genderSelections.clear();
            this.bootsSelections.clear();
            this.locationSelections.clear();
        }
        this.ratingSummaryText.setText(buildSummary(this.ratingSelections));
        this.ageSummaryText.setText(buildSummary(this.ageSelections));
        this.genderSummaryText.setText(buildSummary(this.genderSelections));
        this.bootsSummaryText.setText(buildSummary(this.bootsSelections));
        this.locationSummaryText.setText(buildSummary(this.locationSelections));
        this.ratingResult = this.ratingSelections;
        this.ageResult = this.ageSelections;
        this.genderResult = this.genderSelections;
        this.bootsResult = this.bootsSelections;
        this.locationResult = this.locationSelections;
    }

    /**
     * Joins the items with commas, for example ["A", "B"] gives "A,B", and an empty list gives the
     * placeholder "See options". Every item is cast to String, so the list must hold only strings.
     */
    public static String buildSummary(ArrayList items) {
        StringBuilder stringBuilder = new StringBuilder();
        if (items.size() > 0) {
            String prefix = "";
            for (String item : (ArrayList<String>) items) {
                stringBuilder.append(prefix);
                stringBuilder.append(item);
                stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                prefix = ",";
            }
        } else {
            stringBuilder.append("See options");
        }
        return stringBuilder.toString();
    }

    // Joins the shared selected labels without their " Star(s)" suffix, then empties the shared list
    public static String buildStarSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedRatingLabels.size() > 0) {
            String prefix = "";
            Iterator it = selectedRatingLabels.iterator();
            while (it.hasNext()) {
                String selectedItem = (String) it.next();
                stringBuilder.append(prefix);
                // For example, "4 Stars" becomes "4" and "1 Star" becomes "1". " Stars" is removed
                // first so that " Star" does not leave a stray "s" behind.
                stringBuilder.append(selectedItem.replace(" Stars", "").replace(" Star", ""));
                stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                prefix = ",";
            }
            // Because the list is cleared here, a second call with no new picks returns "See
            // options".
            selectedRatingLabels.clear();
        } else {
            stringBuilder.append("See options");
        }
        return stringBuilder.toString();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // This must be read before buildStarSummary runs, because that call empties the shared
            // list.
            boolean picked = !selectedRatingLabels.isEmpty();
            // Only the branch that matches the facet opened last runs; an index outside 0..4
            // changes nothing.
            if (selectedFilterIndex == 0) {
                this.ratingSummaryText.setText(buildStarSummary());
                // The result list is rebuilt from the shown text. When nothing was picked, it
                // is empty.
                this.ratingResult = toResultList(picked, this.ratingSummaryText);
            }
            if (selectedFilterIndex == 1) {
                this.ageSummaryText.setText(buildStarSummary());
                this.ageResult = toResultList(picked, this.ageSummaryText);
            }
            if (selectedFilterIndex == 2) {
                this.genderSummaryText.setText(buildStarSummary());
                this.genderResult = toResultList(picked, this.genderSummaryText);
            }
            if (selectedFilterIndex == 3) {
                this.bootsSummaryText.setText(buildStarSummary());
                this.bootsResult = toResultList(picked, this.bootsSummaryText);
            }
            if (selectedFilterIndex == 4) {
                this.locationSummaryText.setText(buildStarSummary());
                this.locationResult = toResultList(picked, this.locationSummaryText);
            }
        }
    }

    /**
     * Splits the summary back on commas, for example "4,5" gives ["4", "5"]. With no picks the
     * summary reads "See options", so the picked flag is what returns an empty list instead of
     * that placeholder.
     */
    private static ArrayList toResultList(boolean picked, TextView summary) {
        if (!picked) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(summary.getText().toString().split(",")));
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow does the same as back: it returns an empty URL and the current
        // selections.
        if (item.getItemId() == android.R.id.home) {
            returnResult("", false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // returnResult already calls finish; super.onBackPressed then runs the default back
        // handling.
        returnResult("", false);
        super.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the clear text is registered with this listener in onCreate, and it resets all five
        // facets at once.
        if (view == this.clearButtonText) {
            updateAllSummaries(true);
        }
    }
}
