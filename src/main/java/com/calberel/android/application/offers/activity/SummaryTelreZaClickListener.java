/*
 * Opens the card screen on the summary activity with the tracking string for this selection
 * whenever the view is clicked, holding the activity strongly.
 */
package com.calberel.android.application.offers.activity;

import android.view.View;

import com.calberel.android.application.offers.R;

public final class SummaryTelreZaClickListener implements View.OnClickListener {
    public final MyOffersSummaryActivity activity;

    public SummaryTelreZaClickListener(final MyOffersSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMyCard(activity.getString(R.string.omnitureOfferTelreZaSelection));
    }
}
