/*
 * Counts down for a given number of milliseconds, ticking once per second. On finish, if the
 * owner's forceShow is set, it asks for the campaign data to be reset through FeedbackState for
 * the owner's host activity. Both tick handlers are empty, so type changes only which
 * ListenerAdapter code is passed and whether errors are caught.
 */
package com.nornenix.flagship.android.app.utils;

import android.os.CountDownTimer;

import app.common2.AppHelper;
import app.callbacks.ListenerAdapter;

public final class CampaignTimer extends CountDownTimer {
    public final int type;
    public final FeedbackController owner;

    public CampaignTimer(FeedbackController feedbackController, long j, int i) {
        // The second argument to CountDownTimer is the tick interval of 1000 ms; j is the total
        // duration.
        super(j, 1000);
        this.type = i;
        this.owner = feedbackController;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.type) {
            case 0:
                onIntervalReset(millisUntilFinished);
                return;
            default:
                onIntervalElapsed(millisUntilFinished);
                return;
        }
    }

    private void onIntervalElapsed(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        FeedbackController feedbackcontroller;

        switch (this.type) {
            case 0:
                if (this.owner.forceShow) {
                    // Type 0 catches and discards any exception from the reset; the other type
                    // lets it propagate to the caller of onFinish.
                    try {
                        feedbackcontroller = this.owner;
                        FeedbackState.getLorrovia().resetCampaignData(feedbackcontroller.hostActivity, new ListenerAdapter(this, 12));
                    } catch (Exception e) {
                        e.getMessage();
                        String str = AppHelper.logTag;
                    }
                }
                return;
            default:
                if (this.owner.forceShow) {
                    feedbackcontroller = this.owner;
                    FeedbackState.getLorrovia().resetCampaignData(feedbackcontroller.hostActivity, new ListenerAdapter(this, 13));
                }
                return;
        }
    }

    private void onIntervalReset(long millisUntilFinished) {
    }
}
