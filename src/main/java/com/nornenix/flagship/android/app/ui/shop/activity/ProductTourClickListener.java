/*
 * Handles the product leaflet link. When its label equals the product tour string, the tour opens.
 * Otherwise it sends a tracking event and downloads the file named by unusedText, or shows the
 * network retry with that same value when offline.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;

import app.common2.AppHelper;

public final class ProductTourClickListener implements View.OnClickListener {
	public final ProductDetailsCallback host;

	public ProductTourClickListener(ProductDetailsCallback callback) {
		this.host = callback;
	}

	@Override
	public void onClick(View v) {
		if (this.host.activity.patientLeafletText.getText().toString().equals(
				this.host.activity.getString(R.string.product_tour))) {
			this.host.activity.openProductTour();
		} else {
			// The event name has its dots replaced with underscores before it is sent.
			this.host.activity.sendTrackingEvent("bootsapp.PIL".replace(
					".", "_"), this.host.activity.productId,
					this.host.activity.analyticsPageName);

			if (!AppHelper.isNetworkConnected(this.host.activity)) {
				this.host.activity.showNetworkRetry(this.host.activity.unusedText);
			} else {
				this.host.activity.downloadFile(this.host.activity.unusedText);
			}
		}
	}
}
