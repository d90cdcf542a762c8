/*
 * Click handler for a filter tab that calls FilterActivityPage.openFilterRating with the fixed
 * value 4; the sibling listeners pass 2 and 3.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class FilterTab4ClickListener implements View.OnClickListener {
    public final FilterActivityPage filterActivity;

    public FilterTab4ClickListener(FilterActivityPage filterActivityPage) {
        this.filterActivity = filterActivityPage;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.filterActivity.openFilterRating(4);
    }
}
