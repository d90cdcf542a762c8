/*
 * Turns confirmed single taps on a banner's image, CTA or title into navigation, and reports long
 * presses to the banner's registry. It acts only on touches that PromoTouchListener passes through
 * the fragment's gesture detector.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.nornenix.flagship.android.R;

public final class PromoGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PromoBannerItemFragment fragment;

    public PromoGestureListener(PromoBannerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
        // touchedView must be set before a tap is confirmed; PromoTouchListener sets it for the
        // three views, but a root touch leaves the previous value.
        if ((this.fragment.touchedView.getId() == R.id.promotionCTA)
                || (this.fragment.touchedView.getId() == R.id.imageView)
                || (this.fragment.touchedView.getId() == R.id.tvPromotionTile)) {
            if (this.fragment.isDefaultLink) {
                this.fragment.handleShopClick(this.fragment.touchedView);
                return true;
            }
            this.fragment.itemClickListener.onClick(this.fragment.element, this.fragment.touchedView);
            return true;

        }
        // Taps on any other view are also reported as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent paramMotionEvent) {
        if (this.fragment.registry != null) {
            this.fragment.registry.onTouchAction(20);
        }
    }

    /**
     * Returning true on down lets the detector see the rest of the gesture, since
     * PromoTouchListener returns the detector's result.
     */
    @Override
    public final boolean onDown(MotionEvent paramMotionEvent) {
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent paramMotionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        return true;
    }
}
