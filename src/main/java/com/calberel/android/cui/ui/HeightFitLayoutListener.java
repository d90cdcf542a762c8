/*
 * Fixes the dialog container's height, once, to the bottom edge of its last child after the first
 * layout pass.
 */
package com.calberel.android.cui.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class HeightFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomSheetDialog dialog;

    public HeightFitLayoutListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    public final void onGlobalLayout() {
        // Removed first so it runs once; the new layout params cause another layout that would
        // otherwise call this again.
        this.dialog.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View lastSeparator = dialog.container.getChildAt(dialog.container.getChildCount()-1);
        if(lastSeparator != null) {
            // Example: a last child with bottom 480 and padding 16 gives a height of 496 px; with
            // no children the size is left alone.
            int endyLoc = lastSeparator.getBottom() + lastSeparator.getPaddingBottom();
            dialog.container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, endyLoc));
        }
    }
}
