/*
 * Lets the bottom sheet be dragged by hand. Touches on the layout go to a ViewDragHelper, which
 * moves the first child and reports to SlidingDragCallback. computeScroll runs the helper's
 * settling animation frame by frame. onLayout records the child's top and height, which the
 * callback reads through minTop and slideRange.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Root of the bottom sheet: its child can be dragged down, and a fast downward fling dismisses the
 * dialog through dismissCallback (see SlidingDragCallback).
 */
public final class ClosableSlidingLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public final float minDismissVelocity;
    public DismissCallback dismissCallback;
    public int minTop;
    public int slideRange;

    public ClosableSlidingLayout(Context context) {
        this(context, null);
    }

    public ClosableSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper scales its touch slop by 1 / sensitivity, so 0.8 makes the slop 1.25 times
        // the platform default before a drag starts.
        dragHelper = ViewDragHelper.create(this, 0.8f, new SlidingDragCallback(this));
        // 400 dp per second in pixels, for example 800 px/s at density 2.
        minDismissVelocity = 400 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the child one step of the settle; while it returns true
        // another frame is requested.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The sheet's resting place and height, taken while no drag moves it.
        if (getChildCount() > 0 && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            View sheet = getChildAt(0);
            minTop = sheet.getTop();
            slideRange = sheet.getHeight();
        }
    }
}
