/*
 * Handles a row tap in the bottom sheet by reporting the item and closing the dialog.
 */
package com.calberel.android.cui.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BottomSheetDialog dialog;

    public ItemClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog.builder.onClickListener != null) {
            // The item's own id is passed as the "which" argument, not the row position.
            bottomSheetDialog.builder.onClickListener.onClick(bottomSheetDialog, ((MenuItem2) bottomSheetDialog.adapter.getItem(position)).id);
        }
        // Dismisses on every tap, whether or not a listener is set.
        bottomSheetDialog.dismiss();
    }
}
