/*
 * Handles the time picker's negative button. Mode 0 removes the time at the owner's position and
 * refreshes the list; any other mode only closes the time dialog.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

public final class ReminderRemoveTimeDialogListener implements DialogInterface.OnClickListener {
    public final ReminderEverySelectionShowListener owner;
    public final int mode;
    public ReminderRemoveTimeDialogListener(final ReminderEverySelectionShowListener owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (mode) {
            case 0:
        owner.activity.isSaved = true;
        // All three lists drop the same index so they stay aligned; a position outside any of them
        // throws.
        owner.activity.reminderItems.remove(owner.position);
        owner.activity.selectedTimes.remove(owner.position);
        owner.activity.dosages.remove(owner.position);
        // Sorting happens before the adapter is notified, so the list redraws in the new order.
        owner.activity.sortAndRefresh();
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.updateDividerVisibility();
                break;
            default:
        int unused = ReminderEverySelectionActivity.DEFAULT_VALUE;
        owner.activity.dismissTimeDialog();
                break;
        }
    }
}
