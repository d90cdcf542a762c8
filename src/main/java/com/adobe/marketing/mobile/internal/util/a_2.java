package com.adobe.marketing.mobile.internal.util;

import com.calberel.android.application.appupgrade.AppUpgradeCacheManager;

/**
 * The app's own deferred task, chosen by kind. Kind 4 is posted by AppResumeHandler 2 s after a
 * resume that a push notification started: the idle and basket checks are skipped, and only the
 * app config refresh, the main activity time and the upgrade check run, as on a reminder launch.
 */
public final class a_2 implements Runnable {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // AppResumeHandler creates the shared cache before it posts this task.
        AppUpgradeCacheManager cache = AppUpgradeCacheManager.instance;
        cache.refreshAppConfig();
        cache.recordMainActivityTime();
        cache.startUpgradeCheck();
    }
}
