/*
 * Reveals the additional-instructions field on ReminderFormSelectionActivity when its link is
 * clicked: it may send an analytics event, then hides the link, shows the edit text, focuses it
 * and asks the input method to show the keyboard.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.config2.ShopUtils;
import app.config.ConfigFlags;

import com.calberel.mobile.android.pillreminderui.R;

public final class FormInstructionsClickListener implements android.view.View.OnClickListener
{


    public final ReminderFormSelectionActivity activity;
    public FormInstructionsClickListener(ReminderFormSelectionActivity activity1)
    {
        this.activity = activity1;
    }

    @Override
    public void onClick(View view)
    {
        // The analytics event is sent only when ConfigFlags.hasContent is set.
        if (ConfigFlags.hasContent)
        {
            ShopUtils.sendAnalytics(activity, activity.getResources().getString(R.string.omnitureEnterAdditionalInstructions));
        }
        // View.INVISIBLE keeps the link's space in the layout.
        activity.moreInstructionLink.setVisibility(View.INVISIBLE);
        // The field must be visible before it can take focus.
        activity.instructionEditText.setVisibility(View.VISIBLE);
        // Focus is requested first so the keyboard opens for this field.
        activity.instructionEditText.requestFocus();
        ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(activity.instructionEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
