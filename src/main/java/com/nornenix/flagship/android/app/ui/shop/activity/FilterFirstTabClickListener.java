/*
 * Forwards every click on its view to FilterActivityPage.openFilterRating with 0; the second-tab
 * listener passes 1 instead.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class FilterFirstTabClickListener implements View.OnClickListener {
    public final FilterActivityPage activity;

    public FilterFirstTabClickListener(FilterActivityPage filterActivityPage) {
        this.activity = filterActivityPage;
    }

    @Override
    public void onClick(View view) {
        this.activity.openFilterRating(0);
    }
}
