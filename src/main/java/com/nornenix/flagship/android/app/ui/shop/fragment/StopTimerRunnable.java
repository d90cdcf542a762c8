/*
 * Ends the given analytics timer when run, for example 500 ms after it is posted from the
 * abandoned-basket overlay. Every type value, 0, 1 or any other, makes the same endTimer call.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.lorvofen.analytics.Timer;

import app.navigation2.AppUtils;

public final class StopTimerRunnable implements Runnable {
    public final int type;
    public final Timer timer;

    public StopTimerRunnable(Timer timer, int i) {
        type = i;
        this.timer = timer;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 0: {
                AppUtils.endTimer(timer);
                return;
            }
            case 1: {
                AppUtils.endTimer(timer);
                return;
            }
            default: {
                AppUtils.endTimer(timer);
            }
        }
    }
}
