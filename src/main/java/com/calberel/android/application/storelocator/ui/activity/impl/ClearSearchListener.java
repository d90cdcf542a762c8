/*
 * Empties the activity's search box when clicked, and any text watchers on that field see this as
 * an ordinary edit.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class ClearSearchListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;

    public ClearSearchListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchEditText.setText("");
    }
}
