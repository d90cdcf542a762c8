/*
 * Dialog button handler that logs out of the account screen through MyAccountActivity.logout. The
 * mode is stored, but both branches of onClick make the same call, so every mode behaves alike.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;

public final class MyAccountDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountDialogListener(MyAccountActivity myAccountActivity, int mode) {
        this.mode = mode;
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                MyAccountActivity.logout(this.activity);
                return;
            default:
                MyAccountActivity.logout(this.activity);
                return;
        }
    }
}
