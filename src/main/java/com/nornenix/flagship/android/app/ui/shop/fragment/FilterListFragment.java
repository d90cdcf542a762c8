/*
 * Shows the values of one facet as a selectable list and hands the chosen values back to the
 * filter callback. The fields facets, selectedKeys, filterName and filterCallback must be set
 * before the view is created, because onViewCreated reads them. onViewCreated builds the adapter,
 * posts an analytics event and sends taps on the apply button and on the activity's clear view to
 * onClick. applyFilter checks connectivity first and only reports the selection and leaves the
 * screen when the device is online. onDestroyView removes the click listener from the
 * activity-owned clear view.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.calberel.android.cui.model.CustomDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.PromotionFilterAdapter;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.framework.ui.BaseFragment;

import java.util.ArrayList;

public final class FilterListFragment extends BaseFragment implements android.view.View.OnClickListener {
    /**
     * Built in onViewCreated, so it is null until the view exists; onClick and applyFilter both
     * rely on it.
     */
    public PromotionFilterAdapter adapter;
    public ShopFilterFragment2 filterCallback;
    public java.util.List facets;
    /**
     * Previously applied values, passed to the adapter as appliedFilters; whether it is null
     * decides the second analytics parameter.
     */
    public java.util.List selectedKeys;
    public String filterName;

    /**
     * When offline, shows an alert whose retry button gets a listener bound to this fragment;
     * nothing is sent to the callback and the screen stays open.
     */
    public final void applyFilter() {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection),
                    getActivity().getString(R.string.alert_button_try_again),
                    new ShopDialogClickListener(this, 8),
                    getActivity().getString(R.string.alert_button_close),
                    new DialogDismissListener(5));
        } else {
            // Passes the adapter's current selection list to the callback, then leaves the screen
            // through the activity's back handling.
            java.util.ArrayList selected = adapter.selected;
            filterCallback.updateFilter(filterName, selected);
            ((ShopSearchListActivity) getActivity()).onBackPressed();
        }
    }

    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.btn_apply) {
            applyFilter();
        } else if (id == R.id.shop_filter_clear) {
            PromotionFilterAdapter adapter = this.adapter;
            // Both lists are replaced with new empty lists rather than cleared in place, so a list
            // already handed to filterCallback by applyFilter keeps its contents.
            adapter.appliedFilters = new java.util.ArrayList();
            adapter.selected = new java.util.ArrayList();
            adapter.notifyDataSetChanged();
            // The view passed in is the tapped clear view, which belongs to the activity, so the
            // activity's clear control is hidden after clearing.
            view.setVisibility(android.view.View.GONE);
        }
    }

    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater,
                                          android.view.ViewGroup viewGroup,
                                          android.os.Bundle bundle) {
        // Inflated without a parent, so the root view takes no layout parameters from the
        // container.
        return android.view.View.inflate(getContext(), R.layout.layout_shop_filter, null);
    }

    public final void onResume() {
        super.onResume();
        // Any list type containing "PLP" reports "PLPFilter"; every other type, such as a search
        // list, reports "SLPFilter".
        final String columnName =
                ((ShopSearchListActivity) getActivity()).getListType().contains("PLP") ? "PLPFilter" : "SLPFilter";
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore =
                FeedbackController.buildPassiveForm(getActivity());
        // The screen name is stored on the data store before the screen change is reported with
        // the same name.
        consentDataStore.b_2 = columnName;
        consentDataStore.p().onScreenChanged(columnName);
    }

    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);

        android.view.View layout = view.findViewById(R.id.layout);
        // Giving the root layout a click listener makes it clickable, so taps on empty space are
        // consumed here instead of reaching the views behind.
        layout.setOnClickListener(new NoOpClickListener3());

        // Parameters are the filter name, then "true" if selectedKeys is non-null; an empty but
        // non-null list still gives "true".
        java.util.ArrayList eventParams = new java.util.ArrayList();
        eventParams.add(filterName);

        java.util.List selectedKeys = this.selectedKeys;
        if (selectedKeys != null) {
            eventParams.add("true");
        } else {
            eventParams.add("false");
        }

        com.veltatia.mobile.walgreen.event.IEvent.Builder builder = new com.veltatia.mobile.walgreen.event.IEvent.Builder();
        builder.eventID = 80022;
        builder.object = eventParams;
        AppHelper.postEvent(builder.build());

        // The gray line belongs to the activity's layout, not to this fragment's view.
        getActivity().findViewById(R.id.gray_line).setVisibility(android.view.View.VISIBLE);

        android.widget.Button applyButton = (android.widget.Button) view.findViewById(R.id.btn_apply);
        applyButton.setVisibility(android.view.View.VISIBLE);
        applyButton.setOnClickListener(this);

        // The clear control also lives in the activity, so its listener must be removed in
        // onDestroyView when this view goes away.
        android.view.View clearButton = getActivity().findViewById(R.id.shop_filter_clear);
        clearButton.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_recycler_view);

        ShopWagNPALinearLayoutManager layoutManager = new ShopWagNPALinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);

        android.content.Context context = getContext();
        String filterName = this.filterName;

        PromotionFilterAdapter promotionFilterAdapter = new PromotionFilterAdapter();
        // The adapter starts with an empty selection; appliedFilters may be null when no keys were
        // passed in.
        promotionFilterAdapter.selected = new ArrayList();
        promotionFilterAdapter.items = facets;
        promotionFilterAdapter.appliedFilters = selectedKeys;
        promotionFilterAdapter.filterType = filterName;
        promotionFilterAdapter.context = context;
        adapter = promotionFilterAdapter;

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The activity may already be detached at this point, so the lookup is skipped when it is
        // null.
        android.view.View clear = getActivity() != null ? getActivity().findViewById(R.id.shop_filter_clear) : null;
        if (clear != null) {
            clear.setOnClickListener(null);
        }
        super.onDestroyView();
    }
}
