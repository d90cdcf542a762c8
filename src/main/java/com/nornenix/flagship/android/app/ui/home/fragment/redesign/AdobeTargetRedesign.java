/*
 * On each resume, replaces the shared state with one whose three slots are null, then either
 * starts three service requests through taskRunner or, when offline, fills all slots at once. A
 * set push-notification flag is cleared by that resume, which then starts no requests and no
 * timer. Each reset method sets one slot to an empty DolbyVisionCodec and posts the whole state
 * through AppHelper.postEvent.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.PushNotificationHandler;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.bootscommon.R;

import app.home2.DeepLinkHandler;
import app.config2.ShopUtils;
import lib.android.paypal.com.magnessdk.l_2;
import app.login.listeners.OneTrustIabHelper;
import app.callbacks5.CallbackDispatcher;
import app.context.CookieHelper;
import app.common2.AppHelper;

public class AdobeTargetRedesign extends DeepLinkHandler {

    public static final int DEFAULT_STATE = 0;
    public l_2 taskRunner;
    public boolean responded;
    public AdobeTargetState state;

    @Override
    public void onResume() {
        super.onResume();

        taskRunner = new l_2(6);

        state = new AdobeTargetState();
        state.primary = null;
        state.secondary = null;
        state.fallback = null;

        Application application = CookieHelper.application;
        if (AppHelper.isNetworkConnected(application)) {
            if (PushNotificationHandler.notificationFlag) {
                PushNotificationHandler.notificationFlag = false;
            } else {
                responded = false;
                String homepageTimeOutStr = ShopUtils.lookupString("HomeRedesign", "MBoxCallTimeOutInMilliSeconds");
                // The timeout defaults to 5000 ms. A digits-only setting such as "3000" replaces
                // it, while "", "abc" or "-1" keep 5000. A digit string beyond int range makes
                // parseInt throw.
                int timeOut = 5000;
                if (!TextUtils.isEmpty(homepageTimeOutStr) && TextUtils.isDigitsOnly(homepageTimeOutStr)) {
                    timeOut = Integer.parseInt(homepageTimeOutStr);
                }
                // Captured so that a timer left from an earlier resume does nothing once a later
                // resume has replaced state.
                AdobeTargetState timedState = state;
                new Handler().postDelayed(() -> {
                    if (!this.responded && state == timedState) {
                        resetFallback();
                    }
                }, timeOut);
                PreferenceStore.remove(CookieHelper.application, "HOLDING_PAGE_RESPONCES");
                // The device resolution string is resolved before each request but not passed on
                CookieHelper.application.getString(R.string.device_resolution);
                taskRunner.l(CookieHelper.application, new OneTrustIabHelper(this, 6), AppHelper.getServiceUrl(10));
                CookieHelper.application.getString(com.nornenix.flagship.android.R.string.device_resolution);
                taskRunner.l(CookieHelper.application, new CallbackDispatcher(this, 6), AppHelper.getServiceUrl(0));
                CookieHelper.application.getString(com.nornenix.flagship.android.R.string.device_resolution);
                taskRunner.l(CookieHelper.application, new CompositeHandler(this, 7), AppHelper.getServiceUrl(11));
            }
        } else {
            // Offline, the three slots are filled one by one and state is posted after each, so
            // listeners get three events and only the last has every slot set.
            resetFallback();
            resetPrimary();
            resetSecondary();
        }
    }

    /**
     * Needs onResume to have created state first. It posts the same shared object, so a listener
     * sees every slot filled so far.
     */
    public final void resetFallback() {
        state.fallback = new DolbyVisionCodec();
        AppHelper.postEvent(state);
    }

    public final void resetSecondary() {
        state.secondary = new DolbyVisionCodec();
        AppHelper.postEvent(state);
    }

    public final void resetPrimary() {
        state.primary = new DolbyVisionCodec();
        AppHelper.postEvent(state);
    }
}
