package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

/**
 * The "try again" button of the offline alert that SearchProductFragment shows for a page load:
 * it asks again for the same page level.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final SearchProductFragment fragment;
    public final int requestedLevel;

    public RetryClickListener(SearchProductFragment fragment, int requestedLevel) {
        this.fragment = fragment;
        this.requestedLevel = requestedLevel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.loadSearchPage(this.requestedLevel);
    }
}
