/*
 * Hosts SortFilterFragment for choosing a sort order and returns the choice with result code 1 and
 * two extras: URL, a query fragment or empty string, and SortType, the selected label. Selecting
 * the current sort again clears it. Back and home keep the current sort and return an empty URL.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.SelectionListener;
import com.nornenix.flagship.android.app.ui.shop.fragment.SortFilterFragment;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElement;

import java.util.ArrayList;
import java.util.Iterator;

public class SortByActivity extends ShopBaseActivity implements SelectionListener {
    /**
     * Holds the label of the current sort; an empty string means none is selected.
     */
    public String selectedSortType;

    public SortByActivity() {
        new ArrayList();
        this.selectedSortType = "";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.search_result_layout;
    }

    /**
     * This and setHeaderVisibility are empty overrides, so calls to them have no effect on this
     * screen.
     */
    @Override
    public final void onResetView() {
    }

    @Override
    public final void onSelect(String str) {
        // Searches the first facet's elements for the tapped text, and if several match the last
        // one wins. An element with header price and type asc gives the fragment &Sort=price:asc.
        // With no match the label stays empty and the fragment stays null.
        Iterator<FilterElement> it = SortFilterFragment.filterModel.getProducts().getFacets().get(0).getElements().iterator();
        String str2 = "";
        String str3 = null;
        while (it.hasNext()) {
            FilterElement next = it.next();
            if (next.getText().equals(str)) {
                str2 = next.getText();
                str3 = "&Sort=" + next.getSortByHeader() + ":" + next.getSortByType();
            }
        }
        Intent intent = new Intent();
        // Tapping the sort that is already selected turns it off: with Price selected, tapping
        // Price again returns an empty URL and an empty SortType.
        if (this.selectedSortType.equals(str2)) {
            this.selectedSortType = "";
            intent.putExtra("URL", "");
        } else {
            this.selectedSortType = str2;
            intent.putExtra("URL", str3);
        }
        intent.putExtra("SortType", this.selectedSortType);
        setResult(1, intent);
        finish();
    }

    @Override
    public final void setHeaderVisibility(int i) {
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("URL", "");
        intent.putExtra("SortType", this.selectedSortType);
        setResult(1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The caller must pass a SortType extra; an empty value is sent to the fragment as sort.
        this.selectedSortType = getIntent().getStringExtra("SortType");
        SortFilterFragment sortFilterFragment = new SortFilterFragment(this);
        Bundle bundle2 = new Bundle();
        String str = this.selectedSortType;
        if (str.equals("")) {
            str = "sort";
        }
        bundle2.putString("sortby", str);
        bundle2.putString("Activity", "SortByActivity");
        sortFilterFragment.setArguments(bundle2);
        int i = R.id.fragment_container;
        String name = SortFilterFragment.class.getName();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // If a SortFilterFragment entry is already on the back stack, popping to it reuses that
        // entry and the new fragment is dropped; only otherwise is the fragment added and recorded
        // under its class name.
        if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(i, sortFilterFragment);
            beginTransaction.addToBackStack(name);
            beginTransaction.commit();
        }
        setPageTitle("SortBy");
        setBottomNavVisible(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("URL", "");
            intent.putExtra("SortType", this.selectedSortType);
            setResult(1, intent);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
