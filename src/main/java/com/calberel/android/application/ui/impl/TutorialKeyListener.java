/*
 * Key listener for a dialog on ReminderTutorialActivity that consumes every key; the back key
 * dismisses the dialog, calls saveTutorialViewed(false) and finishes the activity.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class TutorialKeyListener implements android.content.DialogInterface.OnKeyListener
{
    public final ReminderTutorialActivity activity;
    public TutorialKeyListener(ReminderTutorialActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent keyevent)
    {
        if(i == KeyEvent.KEYCODE_BACK)
        {
            dialog.dismiss();
            int j = ReminderTutorialActivity.NONE;
            activity.saveTutorialViewed(false);
            activity.finish();
        }
        return true;
    }
}
