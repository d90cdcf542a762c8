/*
 * Drives a ParallaxLayout's slideable panel through ViewDragHelper. It picks which child may be
 * captured, clamps the panel's top to the slide range, passes each move to the layout, and on
 * release chooses a settle target from velocity, offset and anchor point. When the helper's drag
 * state changes, it sorts the layout's slideOffset (0 counts as expanded, 1 as collapsed) into
 * EXPANDED, ANCHORED or COLLAPSED, runs the layout's prepare, refresh and dispatch hooks, and
 * stores the state. The layout flags are shared with it: onViewReleased sets released and
 * onViewDragStateChanged consumes it, while pendingStateUpdate is only read and cleared here.
 */
package com.calberel.android.cui.widget.parallax;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.calberel.android.cui.widget.parallax.ParallaxLayout.LayoutParams;
import com.calberel.android.cui.widget.parallax.ParallaxLayout.SlideState;

public final class ParallaxDragCallback extends ViewDragHelper.Callback {
    /**
     * Set whenever the helper reports idle and consumed by the next position change, so
     * onSlideStarted fires once per movement after an idle report; because it starts false,
     * movement before the first idle report does not fire it.
     */
    public boolean dragging = false;
    public final ParallaxLayout layout;

    public ParallaxDragCallback(ParallaxLayout layout) {
        this.layout = layout;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int pointerId) {
        // While the layout is locked no child can be captured, so no drag starts; otherwise only
        // children whose LayoutParams mark them slideable are taken.
        if (this.layout.locked) {
            return false;
        }
        return ((LayoutParams) view.getLayoutParams()).slideable;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        // The same range is returned for every view; ViewDragHelper uses a positive vertical range
        // to let vertical motion pass touch slop and become a drag.
        return this.layout.slideRange;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewCaptured(View view, int activePointerId) {
        ParallaxLayout parallaxLayout = this.layout;
        int childCount = parallaxLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = parallaxLayout.getChildAt(index);
            // Views that are INVISIBLE are made VISIBLE, so the content behind the panel
            // shows while it moves.
            if (childAt.getVisibility() == View.INVISIBLE) {
                childAt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int proposedTop, int dy) {
        int minTop;
        int top;
        ParallaxLayout parallaxLayout = this.layout;
        // Sliding up, the allowed band runs from computePanelTop to slideRange below it, e.g. 100
        // and 600 give 100..700; otherwise it ends at the top padding and reaches slideRange above
        // it, e.g. padding 0 gives -600..0.
        if (parallaxLayout.slidingUp) {
            minTop = ParallaxLayout.computePanelTop(parallaxLayout);
            top = parallaxLayout.slideRange + minTop;
        } else {
            int paddingTop = parallaxLayout.getPaddingTop();
            minTop = paddingTop - parallaxLayout.slideRange;
            top = paddingTop;
        }
        // With the band 100..700, a proposed top of 750 returns 700 and one of 50 returns 100.
        return Math.min(Math.max(proposedTop, minTop), top);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Each move goes to the layout first; the start notification and the sliding flag follow
        // only on the first move after an idle report.
        this.layout.onPanelDragged(top);
        if (this.dragging) {
            this.dragging = false;
            this.layout.slideListener.onSlideStarted();
            this.layout.sliding = true;
        }
        // Redraws on every step, including moves made while settling.
        this.layout.invalidate();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        ParallaxLayout parallaxLayout = this.layout;
        // The anchor is truncated to whole pixels, so the ratio used below is that count over
        // slideRange: anchorPoint 0.333 and slideRange 1000 give 333 and a ratio of 0.333.
        int anchorDistance = (int) (parallaxLayout.anchorPoint * parallaxLayout.slideRange);
        ViewDragHelper viewDragHelper = parallaxLayout.dragHelper;
        // State 0 is ViewDragHelper.STATE_IDLE: the panel has stopped after a settle or a cancel.
        if (viewDragHelper.getViewDragState() == 0) {
            this.dragging = true;
            // A pending update is consumed here; while sliding it is resolved with its own
            // thresholds and returns early, and when not sliding the flag is just cleared and the
            // idle sorting below runs.
            if (parallaxLayout.pendingStateUpdate) {
                parallaxLayout.pendingStateUpdate = false;
                if (parallaxLayout.sliding) {
                    float offset = parallaxLayout.slideOffset;
                    // On this path only an exact 0 counts as expanded and 0.9 or more as
                    // collapsed; anything between, such as 0.05 or 0.5, becomes ANCHORED.
                    if (offset == 0.0f) {
                        parallaxLayout.sliding = false;
                        parallaxLayout.prepareExpanded();
                        parallaxLayout.refreshContent();
                        parallaxLayout.dispatchOnPanelExpanded(parallaxLayout.slideableView);
                        parallaxLayout.slideState = SlideState.EXPANDED;
                        return;
                    } else if (offset >= 0.9f) {
                        parallaxLayout.sliding = false;
                        parallaxLayout.prepareCollapsed();
                        parallaxLayout.setSelectionList(0);
                        parallaxLayout.dispatchOnPanelCollapsed(parallaxLayout.slideableView);
                        parallaxLayout.slideState = SlideState.COLLAPSED;
                        return;
                    } else {
                        parallaxLayout.sliding = false;
                        parallaxLayout.prepareAnchored();
                        parallaxLayout.setSelectionList(0);
                        parallaxLayout.dispatchOnPanelAnchored(parallaxLayout.slideableView);
                        parallaxLayout.slideState = SlideState.ANCHORED;
                        return;
                    }
                }
            }
            // Idle sorting: up to 0.1 is EXPANDED; within anchorTolerance of the anchor ratio is
            // ANCHORED (ratio 0.5 and tolerance 0.05 make 0.46 anchored); 1 or more is COLLAPSED;
            // any other offset, such as 0.7, leaves state and sliding untouched.
            float idleOffset = parallaxLayout.slideOffset;
            if (idleOffset <= 0.1f) {
                parallaxLayout.sliding = false;
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelExpanded(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.EXPANDED;
            } else if (idleOffset != ((float) anchorDistance) / parallaxLayout.slideRange && (!(idleOffset > (((float) anchorDistance) / parallaxLayout.slideRange) - parallaxLayout.anchorTolerance) || !(idleOffset < (((float) anchorDistance) / parallaxLayout.slideRange) + parallaxLayout.anchorTolerance))) {
                if (idleOffset >= 1.0f) {
                    parallaxLayout.sliding = false;
                    parallaxLayout.setSelectionList(0);
                    parallaxLayout.dispatchOnPanelCollapsed(parallaxLayout.slideableView);
                    parallaxLayout.slideState = SlideState.COLLAPSED;
                    parallaxLayout.setDraggableOnOverFlow();
                }
            } else {
                parallaxLayout.sliding = false;
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelAnchored(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.ANCHORED;
            }
        } else if (viewDragHelper.getViewDragState() == 1 && parallaxLayout.released) {
            parallaxLayout.released = false;
            float anchorOffset = ((float) anchorDistance) / parallaxLayout.slideRange;
            float dragOffset = parallaxLayout.slideOffset;
            // Up to 0.1 is expanded, up to 1.5 times the anchor ratio is anchored, and above that
            // is collapsed; with ratio 0.4, 0.55 anchors and 0.65 collapses.
            if (dragOffset <= 0.1f) {
                parallaxLayout.prepareExpanded();
                parallaxLayout.sliding = false;
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelExpanded(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.EXPANDED;
            } else if (dragOffset <= anchorOffset / 2.0f || dragOffset <= anchorOffset + (anchorOffset / 2.0f)) {
                parallaxLayout.prepareAnchored();
                parallaxLayout.sliding = false;
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelAnchored(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.ANCHORED;
            } else if (dragOffset >= anchorOffset + (anchorOffset / 2.0f)) {
                parallaxLayout.prepareCollapsed();
                parallaxLayout.sliding = false;
                parallaxLayout.setSelectionList(0);
                parallaxLayout.dispatchOnPanelCollapsed(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.COLLAPSED;
                parallaxLayout.setDraggableOnOverFlow();
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetTop;
        ParallaxLayout parallaxLayout = this.layout;
        // Flagged first so a following STATE_DRAGGING report in onViewDragStateChanged can be
        // matched to this release.
        parallaxLayout.released = true;
        ViewDragHelper viewDragHelper = parallaxLayout.dragHelper;
        // When the layout has an update pending during a slide, the capture is cancelled instead
        // of settled and the state is taken from where the panel is: isExpanded(), exactly the
        // anchor ratio, or 1 and beyond; any other offset returns with no settle and no state
        // change.
        if (parallaxLayout.sliding && parallaxLayout.pendingStateUpdate) {
            viewDragHelper.cancel();
            int anchorDistance = (int) (parallaxLayout.anchorPoint * parallaxLayout.slideRange);
            if (parallaxLayout.isExpanded()) {
                parallaxLayout.prepareExpanded();
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelExpanded(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.EXPANDED;
                parallaxLayout.sliding = false;
                return;
            } else if (parallaxLayout.slideOffset == ((float) anchorDistance) / parallaxLayout.slideRange) {
                parallaxLayout.prepareAnchored();
                parallaxLayout.refreshContent();
                parallaxLayout.dispatchOnPanelAnchored(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.ANCHORED;
                parallaxLayout.sliding = false;
                return;
            } else if (parallaxLayout.slideOffset >= 1.0f) {
                parallaxLayout.prepareCollapsed();
                parallaxLayout.dispatchOnPanelCollapsed(parallaxLayout.slideableView);
                parallaxLayout.slideState = SlideState.COLLAPSED;
                parallaxLayout.sliding = false;
                return;
            } else {
                return;
            }
        }
        // targetTop is the low end of travel; the branches below move it by slideRange or by the
        // anchor distance.
        if (parallaxLayout.slidingUp) {
            targetTop = ParallaxLayout.computePanelTop(parallaxLayout);
        } else {
            targetTop = ParallaxLayout.computePanelTop(parallaxLayout) - parallaxLayout.slideRange;
        }
        float anchor = parallaxLayout.anchorPoint;
        if (anchor != 0.0f) {
            float anchorOffset;
            if (parallaxLayout.slidingUp) {
                float range = parallaxLayout.slideRange;
                // The anchor ratio is truncated to whole pixels as in onViewDragStateChanged; the
                // sliding-down expression reduces to the same pixel count over slideRange.
                anchorOffset = ((int) (anchor * range)) / range;
            } else {
                int panelHeight = parallaxLayout.panelHeight;
                float range = parallaxLayout.slideRange;
                anchorOffset = (panelHeight - (panelHeight - ((int) (anchor * range)))) / range;
            }
            int settleTop = targetTop;
            // With ratio 0.5 and slideRange 600 at zero velocity, offset 0.75 or more settles at
            // targetTop + 600, from 0.25 at targetTop + 300, below that at targetTop; positive
            // velocity goes full range unless expanded (then anchor), negative goes to the anchor
            // unless expanded (then targetTop).
            if ((yVelocity > 0.0f && !parallaxLayout.isExpanded()) || (yVelocity == 0.0f && parallaxLayout.slideOffset >= (1.0f + anchorOffset) / 2.0f)) {
                settleTop = targetTop + parallaxLayout.slideRange;
            } else if ((yVelocity < 0.0f && !parallaxLayout.isExpanded()) || (yVelocity > 0.0f && parallaxLayout.isExpanded()) || (yVelocity == 0.0f && parallaxLayout.slideOffset >= anchorOffset / 2.0f)) {
                settleTop = (int) ((parallaxLayout.slideRange * parallaxLayout.anchorPoint) + ((float) targetTop));
            }
            targetTop = settleTop;
        } else if (yVelocity > 0.0f || (yVelocity == 0.0f && parallaxLayout.slideOffset > 0.5f)) {
            targetTop += parallaxLayout.slideRange;
        }
        // onSlideSettling fires only when the panel actually has to move.
        if (targetTop != view.getTop() && parallaxLayout.slideListener != null) {
            parallaxLayout.slideListener.onSlideSettling();
        }
        // The horizontal position is kept; only the top changes.
        viewDragHelper.settleCapturedViewAt(view.getLeft(), targetTop);
        parallaxLayout.invalidate();
    }
}
