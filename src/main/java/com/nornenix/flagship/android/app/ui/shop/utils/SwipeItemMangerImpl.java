package com.nornenix.flagship.android.app.ui.shop.utils;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

import app.callbacks4.SwipeListener;
import swipe.SwipeAdapterInterface;

/**
 * Keeps the swipe rows of one adapter in step: at most one row is open at a time, a recycled row
 * shows the state of the position it now holds, and closeAllItems closes every row on screen.
 */
public class SwipeItemMangerImpl {
    private final SwipeAdapterInterface adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    /** Ties the row's swipe layout to the position it now shows. */
    public void bind(View view, int position) {
        int layoutId = adapter.getSwipeLayoutResourceId();
        SwipeLayout layout = view.findViewById(layoutId);
        if (layout == null) {
            return;
        }
        // One position holder per layout: a recycled row keeps its holder and gets the new
        // position.
        PositionHolder holder = (PositionHolder) layout.getTag(layoutId);
        if (holder == null) {
            holder = new PositionHolder();
            layout.swipeListeners.add(holder);
            layout.setTag(layoutId, holder);
        }
        holder.position = position;
        shownLayouts.add(layout);
        if (openPositions.contains(position)) {
            layout.open(false, false);
        } else {
            layout.close(false, false);
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : shownLayouts) {
            layout.close();
        }
    }

    /** Records the open row of its layout and closes the others when it starts to open. */
    private final class PositionHolder extends SwipeListener {
        int position = -1;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            for (SwipeLayout shown : shownLayouts) {
                if (shown != layout) {
                    shown.close();
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPositions.clear();
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
