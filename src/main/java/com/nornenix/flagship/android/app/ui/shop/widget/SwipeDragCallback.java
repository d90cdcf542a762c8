/*
 * Drives a SwipeLayout's dragging for a ViewDragHelper. It accepts only the surface view or one of
 * the bottom views, clamps each proposed position by the layout's current drag edge and show mode,
 * and moves the other view to follow. After each move it sends the layout's reveal and swipe
 * events and refreshes or clears the layout's bounds cache. On release it chooses open or close
 * from the fling velocity or, failing that, the dragged fraction. tryCaptureView must run before
 * onViewReleased for the same drag, because it records captureWasClosed, which picks the
 * threshold.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.callbacks4.SwipeListener;

import java.util.HashMap;

public final class SwipeDragCallback extends ViewDragHelper.Callback {

    /**
     * Every callback reads the layout's fields directly. currentDragEdge must be non-null whenever
     * a clamp method runs, because switching on a null enum throws NullPointerException.
     */
    public final SwipeLayout swipeLayout;
    // Whether the layout was closed when the current drag was captured.
    public boolean captureWasClosed = true;

    public SwipeDragCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Returns the x the captured view may move to. For the surface, a Left edge keeps left within
     * [paddingLeft, paddingLeft + dragDistance] and a Right edge within [paddingLeft -
     * dragDistance, paddingLeft]. With padding 0 and dragDistance 200, a proposed 250 on Left
     * becomes 200 and -250 on Right becomes -200. Top and Bottom edges pin x to paddingLeft.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        SwipeLayout swipeLayout = this.swipeLayout;
        if (view == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return swipeLayout.getPaddingLeft();
                case Left:
                    if (left < swipeLayout.getPaddingLeft()) {
                        return swipeLayout.getPaddingLeft();
                    }
                    if (left > swipeLayout.getPaddingLeft() + swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingLeft() + swipeLayout.dragDistance;
                    }
                    break;
                case Right:
                    if (left > swipeLayout.getPaddingLeft()) {
                        return swipeLayout.getPaddingLeft();
                    }
                    if (left < swipeLayout.getPaddingLeft() - swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingLeft() - swipeLayout.dragDistance;
                    }
                    break;
                default:
                    break;
            }
        } else if (swipeLayout.getCurrentBottomView() == view) {
            // The current bottom view is limited only in PullOut mode and only on one side: at
            // most paddingLeft for Left, and at least measuredWidth - dragDistance for Right. In
            // any other mode, and for any other view, the proposed left passes through.
            switch (swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return swipeLayout.getPaddingLeft();
                case Left:
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && left > swipeLayout.getPaddingLeft()) {
                        return swipeLayout.getPaddingLeft();
                    }
                    break;
                case Right:
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && left < swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance) {
                        return swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
                    }
                    break;
                default:
                    break;
            }
        }
        return left;
    }

    /**
     * Mirrors the horizontal clamp on the y axis. For the surface, a Top edge keeps top within
     * [paddingTop, paddingTop + dragDistance] and a Bottom edge within [paddingTop - dragDistance,
     * paddingTop]. Left and Right edges pin y to paddingTop.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int top, int dy) {
        SwipeLayout swipeLayout = this.swipeLayout;
        if (view == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.currentDragEdge) {
                case Top:
                    if (top < swipeLayout.getPaddingTop()) {
                        return swipeLayout.getPaddingTop();
                    }
                    if (top > swipeLayout.getPaddingTop() + swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    }
                    break;
                case Bottom:
                    if (top < swipeLayout.getPaddingTop() - swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    }
                    if (top > swipeLayout.getPaddingTop()) {
                        return swipeLayout.getPaddingTop();
                    }
                    break;
                case Left:
                case Right:
                    return swipeLayout.getPaddingTop();
                default:
                    break;
            }
        } else {
            // Every non-surface view reaches this branch; surfaceTop falls back to 0 when there is
            // no surface.
            View surfaceView = swipeLayout.getSurfaceView();
            int surfaceTop = surfaceView == null ? 0 : surfaceView.getTop();
            switch (swipeLayout.currentDragEdge) {
                case Top: {
                    // In PullOut mode, a view dragged on the Top edge may not go below paddingTop.
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                        if (top > swipeLayout.getPaddingTop()) {
                            return swipeLayout.getPaddingTop();
                        }
                        break;
                    }
                    // In any other mode, the move is checked against where the surface would land
                    // after dy. With paddingTop 0, dragDistance 100, surfaceTop 90 and dy 20, the
                    // landing point 110 exceeds 100, so 100 is returned. A landing inside the
                    // range returns top unchanged.
                    int newSurfaceTop = surfaceTop + dy;
                    if (newSurfaceTop < swipeLayout.getPaddingTop()) {
                        return swipeLayout.getPaddingTop();
                    }
                    if (newSurfaceTop > swipeLayout.getPaddingTop() + swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    }
                    break;
                }
                case Bottom: {
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                        if (top < swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance) {
                            return swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance;
                        }
                        break;
                    }
                    // The same check for the Bottom edge uses the surface range [paddingTop -
                    // dragDistance, paddingTop]; reaching or passing either end returns that end.
                    int newSurfaceTop = surfaceTop + dy;
                    if (newSurfaceTop >= swipeLayout.getPaddingTop()) {
                        return swipeLayout.getPaddingTop();
                    }
                    if (newSurfaceTop <= swipeLayout.getPaddingTop() - swipeLayout.dragDistance) {
                        return swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    }
                    break;
                }
                case Left:
                case Right:
                    return swipeLayout.getPaddingTop();
                default:
                    break;
            }
        }
        return top;
    }

    /**
     * Both ranges are dragDistance whatever the view. ViewDragHelper consults them when deciding
     * whether motion starts a drag, so a dragDistance of 0 reports no range on either axis.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View view) {
        return this.swipeLayout.dragDistance;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        return this.swipeLayout.dragDistance;
    }

    /**
     * ViewDragHelper calls this after moving changedView by dx and dy. It keeps the other view in
     * step, then notifies listeners and refreshes the cached bounds.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SwipeLayout swipeLayout = this.swipeLayout;
        View surfaceView = swipeLayout.getSurfaceView();
        if (surfaceView == null) {
            return;
        }
        View currentBottomView = swipeLayout.getCurrentBottomView();
        // Surface bounds are read before the bottom-view branch may re-lay the surface, so in that
        // case the reveal and swipe events get these earlier values.
        int left2 = surfaceView.getLeft();
        int right = surfaceView.getRight();
        int top2 = surfaceView.getTop();
        int bottom = surfaceView.getBottom();
        if (changedView == surfaceView) {
            // Dragging the surface in PullOut mode moves the current bottom view by the same
            // delta: vertically for Top and Bottom edges, horizontally for Left and Right.
            if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && currentBottomView != null) {
                SwipeLayout.DragEdge currentEdge = swipeLayout.currentDragEdge;
                if (currentEdge != SwipeLayout.DragEdge.Left && currentEdge != SwipeLayout.DragEdge.Right) {
                    currentBottomView.offsetTopAndBottom(dy);
                } else {
                    currentBottomView.offsetLeftAndRight(dx);
                }
            }
        } else if (swipeLayout.getBottomViews().contains(changedView)) {
            // Dragging a bottom view in PullOut mode moves the surface by both deltas.
            if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                surfaceView.offsetLeftAndRight(dx);
                surfaceView.offsetTopAndBottom(dy);
            } else {
                // In any other mode, the current bottom view is laid back into a fixed rect at the
                // drag edge and the surface takes the motion. With padding 0, width 400, height
                // 200 and dragDistance 120: Left gives (0,0,120,200), Right (280,0,400,200), Top
                // (0,0,400,120) and Bottom (0,80,400,200).
                SwipeLayout.DragEdge dragEdge = swipeLayout.currentDragEdge;
                int paddingLeft = swipeLayout.getPaddingLeft();
                int paddingTop = swipeLayout.getPaddingTop();
                SwipeLayout.DragEdge dragEdge2 = SwipeLayout.DragEdge.Right;
                if (dragEdge == dragEdge2) {
                    paddingLeft = swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
                } else if (dragEdge == SwipeLayout.DragEdge.Bottom) {
                    paddingTop = swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance;
                }
                Rect rect = new Rect(paddingLeft, paddingTop, dragEdge != SwipeLayout.DragEdge.Left && dragEdge != dragEdge2 ? swipeLayout.getMeasuredWidth() + paddingLeft : swipeLayout.dragDistance + paddingLeft, dragEdge != SwipeLayout.DragEdge.Left && dragEdge != dragEdge2 ? swipeLayout.dragDistance + paddingTop : swipeLayout.getMeasuredHeight() + paddingTop);
                if (currentBottomView != null) {
                    currentBottomView.layout(rect.left, rect.top, rect.right, rect.bottom);
                }
                // The surface moves by the same delta but may not cross paddingLeft or paddingTop
                // on the closed side of the current edge. Only the axis of that edge is corrected.
                int left3 = surfaceView.getLeft() + dx;
                int top3 = surfaceView.getTop() + dy;
                if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Left && left3 < swipeLayout.getPaddingLeft()) {
                    left3 = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.currentDragEdge == dragEdge2 && left3 > swipeLayout.getPaddingLeft()) {
                    left3 = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Top && top3 < swipeLayout.getPaddingTop()) {
                    top3 = swipeLayout.getPaddingTop();
                } else if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Bottom && top3 > swipeLayout.getPaddingTop()) {
                    top3 = swipeLayout.getPaddingTop();
                }
                surfaceView.layout(left3, top3, swipeLayout.getMeasuredWidth() + left3, swipeLayout.getMeasuredHeight() + top3);
            }
        }
        // Events are sent and the layout is invalidated after every position change, whichever
        // view moved.
        swipeLayout.dispatchRevealEvent(left2, top2, right, bottom);
        swipeLayout.dispatchSwipeEvent(left2, top2, dx, dy);
        swipeLayout.invalidate();
        View bottomView = swipeLayout.getCurrentBottomView();
        // When the layout reports Close, the bottom view's cached bounds are dropped. Otherwise
        // the current bounds of the surface and bottom view are copied into boundsCache, reusing
        // each view's existing Rect so that a move allocates at most two.
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
            swipeLayout.boundsCache.remove(bottomView);
            return;
        }
        HashMap hashMap = swipeLayout.boundsCache;
        View[] viewArr = {swipeLayout.getSurfaceView(), bottomView};
        for (int i2 = 0; i2 < 2; i2++) {
            View view = viewArr[i2];
            Rect rect2 = (Rect) hashMap.get(view);
            if (rect2 == null) {
                rect2 = new Rect();
                hashMap.put(view, rect2);
            }
            rect2.left = view.getLeft();
            rect2.top = view.getTop();
            rect2.right = view.getRight();
            rect2.bottom = view.getBottom();
        }
    }

    /**
     * Settles the layout after a drag. A fling faster than the helper's minimum velocity opens it
     * when moving in the opening direction and closes it when moving in the closing direction. A
     * slower release opens it only when the surface offset, as a fraction of dragDistance, exceeds
     * the threshold.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        boolean wasClosed = this.captureWasClosed;
        SwipeLayout swipeLayout = this.swipeLayout;
        float minVelocity = swipeLayout.dragHelper.getMinVelocity();
        View surfaceView = swipeLayout.getSurfaceView();
        SwipeLayout.DragEdge dragEdge = swipeLayout.currentDragEdge;
        // With no current drag edge or no surface, nothing is opened or closed, but listeners
        // still hear the release.
        if (dragEdge != null && surfaceView != null) {
            // The threshold follows the state at capture time: openPercentAfterClose for a drag
            // that began closed, openPercentAfterOpen for one that began open.
            float openThreshold = wasClosed ? swipeLayout.openPercentAfterClose : swipeLayout.openPercentAfterOpen;
            if (dragEdge == SwipeLayout.DragEdge.Left) {
                if (xvel > minVelocity) {
                    swipeLayout.open(true, true);
                } else if (xvel < (-minVelocity)) {
                    swipeLayout.close(true, true);
                } else if ((swipeLayout.getSurfaceView().getLeft() * 1.0f) / swipeLayout.dragDistance > openThreshold) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (dragEdge == SwipeLayout.DragEdge.Right) {
                // Right and Bottom edges open toward negative coordinates, so the velocity tests
                // are reversed and the offset is negated before dividing.
                if (xvel > minVelocity) {
                    swipeLayout.close(true, true);
                } else if (xvel < (-minVelocity)) {
                    swipeLayout.open(true, true);
                } else if ((((-swipeLayout.getSurfaceView().getLeft()) * 1.0f) / swipeLayout.dragDistance) > openThreshold) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (dragEdge == SwipeLayout.DragEdge.Top) {
                if (yvel > minVelocity) {
                    swipeLayout.open(true, true);
                } else if (yvel < (-minVelocity)) {
                    swipeLayout.close(true, true);
                } else if ((swipeLayout.getSurfaceView().getTop() * 1.0f) / swipeLayout.dragDistance > openThreshold) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (dragEdge == SwipeLayout.DragEdge.Bottom) {
                if (yvel > minVelocity) {
                    swipeLayout.close(true, true);
                } else if (yvel < (-minVelocity)) {
                    swipeLayout.open(true, true);
                } else if ((((-swipeLayout.getSurfaceView().getTop()) * 1.0f) / swipeLayout.dragDistance) > openThreshold) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            }
        }
        // Listeners get the raw velocities after open or close has been called.
        for (SwipeListener listener : swipeLayout.swipeListeners) {
            listener.onHandRelease(swipeLayout, xvel, yvel);
        }
        swipeLayout.invalidate();
    }

    /**
     * Only the surface or a member of getBottomViews() can be dragged. For any other child this
     * returns false and leaves captureWasClosed unchanged. On capture, it records whether the
     * layout is closed, for onViewReleased.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View child, int pointerId) {
        SwipeLayout swipeLayout = this.swipeLayout;
        boolean captured = child == swipeLayout.getSurfaceView() || swipeLayout.getBottomViews().contains(child);
        if (captured) {
            this.captureWasClosed = swipeLayout.getOpenStatus() == SwipeLayout.Status.Close;
        }
        return captured;
    }
}
