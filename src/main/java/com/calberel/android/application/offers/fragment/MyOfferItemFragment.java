/*
 * Shows one offer in the "just for me" list and hosts an OfferProductImageFragment in its image
 * area. newInstance builds the item model up front and also stores the Offer in the arguments. If
 * the fragment is recreated without its model, onCreateView rebuilds it from the host
 * MyOffersSummaryActivity. The view is bound to that model, and a new image child fragment gets
 * the same model before it replaces the contents of image_container.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.viewmodel.OfferBaseViewModel;

import java.util.List;

import app.offers.databinding.MyOfferItemBinding;

public class MyOfferItemFragment extends OfferBaseFragment<MyOfferItemViewModel> {
  public MyOfferItemBinding binding;
  
  /**
   * Sets the model field directly with flow code 20, the top-picks flag and offer-detail false. A
   * plain field does not survive fragment recreation, so the offer also goes into the arguments.
   */
  public static MyOfferItemFragment newInstance(Offer paramOffer, FragmentActivity paramFragmentActivity, MyOfferViewModel paramMyOfferViewModel, boolean paramBoolean) {
    MyOfferItemFragment myOfferItemFragment = new MyOfferItemFragment();
    MyOfferItemViewModel myOfferItemViewModel = new MyOfferItemViewModel(paramFragmentActivity, paramMyOfferViewModel, 20);
    myOfferItemViewModel.setOffer(paramOffer);
    myOfferItemViewModel.setTopPicksOffer(paramBoolean);
    myOfferItemViewModel.setIsOfferDetail(false);
    myOfferItemFragment.viewModel = myOfferItemViewModel;
    Bundle bundle = new Bundle();
    bundle.putSerializable("offer_data_key", paramOffer);
    myOfferItemFragment.setArguments(bundle);
    return myOfferItemFragment;
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // Rebuilds the model only when none exists and the host is MyOffersSummaryActivity. The
    // rebuilt model gets the offer, but neither the top-picks nor the detail flag is set.
    if (getViewModel() == null && getActivity() instanceof MyOffersSummaryActivity) {
      MyOffersSummaryActivity myOffersSummaryActivity = (MyOffersSummaryActivity)getActivity();
      MyOfferItemViewModel myOfferItemViewModel = new MyOfferItemViewModel(myOffersSummaryActivity, (OfferBaseViewModel)myOffersSummaryActivity.viewModel, 20);
      myOfferItemViewModel.setOffer((Offer)getArguments().getSerializable("offer_data_key"));
      this.viewModel = myOfferItemViewModel;
    } 
    this.binding = (MyOfferItemBinding)DataBindingUtil.inflate(paramLayoutInflater, 
        R.layout.justforme_list_item, paramViewGroup, false);
    // A failure while binding the model is logged, and the method carries on returning the view.
    try {
      this.binding.setViewModel(getViewModel());
    } catch (Exception exception) {
      StoreUtils.logError(exception, "MyOfferItemFragment");
    } 
    // Skipped when getViewModel() is null, since instanceof is false for null.
    if (this.binding.frameLayout != null && getViewModel() instanceof MyOfferItemViewModel) {
      MyOfferItemViewModel myOfferItemViewModel = getViewModel();
      // A new image fragment is created on each call, with the shared item model and flow 20 in
      // its arguments.
      OfferProductImageFragment offerProductImageFragment = new OfferProductImageFragment();
      offerProductImageFragment.viewModel = myOfferItemViewModel;
      Bundle bundle = new Bundle();
      bundle.putInt("offer_flow_key", 20);
      offerProductImageFragment.setArguments(bundle);
      // Image children already in the child manager are pointed at the current model before the
      // replace below.
      List<Fragment> list = getChildFragmentManager().getFragments();
      if (list != null)
        for (Fragment fragment : list) {
          if (fragment != null && fragment instanceof OfferProductImageFragment)
            ((OfferProductImageFragment)fragment).viewModel = getViewModel(); 
        }  
      // replace leaves only the new image fragment in image_container. commit schedules the change
      // rather than running it at once.
      getChildFragmentManager().beginTransaction().replace(
          R.id.image_container, 
          (Fragment)offerProductImageFragment).commit();
    } 
    return this.binding.getRoot();
  }
}
