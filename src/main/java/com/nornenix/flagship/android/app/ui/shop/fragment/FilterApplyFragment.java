/*
 * Shows a rating filter list for a shop search and hands the chosen ratings to a presenter.
 * onViewCreated builds a RatingFilterAdapter from the elements list, with cumulative counts per
 * rating and with the "0" and "5" rows dropped and the rest reversed, and keeps it in the adapter
 * field. The apply button sends the adapter's selected items and the query to
 * presenter.updateFilter and then runs back handling. The clear view empties the selection in
 * place. elements, query and presenter must be set before the view is created, and the host must
 * be a ShopSearchListActivity holding the clear and gray line views.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.RatingFilterAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.framework.ui.BaseFragment;

import com.veltatia.mobile.walgreen.event.IEvent;
import app.common2.AppHelper;
import com.calberel.android.cui.model.CustomDialog;
import app.basket.ComposeHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FilterApplyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created only in onViewCreated, and applyFilters and onClick dereference it, so both work
     * only once the view exists.
     */
    public RatingFilterAdapter adapter;
    /**
     * Raw list of FilterElements, read without a null check in onViewCreated, so it must be set
     * first; element texts are compared with the rating digits "0" to "5".
     */
    public List elements;
    public String query;
    public ShopFilterFragment2 presenter;
    /**
     * Optional; only its first element's text is used, to preselect one rating.
     */
    public List selectedElements;

    public final void applyFilters() {
        // Without a connection nothing is applied: an alert offers a retry through
        // ShopDialogClickListener and a close button, and the screen stays open.
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection), getActivity().getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, 9), getActivity().getString(R.string.alert_button_close), new DialogDismissListener(6));
            return;
        }
        // The adapter's list is passed as is, with no copy made here.
        ArrayList arrayList = this.adapter.selectedItems;
        this.presenter.updateFilter(this.query, arrayList);
        // Back handling runs only after updateFilter, so the presenter already holds the new
        // filter when this screen is left.
        getActivity().onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both ids reach this one listener: the apply button is in this fragment's view, and the
        // clear view is in the activity.
        if (view.getId() == R.id.btn_apply) {
            applyFilters();
        } else if (view.getId() == R.id.shop_filter_clear) {
            RatingFilterAdapter ratingFilterAdapter = this.adapter;
            // Clearing assigns a new list instead of emptying the old one, so a list passed to the
            // presenter by an earlier apply keeps its contents; notifyDataSetChanged then redraws
            // every row.
            ratingFilterAdapter.selectedText = "";
            ratingFilterAdapter.selectedItems = new ArrayList();
            ratingFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return View.inflate(getContext(), R.layout.layout_shop_filter, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The cast means any other host throws ClassCastException. A list type containing "PLP",
        // such as "PLP_brand", gives "PLPFilter", and any other type, even an empty one, gives
        // "SLPFilter".
        String listType = ((ShopSearchListActivity) getActivity()).getListType();
        String str = "SLPFilter";
        if (listType.contains("PLP")) {
            str = "PLPFilter";
        }
        d_2 buildPassiveForm = FeedbackController.buildPassiveForm(getActivity());
        buildPassiveForm.b_2 = str;
        buildPassiveForm.p().onScreenChanged(str);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button) view.findViewById(R.id.btn_apply);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
        // The clear view belongs to the activity and outlives this fragment's view, which is why
        // onDestroyView detaches it again.
        getActivity().findViewById(R.id.shop_filter_clear).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_recycler_view);
        recyclerView.setLayoutManager(new ShopWagNPALinearLayoutManager(getContext(), 1, false));
        FragmentActivity requireActivity = requireActivity();
        RatingFilterAdapter ratingFilterAdapter = new RatingFilterAdapter();
        ratingFilterAdapter.selectedItems = new ArrayList();
        ratingFilterAdapter.countsByRating = new HashMap();
        ratingFilterAdapter.activity = requireActivity;
        // Cumulative counts, from 5 stars downwards
        int i = 0;
        // Example: elements "5" with count 2, "4" with count 3 and "3" with count 1 give totals 2,
        // 5 and 6 for ratings 5, 4 and 3. A rating with no element gets no entry, and a repeated
        // text adds again and overwrites its entry with the larger total.
        for (int i2 = 5; i2 >= 0; i2--) {
            for (FilterElements filterElements : (List<FilterElements>) this.elements) {
                // Matching ignores case, and a null count throws when it is unboxed.
                if (filterElements.getText().equalsIgnoreCase(i2 + "")) {
                    i += filterElements.getCount().intValue();
                    ratingFilterAdapter.countsByRating.put(ComposeHelpers.buildIntString(i2, ""), Integer.valueOf(i));
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        for (FilterElements filterElements2 : (List<FilterElements>) this.elements) {
            if (!filterElements2.getText().equalsIgnoreCase("0") && !filterElements2.getText().equalsIgnoreCase("5")) {
                arrayList.add(filterElements2);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // Reverses the kept rows, so an input order of "1","2","3","4" is shown as
        // "4","3","2","1".
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            arrayList2.add((FilterElements) arrayList.get(size));
        }
        ratingFilterAdapter.items = arrayList2;
        ratingFilterAdapter.searchQuery = this.query;
        List list = this.selectedElements;
        if (list != null && !list.isEmpty()) {
            // Only one rating can be preselected, and any further selected elements are ignored.
            ratingFilterAdapter.selectedText = ((FilterElements) this.selectedElements.get(0)).getText();
        }
        this.adapter = ratingFilterAdapter;
        recyclerView.setAdapter(ratingFilterAdapter);
        // Setting a listener, even one that does nothing, makes the root layout consume taps so
        // they do not fall through to views behind the fragment.
        view.findViewById(R.id.layout).setOnClickListener(new EmptyClickListener2());
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(this.query);
        arrayList3.add("false");
        getActivity().findViewById(R.id.gray_line).setVisibility(View.VISIBLE);
        IEvent.Builder analyticsEventBuilder = new IEvent.Builder();
        analyticsEventBuilder.eventID = 80022;
        analyticsEventBuilder.object = arrayList3;
        AppHelper.postEvent(analyticsEventBuilder.build());
    }

    @Override
    public void onDestroyView() {
        // Guards against the fragment having no activity. Detaching stops the activity's clear
        // view from calling onClick on an adapter that belongs to a destroyed view.
        View clear = getActivity() != null ? getActivity().findViewById(R.id.shop_filter_clear) : null;
        if (clear != null) {
            clear.setOnClickListener(null);
        }
        super.onDestroyView();
    }
}
