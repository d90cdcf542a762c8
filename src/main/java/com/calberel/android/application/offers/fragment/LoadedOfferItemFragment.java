/*
 * Builds the view for one loaded offer card. It inflates the loaded-offer item layout, reads the
 * Offer passed in the fragment arguments, wraps it in a MyOfferItemViewModel whose parent is the
 * public viewModel field, and binds that item model to the layout.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.framework.ui.BaseFragment;

import app.offers.databinding.OfferItemBinding;

public class LoadedOfferItemFragment extends BaseFragment {
  public MyCardViewModel viewModel;
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    OfferItemBinding offerItemBinding = (OfferItemBinding)DataBindingUtil.inflate(paramLayoutInflater, 
        R.layout.loaded_offer_list_item, paramViewGroup, false);
    // The arguments Bundle must carry a Serializable Offer under "OFFERS_ITEM". Without any
    // arguments getArguments() returns null and this line throws.
    Offer offer = (Offer)getArguments().getSerializable("OFFERS_ITEM");
    // Nothing in this class sets viewModel, so whoever creates the fragment assigns it before
    // onCreateView. The other item fragments here pass flow code 20; this one passes 21.
    MyOfferItemViewModel myOfferItemViewModel = new MyOfferItemViewModel(getActivity(), this.viewModel, 21);
    myOfferItemViewModel.setOffer(offer);
    offerItemBinding.setViewModel(myOfferItemViewModel);
    return offerItemBinding.getRoot();
  }
}
