/*
 * Turns MyCardViewModel state codes into layout changes on MyCardOffersFragment. The fragment owns
 * this listener and registers it on its model. The listener reads and writes the fragment's
 * binding, text views, pagerAdapter and offerFlow directly. State 10 shows the bottom layout, 11
 * chooses between the offer pager and the empty layout, 12 delegates to showServiceStatus, and 13
 * asks the model for the offer summary.
 */
package com.calberel.android.application.offers.fragment;

import android.view.View;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.utils.TrackingUtils;

import java.util.List;

import app.common2.AppHelper;
import app.offers.pager.CardOffersPagerAdapter;

public final class MyCardOffersStateListener extends BaseViewModel.OnStatePropertyChangeListener {
  /**
   * Held strongly, while the fragment keeps this listener in a final field, so each references the
   * other.
   */
  public final MyCardOffersFragment fragment;
  
  public MyCardOffersStateListener(MyCardOffersFragment paramMyCardOffersFragment) {
    this.fragment = paramMyCardOffersFragment;
  }
  
  /**
   * Unknown codes do nothing. Case 13 breaks out of the switch to reach the request at the end.
   */
  @Override
  public final void onStateChanged(int paramInt) {
    MyCardOffersFragment myCardOffersFragment = this.fragment;
    switch (paramInt) {
      default:
        return;
      // Shows the bottom layout, and is ignored before the view exists.
      case 10:
        if (this.fragment.binding != null) {
          this.fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
          return;
        } 
        return;
      // Hides the bottom and left layouts and shows the toast only while offline. It then chooses
      // between the pager and the empty state.
      case 11:
        List<Offer> list = this.fragment.getViewModel().getUsedOffers();
        if (this.fragment.binding != null) {
          this.fragment.binding.bottomLayout.setVisibility(View.GONE);
          this.fragment.binding.leftLayout.setVisibility(View.GONE);
          if (!AppHelper.isNetworkConnected(this.fragment.getActivity())) {
            this.fragment.binding.toastWidget.setVisibility(View.VISIBLE);
          } else {
            this.fragment.binding.toastWidget.setVisibility(View.GONE);
          } 
          // A null or empty list goes to the empty state below.
          if (list != null && !list.isEmpty()) {
            this.fragment.binding.rightLayout.setVisibility(View.GONE);
            this.fragment.binding.actionButton.setVisibility(View.GONE);
            this.fragment.binding.cardPager.setVisibility(View.VISIBLE);
            // lastUpdatedText is only assigned in onCreateView, alongside binding, so a non-null
            // binding means it is set.
            if (this.fragment.getViewModel().isLastUpdateTextRequire()) {
              this.fragment.lastUpdatedText.setVisibility(View.VISIBLE);
            } else {
              this.fragment.lastUpdatedText.setVisibility(View.GONE);
            } 
            // The first data creates and attaches the adapter. Later updates reuse it and call
            // notifyDataSetChanged.
            if (this.fragment.pagerAdapter == null) {
              this.fragment.pagerAdapter = new CardOffersPagerAdapter(this.fragment.getActivity().getSupportFragmentManager());
              this.fragment.pagerAdapter.offers = list;
              this.fragment.pagerAdapter.viewModel = this.fragment.getViewModel();
              this.fragment.binding.cardPager.setAdapter(this.fragment.pagerAdapter);
              return;
            } 
            this.fragment.pagerAdapter.offers = list;
            this.fragment.pagerAdapter.viewModel = this.fragment.getViewModel();
            this.fragment.pagerAdapter.notifyDataSetChanged();
            return;
          } 
          // Empty state: a no-loaded-offers event is tracked for flows 14 and 18, then the right
          // layout and action button replace the pager.
          if (this.fragment.offerFlow == 14) {
            String str = this.fragment.getActivity().getString(R.string.omnitureMyCardAdvantageNoLoadedOffersSelection);
            this.fragment.getActivity().getApplication();
            TrackingUtils.trackEvent(str, null, null, null);
          } else if (this.fragment.offerFlow == 18) {
            String str = this.fragment.getActivity().getString(R.string.omnitureOffersAdvantageNoLoadedOffersSelection);
            this.fragment.getActivity().getApplication();
            TrackingUtils.trackEvent(str, null, null, null);
          } 
          this.fragment.binding.rightLayout.setVisibility(View.VISIBLE);
          this.fragment.binding.actionButton.setVisibility(View.VISIBLE);
          this.fragment.binding.cardPager.setVisibility(View.GONE);
          this.fragment.lastUpdatedText.setVisibility(View.GONE);
          return;
        } 
        return;
      case 12:
        myCardOffersFragment.showServiceStatus(this.fragment.getViewModel().getServiceStatus());
        return;
      case 13:
        break;
    } 
    // Reached only from case 13, since every other case returns inside the switch.
    this.fragment.getViewModel().requestOfferSummary();
  }
}
