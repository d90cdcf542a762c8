/*
 * Waits for an encryption-status broadcast on behalf of AppStart. On status 1 it unregisters
 * appStart.encryptionReceiver from local broadcasts and resets the offer count. It then moves
 * AppStart to its next screen, no sooner than 3500 ms after lastResumeTime.
 */
package com.nornenix.flagship.android.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.app.receiver.BaseReceiver;
import com.urbanairship.f;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.Date;

public final class EncryptionStatusReceiver extends BaseReceiver {
    public final AppStart activity;

    public EncryptionStatusReceiver(AppStart appStart) {
        this.activity = appStart;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppStart appStart = this.activity;
        // A failure in f.E is logged with the activity's tag, and the status check below still
        // runs.
        try {
            f.E(context);
        } catch (Exception e) {
            String tag = appStart.tag;
            String defaultTag = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, tag);
        }
        // A missing extra defaults to 2, so only an explicit status 1 goes on. Any other status
        // leaves the receiver registered for a later broadcast.
        if (intent.getIntExtra("ENCRYPTION_STATUS", 2) != 1) {
            return;
        }
        int state = AppStart.DEFAULT_STATE;
        LocalBroadcastManager.getInstance(appStart).unregisterReceiver(appStart.encryptionReceiver);
        SessionCookieHelper.resetOfferCount(appStart.getApplicationContext());
        // time is the number of milliseconds since lastResumeTime. With 1200 ms elapsed,
        // navigation is posted 2300 ms later; with 4000 ms elapsed it happens at once. Either way
        // the next screen appears at least 3500 ms after resume.
        long time = new Date().getTime() - appStart.lastResumeTime;
        if (time >= 3500L) {
            appStart.navigateToNextScreen();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.navigateToNextScreen();
                }
            }, 3500L - time);
        }
    }
}
