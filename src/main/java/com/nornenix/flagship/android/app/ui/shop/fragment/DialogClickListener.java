/*
 * Dialog button listener with two behaviours chosen by the constructor used. Mode 0 passes the
 * stored network code to the fragment's onErrorDialogClick and does not dismiss the dialog itself.
 * Mode 1 dismisses the dialog and, for a fixed set of codes, first finishes the activity given as
 * context.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int code;
    public final int mode;
    public final Object target;

    public DialogClickListener(SearchProductFragment fragment, int networkCode) {
        this.mode = 0;
        this.target = fragment;
        this.code = networkCode;
    }

    /**
     * The context must be an Activity whenever the code is in the closing set, because it is cast
     * before finish is called.
     */
    public DialogClickListener(int networkCode, Context context) {
        this.mode = 1;
        this.code = networkCode;
        this.target = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                SearchProductFragment fragment = (SearchProductFragment) this.target;
                int networkCode = this.code;
                fragment.onErrorDialogClick(networkCode);
                break;
            // For example, code 404 finishes the activity and then dismisses the dialog, while
            // code 401 only dismisses it.
            default:
                int code = this.code;
                // These codes close the screen behind the dialog
                if (code == 1234 || code == 404 || code == 500 || code == 502 || code == 503 || code == 0) {
                    ((Activity) this.target).finish();
                }
                dialog.dismiss();
                break;
        }
    }
}
