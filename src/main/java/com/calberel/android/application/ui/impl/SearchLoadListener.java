package com.calberel.android.application.ui.impl;

import android.view.View;

public final class SearchLoadListener implements com.calberel.android.cui.widget.RetryListener
{

    public final PrescriptionSearchByNameActivity activity;
    public SearchLoadListener(PrescriptionSearchByNameActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onRetry()
    {
        // Retries only when the list is GONE and no results are held. In every other case the
        // retry does nothing.
        if(activity.recyclerView.getVisibility() == View.GONE && activity.searchResults.isEmpty())
        {
            PrescriptionSearchByNameActivity.handleSearchAction(activity, 0, activity.getSearchText());
            return;
        } else
        {
            return;
        }
    }

}
