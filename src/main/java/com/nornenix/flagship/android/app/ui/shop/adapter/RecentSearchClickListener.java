/*
 * Click listener for a recent-search row that reruns its stored search text through the owning
 * adapter's widgetFragment.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class RecentSearchClickListener implements View.OnClickListener{
    public final ShopOldSearchAdapter downloadListener;
    /**
     * Search text given at construction, resubmitted unchanged on each click.
     */
    public final String previouslyViewed;

    public RecentSearchClickListener(ShopOldSearchAdapter downloadListener, String searchString) {
        this.downloadListener = downloadListener;
        this.previouslyViewed = searchString;
    }

    @Override
    public void onClick(View view) {
        downloadListener.widgetFragment.submitAssistedSearch(previouslyViewed);
    }
}
