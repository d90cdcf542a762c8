/*
 * Keeps the tutorial activity's page button in step with the selected pager page by forwarding
 * every selection, holding the activity strongly; scroll callbacks do nothing.
 */
package com.calberel.android.application.offers.activity;

import androidx.viewpager.widget.ViewPager;

public final class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MyOffersTutorialActivity activity;

    public TutorialPageChangeListener(MyOffersTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public final void onPageSelected(int position) {
        final MyOffersTutorialActivity activity = this.activity;
        // If this listener is on the same pager, setCurrentItem in TutorialNextClickListener also
        // triggers this method, so one click can update the button twice.
        activity.updatePageButton(position);
    }
}
