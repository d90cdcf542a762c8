/*
 * Serves pager pages from a caller-supplied Vector of fragments. Every pagerType, 0 or otherwise,
 * returns the vector's size as the count and its element at the position as the item, so changes
 * to the vector alter the pages.
 */
package com.calberel.android.application.offers.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Vector;

public final class OfferPagerAdapter extends FragmentPagerAdapter {
    public final int pagerType;
    public final Vector fragments;

    public OfferPagerAdapter(FragmentManager fm, Vector fragments, int pagerType) {
        super(fm);
        this.pagerType = pagerType;
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        switch (pagerType) {
            default: {
                return fragments.size();
            }
            case 0: {
                return fragments.size();
            }
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (pagerType) {
            default: {
                // position must be in [0, size) and each element must be a Fragment, or get and
                // the cast throw.
                return (Fragment) fragments.get(position);
            }
            case 0: {
                return (Fragment) fragments.get(position);
            }
        }
    }
}
