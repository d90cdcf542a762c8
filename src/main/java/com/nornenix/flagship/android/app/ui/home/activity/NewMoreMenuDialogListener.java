/*
 * Dialog button handler for the more-menu screen that logs the user out through the activity's
 * logOut. Mode 0 and every other mode run the same code.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;

public final class NewMoreMenuDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NewMoreMenuActivity activity;

    public NewMoreMenuDialogListener(NewMoreMenuActivity newMoreMenuActivity, int mode) {
        this.mode = mode;
        this.activity = newMoreMenuActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                int defaultValue = NewMoreMenuActivity.DEFAULT_VALUE;
                this.activity.logOut();
                return;
            default:
                int fallbackValue = NewMoreMenuActivity.DEFAULT_VALUE;
                this.activity.logOut();
                return;
        }
    }
}
