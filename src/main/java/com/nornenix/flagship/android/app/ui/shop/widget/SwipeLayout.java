/*
 * Lays a swipeable row out as a surface over one bottom view per edge, and moves the surface
 * either by touch through a ViewDragHelper or by open, close and showPeek. onLayout measures
 * dragDistance from the current bottom view and places both views by lastStatus, so a relayout
 * keeps an open row open. A move made without animation goes through dispatchRevealEvent and
 * dispatchSwipeEvent, which turn the surface position into a Status and tell swipeListeners of
 * each change against lastStatus. canSwipe gates touch handling; when it is false, touches go to
 * FrameLayout.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callbacks4.SwipeListener;

/**
 * The shop rows' swipe layout: the last child is the surface, and the views added with addDrag
 * (else the other children) lie under it, one for each edge. Dragging the surface from the
 * current edge reveals the view of that edge; SwipeDragCallback clamps and settles the drag.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The order of this enum has no effect on which edge is current; addDrag picks the first edge
     * added, and DEFAULT_DRAG_EDGE applies before that.
     */
    public enum DragEdge { Left, Top, Right, Bottom }

    /**
     * LayDown keeps the bottom view in place under the surface; PullOut keeps it just outside its
     * edge while closed, as bottomRect computes.
     */
    public enum ShowMode { LayDown, PullOut }

    /**
     * Close means the surface sits on the padding corner, and Open means it is exactly
     * dragDistance off on either axis. Anything else is Middle, as getOpenStatus decides.
     */
    public enum Status { Middle, Open, Close }

    public static final DragEdge DEFAULT_DRAG_EDGE = DragEdge.Right;

    /** How long a peek stays open before the surface slides back. */
    private static final long PEEK_MILLIS = 600L;

    /**
     * Created in the constructor; computeScroll keeps driving its settle animation frame by frame.
     */
    public final ViewDragHelper dragHelper;
    /**
     * dispatchSwipeEvent loops over a copy, so a listener may add or remove listeners during a
     * callback without breaking the loop.
     */
    public final ArrayList<SwipeListener> swipeListeners = new ArrayList<>();
    /** The last bounds of the surface and the bottom view while the row is not closed. */
    public final HashMap<View, Rect> boundsCache = new HashMap<>();
    /**
     * A LinkedHashMap keeps insertion order, so getBottomViews lists views in the order addDrag
     * added them. While the map is empty, the non-surface children serve instead.
     */
    public final Map<DragEdge, View> dragEdges = new LinkedHashMap<>();
    public DragEdge currentDragEdge = DEFAULT_DRAG_EDGE;
    public ShowMode showMode = ShowMode.PullOut;
    /**
     * The width (Left or Right edge) or height (Top or Bottom edge) of the current bottom view,
     * set on each onLayout. It is 0 until the first layout, and while it is 0 showPeek does
     * nothing.
     */
    public int dragDistance;
    public float openPercentAfterOpen = 0.75f;
    public float openPercentAfterClose = 0.25f;
    public boolean swipeEnabled = true;
    /**
     * This matters only while the current edge is Right; see canSwipe.
     */
    public boolean rightSwipeEnabled = true;
    public boolean tapEnabled = true;
    /** Told of a tap on the surface (see ShopWidgetGestureListener). */
    public Object itemClickListener;

    private final GestureDetector gestureDetector;
    /**
     * The status at the last dispatch or at the last move made without notifying.
     * dispatchSwipeEvent compares the new status with it to find where an open or close starts and
     * ends, and onLayout uses it to place the views.
     */
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
        gestureDetector = new GestureDetector(context, new ShopWidgetGestureListener(this, 0));
    }

    /** Lays view under the surface for edge; the first edge added becomes the current one. */
    public void addDrag(DragEdge edge, View view) {
        if (view == null) {
            return;
        }
        if (dragEdges.isEmpty()) {
            currentDragEdge = edge;
        }
        // A second view added for the same edge replaces the first in the map.
        dragEdges.put(edge, view);
        // Relayout, so that onLayout measures dragDistance against the possibly new bottom view.
        requestLayout();
    }

    public void setRightDragEdge() {
        // Moves nothing by itself; the next onLayout places the views for the Right edge.
        currentDragEdge = DragEdge.Right;
        requestLayout();
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setOnSingleClickListener(Object listener) {
        itemClickListener = listener;
    }

    public View getSurfaceView() {
        // In a FrameLayout the last child is drawn on top, which is why it serves as the surface.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public List<View> getBottomViews() {
        ArrayList<View> views = new ArrayList<>();
        if (!dragEdges.isEmpty()) {
            views.addAll(dragEdges.values());
            return views;
        }
        // The loop stops before the last child, the surface; with one child or none, the list is
        // empty.
        for (int i = 0; i < getChildCount() - 1; i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    public View getCurrentBottomView() {
        if (!dragEdges.isEmpty()) {
            return dragEdges.get(currentDragEdge);
        }
        List<View> views = getBottomViews();
        // Without drag edges, the topmost non-surface child is the one revealed: for children A, B
        // and the surface, that is B.
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        int left = surface.getLeft();
        int top = surface.getTop();
        // The comparison is exact. With padding 0 and dragDistance 120, left 0 gives Close, left
        // -120 gives Open, and left -60 gives Middle.
        if (left == getPaddingLeft() && top == getPaddingTop()) {
            return Status.Close;
        }
        // The open position of any edge counts here, whichever edge is current.
        if (left == getPaddingLeft() - dragDistance || left == getPaddingLeft() + dragDistance
                || top == getPaddingTop() - dragDistance || top == getPaddingTop() + dragDistance) {
            return Status.Open;
        }
        return Status.Middle;
    }

    /** Where the surface stands when the row is open on the current edge. */
    private Rect surfaceRect(boolean open) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The surface moves away from its bottom view: for the Right edge with padding 0 and
        // dragDistance 120, left becomes -120.
        if (open) {
            if (currentDragEdge == DragEdge.Left) {
                left += dragDistance;
            } else if (currentDragEdge == DragEdge.Right) {
                left -= dragDistance;
            } else if (currentDragEdge == DragEdge.Top) {
                top += dragDistance;
            } else {
                top -= dragDistance;
            }
        }
        // The surface keeps the full measured size of the layout; padding is not taken off.
        return new Rect(left, top, left + getMeasuredWidth(), top + getMeasuredHeight());
    }

    /** Where the current bottom view stands in the given state, by the show mode. */
    private Rect bottomRect(boolean open) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        boolean horizontal = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
        int right;
        int bottom;
        // Example: width 400, dragDistance 120 and the Right edge give 280 to 400. In PullOut,
        // closed, the view is shifted by 120 to 400 to 520, past the edge.
        if (currentDragEdge == DragEdge.Right) {
            left = width - dragDistance;
        } else if (currentDragEdge == DragEdge.Bottom) {
            top = height - dragDistance;
        }
        right = horizontal ? left + dragDistance : left + width;
        bottom = horizontal ? top + height : top + dragDistance;
        if (showMode == ShowMode.PullOut && !open) {
            // Pulled out, the closed bottom view waits just outside its edge.
            int dx = currentDragEdge == DragEdge.Left ? -dragDistance : currentDragEdge == DragEdge.Right ? dragDistance : 0;
            int dy = currentDragEdge == DragEdge.Top ? -dragDistance : currentDragEdge == DragEdge.Bottom ? dragDistance : 0;
            return new Rect(left + dx, top + dy, right + dx, bottom + dy);
        }
        return new Rect(left, top, right, bottom);
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(true, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(false, smooth, notify);
    }

    private void moveTo(boolean open, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        Rect rect = surfaceRect(open);
        if (smooth) {
            // This only starts the slide, and computeScroll runs it. This path dispatches no
            // reveal or swipe events.
            dragHelper.smoothSlideViewTo(surface, rect.left, rect.top);
        } else {
            // The offsets are taken before layout moves the surface, since layout changes getLeft
            // and getTop.
            int dx = rect.left - surface.getLeft();
            int dy = rect.top - surface.getTop();
            surface.layout(rect.left, rect.top, rect.right, rect.bottom);
            View bottomView = getCurrentBottomView();
            if (bottomView != null) {
                Rect bottomRect = bottomRect(open);
                bottomView.layout(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.bottom);
            }
            if (notify) {
                dispatchRevealEvent(rect.left, rect.top, rect.right, rect.bottom);
                dispatchSwipeEvent(rect.left, rect.top, dx, dy);
            } else {
                // With notify off, lastStatus is still brought up to date, so the next dispatch
                // does not report this move as a change.
                lastStatus = getOpenStatus();
            }
        }
        // Redraws, which also brings the first computeScroll call for a slide that has started.
        invalidate();
    }

    /** Opens the row part way for a moment, to show that it can be swiped. */
    public void showPeek() {
        // Runs later on the UI thread; if dragDistance is still 0 by then, nothing happens.
        post(() -> {
            View surface = getSurfaceView();
            if (surface == null || dragDistance == 0) {
                return;
            }
            // Example: dragDistance 120 gives an offset of 60, so on the Right edge with padding 0
            // the surface slides to left -60, a Middle status.
            int offset = dragDistance / 2;
            Rect rect = surfaceRect(false);
            int left = currentDragEdge == DragEdge.Left ? rect.left + offset : currentDragEdge == DragEdge.Right ? rect.left - offset : rect.left;
            int top = currentDragEdge == DragEdge.Top ? rect.top + offset : currentDragEdge == DragEdge.Bottom ? rect.top - offset : rect.top;
            dragHelper.smoothSlideViewTo(surface, left, top);
            invalidate();
            // Slides back after PEEK_MILLIS without telling listeners, since a smooth move
            // dispatches nothing here.
            postDelayed(() -> close(true, false), PEEK_MILLIS);
        });
    }

    /** The bottom view shows only while some of it is uncovered. */
    public void dispatchRevealEvent(int surfaceLeft, int surfaceTop, int surfaceRight, int surfaceBottom) {
        View bottomView = getCurrentBottomView();
        if (bottomView == null) {
            return;
        }
        boolean covered = surfaceLeft == getPaddingLeft() && surfaceTop == getPaddingTop();
        // INVISIBLE, not GONE, so the bottom view keeps its bounds.
        bottomView.setVisibility(covered ? View.INVISIBLE : View.VISIBLE);
    }

    /** Tells the listeners of the move, and of the row's starting, ending to open or close. */
    public void dispatchSwipeEvent(int surfaceLeft, int surfaceTop, int dx, int dy) {
        Status status = getOpenStatus();
        View surface = getSurfaceView();
        // Offsets are measured from the padding corner and are negative when the surface has moved
        // left or up.
        int leftOffset = surface == null ? 0 : surface.getLeft() - getPaddingLeft();
        int topOffset = surface == null ? 0 : surface.getTop() - getPaddingTop();
        ArrayList<SwipeListener> listeners = new ArrayList<>(swipeListeners);
        for (SwipeListener listener : listeners) {
            // Each listener gets a start event, then the update, then an end event. A jump
            // straight from Close to Open gives onOpen with no onStartOpen.
            if (status == Status.Middle && lastStatus == Status.Close) {
                listener.onStartOpen(this);
            } else if (status == Status.Middle && lastStatus == Status.Open) {
                listener.onStartClose(this);
            }
            listener.onUpdate(this, leftOffset, topOffset);
            if (status == Status.Open && lastStatus != Status.Open) {
                listener.onOpen(this);
            } else if (status == Status.Close && lastStatus != Status.Close) {
                listener.onClose(this);
            }
        }
        // Set after the loop, so every listener is judged against the same earlier status.
        lastStatus = status;
    }

    /** Whether the touch falls on the surface as it stands now. */
    public boolean isTouchOnSurface(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        Rect rect = new Rect();
        // The hit rect is in this layout's coordinates, the same ones as the event's x and y.
        surface.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private boolean canSwipe() {
        // Example: swipeEnabled true, edge Right and rightSwipeEnabled false give false; with the
        // Left edge, the right flag is ignored.
        return swipeEnabled && (currentDragEdge != DragEdge.Right || rightSwipeEnabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return false;
        }
        // The detector sees each event even before the drag helper decides to intercept, so taps
        // on the surface's children still reach it.
        gestureDetector.onTouchEvent(event);
        // Returns true once the helper sees a drag begin, which takes the rest of the gesture from
        // the children.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
            // While the row is dragged, the list around it does not scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event is consumed while swiping is possible, so the rest of the gesture keeps
        // coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while the slide is still moving; each frame asks for another until it
        // stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In an AdapterView the row passes its taps and long presses on as item clicks.
        if (getParent() instanceof AdapterView) {
            setOnClickListener(new SwipeClickListener(this));
            setOnLongClickListener(new SwipeLongClickListener(this, 0));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first; the surface and the current bottom view are then
        // laid out again by the swipe state.
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            boolean horizontal = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
            // Example: a 120 px wide bottom view on the Right edge gives dragDistance 120.
            dragDistance = horizontal ? bottomView.getMeasuredWidth() : bottomView.getMeasuredHeight();
        }
        // Only a fully Open row stays open on relayout; a row in Middle is laid out closed.
        boolean open = lastStatus == Status.Open;
        View surface = getSurfaceView();
        if (surface != null) {
            Rect rect = surfaceRect(open);
            surface.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        if (bottomView != null) {
            Rect rect = bottomRect(open);
            bottomView.layout(rect.left, rect.top, rect.right, rect.bottom);
            bottomView.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
