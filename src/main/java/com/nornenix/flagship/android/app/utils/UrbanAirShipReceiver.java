/*
 * Handles Airship channel, token and push callbacks. Most of them only write a log line, and only
 * when debug logging is on. On channel creation it can re-apply the stored notification
 * preference. A received push can post a sticky event on the default EventBus. Two helpers check a
 * push's URL and open the route screen.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.urbanairship.push.PushMessage;
import com.calberel.mobile.android.bootscommon.R;

import d.o.a0.g_2;
import d.o.p0.m_2;
import d.o.p0.o;
import d.o.p0.s;
import app.context.CookieHelper;
import modules.framework.base.common.logging.LogUtils;
import shared.common.core.util.navigation.ActivityNavigator;
import com.calberel.android.application.model.PreferenceStore;
import shared.events.bus.model.app.push.PushMessageEvent;
import shared.support.android.ui.kit.pages.HoldingPageUtils;
import shared.text.format.builder.TextBuilder;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UrbanAirShipReceiver implements m_2, o, g_2, s {
    public static boolean debugLogging;
    public static boolean notificationsEnabled;

    @Override
    public void a(@NonNull String str) {
        if (LogUtils.debugEnabled) {
            Log.i("UrbanAirShipReceiver", "Channel created. Channel Id:" + str + ".");
        }
        // Skips the sync only when a device id is already stored and no notification sync is
        // pending. A missing id alone is enough to re-apply the status.
        if (!TextUtils.isEmpty(PreferenceStore.getString(CookieHelper.application, "BOOTS_DEVICE_ID")) && !HoldingPageUtils.needsNotificationSync()) {
            return;
        }
        Application application = CookieHelper.application;
        // Uses the saved "notification_flag" value. If nothing was saved, the default comes from a
        // boolean resource.
        HoldingPageUtils.setNotificationStatus(application, PreferenceStore.getBoolean(application, "notification_flag", application.getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.default_notification_status)), false);
    }

    @Override
    public void b(@NonNull PushMessage pushMessage, boolean z) {
        LogUtils.logDebug("onPushReceived", "UrbanAirShipReceiver", TextBuilder.create("Received push message. Alert: ").append(pushMessage.b()).append(". posted notification: ").append(z).toString());
        // Pushes whose string from this accessor is empty end here, after logging, and post no
        // event.
        if (TextUtils.isEmpty(pushMessage.f())) {
            return;
        }
        // A sticky post keeps the latest event of this type in the bus, so subscribers that
        // register after the push still receive it.
        EventBus.getDefault().postSticky(new PushMessageEvent("PushMessage Received"));
    }

    @Override
    public void c(@NonNull String str) {
        if (LogUtils.debugEnabled) {
            Log.i("UrbanAirShipReceiver", "onPushTokenUpdated updated. token:" + str + ".");
        }
    }

    @Override
    public void d(@NonNull String str) {
        if (LogUtils.debugEnabled) {
            Log.i("UrbanAirShipReceiver", "Channel updated. Channel Id:" + str + ".");
        }
    }

    // Returns false when the push URL points to an app link or a product page.
    public final boolean isNotificationAllowed(PushMessage pushMessage) {
        // A null message, an empty map or an absent "^u" key all fall through to allowing the
        // notification.
        if (pushMessage != null && !((HashMap) pushMessage.a()).isEmpty() && ((HashMap) pushMessage.a()).get("^u") != null) {
            // String.valueOf accepts a value of any type, so a non-string entry is still checked
            // by its text form.
            String valueOf = String.valueOf(((HashMap) pushMessage.a()).get("^u"));
            if (!valueOf.contains("/Applink") && !valueOf.contains("/product")) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Builds an empty intent with three activity flags and navigates to the route named by the
     * string resource.
     */
    public final void startRouteActivity(Context context) {
        Intent intent = new Intent();
        intent.setFlags(67108864);
        intent.addFlags(131072);
        intent.addFlags(536870912);
        ActivityNavigator.navigate(context, context.getString(R.string.route_go), intent);
    }
}
