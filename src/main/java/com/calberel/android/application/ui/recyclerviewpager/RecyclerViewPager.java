/*
 * A horizontal RecyclerView that moves one item per page. Fast flings jump one item past the
 * visible edge. snapToPage settles on the item that shows more than half the width, or else
 * returns to currentPosition. Animated scrolls go through CustomLayoutManager into
 * PagerSmoothScroller, whose onStop reports the page and clears isScrolling and isPaging. While
 * both flags are set, touch events are dropped.
 */
package com.calberel.android.application.ui.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;

import app.pager.PageSelectionListener;
import app.pager.PagerScrollListener;

public class RecyclerViewPager extends RecyclerView {
    /**
     * The end checks in snapToPage and fling read a positive value as moving toward higher
     * positions and a negative value as moving toward lower ones.
     */
    public int scrollDirection;
    public int currentPosition;
    public boolean isScrolling;
    /**
     * Set only when a scroll should land on a page other than the current one; together with
     * isScrolling it blocks touches and makes PagerSmoothScroller report the page.
     */
    public boolean isPaging;
    public PageSelectionListener pageChangeListener;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollDirection = 0;
        currentPosition = 1;
        isScrolling = false;
        isPaging = false;
        setNestedScrollingEnabled(false);
        setLayoutManager(new CustomLayoutManager(context));
        addOnScrollListener(new PagerScrollListener(this));
    }

    public void setOnPageChangeListener(PageSelectionListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Example with width 1000, so the threshold is 500: moving forward with the last visible
     * view's left edge at 300 snaps to that item, while at 700 the pager scrolls back to
     * currentPosition.
     */
    public static void snapToPage(RecyclerViewPager pager) {
        int firstVisibleItem = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) pager.getLayoutManager()).findLastVisibleItemPosition();
        // Nothing happens when moving forward with the last item first visible, or when moving
        // backward with item 0 last visible; a direction of 0 takes the first-view branch.
        if (pager.scrollDirection <= 0 || firstVisibleItem != pager.getAdapter().getItemCount() - 1) {
            if (pager.scrollDirection < 0 && lastVisibleItem == 0) {
                return;
            }
            if (pager.scrollDirection > 0) {
                View lastView = pager.getLayoutManager().findViewByPosition(lastVisibleItem);
                if (lastView.getLeft() == 0) {
                    return;
                }
                int itemWidth = pager.getWidth() / 2;
                if (lastView.getLeft() < itemWidth) {
                    pager.isScrolling = true;
                    pager.isPaging = true;
                    // If the target is already current, isPaging is cleared so onStop reports no
                    // page change.
                    if (pager.currentPosition == lastVisibleItem) {
                        pager.isPaging = false;
                    }
                    pager.currentPosition = lastVisibleItem;
                    pager.superSmoothScrollToPosition(lastVisibleItem);
                    return;
                }
                pager.isScrolling = true;
                pager.isPaging = false;
                // The private helper skips the override, so the flags and position just set are
                // not overwritten.
                pager.superSmoothScrollToPosition(pager.currentPosition);
                return;
            }
            View firstView = pager.getLayoutManager().findViewByPosition(firstVisibleItem);
            // An aligned first view needs no snap; otherwise, with a left edge of -300 on a 1000
            // px pager, 300 is under 500 and the first view is chosen.
            if (firstView.getLeft() != 0) {
                int itemWidth = pager.getWidth() / 2;
                if (Math.abs(firstView.getLeft()) < itemWidth) {
                    pager.isScrolling = true;
                    pager.isPaging = true;
                    if (pager.currentPosition == firstVisibleItem) {
                        pager.isPaging = false;
                    }
                    pager.currentPosition = firstVisibleItem;
                    pager.superSmoothScrollToPosition(firstVisibleItem);
                    return;
                }
                pager.isScrolling = true;
                pager.isPaging = false;
                pager.superSmoothScrollToPosition(pager.currentPosition);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        isScrolling = true;
        isPaging = true;
        // Every external smooth scroll counts as a page change and moves currentPosition before
        // the animation.
        currentPosition = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void scrollToPosition(int index) {
        // A jump without animation never sets isScrolling, so touches stay enabled.
        currentPosition = index;
        isPaging = false;
        super.scrollToPosition(index);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Flings slower than five times the scaled minimum fling velocity, and flings at either
        // end, use normal RecyclerView fling.
        if (Math.abs(velocityX) < (ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() * 5)) {
            return super.fling(velocityX, velocityY);
        }
        int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (scrollDirection > 0 && firstVisibleItem == getAdapter().getItemCount() - 1) {
            return super.fling(velocityX, velocityY);
        }
        if (scrollDirection < 0 && lastVisibleItem == 0) {
            return super.fling(velocityX, velocityY);
        }
        // A backward fling targets the item before the last visible one, unless the first visible
        // item is already current, in which case the pager returns to that item without paging.
        if (scrollDirection < 0) {
            isScrolling = true;
            isPaging = true;
            if (firstVisibleItem == currentPosition) {
                isScrolling = true;
                isPaging = false;
                super.smoothScrollToPosition(currentPosition);
                return true;
            }
            super.smoothScrollToPosition(currentPosition = (lastVisibleItem - 1));
            return true;
        }
        isScrolling = true;
        isPaging = true;
        // Forward, with first visible 3, last visible 4 and current 3, the pager scrolls to 4;
        // with current 4, it scrolls back to 4 without paging.
        if (lastVisibleItem == currentPosition) {
            isScrolling = true;
            isPaging = false;
            super.smoothScrollToPosition(currentPosition);
            return true;
        }
        super.smoothScrollToPosition(currentPosition = (firstVisibleItem + 1));
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the whole gesture while a page change is animating.
        if (isScrolling && isPaging) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Scrolls without going through the paging state updates of smoothScrollToPosition
    private void superSmoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
    }

    public class CustomLayoutManager extends ShopWagNPALinearLayoutManager {
        public CustomLayoutManager(Context context) {
            super(context);
            setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        RecyclerViewPager getPager() {
            return RecyclerViewPager.this;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // This manager is itself a ShopWagNPALinearLayoutManager, so the check passes while it
            // is installed; a position of -1 returns before any scroll starts.
            if (RecyclerViewPager.this.getLayoutManager() instanceof ShopWagNPALinearLayoutManager) {
                PagerSmoothScroller pagerSmoothScroller = new PagerSmoothScroller(this, RecyclerViewPager.this.getContext(), position);
                pagerSmoothScroller.setTargetPosition(position);
                if (position == -1) {
                    return;
                }
                RecyclerViewPager.this.getLayoutManager().startSmoothScroll(pagerSmoothScroller);
                return;
            }
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }
}
