/*
 * Click listener for ReminderTermsActivity that calls proceedAndFinish on every click, whichever
 * view it is attached to.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class TermsClickListener implements android.view.View.OnClickListener
{

    public final ReminderTermsActivity activity;

    public TermsClickListener(ReminderTermsActivity reminderTerms)
    {
        this.activity = reminderTerms;
    }



    @Override
    public void onClick(View view)
    {
        int i = ReminderTermsActivity.DEFAULT_FLAG;
        this.activity.proceedAndFinish();
    }
}
