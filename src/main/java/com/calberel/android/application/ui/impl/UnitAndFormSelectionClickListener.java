/*
 * Opens the unit and form selection screen for a result, passing selection mode 0 and the
 * currently selected unit index.
 */
package com.calberel.android.application.ui.impl;

import android.content.Intent;
import android.view.View;

import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

public final class UnitAndFormSelectionClickListener implements View.OnClickListener {
    public final ReminderStrengthSelectionActivity activity;

    public UnitAndFormSelectionClickListener(ReminderStrengthSelectionActivity strengthSelectionActivity) {
        this.activity = strengthSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.editMode && this.activity.reminder != null) {
            // In edit mode the index is recalculated by looking up the first prescription's unit
            // id, as a string, in unitIdList; an id missing from the list gives -1.
            this.activity.selectedUnitIndex = this.activity.unitIdList.indexOf(String.valueOf(this.activity.reminder.getPrescriptions().get(0).getUnitId()));
        }
        Intent intent = new Intent();
        intent.putExtra("selection_mode", 0);
        intent.putExtra("pillUnitOrFromSelectionIndex", this.activity.selectedUnitIndex);
        // The extras bundle, not the intent itself, is passed on, and the target screen is named
        // by its class string.
        ReminderUtils.launchActivityForResult(this.activity, intent.getExtras(), "com.calberel.android.application.ui.impl.UnitAndFormSelectionActivity");
    }
}
