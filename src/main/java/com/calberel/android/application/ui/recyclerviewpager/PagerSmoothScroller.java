/*
 * Animates the pager to one target page at a slower speed, and when the animation stops it reports
 * the page change and clears the pager's scrolling flags.
 */
package com.calberel.android.application.ui.recyclerviewpager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PagerSmoothScroller extends LinearSmoothScroller {
    public final RecyclerViewPager.CustomLayoutManager layoutManager;
    public final int targetPosition;

    public PagerSmoothScroller(RecyclerViewPager.CustomLayoutManager customLayoutManager, Context context, int targetPosition) {
        super(context);
        this.layoutManager = customLayoutManager;
        this.targetPosition = targetPosition;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // Once the scroller has no layout manager it returns null; otherwise it uses the linear
        // manager's vector for that position.
        if (getLayoutManager() == null) {
            return null;
        }
        return ((LinearLayoutManager) getLayoutManager()).computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This gives milliseconds per pixel, twice LinearSmoothScroller's default of 25. At 420
        // dpi a pixel takes about 0.119 ms, so a 1080 px page takes about 129 ms.
        return 50.0f / displayMetrics.densityDpi;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only a scroll that changes page notifies the listener with the target. currentPosition
        // then moves one step, up for a negative direction and down otherwise.
        if (this.layoutManager.getPager().isPaging) {
            if (this.layoutManager.getPager().pageChangeListener != null) {
                this.layoutManager.getPager().pageChangeListener.onPageIndexChanged(targetPosition);
            }
            if (this.layoutManager.getPager().scrollDirection < 0) {
                this.layoutManager.getPager().currentPosition = this.layoutManager.getPager().currentPosition+1;
            } else {
                this.layoutManager.getPager().currentPosition = this.layoutManager.getPager().currentPosition-1;
            }
        }
        // Both flags are cleared on every stop, so touch dispatch in the pager works again.
        this.layoutManager.getPager().isPaging = false;
        this.layoutManager.getPager().isScrolling = false;
    }
}
