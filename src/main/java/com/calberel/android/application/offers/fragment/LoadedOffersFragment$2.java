package com.calberel.android.application.offers.fragment;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.OverlapViewPager;

/**
 * Runs once the error toast has been laid out: its height becomes the pager's scroll offset, and
 * the pager is rebuilt with the used offers under it.
 */
final class LoadedOffersFragment$2 implements Runnable {
    public final MyCardOffersFragment fragment;

    public LoadedOffersFragment$2(MyCardOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Set before getDepthTransform, which adds it to the navigation bar height.
        this.fragment.scrollOffset = this.fragment.binding.toastWidget.getMeasuredHeight();
        if (this.fragment.isActivityAlive()) {
            this.fragment.binding.cardPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(this.fragment.getDepthTransform(), 0.74f));
            this.fragment.refreshProgressHeight = 0;
            MyCardOffersFragment.initPagerAdapter(this.fragment, ((MyCardViewModel) this.fragment.getViewModel()).getUsedOffers());
        }
    }
}
