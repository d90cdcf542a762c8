/*
 * Dismisses a dialog and then either opens the app's system settings or shows the no-internet
 * dialog, chosen by the integer given at construction.
 */
package com.nornenix.flagship.android.app.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.offers.fragment.SaveToAndroidPayFragment;
import com.calberel.android.cui.util.PermissionNotificationUtils;

public final class DialogRetryListener implements DialogInterface.OnClickListener {

    public final int action;
    public final FragmentActivity context;

    public DialogRetryListener(FragmentActivity activity, int navigationId) {
        context = activity;
        action = navigationId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int navigationId = action;
        FragmentActivity context = this.context;
        // Every branch dismisses first, so the dialog is gone before the next screen or dialog
        // appears; code 1 shows the no-internet dialog, while 0 and any other value open app
        // settings with 100 as the second argument.
        switch (navigationId) {
            case 0:
                dialog.dismiss();
                PermissionNotificationUtils.openAppSettings(context, 100);
                break;

            case 1:
                dialog.dismiss();
                SaveToAndroidPayFragment.showNoInternetDialog(context);
                break;

            default:
                dialog.dismiss();
                PermissionNotificationUtils.openAppSettings(context, 100);
                break;
        }
    }
}
