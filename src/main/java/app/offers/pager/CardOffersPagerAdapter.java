/*
 * Feeds a FragmentPagerAdapter with one LoadedOfferItemFragment per entry in the public offers
 * list. Each fragment gets its offer serialized under "OFFERS_ITEM" and the shared viewModel. The
 * constructor does not set offers or viewModel, so both must be assigned before the pager asks for
 * its count or items.
 */
package app.offers.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common2.AppHelper;

import com.calberel.android.application.offers.fragment.LoadedOfferItemFragment;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

import java.util.List;

public final class CardOffersPagerAdapter extends FragmentPagerAdapter {

    public MyCardViewModel viewModel;
    public List offers;

    @Override
    public final void finishUpdate(ViewGroup container) {
        // Only a NullPointerException from committing the transaction is caught and dropped; other
        // exceptions still propagate.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            String defaultText = AppHelper.defaultText;
        }
    }

    @Override
    public final int getCount() {
        return this.offers.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Offer offer = (Offer) this.offers.get(position);
        MyCardViewModel viewModel = this.viewModel;
        LoadedOfferItemFragment fragment = new LoadedOfferItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("OFFERS_ITEM", offer);
        fragment.setArguments(args);
        // viewModel is handed over as a field outside the Bundle, so only the offer travels in the
        // saved arguments.
        fragment.viewModel = viewModel;
        return fragment;
    }

    public CardOffersPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
