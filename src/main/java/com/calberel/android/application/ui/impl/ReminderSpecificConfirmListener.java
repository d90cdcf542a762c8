/*
 * Confirm dialog handler for the specific-selection screen. Mode 0 moves on to the next step; any
 * other mode dismisses the dialog and closes the screen.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

import com.calberel.android.application.utils.FileUtils;

public final class ReminderSpecificConfirmListener implements DialogInterface.OnClickListener {
    public final ReminderSpecificSelectionActivity activity;
    public final int mode;

    public ReminderSpecificConfirmListener(ReminderSpecificSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode){
            case 0:
                int unused = ReminderSpecificSelectionActivity.DEFAULT_VALUE;
                this.activity.proceedToNext();
                return;
            default:
        dialog.dismiss();
        // Result 1001 with no data is set only when FileUtils.hasData accepts the launching
        // intent; otherwise the caller gets the default RESULT_CANCELED.
        if (FileUtils.hasData(this.activity.getIntent())) {
            this.activity.setResult(1001, null);
        }
        this.activity.finish();
                return;
        }
    }
}
