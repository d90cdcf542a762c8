/*
 * Dialog button listener for ReminderFormSelectionActivity: kind 0 advances the form as if
 * nextButton were pressed, and any other kind dismisses the dialog and finishes the activity.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;

public final class FormDialogClickListener implements android.content.DialogInterface.OnClickListener
{

    public final int kind;
    public final ReminderFormSelectionActivity activity;
    public FormDialogClickListener(ReminderFormSelectionActivity activity1, int kind)
    {
        this.kind = kind;
        activity = activity1;
    }

    @Override
    public void onClick(final DialogInterface dialog, int i)
    {
        switch (kind){
            default:
                dialog.dismiss();
                activity.finish();
            break;

            // Matched for kind 0 even though it follows default in source order.
            case 0:
                activity.onNextClick(activity.nextButton);
            break;
        }
    }

}
