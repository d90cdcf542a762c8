/*
 * Shows a searchable list of filter options inside ShopSearchListActivity, which the code casts
 * the host to, and sends the ticked options back to filterController. The caller sets
 * filterElements, displayTexts, searchTerm, selectedFilters and filterController before the view
 * is built. onViewCreated then builds the labels, wires the apply, clear and close controls and
 * creates a SearchablePromotionFilterAdapter over the elements. Apply checks the network first,
 * then hands the checked items and search term to filterController and leaves through the
 * activity's back handling. onDestroyView drops the listener it set on the activity's clear
 * button.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.SearchablePromotionFilterAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.SearchResultFilter;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.framework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.veltatia.mobile.walgreen.event.IEvent;
import app.common2.AppHelper;
import app.ui.listeners.DialogDismissListener;
import com.calberel.android.cui.model.CustomDialog;

public final class ShopSearchFilterFragment extends BaseFragment implements View.OnClickListener {
    public ArrayList<String> displayTexts;
    public List<FilterElements> filterElements;
    public EditText brandSearchField;
    public LinearLayout closeIconLayout;
    public String searchTerm;
    public List<String> selectedFilters;
    public RecyclerView filterRecyclerView;
    public SearchablePromotionFilterAdapter filterAdapter;
    public View rootView;
    public ShopFilterFragment2 filterController;

    public final void applyFilters() {
        // When offline, an alert offers try again, handled by ShopDialogClickListener with type 3,
        // or close, and the method returns without applying anything.
        if (!AppHelper.isNetworkConnected(this.getActivity())) {
            CustomDialog.showAlert(
                    this.getActivity(),
                    "",
                    this.getActivity().getString(R.string.common_ui_alert_InternetConnection),
                    this.getActivity().getString(R.string.alert_button_try_again),
                    new com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener(this, 3),
                    this.getActivity().getString(R.string.alert_button_close),
                    new DialogDismissListener(29));
            return;
        }

        // Only checkedItems are sent; the list starts empty, so applying without ticking anything
        // passes an empty list.
        ArrayList<String> items = this.filterAdapter.checkedItems;
        this.filterController.updateFilter(this.searchTerm, items);
        ((ShopSearchListActivity) this.getActivity()).onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_apply) {
            this.applyFilters();

        } else if (view.getId() == R.id.shop_filter_clear) {
            // Fresh lists replace the adapter's lists instead of clearing them, so the
            // selectedFilters list handed in at creation keeps its contents. The clear control
            // then hides itself.
            this.filterAdapter.selectedItems = new ArrayList<>();
            this.filterAdapter.checkedItems = new ArrayList<>();
            this.filterAdapter.notifyDataSetChanged();
            view.setVisibility(View.GONE);

        } else if (view.getId() == R.id.filter_close_icon) {
            // Setting empty text also runs the field's text watchers, including the one added in
            // onViewCreated.
            this.brandSearchField.setText("");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        ((ShopSearchListActivity) this.getActivity()).findViewById(R.id.gray_shadow_line).setVisibility(View.GONE);

        this.rootView = View.inflate(this.getContext(), R.layout.layout_shop_filter, null);
        this.rootView.findViewById(R.id.search).setVisibility(View.VISIBLE);
        this.closeIconLayout = rootView.findViewById(R.id.filter_close_icon);
        this.closeIconLayout.setOnClickListener(this);
        this.getActivity().findViewById(R.id.gray_line).setVisibility(View.VISIBLE);
        // Posts an event whose payload is the search term followed by the string false.
        ArrayList<Object> list = new ArrayList<>();
        list.add(this.searchTerm);
        list.add("false");
        IEvent.Builder dsdkEventBuilder = new IEvent.Builder();
        dsdkEventBuilder.eventID = 80022;
        dsdkEventBuilder.object = list;
        AppHelper.postEvent(dsdkEventBuilder.build());

        return this.rootView;
    }

    public final void onResume() {
        super.onResume();
        final String pageName;

        // Any list type containing PLP, for example PLP_SEARCH, reports PLPFilter; all others
        // report SLPFilter. A null list type throws.
        if (((ShopSearchListActivity) this.getActivity()).getListType().contains("PLP")) {
            pageName = "PLPFilter";
        } else {
            pageName = "SLPFilter";
        }
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore = FeedbackController.buildPassiveForm(this.getActivity());
        consentDataStore.b_2 = pageName;
        consentDataStore.p().onScreenChanged(pageName);
    }

    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A click listener makes the layout clickable, so taps on empty space are consumed here
        // rather than reaching views behind the fragment.
        view.findViewById(R.id.layout).setOnClickListener(new NoOpClickListener4());
        // Labels take the form text (count), for example Shoes (12). They are appended, so
        // displayTexts must be non-null, and a recreated view adds a second set.
        for (FilterElements element : this.filterElements) {
            this.displayTexts.add(element.getText() + " (" + element.getCount() + ")");
        }

        Button applyButton = view.findViewById(R.id.btn_apply);
        this.brandSearchField = view.findViewById(R.id.search_brand);
        applyButton.setVisibility(View.VISIBLE);
        applyButton.setOnClickListener(this);
        // The clear button belongs to the activity, which is why onDestroyView removes this
        // listener.
        this.getActivity().findViewById(R.id.shop_filter_clear).setOnClickListener(this);
        this.filterRecyclerView = (RecyclerView) view.findViewById(R.id.filter_recycler_view);
        final TextView textView = (TextView) view.findViewById(R.id.no_result);
        // Orientation 1 is vertical, not reversed.
        this.filterRecyclerView.setLayoutManager(new ShopWagNPALinearLayoutManager(this.getContext(), 1, false));
        final FragmentActivity activity = this.getActivity();
        final RecyclerView recyclerView = filterRecyclerView;
        final SearchablePromotionFilterAdapter filterAdapter = new SearchablePromotionFilterAdapter();
        // filterItems and unusedItems share the filterElements list, while itemCounts gets its own
        // copy; a missing selectedFilters becomes an empty list.
        filterAdapter.itemCounts = new ArrayList<>();
        filterAdapter.filterItems = filterElements;
        filterAdapter.activity = activity;
        filterAdapter.selectedItems = ((this.selectedFilters == null) ? new ArrayList<String>() : this.selectedFilters);
        filterAdapter.unusedItems = filterElements;
        filterAdapter.itemCounts.addAll(filterElements);
        filterAdapter.filter = new SearchResultFilter(filterAdapter, filterAdapter);
        filterAdapter.checkedItems = new ArrayList<String>();
        filterAdapter.searchQuery = this.searchTerm;
        filterAdapter.recyclerView = recyclerView;
        filterAdapter.countText = textView;
        this.filterAdapter = filterAdapter;
        this.filterRecyclerView.setAdapter(this.filterAdapter);
        this.brandSearchField.addTextChangedListener(new FragmentTextWatcher(this, 2));
        this.filterRecyclerView.addOnScrollListener(new HideKeyboardOnScrollListener(this));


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
