/*
 * Reacts to push-library callbacks. It re-sends device registration when no device id is stored or
 * the channel has changed, and posts a sticky event when a received message has a non-empty e()
 * value. Static helpers decide whether a message should be shown and send the app to its home
 * route.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.urbanairship.push.PushMessage;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.bootscommon.R;

import app.utils.AppUtils;
import app.common2.AppHelper;
import app.context.CookieHelper;
import de.greenrobot.event.EventBus;
import app.text.StringHolder;

public final class PushNotificationHandler implements com.urbanairship.push.i, com.urbanairship.channel.r_2 {

    public static boolean notificationFlag = false;

    public PushNotificationHandler() {
    }

    /**
     * Returns true only when a() is non-empty and holds a value under "^u" whose text contains
     * neither "/Applink" nor "/product". A value ending in "/offers" shows, one containing
     * "/product/1" does not, and a message without that key never shows.
     */
    public static boolean shouldShowMessage(PushMessage pushMessage) {
        boolean show = false;
        if (!pushMessage.a().isEmpty() && pushMessage.a().get("^u") != null) {
            String url = String.valueOf(pushMessage.a().get("^u"));
            show = !url.contains("/Applink") && !url.contains("/product");
        }
        return show;
    }

    public static void navigateToHome(Application bootsApplication) {
        Intent intent = new Intent();
        // setFlags replaces any earlier flags, so it must come first; the two addFlags calls then
        // add to it rather than being wiped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Application context1 = bootsApplication;
        LaunchIntentManager.navigateWithConfig(context1, bootsApplication.getString(R.string.route_go), intent);
    }

    @Override
    public final void a(String s) {
        String str = AppHelper.defaultText;
        Context context;

        // The notification flag passed along falls back to the resource default when it was never
        // stored.
        if (TextUtils.isEmpty(PreferenceStore.getString(CookieHelper.application, "BOOTS_DEVICE_ID")) || AppUtils.hasChannelChanged()) {
            context = CookieHelper.application;
            AppUtils.sendDeviceRegBroadcast(context, PreferenceStore.getBoolean(context, "notification_flag", context.getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.default_notification_status)), false);
        }
    }

    @Override
    public final void b(PushMessage pushMessage, boolean z) {
        pushMessage.b();
        String str = AppHelper.defaultText;
        // A sticky post keeps the latest StringHolder on the EventBus, so a subscriber that
        // registers later still receives it; nothing is posted when e() is empty.
        if (!TextUtils.isEmpty(pushMessage.e())) {
            EventBus.getDefault().postSticky(new StringHolder("PushMessage Received"));
        }
    }
}
