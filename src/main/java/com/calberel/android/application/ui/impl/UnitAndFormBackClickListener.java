/*
 * Forwards any click on its view to onBackPressed of the unit and form selection activity, so that
 * control mirrors the system back key.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class UnitAndFormBackClickListener implements View.OnClickListener {
	private final UnitAndFormSelectionActivity activity;

	public UnitAndFormBackClickListener(UnitAndFormSelectionActivity paramUnitAndFormSelectionActivity) {
		activity = paramUnitAndFormSelectionActivity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.onBackPressed();
	}
}
