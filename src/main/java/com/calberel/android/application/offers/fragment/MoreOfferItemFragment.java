/*
 * Creates the view for a "more offers" list item. It inflates that layout and binds a new
 * MyOfferItemViewModel with flow code 20, whose parent is the host activity's viewModel. No Offer
 * is set on the item model here.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.viewmodel.OfferBaseViewModel;

import app.offers.databinding.OfferItemBindingBase;

public class MoreOfferItemFragment extends OfferBaseFragment<MyOfferItemViewModel> {
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // The parent model is read from MyOffersSummaryActivity, so a view is built only under that
    // host.
    if (getActivity() instanceof MyOffersSummaryActivity) {
      MyOffersSummaryActivity myOffersSummaryActivity = (MyOffersSummaryActivity)getActivity();
      OfferItemBindingBase offerItemBinding = (OfferItemBindingBase)DataBindingUtil.inflate(paramLayoutInflater, 
          R.layout.more_offer_list_item, paramViewGroup, false);
      offerItemBinding.setViewModel(new MyOfferItemViewModel(myOffersSummaryActivity, (OfferBaseViewModel)myOffersSummaryActivity.viewModel, 20));
      return offerItemBinding.getRoot();
    } 
    // Under any other host no view is created, and the fragment shows nothing.
    return null;
  }
}
