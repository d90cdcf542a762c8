/*
 * Watches keys in the filter dialog. When back is pressed and back is not allowed, it puts the
 * saved checked flags back on the activity and hides the no-location and store-list layouts. It
 * always returns false, so the dialog still handles the key itself.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.calberel.mobile.android.storelocator.R;

public final class FilterDialogKeyListener
		implements DialogInterface.OnKeyListener {
	public final StoreLocatorActivity activity;
	public final boolean[] selectionState; public final boolean allowBack;

	public FilterDialogKeyListener(StoreLocatorActivity activity, boolean[] selectionState, boolean allowBack) {
		this.activity = activity;
		this.selectionState = selectionState;
		this.allowBack = allowBack;
	}
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// This runs for both key down and key up events.
		if ((keyCode == KeyEvent.KEYCODE_BACK) &&
				(!this.allowBack)) {
			// The activity now holds this same array object, so later changes made through either
			// reference are seen by both.
			this.activity.filterChecked = this.selectionState;

			this.activity.findViewById(R.id.no_locationLayout).setVisibility(View.GONE);
			this.activity.findViewById(R.id.photostorelistLayout).setVisibility(View.GONE);
		}

		return false;
	}
}
