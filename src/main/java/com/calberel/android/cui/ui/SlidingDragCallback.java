/*
 * Drives dragging of the closable sliding layout's child through ViewDragHelper. Any view can be
 * captured, and its top is clamped at the layout's minTop. On release, a downward fling faster
 * than minDismissVelocity dismisses the dialog through the layout's dismiss callback. A slower
 * release smooth-slides the view to a snap position, and each path schedules a redraw so the
 * settle can animate.
 */
package com.calberel.android.cui.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class SlidingDragCallback extends ViewDragHelper.Callback {
    public final ClosableSlidingLayout slidingLayout;

    public SlidingDragCallback(ClosableSlidingLayout closableSlidingLayout) {
        this.slidingLayout = closableSlidingLayout;
    }

    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Example: with minTop 200, a drag to top 150 is held at 200.
        return Math.max(top, this.slidingLayout.minTop);
    }

    public final boolean tryCaptureView(View view, int pointerId) {
        return true;
    }

    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
    }

    public final void onViewReleased(View view, float xvel, float yvel) {
        int left;
        int top;
        if (yvel > this.slidingLayout.minDismissVelocity) {
            // The callback must be a DialogDismissCallback, or this cast throws
            // ClassCastException.
            if (this.slidingLayout.dismissCallback != null) {
                ((DialogDismissCallback) this.slidingLayout.dismissCallback).dialog.dismiss();
            }

            this.slidingLayout.dragHelper.abort();
            ViewCompat.postInvalidateOnAnimation(this.slidingLayout);
        } else {
            // Example: minTop 200 and slideRange 400 give top 450 → 200, top 150 → 0, and top 300
            // → 200.
            if (view.getTop() >= this.slidingLayout.minTop + this.slidingLayout.slideRange / 2) {
                left = this.slidingLayout.getLeft();
                top = this.slidingLayout.minTop;
            } else if (view.getTop() < this.slidingLayout.slideRange / 2) {
                left = this.slidingLayout.getLeft();
                top = 0;
            } else {
                left = this.slidingLayout.getLeft();
                top = this.slidingLayout.minTop;
            }

            this.slidingLayout.dragHelper.smoothSlideViewTo(view, left, top);
        }
        // Schedules a redraw on the next animation frame so the slide or abort shows.
        ViewCompat.postInvalidateOnAnimation(this.slidingLayout);
    }
}
