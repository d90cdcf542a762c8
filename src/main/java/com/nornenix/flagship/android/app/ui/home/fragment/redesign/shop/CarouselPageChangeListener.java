/*
 * Turns ViewPager scroll and selection events into state changes on a PromoCarouselFragment, which
 * holds all the shared state: isDragging, isSettling, currentPosition, selectedIndex, refreshing
 * and stopped. Scroll-state events track a gesture from drag through settle to idle. At idle the
 * listener may jump across the first and last pages, restart auto-scroll and run a pending reload.
 * Page selection records the position, fires each item's view beacon once, and redraws the dot
 * indicators.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

public final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The listener keeps no state of its own and reads and writes only fields of this fragment.
     */
    public final PromoCarouselFragment shopFragment;

    public CarouselPageChangeListener(PromoCarouselFragment fragment) {
        this.shopFragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        PromoCarouselFragment fragment = shopFragment;
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Marking the drag here is what lets the later idle event know that a gesture
            // happened.
            fragment.isDragging = true;
            fragment.restartAutoScroll();

        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (fragment.isDragging) {
                // Only after a drag that ended without settling: with getLastIndex() 4, idling on
                // page 0 jumps to 4, and idling on 4 jumps to 0, without animation.
                if (!fragment.isSettling) {
                    int pos = fragment.currentPosition;
                    if (pos == 0) {
                        fragment.binding.pager.setCurrentItem(fragment.getLastIndex(), false);
                    } else if (pos == fragment.getLastIndex()) {
                        fragment.binding.pager.setCurrentItem(0, false);
                    }
                }
                // Auto-scroll is restarted only when the idle follows a drag; an idle reached by
                // any other path leaves it alone.
                PromoCarouselFragment.startAutoScroll(fragment);
            }
            // Both flags are reset on every idle, so the next gesture starts with them false.
            fragment.isSettling = false;
            fragment.isDragging = false;

            // A reload that was asked for during scrolling waits until the pager is idle, then the
            // flag is cleared so it runs once.
            if (fragment.refreshing) {
                PromoCarouselFragment.reloadCarousel(fragment);
                fragment.refreshing = false;
            }

        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            // Setting this flag is what stops the edge jump at the next idle.
            fragment.isSettling = true;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        PromoCarouselFragment fragment = shopFragment;
        // The idle handler reads this value to decide the edge jump.
        fragment.currentPosition = position;
        // While selection is locked, neither beacons nor dots are updated; only currentPosition is
        // recorded.
        if (!fragment.stopped) {
            // No beacon at page 0 or when selectedIndex is selected again.
            boolean isEdge = position == 0 || position == fragment.selectedIndex;
            if (!isEdge) {
                // Storing the index makes a repeat selection of the same page count as an edge, so
                // it fires nothing.
                fragment.selectedIndex = position;
                AEMElementRoot.AEMElementChild item = (AEMElementRoot.AEMElementChild) fragment.items.get(position);

                if (!TextUtils.isEmpty(item.getOnViewBeacon())) {
                    shopFragment.fireBeacon(item.getOnViewBeacon(), "BEACON_EVENT_ONVIEW_API_ERROR");
                    // Clearing the beacon after it fires means each item's view beacon fires at
                    // most once.
                    item.setOnViewBeacon("");
                }
            }

            for (int i = 0; i < fragment.items.size(); i++) {
                // This expects tagsContainer to hold one child per item; getChildAt returns null
                // for an index past its children.
                View dotView = fragment.binding.tagsContainer.getChildAt(i);
                ImageView indicator = dotView.findViewById(R.id.ivImageIndicator);

                // With four items and position 2, dot 2 is filled and dots 0, 1 and 3 are
                // outlined.
                if (i == position) {
                    indicator.setImageResource(com.nornenix.flagship.android.app.ui.shop.R.drawable.ic_blue_dot_filled);
                } else {
                    indicator.setImageResource(com.nornenix.flagship.android.app.ui.shop.R.drawable.ic_blue_dot_outline);
                }
            }
        }
    }
}
