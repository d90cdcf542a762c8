/*
 * Sets up a pickup-location row once, when the adapter first builds it. It stores the adapter,
 * inflates the pickup widget layout and puts the given StoreHoursWidget into the widget's todays
 * container in place of any earlier children. The adapter's showHours and showStockAvailability
 * flags, read here only, decide which parts are visible and how the hours block is spaced. A
 * recycled row keeps this setup and is only rebound by the adapter.
 */
package app.storelocator.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.widget.StandAlonePickUpLocationWidget;
import com.calberel.android.application.storelocator.ui.activity.impl.view.StoreHoursWidget;

import storelocator.filter.StoreRowHolder;

public final class PickUpLocationViewHolder extends StoreRowHolder {
    public final PickUpLocationAdapter adapter;
    public final StandAlonePickUpLocationWidget pickUpWidget2;

    public PickUpLocationViewHolder(PickUpLocationAdapter adapter, View view, StoreHoursWidget hoursWidget) {
        this.adapter = adapter;
        // The inherited row fields start empty for this row type.
        this.brandName = "";
        this.distanceText = "";
        this.hoursWidget = hoursWidget;
        pickUpWidget2 = view.findViewById(R.id.pick_up_location_view);
        Context ctx = adapter.getContext();
        pickUpWidget2.inflateLayout(R.layout.stand_alone_pickup_location_widget,ctx);
        if(adapter.showHours) {
            // These views belong to the hours widget that getView created just before calling this
            // constructor.
            adapter.todaysLabelView.setVisibility(View.VISIBLE);
            adapter.statusLine1.setVisibility(View.VISIBLE);
            adapter.statusLine2.setVisibility(View.VISIBLE);
        }
        LinearLayout widgetLayout = pickUpWidget2.findViewById(R.id.todaysContainer);
        // Clearing first makes the container hold exactly one hours widget.
        widgetLayout.removeAllViews();
        widgetLayout.addView(hoursWidget);

        if(adapter.showHours) {
            hoursWidget.status1.setVisibility(View.VISIBLE);
            hoursWidget.status2.setVisibility(View.VISIBLE);

            DisplayMetrics metrics = hoursWidget.getResources().getDisplayMetrics();
            // The dp values are scaled by screen density and truncated to whole pixels. For
            // example, density 2.0 gives 8 px and 20 px.
            int firstMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
            int secondMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);

            // The cast needs the parent layout's params to be a margin type; any other type throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams hoursWidgetParam = (ViewGroup.MarginLayoutParams) hoursWidget.parentLayout.getLayoutParams();
            hoursWidgetParam.rightMargin = firstMargin;
            hoursWidgetParam.leftMargin = firstMargin;
            hoursWidgetParam.bottomMargin = secondMargin;
            hoursWidgetParam.topMargin = firstMargin;
            hoursWidget.parentLayout.setLayoutParams(hoursWidgetParam);

            pickUpWidget2.backgroundLayout.setBackground(null);
            pickUpWidget2.viewStoreDivider.setVisibility(View.INVISIBLE);
            pickUpWidget2.locationDivider.setVisibility(View.GONE);

            // setPadding takes raw pixels, so these values are not scaled by density, unlike the
            // margins above.
            pickUpWidget2.parentLayout.setPadding(16, 0, 0, 0);
            pickUpWidget2.backgroundPaddingLayout.setPadding(16, 14, 16, 0);

            pickUpWidget2.applyLayoutMargins(pickUpWidget2.storeNameText, true);
            pickUpWidget2.applyLayoutMargins(pickUpWidget2.addressText, false);
            pickUpWidget2.applyLayoutMargins(pickUpWidget2.addressLineTwoText, false);
            pickUpWidget2.applyLayoutMargins(pickUpWidget2.distanceText, false);
        }
        // Hiding the label here means getView never shows it for rows of this adapter.
        if (!adapter.showStockAvailability) {
            pickUpWidget2.outOfStockText.setVisibility(View.GONE);
        }

    }
}
