/*
 * Handles the view-offers button on a tutorial page: it reports a tracking event labelled by a
 * string resource of the owning adapter's activity, then hands control to that activity's offer
 * summary.
 */
package app.offers.pager;

import android.view.View;

import app.common2.AppHelper;

import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.application.offers.R;

public final class ViewOffersClickListener implements View.OnClickListener {

    public final TutorialPagerAdapter owner;

    @Override
    public void onClick(final View v) {
        final TutorialPagerAdapter owner = this.owner;
        final String profileTrack = owner.activity.getString(R.string.omnitureMyOffersViewOffers);
        owner.activity.getApplication();
        String defaultText = AppHelper.defaultText;
        // The event is sent before openOfferSummary is called. The null arguments carry no extra data.
        TrackingUtils.trackEvent(profileTrack, null, null, null);
        this.owner.activity.openOfferSummary();
    }

    /**
     * The adapter is kept so that its activity is read at click time, not at construction.
     */
    public ViewOffersClickListener(final TutorialPagerAdapter owner) {
        this.owner = owner;
    }
}
