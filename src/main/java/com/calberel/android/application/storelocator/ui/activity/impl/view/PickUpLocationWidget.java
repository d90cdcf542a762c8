package com.calberel.android.application.storelocator.ui.activity.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calberel.mobile.android.storelocator.R;

/**
 * One store of a store list: its name, street, town line and distance, a box for today's opening
 * hours (todaysContainer), and the labels around them (the list header, pharmacy hours, the
 * preferred-store and pharmacy-only labels). A spinner shows while the row is being filled.
 * Declared in a layout, the widget inflates its own content; the photo and stand-alone variants
 * are built with the three-argument constructor and inflate theirs through inflateLayout.
 */
public class PickUpLocationWidget extends LinearLayout {
    public View contentView;
    public View headerView;
    public TextView storeNameText;
    public TextView addressText;
    public TextView addressLineTwoText;
    public TextView distanceText;
    public ProgressBar progressBar;
    public TextView pharmacyHoursLabel;
    public TextView pharmacyHoursText;
    public TextView preferredStoreText;
    public TextView pharmacyOnlyText;
    public TextView outOfStockText;
    public TextView viewStoreDetailsText;
    public View backgroundLayout;
    public View backgroundPaddingLayout;
    public View parentLayout;
    public View viewStoreDivider;
    public View locationDivider;

    public PickUpLocationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        inflateLayout(R.layout.pickup_location_widget, context);
    }

    public PickUpLocationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Inflates the row's content into this widget and finds its views. */
    public void inflateLayout(int layoutId, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layoutId, this, true);
        headerView = contentView.findViewById(R.id.pick_up_header);
        storeNameText = contentView.findViewById(R.id.storeName);
        addressText = contentView.findViewById(R.id.addressText);
        addressLineTwoText = contentView.findViewById(R.id.addressLineTwo);
        distanceText = contentView.findViewById(R.id.set_as_pre_not_set_mailes_text);
        progressBar = contentView.findViewById(R.id.pick_up_progress);
        pharmacyHoursLabel = contentView.findViewById(R.id.pick_up_pharmacy_hours_label);
        pharmacyHoursText = contentView.findViewById(R.id.pick_up_pharmacy_hours_text);
        preferredStoreText = contentView.findViewById(R.id.pick_up_preferred_store);
        pharmacyOnlyText = contentView.findViewById(R.id.pick_up_pharmacy_only);
    }

    public void setStoreName(String name) {
        storeNameText.setText(name);
    }

    public void setStreetNameText(String street) {
        addressText.setText(street);
    }

    public void setAddressLineTwoText(String line) {
        addressLineTwoText.setText(line);
    }

    public void setDistanceText(String distance) {
        distanceText.setText(distance);
    }

    public void setStockAvailabilityText(String text) {
        outOfStockText.setText(text);
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /** Shows or hides the store's texts together, for example while the spinner shows. */
    public void setChildViewsVisibility(int visibility) {
        storeNameText.setVisibility(visibility);
        addressText.setVisibility(visibility);
        addressLineTwoText.setVisibility(visibility);
        distanceText.setVisibility(visibility);
    }

    public void setPharmacyHoursLabelVisibility(int visibility) {
        pharmacyHoursLabel.setVisibility(visibility);
    }

    public void setPharmacyHoursTextVisibility(int visibility) {
        pharmacyHoursText.setVisibility(visibility);
    }

    /** The preferred-store label's visibility. */
    public void setPreferredStoreText(int visibility) {
        preferredStoreText.setVisibility(visibility);
    }

    /** A store that is only a pharmacy shows the pharmacy-only label. */
    public void setIsPharmacyOnly(boolean isPharmacyOnly) {
        pharmacyOnlyText.setVisibility(isPharmacyOnly ? View.VISIBLE : View.GONE);
    }
}
