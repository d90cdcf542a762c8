/*
 * Starts the container's layout animation as soon as the dialog is shown, so its children animate
 * in.
 */
package com.calberel.android.cui.ui;

import android.content.DialogInterface;

public final class LayoutAnimationOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public LayoutAnimationOnShowListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.container.startLayoutAnimation();
    }
}
