/*
 * Drives a FragmentStatePagerAdapter over offers held by MyOfferViewModel, with the mode fixed at
 * construction choosing the list. Mode 0 pages through the just-for-me offers and may append one
 * MoreOfferItemFragment at the end; any other mode pages through top picks. Pages are rebuilt from
 * the view model on each request, and every page reports POSITION_NONE, so a data-set change
 * recreates all of them.
 */
package app.offers.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.common2.AppHelper;

import com.calberel.android.application.offers.fragment.MoreOfferItemFragment;
import com.calberel.android.application.offers.fragment.MyOfferItemFragment;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;

public final class OfferPagerAdapter extends FragmentStatePagerAdapter {

    public final int mode;
    public final MyOfferViewModel viewModel;
    public final FragmentActivity activity;

    @Override
    public final void finishUpdate(ViewGroup container) {
        // Failures while committing the pending fragment transaction are swallowed.
        switch (this.mode) {
            // Mode 0 catches any Exception, while the other modes catch only NullPointerException.
            case 0:
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                    String defaultText = AppHelper.defaultText;
                }
                return;
            default:
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException e) {
                    String defaultText = AppHelper.defaultText;
                }
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0: {
                int size = this.viewModel.getJustForMeOffers().size();
                // Example: 3 offers with isShowViewLoadOffers true gives 4 pages, the last being
                // the load-more page.
                return this.viewModel.isShowViewLoadOffers() ? size + 1 : size;
            }
            default:
                return this.viewModel.getTopPicksOffers().size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (mode) {
            case 0: {
                Fragment fragment;
                int size = this.viewModel.getJustForMeOffers().size();
                MyOfferViewModel myOfferViewModel = this.viewModel;
                // The extra page sits at index size, one past the last offer, e.g. position 3 when
                // there are 3 offers.
                if (position == size) {
                    fragment = new MoreOfferItemFragment();
                    fragment.setArguments(new Bundle());
                } else {
                    Offer offer = myOfferViewModel.getJustForMeOffers().get(position);
                    // The flags are written onto the Offer object itself before the fragment is
                    // built: just-for-me offers become clippable and not top picks.
                    offer.setOfferClippable(true);
                    offer.setTopPickOffer(false);
                    fragment = MyOfferItemFragment.newInstance(offer, this.activity, myOfferViewModel, false);
                }
                return fragment;
            }
            default: {
                MyOfferViewModel myOfferViewModel = this.viewModel;
                Offer offer = myOfferViewModel.getTopPicksOffers().get(position);
                // Top picks get the top-pick flag and true as the last newInstance argument, and
                // their clippable flag is left unchanged.
                offer.setTopPickOffer(true);
                return MyOfferItemFragment.newInstance(offer, this.activity, myOfferViewModel, true);
            }
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        switch (mode) {
            case 0:
                // POSITION_NONE in both modes makes the state adapter destroy and recreate every
                // page when notifyDataSetChanged runs, so changed offer lists are redrawn.
                return PagerAdapter.POSITION_NONE;
            default:
                return PagerAdapter.POSITION_NONE;
        }
    }

    public OfferPagerAdapter(FragmentManager fm, MyOfferViewModel myOfferViewModel, FragmentActivity fragmentActivity, int mode) {
        super(fm);
        this.mode = mode;
        this.viewModel = myOfferViewModel;
        this.activity = fragmentActivity;
    }
}
