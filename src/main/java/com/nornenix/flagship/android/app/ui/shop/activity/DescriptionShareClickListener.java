/*
 * Opens the delivery details screen on each click, passing the review panel's description text in
 * a new intent under the DescriptionText key.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class DescriptionShareClickListener implements View.OnClickListener {
    public final ReviewPanelActivity reviewActivity;

    public DescriptionShareClickListener(ReviewPanelActivity reviewActivity) {
        this.reviewActivity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        ReviewPanelActivity reviewActivity2 = this.reviewActivity;
        // The text is read when the click happens, so the value the activity holds at that moment
        // is sent.
        intent.putExtra("DescriptionText", reviewActivity2.descriptionText);
        reviewActivity2.getClass();
        LaunchIntentManager.launchDeliveryDetails(reviewActivity2, intent);
    }
}
