/*
 * Turns a click on a closed SwipeLayout into an item click on its parent AdapterView. An open
 * layout, a parent that is not an AdapterView, or a view with no adapter position makes the click
 * do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

public final class SwipeClickListener implements View.OnClickListener {

    public final SwipeLayout swipeLayout;

    public SwipeClickListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        SwipeLayout.DragEdge dragEdge = SwipeLayout.DEFAULT_DRAG_EDGE;
        SwipeLayout swipeLayout = this.swipeLayout;
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
            ViewParent parent = swipeLayout.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> adapterView = (AdapterView) parent;
                int positionForView = adapterView.getPositionForView(swipeLayout);
                if (positionForView != -1) {
                    // getChildAt takes an index among visible children, so position 12 with first
                    // visible position 10 gives child 2.
                    View childAt = adapterView.getChildAt(positionForView - adapterView.getFirstVisiblePosition());
                    adapterView.performItemClick(childAt, positionForView, adapterView.getAdapter().getItemId(positionForView));
                }
            }
        }
    }
}
