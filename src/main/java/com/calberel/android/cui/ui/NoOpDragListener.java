/*
 * A drag listener that returns false for every event, so its view takes no part in any drag.
 */
package com.calberel.android.cui.ui;

import android.view.DragEvent;
import android.view.View;

public final class NoOpDragListener implements View.OnDragListener {
    public NoOpDragListener() {
    }

    public final boolean onDrag(View view, DragEvent dragEvent) {
        return false;
    }
}
