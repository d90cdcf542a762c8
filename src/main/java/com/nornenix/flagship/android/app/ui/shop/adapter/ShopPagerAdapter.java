/*
 * FragmentStatePagerAdapter with two layouts, chosen by the constructor. Mode 0 builds one
 * ProductImageFragment per carousel entry; each gets the whole list, its entry and position, and
 * the flag, product id and screen name. Mode 1 builds three fixed tabs from items, tertiary and
 * secondary, with titles taken from a String array. The one-argument constructor leaves those
 * fields null, so they must be set before pages are requested.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.inbox2.EventsFragment;
import app.inbox2.InspirationFragment;
import app.inbox2.InboxMessageRowHolder;
import com.nornenix.flagship.android.app.ui.shop.fragment.ProductImageFragment;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShopPagerAdapter extends FragmentStatePagerAdapter {

    // 0: product image carousel, otherwise the three fixed tabs
    public final int mode;

    /**
     * Carousel entries in mode 0; in mode 1, the list given to the first tab.
     */
    public ArrayList items;

    /**
     * A Boolean in mode 0 and the third tab's list in mode 1; the casts in getItem throw
     * ClassCastException when the type does not match the mode.
     */
    public Serializable secondary;

    public Serializable tertiary;

    /**
     * A String screen name in mode 0; in mode 1 a String[] with at least three tab titles.
     */
    public Serializable titles;

    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
        mode = 1;
    }

    public ShopPagerAdapter(FragmentManager fm,ArrayList items,Boolean secondary,String tertiary,String titles) {
        super(fm);
        mode = 0;
        this.items=items;
        this.secondary=secondary;
        this.tertiary=tertiary;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {

        if(mode==0) {
            CarouselDataModel data = (CarouselDataModel) items.get(position);
            items.size();
            Fragment fragment = new ProductImageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("complete_data_list_source", items);
            bundle.putSerializable("data_source", data);
            bundle.putInt("image_position", position);
            bundle.putBoolean("navigate_from", (Boolean)secondary);
            bundle.putString("product_id", (String)tertiary);
            bundle.putString("page_screen", (String)titles);
            fragment.setArguments(bundle);
            return fragment;
        }

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new InboxMessageRowHolder();
                Bundle bundle = new Bundle();
                bundle.putSerializable("New\nProducts", items);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new EventsFragment();
                Bundle b = new Bundle();
                b.putSerializable("Events", (ArrayList)tertiary);
                fragment.setArguments(b);

                break;
            case 2:
                fragment = new InspirationFragment();
                Bundle bu = new Bundle();
                bu.putSerializable("Inspiration", (ArrayList)secondary);
                fragment.setArguments(bu);
                break;

        }

        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mode==1) {
            return ((String[])titles)[position];
        }else  {
            // Carousel pages have no titles; the base PagerAdapter returns null here.
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        if(mode==0) {
            // The carousel page count follows items, so items must be non-null in mode 0.
            return items.size();
        }else  {
            return 3;
        }

    }

}
