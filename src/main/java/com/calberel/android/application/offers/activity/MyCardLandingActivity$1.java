/*
 * Runnable posted onto the landing view pager that, when the main thread reaches it, runs the
 * activity's page-selected handling again for whichever item the pager then shows.
 */
package com.calberel.android.application.offers.activity;

final class MyCardLandingActivity$1 implements Runnable {
    public final MyCardLandingActivity activity;

    public MyCardLandingActivity$1(MyCardLandingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        final MyCardLandingActivity activity = this.activity;
        activity.pageChangeListener.onPageSelected(activity.binding.landingViewPager.getCurrentItem());
    }
}
