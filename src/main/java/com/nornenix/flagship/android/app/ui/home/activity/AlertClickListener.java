package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;

/**
 * The button of an alert that only informs, such as the connection error that a shop search
 * callback shows: the click closes the dialog and leaves the screen as it is.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int action;

    public AlertClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
