/*
 * On every scroll change in the view tree, checks whether the current-price text in the owner's
 * header is on screen and, if it is, asks the owner to track visible beacons through the given
 * layout manager.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class PriceVisibilityScrollListener implements android.view.ViewTreeObserver.OnScrollChangedListener {
    public final RecommendationPlacementFragment owner;
    public final androidx.recyclerview.widget.LinearLayoutManager layoutManager;

    public PriceVisibilityScrollListener(
            RecommendationPlacementFragment owner,
            androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    public final void onScrollChanged() {
        RecommendationPlacementFragment owner = this.owner;

        Rect visibleBounds = new Rect();
        owner.contentList.getHitRect(visibleBounds);

        LinearLayout headerLayout = (LinearLayout) owner.rootView.findViewById(R.id.header_layout);
        View currentPriceView = (TextView) headerLayout.findViewById(R.id.current_price);

        // getLocalVisibleRect is true when any part of the price view is visible, so tracking runs
        // on every scroll event while it stays visible, not just once.
        if (currentPriceView != null && currentPriceView.getLocalVisibleRect(visibleBounds)) {
            owner.trackVisibleBeacons(this.layoutManager);
        }
    }
}
