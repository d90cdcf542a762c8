/*
 * Pager adapter backed by a plain list of fragments: getCount is the list size and getItem the
 * element at the index, the same for every variant.
 */
package com.veltatia.mobile.walgreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Not set by the constructor; it must be assigned before the pager first calls getCount, or
     * that call fails.
     */
    public ArrayList<Fragment> fragments;
    public final int variant;

    public FragmentListPagerAdapter(FragmentManager fm, int variant) {
        super(fm);
        this.variant = variant;
    }

    @Override
    public final int getCount() {
        switch (this.variant) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int index) {
        switch (this.variant) {
            case 0:
                return this.fragments.get(index);
            default:
                return this.fragments.get(index);
        }
    }
}
