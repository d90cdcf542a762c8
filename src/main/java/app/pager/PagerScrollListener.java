package app.pager;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.recyclerviewpager.RecyclerViewPager;

/**
 * Scroll listener for a {@link RecyclerViewPager}: snaps to a page when scrolling becomes idle
 * and clears the current focus when the user starts dragging.
 */
public final class PagerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The pager this listener serves.
     */
    public final RecyclerViewPager pager;

    /**
     * Instantiate a new pager scroll listener for the given pager.
     *
     * @param pager The pager this listener serves.
     */
    public PagerScrollListener(final RecyclerViewPager pager) {
        this.pager = pager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final RecyclerViewPager pager = this.pager;
        // Snap only once scrolling has settled and the pager's own isScrolling flag is clear;
        // otherwise no snap is requested.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !pager.isScrolling) {
            RecyclerViewPager.snapToPage(pager);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The cast requires the pager's context to be an Activity; any other context throws
            // ClassCastException.
            final Activity activity = (Activity) pager.getContext();
            final View v = activity.getCurrentFocus();
            // Focus is dropped as soon as a drag begins, and only when some view currently holds
            // it.
            if (v != null && v.hasFocus()) {
                v.clearFocus();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final RecyclerViewPager pager = this.pager;
        // Only the horizontal delta is kept, and it is recorded before the superclass call; its
        // sign gives the direction of the last scroll.
        pager.scrollDirection = dx;
        super.onScrolled(recyclerView, dx, dy);
    }
}
