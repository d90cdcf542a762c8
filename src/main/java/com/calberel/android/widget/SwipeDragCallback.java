/*
 * ViewDragHelper callback that handles horizontal dragging inside a SwipeLayout made of a center
 * view and optional left and right side views. Capture records where the dragged child started,
 * and clamping limits each move to the extent set by the side view's maxDragWidth. Each position
 * change is passed on so the other children move by the same dx. On release, the total
 * displacement and the fling velocity pick a handler: it flings open or closed, auto-opens past a
 * threshold, or snaps to the open width. If the handler declines, the view slides back to the
 * closed position, where the center view sits at left 0.
 */
package com.calberel.android.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.common2.AppHelper;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeLayout swipeLayout;
    /**
     * Left edge of the dragged child when it was captured. onViewReleased measures the whole drag
     * from it.
     */
    public int capturedLeft;

    public SwipeDragCallback(SwipeLayout sl) {
        this.swipeLayout = sl;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View draggedView, float xvel, float yvel) {
        boolean isLeftToDirect;
        String unused = AppHelper.defaultText;
        // Net displacement since capture. Zero means no movement, so nothing slides.
        int dx2 = draggedView.getLeft() - this.capturedLeft;
        if (dx2 != 0) {
            // A drag whose velocity points back against its own direction goes to the opposite
            // handler. For example, a rightward drag released with a leftward velocity is handled
            // as a left fling.
            if (dx2 > 0) {
                if (xvel < 0.0f) {
                    isLeftToDirect = handleLeftFling(draggedView, xvel, dx2);
                } else {
                    isLeftToDirect = handleRightFling(draggedView, xvel, dx2);
                }
            } else if (dx2 < 0) {
                if (xvel > 0.0f) {
                    isLeftToDirect = handleRightFling(draggedView, xvel, dx2);
                } else {
                    isLeftToDirect = handleLeftFling(draggedView, xvel, dx2);
                }
            } else {
                isLeftToDirect = false;
            }
            if (!isLeftToDirect) {
                // The destination is the dragged view's offset from the center view, which puts
                // the center view back at 0. Example: center at 120 and dragged view at 40 gives
                // -80, and the center returns to 0.
                SwipeLayout.slideTo(this.swipeLayout, draggedView, draggedView.getLeft() - this.swipeLayout.centerView.getLeft(), false, dx2 > 0);
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        int width;
        int width2;
        int width3;
        int width4;
        int debugLevel = SwipeLayout.debugLevel;
        // Moves every other child by the same dx so the whole row slides together.
        this.swipeLayout.offsetOtherChildren(dx, changedView);
        if (this.swipeLayout.listener != null) {
            this.swipeLayout.listener.getClass();
            if (dx > 0) {
                // True when this rightward move of dx carries the left view's open-width edge (its
                // right minus its resolved width) from at or below 0 to above 0.
                if (!(this.swipeLayout.leftView == null || (width2 = resolveViewSize(this.swipeLayout.leftView)) == -2 || this.swipeLayout.leftView.getRight() - width2 <= 0 || this.swipeLayout.leftView.getRight() - width2 - dx > 0)) {
                    this.swipeLayout.listener.getClass();
                }
                if (!(this.swipeLayout.rightView == null || (width = resolveViewSize(this.swipeLayout.rightView)) == -2 || this.swipeLayout.rightView.getLeft() + width <= this.swipeLayout.getWidth() || this.swipeLayout.rightView.getLeft() + width - dx > this.swipeLayout.getWidth())) {
                    this.swipeLayout.listener.getClass();
                }
            } else if (dx < 0) {
                if (!(this.swipeLayout.leftView == null || (width4 = resolveViewSize(this.swipeLayout.leftView)) == -2 || this.swipeLayout.leftView.getRight() - width4 > 0 || this.swipeLayout.leftView.getRight() - width4 - dx <= 0)) {
                    this.swipeLayout.listener.getClass();
                }
                if (!(this.swipeLayout.rightView == null || (width3 = resolveViewSize(this.swipeLayout.rightView)) == -2 || this.swipeLayout.rightView.getLeft() + width3 > this.swipeLayout.getWidth() || this.swipeLayout.rightView.getLeft() + width3 - dx <= this.swipeLayout.getWidth())) {
                    this.swipeLayout.listener.getClass();
                }
            }
        }
    }

    /**
     * A rightward move is capped from above by computeRightBound. Any other move is capped from
     * below by computeLeftBound.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        if (dx > 0) {
            return computeRightBound(left, child);
        }
        return computeLeftBound(left, child);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View child) {
        return this.swipeLayout.getWidth();
    }

    /**
     * Any child can be captured. Recording its left edge here is what lets onViewReleased compute
     * the drag distance.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View touchedView, int pointerId) {
        this.capturedLeft = touchedView.getLeft();
        return true;
    }

    /**
     * Returns the largest left the dragged view may take when moving right. With no left view, the
     * center view stops at 0 and any other child stops at the container width. With a left view,
     * the cap is the left of the dragged view at the moment the left view reaches its limit.
     * Example: a left view of width 80 at left -80 with the center at 0 caps at 80 for -2. With
     * container width 360 it caps at 360 for -1, and with maxDragWidth 120 it caps at 120.
     */
    public final int computeRightBound(int left, View draggedView) {
        int min;
        if (this.swipeLayout.leftView == null) {
            if (draggedView == this.swipeLayout.centerView) {
                min = 0;
            } else {
                min = this.swipeLayout.getWidth();
            }
            return Math.min(left, min);
        }
        SwipeLayout.LayoutParams lp = (SwipeLayout.LayoutParams) this.swipeLayout.leftView.getLayoutParams();
        switch (lp.maxDragWidth) {
            case -2:
                // -2 limits the move to where the left view's left edge reaches 0, which shows the
                // whole left view.
                return Math.min(left, draggedView.getLeft() - this.swipeLayout.leftView.getLeft());
            case -1:
                // -1 lets the left view's right edge reach the container's width.
                return Math.min(left, (draggedView.getLeft() + this.swipeLayout.getWidth()) - this.swipeLayout.leftView.getRight());
            default:
                return Math.min(left, (draggedView.getLeft() - this.swipeLayout.leftView.getRight()) + lp.maxDragWidth);
        }
    }

    /**
     * Mirror of computeRightBound. It returns the smallest left allowed when moving left: 0 for
     * the center view, or minus its own width for any other view, when no right view exists. With
     * a right view, for -2 the right view's right edge may reach the container width, for -1 its
     * left may reach 0, and otherwise its left may reach the container width minus maxDragWidth.
     */
    public final int computeLeftBound(int left, View draggedView) {
        int max2;
        if (this.swipeLayout.rightView == null) {
            if (draggedView == this.swipeLayout.centerView) {
                max2 = 0;
            } else {
                max2 = (-draggedView.getWidth()) + 0;
            }
            return Math.max(left, max2);
        }
        SwipeLayout.LayoutParams lp = (SwipeLayout.LayoutParams) this.swipeLayout.rightView.getLayoutParams();
        switch (lp.maxDragWidth) {
            case -2:
                return Math.max(left, ((draggedView.getLeft() + this.swipeLayout.getWidth()) - this.swipeLayout.rightView.getLeft()) - this.swipeLayout.rightView.getWidth());
            case -1:
                return Math.max(draggedView.getLeft() - this.swipeLayout.rightView.getLeft(), left);
            default:
                return Math.max(left, ((draggedView.getLeft() + this.swipeLayout.getWidth()) - this.swipeLayout.rightView.getLeft()) - lp.maxDragWidth);
        }
    }

    // -2 means no fixed open width, -1 means the view's own width
    public final int resolveViewSize(View v) {
        int debugLevel = SwipeLayout.debugLevel;
        int width = ((SwipeLayout.LayoutParams) v.getLayoutParams()).openWidth;
        switch (width) {
            case -2:
                return -2;
            case -1:
                return v.getWidth();
            default:
                return width;
        }
    }

    /**
     * Returns true when it has settled the view itself and false when the caller should slide it
     * closed. A fast rightward fling closes an open right side (the center left is below 0);
     * otherwise it opens to the clamped full width. dl can be negative here when a leftward drag
     * is released moving right, so the dl > 0 checks below fail in that case.
     */
    public final boolean handleRightFling(View view, float xvel, int dl) {
        boolean leftToDirect;
        if (xvel > this.swipeLayout.minFlingVelocity) {
            int boundDestX = this.swipeLayout.centerView.getLeft() < 0 ? view.getLeft() - this.swipeLayout.centerView.getLeft() : this.swipeLayout.getWidth();
            if (this.swipeLayout.centerView.getLeft() < 0) {
                leftToDirect = true;
            } else {
                leftToDirect = false;
            }
            SwipeLayout.slideTo(this.swipeLayout, view, computeRightBound(boundDestX, view), !leftToDirect, true);
            return true;
        } else if (this.swipeLayout.leftView == null) {
            SwipeLayout.slideTo(this.swipeLayout, view, view.getLeft() - this.swipeLayout.centerView.getLeft(), false, true);
            return true;
        } else {
            SwipeLayout.LayoutParams lp = (SwipeLayout.LayoutParams) this.swipeLayout.leftView.getLayoutParams();
            // If the drag went right and the left view has already reached its maximum extent, the
            // view is left where it is.
            if (dl > 0 && xvel >= 0.0f && this.swipeLayout.leftView != null) {
                switch (lp.maxDragWidth) {
                    case -2:
                        if (this.swipeLayout.leftView.getRight() >= this.swipeLayout.leftView.getWidth()) {
                            return true;
                        }
                        break;
                    case -1:
                        if (this.swipeLayout.leftView.getRight() >= this.swipeLayout.getWidth()) {
                            return true;
                        }
                        break;
                    default:
                        if (this.swipeLayout.leftView.getRight() >= lp.maxDragWidth) {
                            return true;
                        }
                        break;
                }
            }
            // Past autoOpenThreshold, the view slides to its maximum clamped extent and is marked
            // open. A threshold of -1 turns this off.
            if (dl > 0 && xvel >= 0.0f && lp.autoOpenThreshold != -1 && this.swipeLayout.leftView.getRight() > lp.autoOpenThreshold) {
                int boundDestX2 = this.swipeLayout.centerView.getLeft() < 0 ? view.getLeft() - this.swipeLayout.centerView.getLeft() : this.swipeLayout.getWidth();
                SwipeLayout.slideTo(this.swipeLayout, view, computeRightBound(boundDestX2, view), true, true);
                return true;
            } else if (lp.openWidth == -2) {
                return false;
            } else {
                int w = lp.openWidth;
                if (w == -1) {
                    w = this.swipeLayout.leftView.getWidth();
                }
                // Snaps open only when the center view lies within openRangeRatio * w of w.
                // Example: w = 100 and a ratio of 0.5 give a range of 50. A center at 70 gives -30
                // and snaps to 100, while a center at 40 gives -60 and returns false, so the view
                // closes.
                float range = lp.openRangeRatio * ((float) w);
                float currentX = (float) (this.swipeLayout.centerView.getLeft() - w);
                if (!(currentX >= (-range) && currentX <= range)) {
                    return false;
                }
                // Reports the view as open only if this open width is also the furthest the view
                // can be dragged.
                boolean isOpen = (lp.maxDragWidth == -2 && w == this.swipeLayout.leftView.getWidth()) || lp.maxDragWidth == w || (lp.maxDragWidth == -1 && w == this.swipeLayout.getWidth());
                int destX = view.getLeft() - this.swipeLayout.centerView.getLeft();
                SwipeLayout.slideTo(this.swipeLayout, view, destX + w, isOpen, true);
                return true;
            }
        }
    }

    /**
     * Mirror of handleRightFling for leftward releases and the right view. A fast leftward fling
     * closes an open left side (the center left is above 0); otherwise it opens to minus the
     * container width, after clamping.
     */
    public final boolean handleLeftFling(View view, float xvel, int dl) {
        boolean isLeftToDirect2;
        if ((-xvel) > this.swipeLayout.minFlingVelocity) {
            int boundDestX = this.swipeLayout.centerView.getLeft() > 0 ? view.getLeft() - this.swipeLayout.centerView.getLeft() : -this.swipeLayout.getWidth();
            if (this.swipeLayout.centerView.getLeft() > 0) {
                isLeftToDirect2 = true;
            } else {
                isLeftToDirect2 = false;
            }
            SwipeLayout.slideTo(this.swipeLayout, view, computeLeftBound(boundDestX, view), !isLeftToDirect2, false);
            return true;
        } else if (this.swipeLayout.rightView == null) {
            SwipeLayout.slideTo(this.swipeLayout, view, view.getLeft() - this.swipeLayout.centerView.getLeft(), false, false);
            return true;
        } else {
            SwipeLayout.LayoutParams lp = (SwipeLayout.LayoutParams) this.swipeLayout.rightView.getLayoutParams();
            if (dl < 0 && xvel <= 0.0f && this.swipeLayout.rightView != null) {
                switch (lp.maxDragWidth) {
                    case -2:
                        if (this.swipeLayout.rightView.getRight() <= this.swipeLayout.getWidth()) {
                            return true;
                        }
                        break;
                    case -1:
                        if (this.swipeLayout.rightView.getLeft() <= 0) {
                            return true;
                        }
                        break;
                    default:
                        if (this.swipeLayout.rightView.getLeft() + lp.maxDragWidth <= this.swipeLayout.getWidth()) {
                            return true;
                        }
                        break;
                }
            }
            if (dl < 0 && xvel <= 0.0f && lp.autoOpenThreshold != -1 && this.swipeLayout.rightView.getLeft() + lp.autoOpenThreshold < this.swipeLayout.getWidth()) {
                int boundDestX2 = this.swipeLayout.centerView.getLeft() > 0 ? view.getLeft() - this.swipeLayout.centerView.getLeft() : -this.swipeLayout.getWidth();
                SwipeLayout.slideTo(this.swipeLayout, view, computeLeftBound(boundDestX2, view), true, false);
                return true;
            } else if (lp.openWidth == -2) {
                return false;
            } else {
                int w = lp.openWidth;
                if (w == -1) {
                    w = this.swipeLayout.rightView.getWidth();
                }
                float range = lp.openRangeRatio * ((float) w);
                // Distance of the center's right edge from container width minus w. Example: width
                // 360, w 100 and center right 250 give -10, which is within a range of 50, so the
                // right view's left goes to 260.
                float currentX = (float) ((this.swipeLayout.centerView.getRight() + w) - this.swipeLayout.getWidth());
                if (!(currentX >= (-range) && currentX <= range)) {
                    return false;
                }
                boolean isOpen = (lp.maxDragWidth == -2 && w == this.swipeLayout.rightView.getWidth()) || lp.maxDragWidth == w || (lp.maxDragWidth == -1 && w == this.swipeLayout.getWidth());
                int destX = view.getLeft() - this.swipeLayout.rightView.getLeft();
                // destX is the dragged view's offset from the right view. Adding width - w places
                // the right view's left edge at width - w.
                SwipeLayout.slideTo(this.swipeLayout, view, (this.swipeLayout.getWidth() + destX) - w, isOpen, false);
                return true;
            }
        }
    }
}
