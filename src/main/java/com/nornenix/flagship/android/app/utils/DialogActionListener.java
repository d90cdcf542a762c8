/*
 * Runs one navigation action on the host activity when a dialog button is clicked, chosen by the
 * integer given at construction. Both fields are final, so one listener instance always performs
 * the same action.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calberel.android.application.offers.R;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Activity activity;

    public DialogActionListener(Activity container, int navigationId) {
        action = navigationId;
        activity = container;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int navigationId = action;
        Activity context = activity;
        // Code 3 and any unlisted value go back; 0 finishes the activity before dismissing; 5
        // finishes without dismissing; 1 only dismisses.
        switch (navigationId) {
            case 3:
                context.onBackPressed();
                break;

            case 0:
                context.finish();
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                Intent intent = new Intent();
                // CLEAR_TOP lets the route_go target reuse an instance already in the task and
                // drop the activities above it, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Context context1 = context;
                LaunchIntentManager.navigateWithConfig(context1, context.getString(R.string.route_go), intent);
                break;

            case 1:
                // This is the only case that checks the activity before using it; the dialog is
                // left open when the activity is already finishing.
                if (context != null && !context.isFinishing()) {
                    dialog.dismiss();
                }
                break;

            case 5:
                context.finish();
                break;

            default:
                context.onBackPressed();
                break;
        }
    }
}
