/*
 * Sends one screen-view event for the gamification landing screen to two analytics paths: one uses
 * the raw "screen.view" name and the other its encoded key.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import com.nornenix.flagship.android.app.utils.GamificationUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.helper.AppHelper;

public final class GamificationScreenTracker {
    public final GamificationLandingActivity activity;

    public GamificationScreenTracker(GamificationLandingActivity gamificationLandingActivity) {
        this.activity = gamificationLandingActivity;
    }

    public final void trackScreenView() {
        GamificationLandingActivity gamificationLandingActivity = this.activity;
        gamificationLandingActivity.playNowButton.getVisibility();
        // Assigned before either getContextBundle call, so both calls run with this activity
        // already set as the static context.
        GamificationUtils.appContext = gamificationLandingActivity;
        AppHelper.INSTANCE.trackGamificationLanding(gamificationLandingActivity, GamificationUtils.getContextBundle(), "screen.view");
        String key = GamificationUtils.encodeKey("screen.view");
        StoreUtils.logAnalyticsEvent(gamificationLandingActivity, GamificationUtils.getContextBundle(), key);
    }
}
