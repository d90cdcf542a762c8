package com.calberel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row layout whose center child can be dragged sideways to reveal a left and a right child. A
 * child's android:layout_gravity picks its place (left, right, anything else center); the drag
 * limits and snapping come from SwipeDragCallback and the children's LayoutParams.
 */
public class SwipeLayout extends ViewGroup {
    public static int debugLevel = 0;

    public View leftView;
    public View centerView;
    public View rightView;
    public SwipeLayoutListener listener;
    public final ViewDragHelper dragHelper;
    public final float minFlingVelocity;
    /** Times of the last touch event, reused by MultiAnimatorListener for the events it replays. */
    public long downTime;
    public long eventTime;
    public boolean swipeEnabled = true;
    /** True once a slide ended with a side fully open. */
    public boolean open;
    /** Left of the center view, kept across layouts. */
    public int offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /** Puts the center view at the given left at once, the side views beside it. */
    public void setOffset(int offset) {
        if (centerView != null) {
            offsetOtherChildren(offset - centerView.getLeft(), null);
        }
        this.offset = offset;
        this.open = offset != 0;
    }

    /** Slides the right view fully in (the left one when there is no right view). */
    public void open() {
        if (centerView == null) {
            return;
        }
        if (rightView != null) {
            slideTo(this, centerView, -rightView.getWidth(), true, false);
        } else if (leftView != null) {
            slideTo(this, centerView, leftView.getWidth(), true, true);
        }
    }

    /** Slides every view back to where the center view's left is 0. */
    public void close() {
        if (centerView != null) {
            slideTo(this, centerView, 0, false, centerView.getLeft() < 0);
        }
    }

    /**
     * Starts a settle of view to left x; the other children follow through onViewPositionChanged.
     * When the helper can't animate (not laid out yet) the views jump there.
     */
    public static void slideTo(SwipeLayout layout, View view, int x, boolean isOpen, boolean toRight) {
        layout.open = isOpen;
        if (layout.dragHelper.smoothSlideViewTo(view, x, view.getTop())) {
            ViewCompat.postInvalidateOnAnimation(layout);
        } else {
            layout.offsetOtherChildren(x - view.getLeft(), null);
        }
        if (layout.centerView != null) {
            layout.offset = layout.centerView.getLeft() + (x - view.getLeft());
        }
    }

    /** Moves every child except the given one by dx. */
    public void offsetOtherChildren(int dx, View except) {
        if (dx == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != except) {
                child.offsetLeftAndRight(dx);
            }
        }
        if (centerView != null) {
            offset = centerView.getLeft();
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (centerView != null) {
            offset = centerView.getLeft();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        downTime = ev.getDownTime();
        eventTime = ev.getEventTime();
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        downTime = event.getDownTime();
        eventTime = event.getEventTime();
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findSideViews();
    }

    private void findSideViews() {
        leftView = null;
        rightView = null;
        centerView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) {
                leftView = child;
            } else if (gravity == Gravity.RIGHT) {
                rightView = child;
            } else {
                centerView = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findSideViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = centerView != null ? centerView.getMeasuredHeight() : maxHeight;
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = getPaddingTop();
        int center = centerView != null ? offset : 0;
        if (centerView != null) {
            centerView.layout(center, top, center + width, top + centerView.getMeasuredHeight());
        }
        if (leftView != null) {
            leftView.layout(center - leftView.getMeasuredWidth(), top, center, top + leftView.getMeasuredHeight());
        }
        if (rightView != null) {
            rightView.layout(center + width, top, center + width + rightView.getMeasuredWidth(), top + rightView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /**
     * Per-child drag settings. For maxDragWidth and openWidth, -2 means no fixed width and -1 the
     * view's own width (the layout's for maxDragWidth); autoOpenThreshold -1 turns auto-open off.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public int maxDragWidth = -2;
        public int openWidth = -1;
        public int autoOpenThreshold = -1;
        public float openRangeRatio = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }
    }
}
