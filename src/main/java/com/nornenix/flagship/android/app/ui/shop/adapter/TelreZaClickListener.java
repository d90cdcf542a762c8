/*
 * Opens an offers filter when tapped. In advantage mode it opens the filtered list on the adapter;
 * otherwise it pops the offer dialog off the back stack and reports the choice to the adapter's
 * fragment.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nornenix.flagship.android.app.ui.shop.fragment.ShopOfferDialogFragment;

public final class TelreZaClickListener implements View.OnClickListener {
final String filterName;
final OffersAdapter owner;
public TelreZaClickListener(OffersAdapter owner, String name) {
    this.owner = owner;
    this.filterName = name;
}

@Override
public void onClick(View v) {

    if(owner.isAdvantageMode){

        // Names accepted by containsTelreZa collapse into the single "with Advantage Card"
        // filter.
        if (OffersAdapter.containsTelreZa(filterName)) {
            owner.openFilteredList("with Advantage Card");
        } else {
            owner.openFilteredList(filterName);
        }

    }else{


        FragmentActivity activity = owner.activity;

        // A null activity skips the pop, but the fragment is still notified.
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the dialog's own entry and
            // everything above it are removed.
            fm.popBackStackImmediate(ShopOfferDialogFragment.class.getName(), 1);
        }

        if (OffersAdapter.containsTelreZa(filterName)) {
            owner.fragment.onSelected("with Advantage Card");
        } else {
            owner.fragment.onSelected(filterName);
        }

    }
}
}
