/*
 * Click listener that forwards every click to ReminderFormSelectionActivity's onBackPressed, so
 * the on-screen back control acts like the system back key.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class FormBackClickListener implements android.view.View.OnClickListener
{
    public final ReminderFormSelectionActivity activity;
    public FormBackClickListener(ReminderFormSelectionActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }

}
