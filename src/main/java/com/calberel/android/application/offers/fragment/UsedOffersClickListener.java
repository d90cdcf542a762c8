/*
 * Switches the card-offers pager to used offers on click: scroll offset reset, toast hidden, a
 * depth transform with factor 0.74 set if the activity is alive, the toast's measured height
 * stored, then the pager adapter rebuilt from the view model's used offers.
 */
package com.calberel.android.application.offers.fragment;

import android.view.View;

import com.calberel.android.application.offers.widget.OverlapViewPager;

public final class UsedOffersClickListener implements View.OnClickListener {
    public final MyCardOffersFragment fragment;

    public UsedOffersClickListener(MyCardOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.scrollOffset = 0;
        this.fragment.binding.toastWidget.setVisibility(View.GONE);
        if (this.fragment.isActivityAlive()) {
            this.fragment.binding.cardPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(this.fragment.getDepthTransform(), 0.74f));
        }
        // The measured height keeps its last value until the next layout pass, so the toast's size
        // before hiding is recorded.
        this.fragment.refreshProgressHeight = this.fragment.binding.toastWidget.getMeasuredHeight();
        MyCardOffersFragment.initPagerAdapter(this.fragment, this.fragment.getViewModel().getUsedOffers());
    }
}
