/*
 * Reacts to load-state codes from the view model of an OfferProductImageFragment. It animates the
 * load icon, stores a first-loaded flag, sends analytics events and shows errors. The fragment is
 * held weakly, so nothing happens once it has been collected. Each handled case does its UI and
 * tracking work only while the fragment has an activity.
 */
package com.calberel.android.application.offers.fragment;

import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.calberel.android.application.utils.TrackingUtils;

import java.lang.ref.WeakReference;

import app.context.CookieHelper;
import app.common2.AppHelper;

public final class MyOfferLoadStateListener extends BaseViewModel.OnStatePropertyChangeListener {
  /**
   * A weak reference lets the fragment be collected while this listener is still registered.
   */
  public final WeakReference<OfferProductImageFragment> fragmentRef;
  
  public MyOfferLoadStateListener(OfferProductImageFragment paramOfferProductImageFragment) {
    this.fragmentRef = new WeakReference<>(paramOfferProductImageFragment);
  }
  
  @Override
  public final void onStateChanged(int paramInt) {
    OfferProductImageFragment offerProductImageFragment = this.fragmentRef.get();
    if (offerProductImageFragment != null)
      switch (paramInt) {
        // Other codes are ignored.
        default:
          return;
        // Load started: tracks the selection and starts the icon animation. The fragment's binding
        // must already be inflated.
        case 10:
          if (offerProductImageFragment.getActivity() != null) {
            String str = offerProductImageFragment.getActivity().getString(R.string.omnitureOfferLoadCouponSelection);
            offerProductImageFragment.getActivity().getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(str, null, null, null);
            offerProductImageFragment.binding.loadLayout.startOfferLoadIconAnimation();
          } 
          return;
        // Load succeeded: animates the icon, saves 1 under "PS_STORE_FIRST_LOADED_OFFER", and
        // tracks success with "Coupon_Viewed".
        case 11:
          if (offerProductImageFragment.getActivity() != null) {
            MyOfferLoadIcon myOfferLoadIcon = offerProductImageFragment.binding.loadLayout;
            myOfferLoadIcon.animateFab(myOfferLoadIcon);
            PreferenceStore.save(CookieHelper.application, 1, "PS_STORE_FIRST_LOADED_OFFER");
            String str = offerProductImageFragment.getString(R.string.omnitureOfferLoadCouponSuccessSelection);
            offerProductImageFragment.getActivity().getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(str, "Coupon_Viewed", null, null);
          } 
          return;
        // Load failed: the status is read before the activity check. The failure is then tracked,
        // the action views are updated with false, and the error is shown over the activity.
        case 12: {
          ServiceStatus serviceStatus = offerProductImageFragment.getViewModel().getServiceStatus();
          if (offerProductImageFragment.getActivity() != null) {
            String str = offerProductImageFragment.getString(R.string.omnitureOfferLoadCouponErrorSelection);
            offerProductImageFragment.getActivity().getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(str, "Coupon_Viewed", null, null);
            offerProductImageFragment.updateActionViews(false);
            app.helper.AppHelper.INSTANCE.showOfferError(serviceStatus, offerProductImageFragment.getActivity());
          } 
          return;
        }
      }  
  }
}
