/*
 * Handles a dialog cancel for one of two screens chosen by kind. Kind 0 dismisses the time dialog
 * of ReminderEverySelectionActivity; any other kind leaves
 * ReminderTimeCardIndividualMedicationsActivity, either by reopening the caller recorded in
 * componentClassName or through returnToCaller, and then overrides the exit transition.
 */
package com.calberel.android.application.ui.impl;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;


public final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener
{

    public final int kind;
    public final AppCompatActivity activity;

    public DialogCancelListener(AppCompatActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        switch (this.kind) {
            case 0:
                int defaultSelection = ReminderEverySelectionActivity.DEFAULT_VALUE;
                ((ReminderEverySelectionActivity) activity).dismissTimeDialog();
                break;
            default:
                ReminderTimeCardIndividualMedicationsActivity reminderTimeCardIndividualMed = (ReminderTimeCardIndividualMedicationsActivity) activity;
                // Only the two listed caller class names, compared ignoring case, take the
                // relaunch path; an empty or different name falls through to returnToCaller.
                if (!TextUtils.isEmpty(reminderTimeCardIndividualMed.componentClassName) && (reminderTimeCardIndividualMed.componentClassName.equalsIgnoreCase("com.calberel.android.application.inbox.ui.activity.impl.InboxActivity") || reminderTimeCardIndividualMed.componentClassName.equalsIgnoreCase("com.veltatia.mobile.walgreen.Home")))
                {
                    app.events2.ReminderUtils.sendEvent(40022, reminderTimeCardIndividualMed.timeCard);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(reminderTimeCardIndividualMed, reminderTimeCardIndividualMed.componentClassName));
                    // CLEAR_TOP with SINGLE_TOP reuses an instance of the caller already in the
                    // task and clears the activities above it, rather than creating a new one on
                    // top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    reminderTimeCardIndividualMed.startActivity(intent);
                    reminderTimeCardIndividualMed.finish();
                } else
                {
                    ReminderTimeCardIndividualMedicationsActivity.returnToCaller(reminderTimeCardIndividualMed);
                }
                // Runs on both paths, after finish or returnToCaller.
                reminderTimeCardIndividualMed.overridePendingTransition(-1, -1);
                break;


        }
    }

}
