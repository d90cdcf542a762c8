/*
 * Measures every child to the full inner width. The map is laid out at the top padding. The
 * panel's top is the expanded top plus slideOffset times slideRange. When the ViewDragHelper moves
 * the panel, onPanelDragged turns the new top back into slideOffset and moves the map by the
 * matching part of the parallax offset. slideState is the resting state. On the first layout,
 * after a configuration change or after a restore, onLayout derives slideOffset from it; at other
 * times the offset left by dragging is kept. While the panel is expanded, touches on the
 * scrollable list go to the list rather than to the drag helper.
 */
package com.calberel.android.cui.widget.parallax;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import panel.PanelSlideListener;

/**
 * The store locator's map-and-list layout: the first child (the map) fills the layout, the second
 * child is a panel that slides up over it. Collapsed, the panel shows panelHeight pixels; it can
 * rest expanded, at the anchor point or collapsed, or be hidden below the screen. The map moves up
 * with the panel by a parallax offset. slideOffset runs from 0 (expanded) to 1 (collapsed); the
 * drag rules live in ParallaxDragCallback.
 */
public class ParallaxLayout extends ViewGroup {

    /**
     * onLayout turns EXPANDED into offset 0 and ANCHORED into anchorPoint. COLLAPSED and HIDDEN
     * both become 1, and a hidden panel is then placed below the bottom edge.
     */
    public enum SlideState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN
    }

    /** Start and settle of a drag, as ParallaxDragCallback reports them. */
    public interface SlideListener {
        void onSlideStarted();

        void onSlideSettling();
    }

    /**
     * Collapsed panel height in dp, converted in the constructor.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    /**
     * How far the map moves up in dp when the panel is fully expanded.
     */
    private static final int DEFAULT_PARALLAX_OFFSET_DP = 100;

    public final ViewDragHelper dragHelper;
    /**
     * Keeps isDragging in step with the drag: it is set when a slide starts and cleared when the
     * panel settles. The start is also reported to panelSlideListener.
     */
    public final SlideListener slideListener = new SlideListener() {
        @Override
        public void onSlideStarted() {
            isDragging = true;
            if (panelSlideListener != null) {
                panelSlideListener.onPanelDragging();
            }
        }

        @Override
        public void onSlideSettling() {
            isDragging = false;
        }
    };

    public View slideableView;
    public View mainView;
    public View scrollableView;
    public PanelSlideListener panelSlideListener;
    /**
     * The starting state and offset agree: collapsed, offset 1.
     */
    public SlideState slideState = SlideState.COLLAPSED;
    public float slideOffset = 1.0f;
    /**
     * Set in onMeasure to the panel's measured height minus panelHeight; it stays 0 until the
     * panel is measured.
     */
    public int slideRange;
    public int panelHeight;
    public int parallaxOffset;
    /**
     * Stays 0 until setAnchorPoint is given a value in (0, 1].
     */
    public float anchorPoint = 0.0f;
    public float anchorTolerance = 0.05f;
    /**
     * When above 0, the touch test uses this width in place of the list's own.
     */
    public int scrollableViewWidth;
    public boolean slidingUp = true;
    public boolean slidingEnabled = true;
    public boolean locked;
    public boolean sliding;
    public boolean released;
    public boolean pendingStateUpdate;
    public boolean isDragging;
    public boolean dragViewTouchEvents;
    public boolean needNestedScroll;
    public boolean isConfigChanged;
    /** The last gesture over the panel, as a GestureHandler records it: fling speed, scroll step, long press. */
    public float flingVelocity;
    public float scrollDelta;
    public boolean isLongPressed;
    /**
     * True until the first onLayout, and true again after a restore, so the offset is derived from
     * slideState once.
     */
    private boolean firstLayout = true;

    public ParallaxLayout(Context context) {
        this(context, null);
    }

    public ParallaxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. At density 2.625, 68 dp is 178.5, which becomes
        // 179 px.
        this.panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        this.parallaxOffset = (int) (DEFAULT_PARALLAX_OFFSET_DP * density + 0.5f);
        // Sensitivity 0.5 doubles the helper's default touch slop.
        this.dragHelper = ViewDragHelper.create(this, 0.5f, new ParallaxDragCallback(this));
        // Flings slower than 400 dp per second are treated by the helper as having no velocity.
        this.dragHelper.setMinVelocity(400 * density);
    }

    /** The panel's top when it is fully expanded. */
    public static int computePanelTop(ParallaxLayout layout) {
        // When sliding up, the expanded top sits the panel's full height above the bottom padding.
        // For example, a height of 1000, no padding and a 600 px panel give 400. When sliding down
        // it is simply the top padding.
        if (layout.slidingUp) {
            int panelMeasured = layout.slideableView == null ? 0 : layout.slideableView.getMeasuredHeight();
            return layout.getMeasuredHeight() - layout.getPaddingBottom() - panelMeasured;
        }
        return layout.getPaddingTop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children, mainView and slideableView stay null. The touch and slide
        // methods then return early, and slideRange stays 0.
        if (getChildCount() >= 2) {
            this.mainView = getChildAt(0);
            this.slideableView = getChildAt(1);
            ((LayoutParams) this.slideableView.getLayoutParams()).slideable = true;
        }
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    public void setPanelHeight(int height) {
        this.panelHeight = height;
        requestLayout();
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1] are ignored and the earlier anchor stays.
        if (anchorPoint > 0.0f && anchorPoint <= 1.0f) {
            this.anchorPoint = anchorPoint;
        }
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        this.dragViewTouchEvents = enabled;
    }

    public void setIsConfigChanged(boolean configChanged) {
        this.isConfigChanged = configChanged;
    }

    public void setNeedNestedScroll(boolean needNestedScroll) {
        this.needNestedScroll = needNestedScroll;
    }

    /**
     * The index is not used; only the view is kept.
     */
    public void setScrollableView(View view, int index) {
        this.scrollableView = view;
    }

    public void setScrollableViewWidth(int width) {
        this.scrollableViewWidth = width;
    }

    public boolean isExpanded() {
        return this.slideState == SlideState.EXPANDED;
    }

    public float getSlideOffset() {
        return this.slideOffset;
    }

    /** True from a drag's first move until the panel comes to rest. */
    public boolean isSliding() {
        return this.sliding;
    }

    /** True while the panel settles by itself, after a release or a slide asked for in code. */
    public boolean isAnimating() {
        return this.dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
    }

    public boolean isAnchored() {
        return this.slideState == SlideState.ANCHORED;
    }

    public boolean isPanelExpanded() {
        return isExpanded();
    }

    public boolean isPanelAnchored() {
        return isAnchored();
    }

    public boolean isPanelHidden() {
        return this.slideState == SlideState.HIDDEN;
    }

    /** How far the map is moved up: the parallax offset scaled by how far the panel is open. */
    public int getCurrentParalaxOffset() {
        // The offset is clamped to 0..1 first, so an overshooting panel never moves the map more
        // than parallaxOffset or downward. For example, with parallaxOffset 300 and slideOffset
        // 0.25 the result is -(int)(300 * 0.75) = -225 px. A collapsed panel (1) gives 0.
        return -(int) (this.parallaxOffset * (1.0f - Math.max(0.0f, Math.min(1.0f, this.slideOffset))));
    }

    public void collapse() {
        collapsePanel();
    }

    /** Slides the panel down to its collapsed height; mid-slide, the callback settles it instead. */
    public void collapsePanel() {
        // During a drag no slide is started here, because it would fight the finger. Only the flag
        // is set.
        if (this.sliding) {
            this.pendingStateUpdate = true;
            return;
        }
        if (this.slideState != SlideState.COLLAPSED && this.slideableView != null) {
            // An already collapsed panel is not animated again.
            smoothSlideTo(1.0f);
        }
    }

    /** Moves the panel below the bottom edge. */
    public void hidePanel() {
        if (this.slideableView == null || this.slideState == SlideState.HIDDEN) {
            return;
        }
        // The state is changed before requestLayout, so the coming onLayout places the panel at
        // the bottom edge. slideOffset is left as it was.
        this.slideState = SlideState.HIDDEN;
        requestLayout();
        if (this.panelSlideListener != null) {
            this.panelSlideListener.onPanelHidden();
        }
    }

    private void smoothSlideTo(float offset) {
        // For example, expanded top 400, slideRange 400 and offset 1 give top 800, which leaves
        // the collapsed height visible below it.
        int top = computePanelTop(this) + (int) (offset * this.slideRange);
        // smoothSlideViewTo returns true when the panel has to move. The remaining frames are then
        // driven by computeScroll.
        if (this.dragHelper.smoothSlideViewTo(this.slideableView, this.slideableView.getLeft(), top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Called as the panel moves: updates the offset, moves the map and tells the listener. */
    public void onPanelDragged(int top) {
        // This avoids dividing by zero before the panel is measured, or when it is no taller than
        // panelHeight.
        if (this.slideRange <= 0) {
            return;
        }
        int expandedTop = computePanelTop(this);
        // When sliding up, top 600 with expanded top 400 and range 400 gives 0.5. When sliding
        // down, the difference is mirrored so that 0 still means expanded.
        this.slideOffset = this.slidingUp
                ? (float) (top - expandedTop) / this.slideRange
                : (float) (expandedTop - top) / this.slideRange;
        applyParallax();
        if (this.panelSlideListener != null) {
            this.panelSlideListener.onPanelSlide(this.slideableView, this.slideOffset);
        }
    }

    private void applyParallax() {
        if (this.mainView != null) {
            this.mainView.setTranslationY(getCurrentParalaxOffset());
        }
    }

    /** The list in the panel scrolls on its own only while the panel is expanded. */
    public void prepareExpanded() {
        // Nested scrolling is turned on only if setNeedNestedScroll asked for it.
        setScrollableNested(this.needNestedScroll);
    }

    public void prepareAnchored() {
        setScrollableNested(false);
    }

    public void prepareCollapsed() {
        setScrollableNested(false);
    }

    private void setScrollableNested(boolean enabled) {
        if (this.scrollableView != null) {
            ViewCompat.setNestedScrollingEnabled(this.scrollableView, enabled);
        }
    }

    public void refreshContent() {
        // firstLayout is false here, so the relayout keeps the current slideOffset rather than
        // resetting it from slideState.
        this.isDragging = false;
        requestLayout();
    }

    /** Scrolls the panel's list to the given row, so a collapsed list shows its first entries. */
    public void setSelectionList(int position) {
        // Scrollable views of any other type are left unchanged.
        if (this.scrollableView instanceof AbsListView) {
            ((AbsListView) this.scrollableView).setSelection(position);
        } else if (this.scrollableView instanceof RecyclerView) {
            ((RecyclerView) this.scrollableView).scrollToPosition(position);
        }
    }

    /** Once collapsed, the panel can be dragged again. */
    public void setDraggableOnOverFlow() {
        this.locked = false;
        this.isDragging = false;
    }

    public void dispatchOnPanelExpanded(View panel) {
        this.isDragging = false;
        if (this.panelSlideListener != null) {
            this.panelSlideListener.onPanelExpanded(panel);
        }
    }

    public void dispatchOnPanelCollapsed(View panel) {
        this.isDragging = false;
        if (this.panelSlideListener != null) {
            this.panelSlideListener.onPanelCollapsed(panel);
        }
    }

    public void dispatchOnPanelAnchored(View panel) {
        this.isDragging = false;
        if (this.panelSlideListener != null) {
            this.panelSlideListener.onPanelAnchored(panel);
        }
    }

    private boolean isTouchOnScrollableView(MotionEvent event) {
        // Only an expanded panel gives touches to its list; otherwise every touch goes to the drag
        // helper.
        if (this.scrollableView == null || !isExpanded()) {
            return false;
        }
        int[] location = new int[2];
        this.scrollableView.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Screen coordinates from getLocationOnScreen are compared with the raw event coordinates,
        // so the test does not depend on how deeply the list is nested.
        int width = this.scrollableViewWidth > 0 ? this.scrollableViewWidth : this.scrollableView.getWidth();
        return x >= location[0] && x < location[0] + width
                && y >= location[1] && y < location[1] + this.scrollableView.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!this.slidingEnabled || this.locked || this.slideableView == null || isPanelHidden()
                || isTouchOnScrollableView(event)) {
            // Cancelling drops any half-tracked drag, so the next gesture starts from a clean
            // helper state.
            this.dragHelper.cancel();
            return super.onInterceptTouchEvent(event);
        }
        return this.dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.slidingEnabled || this.locked || this.slideableView == null || isPanelHidden()) {
            return super.onTouchEvent(event);
        }
        this.dragHelper.processTouchEvent(event);
        // Touches on the panel are the layout's unless the panel's own views are to get them too.
        return !this.dragViewTouchEvents || this.dragHelper.isViewUnder(this.slideableView,
                (int) event.getX(), (int) event.getY());
    }

    @Override
    public void computeScroll() {
        // Moves the panel one step of the settle and asks for the next frame while it lasts.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The layout always takes the sizes the specs carry, whatever their modes.
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childHeightSpec;
            // Wrap-content children are capped at the inner height, while match-parent and fixed
            // heights are exact. Widths are always the exact inner width.
            if (lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), childHeightSpec);
            if (child == this.slideableView) {
                // For example, a 600 px panel with panelHeight 179 gives 421. A panel shorter than
                // panelHeight gives 0 and cannot slide.
                this.slideRange = Math.max(0, child.getMeasuredHeight() - this.panelHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only at these times is the offset reset from the state. Otherwise the relayout keeps the
        // offset left by dragging, so the panel does not jump.
        if (this.firstLayout || this.isConfigChanged) {
            switch (this.slideState) {
                case EXPANDED:
                    this.slideOffset = 0.0f;
                    break;
                case ANCHORED:
                    this.slideOffset = this.anchorPoint;
                    break;
                default:
                    this.slideOffset = 1.0f;
                    break;
            }
        }
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top;
            if (child == this.slideableView) {
                // A hidden panel starts at the inner bottom edge, so none of it is visible.
                top = isPanelHidden()
                        ? getMeasuredHeight() - getPaddingBottom()
                        : computePanelTop(this) + (int) (this.slideOffset * this.slideRange);
            } else {
                // All children other than the panel sit at the top and left padding, at their
                // measured size.
                top = getPaddingTop();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // The map translation is applied again because the offset may have been reset above.
        applyParallax();
        this.firstLayout = false;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the source params carry them.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail this check, and the framework converts them through
        // generateLayoutParams when the child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the slide state is saved. The offset is derived from it again after the restore.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.slideState = this.slideState;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        this.slideState = saved.slideState;
        // This makes the next onLayout map the restored state onto slideOffset.
        this.firstLayout = true;
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** Set on the panel: only slideable children can be dragged. */
        public boolean slideable;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** The slide state kept across recreation; SavedStateCreator reads it back. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public SlideState slideState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // A null state is written as COLLAPSED, so the parcel always holds a state name.
            out.writeString(this.slideState == null ? SlideState.COLLAPSED.name() : this.slideState.name());
        }
    }
}
