/*
 * Countdown timer whose end action depends on the constructor used. The two-argument form sets
 * variant 0, which reports a OneTrust initialisation timeout through AppHelper.reportRuntimeError
 * when the time runs out. onTick does nothing for either variant.
 */
package com.nornenix.flagship.android.app.ui;

import android.os.CountDownTimer;

import app.common2.AppHelper;

import com.solretix.a.be_2;
import com.solretix.a.setLongClickable$3;

public final class OneTrustTimer extends CountDownTimer {
    public final int variant;

    /**
     * millisInFuture is the total duration and countDownInterval the spacing between ticks, as in
     * CountDownTimer; AppStartRunnable uses this form for the consent timeout.
     */
    public OneTrustTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.variant = 0;
    }

    public OneTrustTimer(setLongClickable$3 owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.variant = 1;
    }

    private final void tickPrimary(long millisUntilFinished) {}

    private final void tickSecondary(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        switch (this.variant) {
            case 0:
                // This runs only if the countdown reaches zero; calling cancel() on the timer
                // before then means no error is reported.
                AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ", "OneTrust custom timer has timed out");
                return;
            default: {
                int counter = be_2.d;
                int sum = ((counter | 0x65) << 1) - (counter ^ 0x65);
                be_2.e = sum % 128;
                int parity = sum % 2;
                throw null;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int variant = this.variant;
    }
}
