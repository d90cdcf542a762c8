/*
 * Unchecks every filter without dismissing the dialog itself. For each label index, it clears the
 * activity's flag and mirrors it into the dialog's list view. The flag array must be at least as
 * long as the label array.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class ResetFiltersListener implements View.OnClickListener {
    public final FilterDialogShowListener dialogHandler;

    public ResetFiltersListener(FilterDialogShowListener dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < dialogHandler.filterItems.length; i++) {
            StoreLocatorActivity activity = dialogHandler.activity;
            activity.filterChecked[i] = false;
            activity.filterDialog.getListView().setItemChecked(i, dialogHandler.activity.filterChecked[i]);
        }
    }
}
