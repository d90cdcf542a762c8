/*
 * Lets the user choose a minimum and maximum for a numeric facet on a seek bar whose positions run
 * from 0 to 100 percent, then returns the choice as two FilterElements keyed "min" and "max". The
 * fields facet, filterKey and filterCallback must be set before the view is created. onViewCreated
 * derives minValue, maxValue and percentStep from the facet bounds, moves the thumbs to any
 * earlier selection and posts an analytics event. applyFilter turns the thumb positions back into
 * values through the bar, but only when the device is online; otherwise it shows a retry alert.
 * The clear control belongs to the activity and is detached in onDestroyView.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.calberel.android.cui.model.CustomDialog;
import android.view.View;

import app.common2.AppHelper;

import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.framework.ui.BaseFragment;

public final class FilterRangeFragment extends BaseFragment implements android.view.View.OnClickListener {
    public FilterFacet facet;
    public com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar priceRangeBar;
    public ShopFilterFragment2 filterCallback;
    public String filterKey;
    public java.util.List selectedFilters;
    /**
     * Facet maximum rounded up; minValue holds the minimum rounded down, so the bar always covers
     * the full facet range.
     */
    public double maxValue;
    public double minValue;
    /**
     * Facet units per percent of the bar; zero when both rounded bounds are equal.
     */
    public double percentStep;
    public String analyticsLabel;

    public final void applyFilter() {
        if (!AppHelper.isNetworkConnected(getActivity())) {
            CustomDialog.showAlert(getActivity(), "", getActivity().getString(R.string.common_ui_alert_InternetConnection),
                    getActivity().getString(R.string.alert_button_try_again),
                    new ShopDialogClickListener(this, 7),
                    getActivity().getString(R.string.alert_button_close),
                    new DialogDismissListener(4));
        } else {
            java.util.ArrayList list = new java.util.ArrayList();
            FilterElements min = new FilterElements();
            com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar rs = priceRangeBar;
            // The thumb position is converted by the bar's toStepOffset, and the result is stored
            // as its string form.
            min.setText(rs.toStepOffset((Integer) rs.getSelectedMinValue()) + "");
            min.setKey("min");
            // Both elements get a count of 1.
            Integer ONE = 1;
            min.setCount(ONE);
            list.add(min);
            FilterElements max = new FilterElements();
            com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar rs2 = priceRangeBar;
            max.setText(rs2.toStepOffset((Integer) rs2.getSelectedMaxValue()) + "");
            max.setKey("max");
            max.setCount(ONE);
            list.add(max);
            // The list always holds exactly two elements, with "min" first and "max" second.
            filterCallback.updateFilter(filterKey, list);
            getActivity().onBackPressed();
        }
    }

    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.btn_apply) {
            applyFilter();
        } else if (id == R.id.shop_filter_clear) {
            com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar rs = priceRangeBar;
            // Clearing only moves the thumbs back to the bar's absolute bounds; the callback hears
            // nothing until apply is tapped.
            rs.setSelectedMinValue(rs.absoluteMinValue);
            rs.setSelectedMaxValue(rs.absoluteMaxValue);
            view.setVisibility(View.GONE);
        }
    }

    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater,
                                          android.view.ViewGroup viewGroup,
                                          android.os.Bundle bundle) {
        return android.view.View.inflate(getContext(),
                R.layout.layout_shop_filter_range_fragment, null);
    }

    public final void onResume() {
        super.onResume();
        final String columnName =
                ((ShopSearchListActivity) getActivity()).getListType().contains("PLP") ? "PLPFilter" : "SLPFilter";
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore =
                FeedbackController.buildPassiveForm(getActivity());
        consentDataStore.b_2 = columnName;
        consentDataStore.p().onScreenChanged(columnName);
    }

    public final void onViewCreated(android.view.View rootView, android.os.Bundle bundle) {
        super.onViewCreated(rootView, bundle);

        android.view.View parentLayout = rootView.findViewById(R.id.parentlayout);
        // A click listener makes the parent layout clickable, so taps on blank areas are consumed
        // here.
        parentLayout.setOnClickListener(new NoOpClickListener2());

        ((android.widget.Button) rootView.findViewById(R.id.btn_apply)).setOnClickListener(this);

        android.view.View clear = getActivity().findViewById(R.id.shop_filter_clear);
        clear.setOnClickListener(this);

        android.view.View indicator = rootView.findViewById(R.id.view_indicator);
        indicator.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);

        priceRangeBar =
                (com.nornenix.flagship.android.app.ui.shop.widget.CustomRangeSeekBar) rootView.findViewById(R.id.selected_price_range);

        FilterFacet facet = this.facet;
        // Example: minimum "3.49" and maximum "27.10" give minValue 3, maxValue 28 and percentStep
        // 0.25. A non-numeric bound throws NumberFormatException.
        minValue = Math.floor(Double.parseDouble(facet.getMinimum()));
        maxValue = Math.ceil(Double.parseDouble(facet.getMaximum()));
        percentStep = (maxValue - minValue) / 100.0;

        priceRangeBar.setUnitPerPercent(percentStep);
        priceRangeBar.setMinVal((int) minValue);

        getActivity().findViewById(R.id.gray_line).setVisibility(View.VISIBLE);

        priceRangeBar.setTextAboveThumbsColorResource(R.color.splash_screen_label_textcolor);

        // Dragging is disabled only when the two bound strings match, ignoring case.
        if (facet.getMinimum().equalsIgnoreCase(facet.getMaximum())) {
            priceRangeBar.setDrag(false);
        }

        // Thumb movements are reported to a callback bound to this fragment.
        priceRangeBar.setOnRangeSeekBarChangeListener(new ShopFragmentCallback(this, 2));

        java.util.List filters = selectedFilters;
        if (filters != null && !filters.isEmpty()) {
            // These defaults are used when the earlier selection lacks a "min" or "max" key.
            int selectedMin = 0;
            int selectedMax = 100;

            java.util.Iterator iterator = filters.iterator();
            while (iterator.hasNext()) {
                FilterElements element = (FilterElements) iterator.next();
                if (element.getKey().equalsIgnoreCase("min")) {
                    // The stored minimum is rounded down and the maximum rounded up, so the
                    // restored range never shrinks inward.
                    selectedMin =
                            (int) Math.floor(Double.parseDouble(element.getText()));
                } else if (element.getKey().equalsIgnoreCase("max")) {
                    selectedMax =
                            (int) Math.ceil(Double.parseDouble(element.getText()));
                }
            }

            // A selected minimum at or below the facet minimum pins the thumb to 0. Otherwise,
            // with minValue 3 and step 0.25, a minimum of 8 gives (8 - 3) / 0.25 = position 20.
            if (minValue == selectedMin || minValue > selectedMin) {
                priceRangeBar.setSelectedMinValue(0);
            } else {
                priceRangeBar.setSelectedMinValue(
                        (int) Math.floor(((int) (selectedMin - minValue)) / percentStep));
            }

            // A selected maximum at or above the facet maximum pins the thumb to 100. Otherwise a
            // maximum of 20 gives (20 - 3) / 0.25 = position 68.
            if (maxValue == selectedMax || maxValue < selectedMax) {
                priceRangeBar.setSelectedMaxValue(100);
            } else {
                priceRangeBar.setSelectedMaxValue(
                        (int) Math.ceil(((int) (selectedMax - minValue)) / percentStep));
            }
        }

        // Parameters are the filter key followed by the analytics label.
        java.util.ArrayList eventParams = new java.util.ArrayList();
        eventParams.add(filterKey);
        eventParams.add(analyticsLabel);

        com.veltatia.mobile.walgreen.event.IEvent.Builder builder = new com.veltatia.mobile.walgreen.event.IEvent.Builder();
        builder.eventID = 80022;
        builder.object = eventParams;
        AppHelper.postEvent(builder.build());
    }

    @Override
    public void onDestroyView() {
        // The activity may already be gone, so the lookup is skipped when it is null.
        View clear = getActivity() != null ? getActivity().findViewById(R.id.shop_filter_clear) : null;
        if (clear != null) {
            clear.setOnClickListener(null);
        }
        super.onDestroyView();
    }
}
