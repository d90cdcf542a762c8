/*
 * A variant of the photo pick-up widget for a stand-alone layout. Its inflateLayout does not call
 * the parent version; instead it binds a larger set of inherited views: background, parent and
 * padding layouts, store-details text, dividers and an out-of-stock label. Its helpers then
 * restyle those views. applyOutOfStockStyle depends on inflateLayout having bound outOfStockText
 * first.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornenix.flagship.android.R;

public class StandAlonePickUpLocationWidget extends PhotoPickUpLocationWidget {

	public StandAlonePickUpLocationWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void inflateLayout(int layoutId, Context context) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mainLayout = mInflater.inflate(layoutId, this, true);
		storeNameText = mainLayout.findViewById(R.id.storeName);
		distanceText = mainLayout.findViewById(R.id.set_as_pre_not_set_mailes_text);
		addressLineTwoText = mainLayout.findViewById(R.id.addressLineTwo);
		addressText = mainLayout.findViewById(com.calberel.mobile.android.storelocator.R.id.addressText);
		backgroundLayout = mainLayout.findViewById(R.id.background_layout);
		backgroundPaddingLayout = mainLayout.findViewById(R.id.back_ground_padding_layout);
		parentLayout = mainLayout.findViewById(R.id.parent_layout);
		viewStoreDivider = mainLayout.findViewById(R.id.view_store_divider);
		viewStoreDetailsText = (TextView) mainLayout.findViewById(R.id.view_store_details);
		locationDivider = mainLayout.findViewById(R.id.divider);
		outOfStockText = mainLayout.findViewById(R.id.out_of_stock);
	}

	/**
	 * Sets an 8dp left margin converted to pixels, for example 16px on a 2.0-density screen. On
	 * the details page it also sets a top margin of 25, taken as raw pixels rather than dp. The
	 * cast needs the text view's layout params to be MarginLayoutParams; otherwise it throws
	 * ClassCastException.
	 */
	public final void applyLayoutMargins(TextView textView, boolean isDetailsPage) {
		int marginInDps = 8;
		int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,marginInDps,getResources().getDisplayMetrics());
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
		if(isDetailsPage){
			params.topMargin = 25;
		}
		params.leftMargin = margin1;
		textView.setLayoutParams(params);
	}

	public final void applyOutOfStockStyle() {
		// The Resources getters used here take no theme, so the drawable and colour resolve
		// without the current theme's attributes.
		outOfStockText.setBackground(getResources().getDrawable(R.drawable.not_in_of_stock_layout));
		outOfStockText.setText(getResources().getString(R.string.str_unknown));
		outOfStockText.setTextColor(getResources().getColor(R.color.out_of_stock_text_color));
	}

	@Override
	public void setDistanceText(String value) {
		distanceText.setText(value);
	}
}
