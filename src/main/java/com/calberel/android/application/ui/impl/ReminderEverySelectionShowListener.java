/*
 * Adjusts the time picker dialog's buttons once the dialog is shown. The negative button becomes
 * Cancel, or Remove time when the list has items and removal is allowed. Either way its click goes
 * to ReminderRemoveTimeDialogListener, which reads the position from this object. The positive
 * button gets the upper-cased Done label. When the content flag is on, both buttons also get the
 * action bar title color and bold sans-serif text.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config.ConfigFlags;

import com.calberel.mobile.android.pillreminderui.R;

public final class ReminderEverySelectionShowListener implements DialogInterface.OnShowListener {
    public final boolean allowRemove;
    public final ReminderEverySelectionActivity activity;
    /**
     * Index of the time in the activity's lists that a Remove click deletes.
     */
    public final int position;

    public ReminderEverySelectionShowListener(ReminderEverySelectionActivity reminderSelection, boolean allowRemove, int position) {
        this.activity = reminderSelection;
        this.allowRemove = allowRemove;
        this.position = position;
    }
    @Override
    public final void onShow(DialogInterface dialog) {
        // An empty list, or allowRemove false, leaves only a Cancel action, which is handled as
        // mode 1.
        if (this.activity.adapter.getItemCount() == 0 || !this.allowRemove) {
            this.activity.timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.cancel), new ReminderRemoveTimeDialogListener(this, 1));

        } else {
            // View.VISIBLE forces the button to show.
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
            // Mode 0 removes the item at position; setButton on a dialog that is already shown
            // does not relabel the existing button, so its text is also set directly below.
            this.activity.timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.remove_time), new ReminderRemoveTimeDialogListener(this,0));
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(this.activity.getString(R.string.remove_time));
        }

        // Upper-casing uses the default locale.
        this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(this.activity.getString(R.string.done).toUpperCase());
        if (ConfigFlags.hasContent) {
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.activity, R.color.app_action_bar_title_color));
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.activity, R.color.app_action_bar_title_color));
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            this.activity.timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }
}
