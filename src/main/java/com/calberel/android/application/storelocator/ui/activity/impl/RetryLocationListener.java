/*
 * Calls the activity's drag listener setup again when the retry view is clicked, and touches no
 * other state here.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class RetryLocationListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public RetryLocationListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupDragListener();
    }
}
