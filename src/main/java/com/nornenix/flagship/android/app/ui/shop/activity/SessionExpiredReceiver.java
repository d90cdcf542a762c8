package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;

/**
 * Listens, while a shop screen is shown, for the broadcasts that say the web session has expired
 * or is no longer valid. The first one since the screen registered ends the stored sessions; the
 * screen resets the flag each time it registers again.
 */
public final class SessionExpiredReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ShopUtils.sessionExpiryHandled) {
            return;
        }
        ShopUtils.sessionExpiryHandled = true;
        SessionCookieHelper.clearAllSessions();
    }
}
