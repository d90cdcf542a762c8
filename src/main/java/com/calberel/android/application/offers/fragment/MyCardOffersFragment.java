/*
 * Shows the user's loaded card offers as an overlapping vertical pager, or an empty or error
 * state, and sends analytics events. onCreateView registers stateListener on the MyCardViewModel,
 * inflates the layout, configures the pager and caches the error and last-updated views. The
 * listener then changes the layout as the model's state changes, reusing showServiceStatus and the
 * pagerAdapter field. onViewCreated forces a failed status when the device is offline and renders
 * the current status, while onStart and onResume mark and end the timer taken from the arguments.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyCardLandingActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontTextView;

import java.util.List;

import app.offers.databinding.MyCardPagerBinding;
import app.context.CookieHelper;
import app.common2.AppHelper;
import app.storeutil.AppUtils;
import app.offers.pager.CardOffersPagerAdapter;

public class MyCardOffersFragment extends OfferBaseFragment<MyCardViewModel> implements OverlapViewPager.OnPageWidthListner {
  /**
   * Read from the arguments under "BTT_TIMER". It is marked interactive in onStart and ended in
   * onResume.
   */
  public Timer bttTimer;
  
  public MyCardPagerBinding binding;
  
  public TextView errorMessage;
  
  public TextView errorTitle;
  
  public FontTextView lastUpdatedText;
  
  public final MyCardOffersStateListener stateListener = new MyCardOffersStateListener(this);
  
  /**
   * Flow code that TelreZaUtils derives from the launching intent. Codes 14 and 18 each choose
   * their own analytics event names; any other value sends no event.
   */
  public int offerFlow;
  
  /**
   * Stays null until the first non-empty used-offers list arrives or initPagerAdapter runs.
   * getPageWidth reads its offers, so it must be set before the pager asks for widths.
   */
  public CardOffersPagerAdapter pagerAdapter;
  
  /**
   * Added to the height passed into getPageWidth. In this class it is only ever reset to zero.
   */
  public int refreshProgressHeight;
  
  public int scrollOffset = 0;
  
  /**
   * Builds a new adapter over the given offers and the fragment's model and attaches it to the
   * pager, replacing any earlier adapter. binding must already be inflated.
   */
  public static void initPagerAdapter(MyCardOffersFragment fragment, List offers) {
    CardOffersPagerAdapter adapter = new CardOffersPagerAdapter(fragment.getActivity().getSupportFragmentManager());
    fragment.pagerAdapter = adapter;
    MyCardViewModel model = fragment.getViewModel();
    adapter.offers = offers;
    adapter.viewModel = model;
    fragment.binding.cardPager.setAdapter(fragment.pagerAdapter);
  }
  
  /**
   * Renders a failure status from the model. With no stored offer cache time, the left error panel
   * shows the title and message from CheckoutHelper. Otherwise the toast carries the message
   * instead. Nothing happens for a null status or when getActivity() is null. The analytics event
   * is still sent when binding is null.
   */
  public final void showServiceStatus(ServiceStatus paramServiceStatus) {
    if (paramServiceStatus != null && getActivity() != null) {
      final MyCardPagerBinding binding = this.binding;
      String str1;
      String str2;
      if (binding != null) {
        UsedOffersClickListener usedOffersClickListener = new UsedOffersClickListener(this);
        binding.toastWidget.setOnCloseListener(usedOffersClickListener);
        Pair<String, String> pair = CheckoutHelper.getOfferErrorMessages(paramServiceStatus, getActivity());
        // The bottom layout is hidden in both error presentations.
        binding.bottomLayout.setVisibility(View.GONE);
        // Without a stored cache time the error layout is shown, otherwise only the toast message
        if (PreferenceStore.getLong(CookieHelper.application, "common_offer_cache_time") == 0L) {
          binding.toastWidget.setToastVisibility(View.GONE);
          binding.rightLayout.setVisibility(View.GONE);
          binding.leftLayout.setVisibility(View.VISIBLE);
          this.errorTitle.setText((CharSequence)pair.first);
          this.errorMessage.setText((CharSequence)pair.second);
        } else {
          binding.leftLayout.setVisibility(View.GONE);
          // The no-internet text replaces the helper's message only when the code equals the
          // offer_details_error_code_52 resource.
          if (paramServiceStatus.getErrorCode().equals(getString(R.string.offer_details_error_code_52))) {
            binding.toastWidget.setTextMessage(getString(R.string.my_card_no_internet_message));
          } else {
            binding.toastWidget.setTextMessage(pair.second);
          } 
          // The runnable is posted only if the toast is already visible. It runs 50 ms later on
          // the calling thread's looper.
          if (binding.toastWidget.getVisibility() == View.VISIBLE) {
            Handler handler = new Handler();
            LoadedOffersFragment$2 loadedOffersFragment$2 = new LoadedOffersFragment$2(this);
            handler.postDelayed((Runnable)loadedOffersFragment$2, 50L);
          } 
        } 
      } 
      if (this.offerFlow == 14) {
        str1 = getActivity().getString(R.string.omnitureErrorMyCardTelreZaError);
        getActivity().getApplication();
        String str = AppHelper.defaultText;
        TrackingUtils.trackEvent(str1, null, null, null);
      } else if (this.offerFlow == 18) {
        str2 = getActivity().getString(R.string.omnitureErrorOffersTelreZaError);
        getActivity().getApplication();
        String str = AppHelper.defaultText;
        TrackingUtils.trackEvent(str2, null, null, null);
      } 
    } 
  }
  
  /**
   * Gives the fraction of the pager that a page takes. Every page except the last gets the item
   * height divided by the second argument plus refreshProgressHeight, passed through
   * roundToDecimals with factor 1000.0. The last page takes 1.0. Example: a 300 px item, a second
   * argument of 900 and an offset of 100 give 300 / 1000 = 0.3 before rounding.
   */
  @Override
  public final float getPageWidth(int paramInt1, int paramInt2) {
    if (paramInt1 != this.pagerAdapter.offers.size() - 1) {
      paramInt1 = getActivity().getResources().getDimensionPixelSize(R.dimen.loaded_offer_item_height);
      paramInt2 += this.refreshProgressHeight;
      float f = paramInt1;
      return 
        DeviceUtils.roundToDecimals(1000.0, f / paramInt2);
    } 
    return 1.0F;
  }
  
  /**
   * Divides the navigation bar height plus scrollOffset by the item height, passes the ratio
   * through roundToDecimals with factor 100.0, then adds the fixed -1.802. Example: a 120 px bar,
   * offset 0 and a 300 px item give 0.4 before that shift.
   */
  public final float getDepthTransform() {
    int i = DeviceUtils.getNavigationBarHeight(getActivity());
    int j = getActivity().getResources().getDimensionPixelSize(R.dimen.loaded_offer_item_height);
    int k = this.scrollOffset;
    float f2 = (i + k);
    float f1 = j;
    return DeviceUtils.roundToDecimals(100.0, f2 / f1) + -1.802F;
  }

  /**
   * Zeroes the offset that getPageWidth adds to the height.
   */
  @Override
  public final void resetRefreshProgressHeight() {
    this.refreshProgressHeight = 0;
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // The listener is registered before binding is inflated, so it checks binding for null before
    // touching views.
    getViewModel().addOnStatePropertyChangeListener(this.stateListener);
    this.bttTimer = (Timer)getArguments().getParcelable("BTT_TIMER");
    this.binding = (MyCardPagerBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.loaded_offers_layout, paramViewGroup, false);
    this.binding.setViewModel(getViewModel());
    // Taken from the activity's launching intent rather than from the fragment arguments.
    this.offerFlow = TelreZaUtils.getTelreZaFlow(getActivity().getIntent());
    View view = this.binding.getRoot();
    // Turning off clip-to-padding together with the page margin lets neighbouring pages draw
    // inside the pager's padding.
    this.binding.cardPager.setClipToPadding(false);
    this.binding.cardPager.setPageMargin((int)getResources().getDimension(R.dimen.offer_list_padding_bottom));
    // The depth value is computed once here, so later changes to scrollOffset do not reach this
    // transformer.
    OverlapViewPager.VerticalDepthPageTransformer verticalDepthPageTransformer = new OverlapViewPager.VerticalDepthPageTransformer(getDepthTransform(), 0.74f);
    this.binding.cardPager.setPageTransformer(true, verticalDepthPageTransformer);
    // Registers this fragment as the pager's page-width callback.
    this.binding.cardPager.setOnPageWidthListner(this);
    // These views are looked up directly rather than through the binding. showServiceStatus and
    // the state listener write to them.
    this.lastUpdatedText = (FontTextView)view.findViewById(R.id.text_last_updated);
    this.errorTitle = (TextView)view.findViewById(R.id.error_title);
    this.errorMessage = (TextView)view.findViewById(R.id.error_message);
    return this.binding.getRoot();
  }
  
  @Override
  public final void onResume() {
    View view;
    super.onResume();
    // The host's root view is only available from MyCardLandingActivity; under other hosts the
    // feedback form receives null.
    if (getActivity() instanceof MyCardLandingActivity) {
      view = ((MyCardLandingActivity)getActivity()).binding.getRoot();
    } else {
      view = null;
    } 
    d_2 passiveForm = FeedbackController.buildPassiveForm(getActivity());
    passiveForm.d = this.binding.getRoot();
    passiveForm.e = view;
    passiveForm.g = getChildFragmentManager();
    // The "MyOffers" screen is reported only after the form has this root, the host root and the
    // child fragment manager.
    passiveForm.p().onScreenChanged("MyOffers");
    // The timer is ended on every resume, after onStart has marked it interactive.
    app.navigation2.AppUtils.endTimer(this.bttTimer);
  }
  
  @Override
  public final void onStart() {
    super.onStart();
    app.navigation2.AppUtils.markTimerInteractive(this.bttTimer);
  }
  
  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    // When offline, a failed status is written into the model first, so the next line renders that
    // failure.
    if (!AppHelper.isNetworkConnected(getActivity()))
      getViewModel().getmServiceStatus().set(AppUtils.newFailedStatus52()); 
    // Renders whatever status the model holds; a null status leaves the views untouched.
    showServiceStatus(getViewModel().getServiceStatus());
  }
}
