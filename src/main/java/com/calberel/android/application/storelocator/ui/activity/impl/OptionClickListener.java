/*
 * Forwards a click, with the clicked view and a stored camera callback, to the activity's
 * current-location handler. The callback decides what runs when the camera stops.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final StoreLocatorActivity activity;
    public final MapIdleCallback callback;

    public OptionClickListener(StoreLocatorActivity activity, MapIdleCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        activity.onCurrentLocationClick(v, callback);
    }
}
