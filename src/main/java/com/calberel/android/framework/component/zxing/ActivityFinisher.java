/*
 * Finishes the ScannerActivity when a dialog is cancelled or any of its buttons is clicked, so one
 * instance can serve as both the click and the cancel listener of the same dialog.
 */
package com.calberel.android.framework.component.zxing;

import android.content.DialogInterface;

public final class ActivityFinisher implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final ScannerActivity activity;

    public ActivityFinisher(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
