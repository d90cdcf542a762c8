/*
 * Shows a flat selectable list of values for one filter key and returns the selection to a search
 * list fragment. The caller sets filterOptions, categoryKey, selectedOptions and
 * searchListFragment before the view is created. onViewCreated builds a FilterColorAdapter over
 * the options, seeds it with the earlier selection and wires this fragment to the apply button and
 * the activity's clear button. Apply passes the adapter's selected elements to updateFilter under
 * categoryKey and navigates back, or shows a retry alert when offline.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import app.ui.listeners.DialogDismissListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.FilterColorAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.framework.ui.BaseFragment;

import com.veltatia.mobile.walgreen.event.IEvent;
import app.common2.AppHelper;
import com.calberel.android.cui.model.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public final class ShopFilterFragment extends BaseFragment implements View.OnClickListener {
    public List<FilterElements> filterOptions;
    public FilterColorAdapter filterAdapter;
    public String categoryKey;
    public List<FilterElements> selectedOptions;
    public ShopFilterFragment2 searchListFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.layout_shop_filter, null);
    }

    @Override
    public final void onResume() {
        // Requires a ShopSearchListActivity host; a list type containing "PLP" gives "PLPFilter",
        // anything else gives "SLPFilter".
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
        // A listener that does nothing makes the root clickable, so taps on empty space are
        // consumed here instead of reaching views behind this fragment.
        view.findViewById(R.id.layout).setOnClickListener(new LayoutClickIgnorer());
        getActivity().findViewById(R.id.gray_line).setVisibility(View.VISIBLE);
        Button btnApply = view.findViewById(R.id.btn_apply);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        // The clear button is in the activity's layout and is shared with other filter screens;
        // onDestroyView removes this listener.
        getActivity().findViewById(R.id.shop_filter_clear).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.filter_recycler_view);
        Context context = getContext();

        ShopWagNPALinearLayoutManager layoutManager = new ShopWagNPALinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        FragmentActivity activity = getActivity();
        FilterColorAdapter adapter = new FilterColorAdapter();
        // The selection starts as a new empty list, while the earlier choices are passed
        // separately as initialElements.
        adapter.selectedElements = new ArrayList<>();
        adapter.items = filterOptions;
        adapter.activity = activity;
        adapter.initialElements = selectedOptions;
        adapter.filterName = categoryKey;
        filterAdapter = adapter;
        recyclerView.setAdapter(filterAdapter);
        // Posts event 80022 with the filter key and the string "false", in that order.
        ArrayList<String> hashMap = new ArrayList<>();
        hashMap.add(categoryKey);
        hashMap.add("false");
        IEvent.Builder eventBuilder = new IEvent.Builder();
        eventBuilder.eventID = 80022;
        eventBuilder.object = hashMap;
        AppHelper.postEvent(eventBuilder.build());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            applyFilters();
        } else if (v.getId() == R.id.shop_filter_clear) {
            // Clearing replaces both lists with empty ones and redraws, so neither the earlier
            // choices nor the current ones survive, and the clear button is hidden.
            FilterColorAdapter adapter = filterAdapter;
            adapter.initialElements = new ArrayList<>();
            adapter.selectedElements = new ArrayList<>();
            adapter.notifyDataSetChanged();
            v.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's selected list is passed as is, not copied, with categoryKey; the activity's
     * back handling then closes this screen.
     */
    public final void applyFilters() {
        if (AppHelper.isNetworkConnected(getActivity())) {
            ArrayList<FilterElements> selectedElements = filterAdapter.selectedElements;
            searchListFragment.updateFilter(categoryKey, selectedElements);
            ((ShopSearchListActivity) getActivity()).onBackPressed();
        } else {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 5), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(1));
        }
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
