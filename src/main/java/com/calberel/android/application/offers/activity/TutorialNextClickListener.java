/*
 * Each click moves the tutorial pager forward one page with smooth scrolling and refreshes the
 * page button, and on the last page opens the offer summary instead.
 */
package com.calberel.android.application.offers.activity;

import android.view.View;

public final class TutorialNextClickListener implements View.OnClickListener {

    public final MyOffersTutorialActivity activity;

    public TutorialNextClickListener(MyOffersTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // items is the last page index. Example: 3 pages give 2, so clicks on pages 0 and 1
        // advance while page 2 opens the summary; an empty adapter gives -1 and opens it at once.
        final int items = activity.viewPager.getAdapter().getCount() - 1;
        if (activity.viewPager.getCurrentItem() < items) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
            activity.updatePageButton(activity.viewPager.getCurrentItem());
        } else {
            activity.openOfferSummary();
        }
    }
}
