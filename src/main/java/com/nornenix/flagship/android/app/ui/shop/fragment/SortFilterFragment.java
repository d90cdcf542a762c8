/*
 * Shows a list of sort options in a ShortByAdapter, which gets the SelectionListener passed to the
 * constructor. The "Activity" argument picks the mode. Any value other than "SortByActivity" hides
 * the search list's header and search views and uses a string array chosen by the isNativeFav and
 * isNativeRebuy flags. "SortByActivity" loads its options from a bundled JSON asset instead. Both
 * modes show the activity's gray line and hide the bottom bar. fromSearchList, set during view
 * creation, tells onPause and onDestroyView which kind of host they are working with.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.SortByActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.SelectionListener;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShortByAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElement;
import com.nornenix.flagship.android.app.ui.shop.model.FilterResponseModel;
import com.calberel.android.framework.ui.BaseFragment;

import app.context.CookieHelper;
import app.common2.AppHelper;
import json.JsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SortFilterFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; replaced each time the SortByActivity path parses the
     * asset, and never set on the search list path.
     */
    public static FilterResponseModel filterModel;
    public View grayLine;
    public View grayShadowLine;
    /**
     * Held as Object and cast back to SelectionListener when each adapter is built.
     */
    public final Object listener;
    public boolean nativeFav;
    public boolean nativeRebuy;
    public RecyclerView filterRecyclerView;
    /**
     * Stays false until onViewCreated, so onPause and onDestroyView treat the host as
     * SortByActivity before then.
     */
    public boolean fromSearchList = false;

    public SortFilterFragment(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = View.inflate(getContext(), R.layout.layout_shop_filter, null);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // Missing keys read as false, which later selects the plain shop options.
            nativeFav = bundle2.getBoolean("isNativeFav");
            nativeRebuy = bundle2.getBoolean("isNativeRebuy");
        }
        // The host activity must contain both views, or setVisibility throws.
        grayLine = getActivity().findViewById(R.id.gray_line);
        grayShadowLine = getActivity().findViewById(R.id.gray_shadow_line);
        grayLine.setVisibility(View.VISIBLE);
        grayShadowLine.setVisibility(View.GONE);
        inflate.findViewById(R.id.layout).setOnClickListener(new BlankClickListener());
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        grayLine.setVisibility(View.VISIBLE);
        // The bottom bar is shown again only when fromSearchList is set.
        if (fromSearchList) {
            ((ShopBaseActivity) getActivity()).setBottomNavVisible(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Resets the search list activity's backPressed flag each time this fragment pauses.
        if (fromSearchList) {
            ((ShopSearchListActivity) getActivity()).backPressed = false;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        String[] strArr;
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_recycler_view);
        filterRecyclerView = recyclerView;
        // Unlike onCreateView, this reads getArguments() without a null check. A missing
        // "Activity" value also takes this branch, and then the host must be a
        // ShopSearchListActivity or the cast throws.
        if (!"SortByActivity".equals(getArguments().getString("Activity"))) {
            fromSearchList = true;
            ShopSearchListActivity shopSearchListActivity = (ShopSearchListActivity) getActivity();
            shopSearchListActivity.hideHomeIconIfPresent();
            shopSearchListActivity.hideSearchWidget();
            shopSearchListActivity.headerLayout.setVisibility(View.GONE);
            shopSearchListActivity.findViewById(R.id.shop_filter_header_layout).setVisibility(View.GONE);
            shopSearchListActivity.findViewById(R.id.sortby_layout).setVisibility(View.VISIBLE);
            shopSearchListActivity.findViewById(R.id.shop_sort_by).setVisibility(View.VISIBLE);
            shopSearchListActivity.findViewById(R.id.gray_shadow_line).setVisibility(View.GONE);
        }
        if (fromSearchList) {
            // If both flags are true, the favourite options win.
            if (nativeFav) {
                strArr = getResources().getStringArray(R.array.fav_sort_by_options);
            } else if (nativeRebuy) {
                strArr = getResources().getStringArray(R.array.reBuy_sort_by_options);
            } else {
                strArr = getResources().getStringArray(R.array.shop_sort_by_options);
            }
            filterRecyclerView.setLayoutManager(new ShopWagNPALinearLayoutManager(getContext(), 1, false));
            ShortByAdapter shortByAdapter = new ShortByAdapter(getArguments().getString("sortby"), (SelectionListener) listener, getActivity(), Arrays.asList(strArr));
            filterRecyclerView.setAdapter(shortByAdapter);
            ((ShopBaseActivity) getActivity()).setBottomNavVisible(false);
        } else {
            // This branch needs a SortByActivity host, or the cast throws.
            SortByActivity sortByActivity = (SortByActivity) getActivity();
            sortByActivity.setSearchWidgetVisible(false);
            View findViewById = sortByActivity.findViewById(R.id.search_widget_fragment);
            if (findViewById != null) {
                findViewById.setVisibility(View.GONE);
            }
            String str;
            try {
                // The asset is decoded as UTF-8; on IOException the message is logged and str is
                // set to null.
                InputStream open = CookieHelper.application.getAssets().open("pdp_review_sort.json");
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                str = new String(bArr, "UTF-8");
            } catch (IOException e) {
                AppHelper.log("getLocalAssetFile", "getJSONObject", "onFailure: ", e.getMessage());
                str = null;
            }
            FilterResponseModel filterResponseModel = JsonHelper.fromJson(FilterResponseModel.class, str);
            // Only the first facet's elements are used, each giving its text as an option label in
            // order, so texts "Newest" and "Oldest" become those two options.
            List<FilterElement> elements = filterResponseModel.getProducts().getFacets().get(0).getElements();
            ArrayList arrayList = new ArrayList();
            for (FilterElement filterElement : elements) {
                arrayList.add(filterElement.getText());
            }
            filterModel = filterResponseModel;
            filterRecyclerView.setLayoutManager(new ShopWagNPALinearLayoutManager(getContext(), 1, false));
            ShortByAdapter shortByAdapter2 = new ShortByAdapter(getArguments().getString("sortby"), (SelectionListener) listener, getActivity(), arrayList);
            filterRecyclerView.setAdapter(shortByAdapter2);
            ((ShopBaseActivity) getActivity()).setBottomNavVisible(false);
        }
    }
}
