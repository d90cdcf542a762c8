/*
 * Once the filter dialog is shown, wires its positive button to apply the checked filters and its
 * negative button to reset them. An alert dialog's buttons are only available after it is shown.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.content.DialogInterface;

public final class FilterDialogShowListener implements DialogInterface.OnShowListener {
	public final StoreLocatorActivity activity;
	/**
	 * Filter labels, indexed in step with the activity's checked flags.
	 */
	public final String[] filterItems;

	public FilterDialogShowListener(StoreLocatorActivity activity,
                                    String[] filterItems) {
		this.activity = activity;
        this.filterItems = filterItems;
	}
	@Override
	public final void onShow(DialogInterface dialog) {
		this.activity.filterDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new
                ApplyFiltersListener(this));

		this.activity.filterDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new
                ResetFiltersListener(this));
	}
}
