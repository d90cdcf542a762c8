/*
 * Forwards every click on its view to FilterActivityPage.openFilterRating with 1; the first-tab
 * listener passes 0 instead.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class FilterSecondTabClickListener implements View.OnClickListener {
    public final FilterActivityPage activity;

    public FilterSecondTabClickListener(FilterActivityPage filterActivityPage) {
        this.activity = filterActivityPage;
    }

    @Override
    public void onClick(View view) {
        this.activity.openFilterRating(1);
    }
}
