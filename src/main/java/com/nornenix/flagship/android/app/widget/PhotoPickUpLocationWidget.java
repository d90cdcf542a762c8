/*
 * Extends the store locator's pick-up location widget with a pick-up date label and a divider.
 * inflateLayout inflates the given layout into this view and binds the inherited text fields plus
 * these two extra views; the setters then write straight into them. The setters assume
 * inflateLayout has already run, since each one dereferences a field that only inflateLayout
 * assigns.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.storelocator.ui.activity.impl.view.PickUpLocationWidget;

public class PhotoPickUpLocationWidget extends PickUpLocationWidget {
    public View divider;
    public TextView pickUpDateTextView;

    public PhotoPickUpLocationWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void inflateLayout(int layoutId, Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this widget itself, so every lookup below
        // searches the whole attached hierarchy. That is why divider can be found with a plain
        // findViewById.
        View mainLayout = mInflater.inflate(layoutId, this, true);
        storeNameText = mainLayout.findViewById(R.id.storeName);
        distanceText = mainLayout.findViewById(R.id.set_as_pre_not_set_mailes_text);
        addressLineTwoText = mainLayout.findViewById(R.id.addressLineTwo);
        pickUpDateTextView = (TextView) mainLayout.findViewById(R.id.pickup_date_textview);
        addressText = mainLayout.findViewById(com.calberel.mobile.android.storelocator.R.id.addressText);
        divider = findViewById(R.id.divider);
    }

    @Override
    public void setDistanceText(String value) {
        distanceText.setText(value);
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setPickUpDateTextView(String pickupDateText){
        pickUpDateTextView.setText(pickupDateText);

    }

}
