/*
 * Holds the dialog that is dismissed when the sliding layout is flung down.
 */
package com.calberel.android.cui.ui;

public final class DialogDismissCallback implements DismissCallback {
    public final BottomSheetDialog dialog;

    public DialogDismissCallback(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }
}
