/*
 * Handles a click by first calling the tracker's l() method and then reporting one analytics event
 * twice: once through CheckoutHelper with fixed key and value strings, and once through StoreUtils
 * with a page bundle. Both reports use the tracker's c field as the Activity, so c must hold an
 * Activity or the casts throw ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adobe.marketing.mobile.analytics.internal.m;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;

public final class CloseTooltipClickListener implements View.OnClickListener {
    public final m tracker;

    public CloseTooltipClickListener(m tracker) {
        this.tracker = tracker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View it) {
        m tracker = this.tracker;
        tracker.l();
        Context context = tracker.c;
        CheckoutHelper.sendAnalyticsEvent((Activity) context, "nativepagenameA1B@C~userstateA1B@C~featureA1B@C~action", "accountlandingA1B@C~loggedinA1B@C~buyagainA1B@C~" + context.getString(R.string.omnitureBootsapp_CloseToolTip), null);
        Activity activity = (Activity) context;
        String string = context.getString(R.string.omnitureBootsapp_CloseToolTip);
        // The same string resource is both the bundle's last value and the event name passed to
        // logAnalyticsEvent.
        StoreUtils.logAnalyticsEvent(activity, StoreUtils.createPageBundle("accountlanding", "loggedin", "feature", "buyagain", "action", string), string);
    }
}
