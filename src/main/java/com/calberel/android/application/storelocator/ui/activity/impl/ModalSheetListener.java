/*
 * Shows a newly created location list bottom sheet, tagged "ModalBottomSheet", on each click.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class ModalSheetListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public ModalSheetListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new LocationListFragment().show(activity.getSupportFragmentManager(), "ModalBottomSheet");
    }
}
