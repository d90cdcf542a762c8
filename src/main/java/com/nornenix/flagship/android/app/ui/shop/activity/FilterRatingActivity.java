/*
 * Lists the choices for one filter facet, chosen by the "filterposition" extra (0 rating through 4
 * location). onCreate sets the title and builds a FilterListAdapter from the shared items list and
 * that facet's current picks. It then reads the bundled asset "pdp_review_filter.json", parses it
 * into a FilterResponseModel, and adds the elements of the facet at that index to the adapter. The
 * clear text empties FilterActivityPage.selectedRatingLabels and redraws the list, and back
 * returns result code 1 with the position.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcontext.AppContextHolder;
import json.JsonHelper;
import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.FilterListAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.FilterViewHolder;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElement;
import com.nornenix.flagship.android.app.ui.shop.model.FilterResponseModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FilterRatingActivity extends ShopBaseActivity implements View.OnClickListener {
    public TextView clearButton;
    public String filterPosition;
    public RecyclerView reviewList;
    /**
     * Passed as the first argument to whichever FilterListAdapter onCreate builds.
     */
    public final ArrayList items = new ArrayList();
    public FilterListAdapter adapter;
    public ArrayList ratingOptions = new ArrayList();
    public ArrayList ageOptions = new ArrayList();
    public ArrayList genderOptions = new ArrayList();
    public ArrayList bootsOptions = new ArrayList();
    public ArrayList locationOptions = new ArrayList();

    @Override
    public final void onResetView() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter_rating;
    }

    @Override
    public final void setHeaderVisibility(int value) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without this extra, filterPosition stays null and the five option lists keep their empty
        // defaults.
        if (bundle != null && bundle.containsKey("filterposition")) {
            // The int extra is read through get(...).toString(), so position 2 becomes "2" for the
            // string comparisons below and for Integer.parseInt later.
            this.filterPosition = getIntent().getExtras().get("filterposition").toString();
            this.ratingOptions = getIntent().getStringArrayListExtra("SelectedRating");
            this.ageOptions = getIntent().getStringArrayListExtra("SelectedAge");
            this.genderOptions = getIntent().getStringArrayListExtra("SelectedGender");
            this.bootsOptions = getIntent().getStringArrayListExtra("SelectedBootsCollegue");
            this.locationOptions = getIntent().getStringArrayListExtra("SelectedLocation");
        }
        this.reviewList = findViewById(R.id.rvReviewList);
        TextView textView = findViewById(R.id.shop_filter_text);
        this.clearButton = textView;
        textView.setOnClickListener(this);
        // Orientation 1 is vertical, and false keeps the items in normal order.
        this.reviewList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Each position chooses a title and the matching list of incoming picks; a position
        // outside 0..4 leaves adapter unset.
        if (this.filterPosition.equals("0")) {
            setPageTitle(getString(R.string.filter_rating_title));
            this.adapter = new FilterListAdapter(this.items, this.ratingOptions);
        } else if (this.filterPosition.equals("1")) {
            setPageTitle(getString(R.string.filter_age_title));
            this.adapter = new FilterListAdapter(this.items, this.ageOptions);
        } else if (this.filterPosition.equals("2")) {
            setPageTitle(getString(R.string.filter_gender_title));
            this.adapter = new FilterListAdapter(this.items, this.genderOptions);
        } else if (this.filterPosition.equals("3")) {
            setPageTitle(getString(R.string.filter_boots_collegue_title));
            this.adapter = new FilterListAdapter(this.items, this.bootsOptions);
        } else if (this.filterPosition.equals("4")) {
            setPageTitle(getString(R.string.filter_location_title));
            this.adapter = new FilterListAdapter(this.items, this.locationOptions);
        }
        this.reviewList.setAdapter(this.adapter);
        String json;
        try {
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // as UTF-8.
            InputStream stream = AppContextHolder.INSTANCE.getAppContext().getAssets().open("pdp_review_filter.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            AppHelper.log("getLocalAssetFile", "getJSONObject", "onFailure: ", e.getMessage());
            // On a read failure the message is logged and json is null when it reaches the parser.
            json = null;
        }
        FilterResponseModel filterData = JsonHelper.fromJson(FilterResponseModel.class, json);
        FilterListAdapter filterListAdapter = this.adapter;
        // The facet list is indexed by the same position, so the facet order in the JSON must
        // match 0 rating through 4 location.
        List<FilterElement> data = filterData.getProducts().getFacets().get(Integer.parseInt(this.filterPosition)).getElements();
        filterListAdapter.items.addAll(data);
        filterListAdapter.notifyDataSetChanged();
        setBottomNavVisible(false);
        View view = this.filterText;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == this.clearButton) {
            // Drops every selection and redraws the list unselected
            FilterViewHolder holder = this.adapter.currentHolder;
            FilterActivityPage.selectedRatingLabels.clear();
            FilterListAdapter holderAdapter = holder.owner;
            // The flag is set before notifyDataSetChanged so that it is already in place when the
            // rows rebind.
            holderAdapter.clearing = true;
            holderAdapter.notifyDataSetChanged();
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // The caller gets result code 1 and the position as "MESSAGE".
        // FilterActivityPage.onActivityResult checks only the request code, so it still updates
        // the facet.
        resultIntent.putExtra("MESSAGE", this.filterPosition);
        setResult(1, resultIntent);
        super.onBackPressed();
        finish();
    }
}
