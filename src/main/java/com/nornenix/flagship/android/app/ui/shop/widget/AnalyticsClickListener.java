/*
 * Forwards every click on the view it is set on to the tracker's l() method; the clicked view
 * itself is ignored.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.view.View;

import com.adobe.marketing.mobile.analytics.internal.m;

public final class AnalyticsClickListener implements View.OnClickListener {
    public final m tracker;

    public AnalyticsClickListener(m tracker) {
        this.tracker = tracker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View it) {
        this.tracker.l();
    }
}
