/*
 * Animator listener that drives one of three behaviours, chosen by the integer kind it was built
 * with, from the start, end and cancel callbacks of a single animation. Kind 0 drives a
 * SwipeLayout by feeding it a synthetic touch down at start and a touch up at end, switching
 * swiping on and then off again. Kind 1 asks the store locator activity to focus the fragment's
 * selected store once the animation stops. Every other kind restores the store list screen and
 * re-centres the map. For kinds 1 and above, the shared static AppUtils.isEnabled flag is set at
 * start and cleared at end or cancel.
 */
package com.calberel.android.widget;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment;

import parallax.StoreLocatorHost;
import app.utils.AppUtils;

public final class MultiAnimatorListener implements Animator.AnimatorListener {
    /**
     * Selects the behaviour in every callback: 0 for a SwipeLayout, 1 for a store locator host,
     * anything else for a StoreListFragment.
     */
    public final int kind;
    /**
     * Cast to the type that the kind requires on each callback, so a target that does not match
     * its kind throws ClassCastException when the animation starts or ends.
     */
    public final Object target;

    public MultiAnimatorListener(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    /**
     * Sets kind 2, so this instance takes the default branch and ends in restoreLocatorView.
     */
    public MultiAnimatorListener(StoreListFragment target2, LatLng latLng) {
        this.kind = 2;
        this.target = target2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                SwipeLayout swipeLayout = (SwipeLayout) this.target;
                // Action 1 is MotionEvent.ACTION_UP at x = -240, reusing the layout's stored down
                // and event times. It closes the gesture begun in onAnimationStart before swiping
                // is turned off.
                swipeLayout.onTouchEvent(MotionEvent.obtain(swipeLayout.downTime, swipeLayout.eventTime, 1, -240.0f, 0.0f, 0));
                swipeLayout.setSwipeEnabled(false);
                return;
            case 1:
                AppUtils.isEnabled = false;
                StoreLocatorHost host = (StoreLocatorHost) this.target;
                if (host != null) {
                    StoreListFragment fragment = (StoreListFragment) host;
                    StoreLocatorActivity locatorActivity = fragment.storeLocatorActivity;
                    if (locatorActivity != null) {
                        // Focusing runs only when the fragment is still attached to an activity; a
                        // null activity skips it quietly.
                        locatorActivity.scheduleStoreFocus(fragment.selectedLatLng, fragment.selectedIndex);
                        return;
                    }
                    return;
                }
                return;
            default:
                restoreLocatorView();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                SwipeLayout swipeLayout = (SwipeLayout) this.target;
                // Action 0 is MotionEvent.ACTION_DOWN at (0, 0), which opens a gesture so that the
                // up event sent at the end completes it.
                swipeLayout.onTouchEvent(MotionEvent.obtain(swipeLayout.downTime, swipeLayout.eventTime, 0, 0.0f, 0.0f, 0));
                swipeLayout.setSwipeEnabled(true);
                return;
            case 1:
                // AppUtils.isEnabled stays true while the animation runs. End and cancel clear it for
                // kinds 1 and 2.
                AppUtils.isEnabled = true;
                return;
            default:
                AppUtils.isEnabled = true;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                // Kind 0 does nothing on cancel, so the synthetic up event and the swipe disable
                // happen only when the animation ends normally.
                return;
            case 1:
                AppUtils.isEnabled = false;
                StoreLocatorHost host = (StoreLocatorHost) this.target;
                if (host != null) {
                    StoreListFragment fragment = (StoreListFragment) host;
                    StoreLocatorActivity locatorActivity = fragment.storeLocatorActivity;
                    if (locatorActivity != null) {
                        locatorActivity.scheduleStoreFocus(fragment.selectedLatLng, fragment.selectedIndex);
                        return;
                    }
                    return;
                }
                return;
            default:
                restoreLocatorView();
                return;
        }
    }

    public void restoreLocatorView() {
        AppUtils.isEnabled = false;
        // Reached only for kinds other than 0 and 1, whose target must be a StoreListFragment.
        StoreListFragment storeListFragment = (StoreListFragment) this.target;
        storeListFragment.transparentView.setVisibility(View.VISIBLE);
        // Collapses the sliding panel only if it exists and is expanded, so an already collapsed
        // panel is left as it is.
        if (storeListFragment.slidingLayout != null && storeListFragment.slidingLayout.isPanelExpanded()) {
            storeListFragment.slidingLayout.collapsePanel();
        }
        StoreLocatorActivity storeLocatorActivity = storeListFragment.storeLocatorActivity;
        // In product mode only the fragment-side steps above run, and the activity's map state is
        // left alone.
        if (storeLocatorActivity != null && !storeListFragment.isProductMode) {
            // Reads the selected position before the activity state changes, so the camera moves
            // to the store that was selected when the animation ended.
            LatLng latLng = storeListFragment.selectedLatLng;
            storeLocatorActivity.mapFocusedOnStore = false;
            // Works through the activity's own storeListFragment reference, not this target, to
            // re-enable sliding.
            if (storeLocatorActivity.storeListFragment.slidingLayout != null) {
                storeLocatorActivity.storeListFragment.slidingLayout.setSlidingEnabled(true);
            }
            storeLocatorActivity.updateStoreList(storeLocatorActivity.storeList);
            // The camera move is skipped while the activity's pressed flag is set, but
            // mapInitialized is still marked true.
            if (!storeLocatorActivity.pressed) {
                storeLocatorActivity.animateCameraTo(latLng, null);
            }
            storeLocatorActivity.mapInitialized = true;
        }
    }
}
