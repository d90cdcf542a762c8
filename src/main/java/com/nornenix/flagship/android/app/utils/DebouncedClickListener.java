/*
 * Opens the owner's feedback form on click, ignoring clicks that come within one second of the
 * last accepted one.
 */
package com.nornenix.flagship.android.app.utils;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final FeedbackController owner;

    public DebouncedClickListener(FeedbackController feedbackController) {
        this.owner = feedbackController;
    }

    @Override
    public void onClick(View view) {
        // lastCampaignTime is static, so every listener shares the one-second window. For example,
        // after a click accepted at 5000 ms, a click at 6000 is ignored (a gap of 1000 is not
        // above 1000) and one at 6001 opens the form.
        if (SystemClock.elapsedRealtime() - FeedbackController.lastCampaignTime > 1000) {
            FeedbackController.lastCampaignTime = SystemClock.elapsedRealtime();
            FeedbackController feedbackcontroller = this.owner;
            feedbackcontroller.openFeedbackForm(feedbackcontroller.campaignId, feedbackcontroller.anchorView, feedbackcontroller.bannerView);
        }
    }
}
