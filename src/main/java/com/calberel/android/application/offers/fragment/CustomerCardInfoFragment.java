/*
 * Shows the customer's card screen: the card itself, which can flip between a front and a back
 * view, plus a child AndroidPayFragment. A listener on the shared MyCardViewModel switches the
 * loading view, the toast and an error dialog as state codes arrive. Pull-to-refresh requests the
 * offer summary again, or shows a no-internet status, based on connectivity and a cache time kept
 * in PreferenceStore. The fragment registers with EventBus in onViewCreated so String events can
 * toggle a mask overlay, and it unregisters in onDestroy. Several methods cast the host to
 * MyCardLandingActivity, so the fragment only works inside that activity.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyCardLandingActivity;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.cui.Alert;

import analytics.AnalyticsTracker;
import appcontext.AppContextHolder;
import modules.framework.base.common.logging.LogUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import core.platform.android.modules.offers.animation.CardFlipAnimator;
import core.platform.android.modules.offers.databinding.FragmentCustomerInfoBinding;
import core.platform.android.modules.offers.fragment.AndroidPayFragment;
import com.calberel.android.application.model.PreferenceStore;

import de.greenrobot.event.EventBus;

public class CustomerCardInfoFragment extends OfferBaseFragment<MyCardViewModel> implements SwipeRefreshLayout.OnRefreshListener {
    public FragmentCustomerInfoBinding binding;
    public View cardBackView, cardFrontView;
    public FrameLayout androidPayContainer;
    public ViewGroup cardContainer;
    /**
     * Stays empty until the end of onViewCreated. onEvent rejects empty messages first, so until
     * then every event hides the mask.
     */
    public String maskTag = "";
    /**
     * Taken from the "BTT_TIMER" argument. onStart marks it interactive and onResume ends it;
     * onStart always runs before onResume.
     */
    public Timer lorvofenTimer;
    /**
     * Registered in onCreateView before the binding is inflated, which is why the branches check
     * binding for null. Codes other than 10, 11 and 12 are ignored.
     */
    public final BaseViewModel.OnStatePropertyChangeListener statePropertyListener = new BaseViewModel.OnStatePropertyChangeListener() {
        @Override
        public void onStateChanged(int i) {
            switch (i) {
                case 10:
                    if(binding!=null){
                        binding.toastView.setToastVisibility(View.GONE);
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    CustomerInfo customerInfo = getViewModel().getCustomerInfo();
                    if(binding==null || getActivity() == null) return;
                    binding.loadingView.setVisibility(View.GONE);
                    binding.swipeRefresh.setEnabled(true);
                    // Re-evaluates the data-bound fields of the layout, which is bound to this
                    // same view model.
                    getViewModel().notifyChange();
                    // The loading view is hidden and refresh enabled even when the points data is
                    // missing. The dialog only adds the error message on top.
                    if(TextUtils.isEmpty(customerInfo.getPoints()) || TextUtils.isEmpty(customerInfo.getPointsVal()) ){
                        Alert.showCustomDialog(getActivity(),null,getString(R.string.my_card_error_message),getString(R.string.alert_ok),null,null,null);
                    }
                    break;
                case 12:
                    showServiceStatus(getViewModel().getServiceStatus());
                    break;
            }
        }
    };

    /**
     * Rebuilds the container with the front view visible and the back view gone, then schedules
     * one flip. It returns without changes until both card views and the container exist. Clearing
     * every pending callback on the activity's handler first means repeated calls do not stack
     * flips.
     */
    public void setupCardViews() {
        if (cardContainer == null || cardFrontView == null || cardBackView == null)
            return;
        ((MyCardLandingActivity) getActivity()).handler.removeCallbacksAndMessages(null);
        cardContainer.removeAllViews();
        cardBackView.setVisibility(View.GONE);
        cardFrontView.setVisibility(View.VISIBLE);
        cardContainer.addView(cardFrontView);
        cardContainer.addView(cardBackView);
        final CardFlipAnimator animator = new CardFlipAnimator(getContext(), cardContainer, cardFrontView, cardBackView);

        // Show the front side again and animate the flip after a short delay
        if (getActivity() != null)
            ((MyCardLandingActivity) getActivity()).handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs one second later, so it checks again that the fragment is still
                    // attached. The activity's cardAnimationEnabled flag decides whether the flip
                    // happens. Visibility is reset before starting because the views may have
                    // changed during the delay.
                    if (getActivity() != null && ((MyCardLandingActivity) getActivity()).cardAnimationEnabled) {
                        cardBackView.setVisibility(View.GONE);
                        cardFrontView.setVisibility(View.VISIBLE);
                        animator.start();
                    }
                }
            }, 1000);
    }


    /**
     * Only sets the toast text. Visibility is handled elsewhere. An error code equal to the
     * error-52 string gets the no-internet message; any other code gets the second message from
     * CheckoutHelper.
     */
    public final void showServiceStatus(ServiceStatus status){
        if(status==null||getActivity()==null||binding==null){
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        if(status.getErrorCode().equals(getString(R.string.offer_details_error_code_52))){
            binding.toastView.setTextMessage(getString(R.string.my_card_no_internet_message));
        } else {
            Pair<String, String> pair = CheckoutHelper.getOfferErrorMessages(status, getActivity());
            binding.toastView.setTextMessage(pair.second);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getViewModel().addOnStatePropertyChangeListener(statePropertyListener);
        // getArguments must be non-null here. The timer is null if the key is absent.
        lorvofenTimer = getArguments().getParcelable("BTT_TIMER");
        //Prevent screenshot
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_info, container, false);
        binding.setViewModel(getViewModel());
        binding.swipeRefresh.setOnRefreshListener(this);
        androidPayContainer = binding.getRoot().findViewById(R.id.save_to_android_pay);
        cardContainer = (ViewGroup) binding.getRoot().findViewById(R.id.customer_framecontainer);
        // The container starts empty; setupCardViews fills it after onViewCreated inflates both
        // card sides.
        cardContainer.removeAllViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers every posted String here. The match ignores case, so "MASK" shows the
     * overlay like "mask", and any other text hides it.
     */
    public void onEvent(String stringMessage) {
        if (!TextUtils.isEmpty(stringMessage) && stringMessage.equalsIgnoreCase(maskTag)) {
            binding.maskView.setVisibility(View.VISIBLE);
        } else {
            binding.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A stored time of 0 is treated the same as an expired cache below.
        long lasttime = PreferenceStore.getLong(AppContextHolder.context, "common_force_update_card_cache_time");
        if(binding!=null){
            // The swipe spinner is stopped at once. Progress is shown instead through loadingView
            // when the view model reports state 10.
            binding.swipeRefresh.setRefreshing(false);
            binding.toastView.setToastVisibility(View.GONE);
        }
        // Offline, the fragment shows the no-internet status and still calls requestOfferSummary()
        // with no arguments. Online, it requests only when the cache time is 0 or
        // isCacheExpired(1, lasttime) holds; otherwise a pull does nothing beyond hiding the
        // toast.
        if (!app.common2.AppHelper.isNetworkConnected(getActivity())) {
            getViewModel().getmServiceStatus().set(app.storeutil.AppUtils.newFailedStatus52());
            showServiceStatus(getViewModel().getServiceStatus());
            getViewModel().requestOfferSummary();
        } else if (lasttime == 0 || com.calberel.android.application.offers.utils.OfferUtils.isCacheExpired(1, lasttime)){
            getViewModel().requestOfferSummary(true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.Builder builder = AnalyticsTracker.builder(getActivity());
        builder.rootView = binding.getRoot().getRootView();
        builder.fragmentManager = getChildFragmentManager();
        builder.screenName = "MyCardTab";

        builder.build().trackScreen("MyCardTab");
        app.navigation2.AppUtils.endTimer(lorvofenTimer);
    }

    @Override
    public void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(lorvofenTimer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, the status is set before being shown. A null status makes
        // showServiceStatus return without changes.
        if (!app.common2.AppHelper.isNetworkConnected(getActivity())) {
            getViewModel().getmServiceStatus().set(app.storeutil.AppUtils.newFailedStatus52());
        }
        showServiceStatus(getViewModel().getServiceStatus());
        // Both sides are inflated without a parent so setupCardViews can add and remove them in
        // the container.
        cardFrontView = LayoutInflater.from(getContext()).inflate(R.layout.advantage_card_front_layout, null);
        cardBackView = LayoutInflater.from(getContext()).inflate(R.layout.my_advantage_card_layout, null);
        ImageView barcodeImage = (ImageView) cardBackView.findViewById(R.id.barcode_image);
        ImageView telreZaImage = (ImageView) cardBackView.findViewById(R.id.img_my_advantage_card);
        barcodeImage.setImageBitmap(com.calberel.android.application.offers.utils.TelreZaUtils.loadBarcodeBitmap(getActivity()));
        com.calberel.android.application.offers.utils.TelreZaUtils.setTelreZaImage(getContext(), telreZaImage);
        TextView barcodeTextText = (TextView) cardBackView.findViewById(R.id.text_barcode);
        com.calberel.android.application.offers.utils.TelreZaUtils.setFormattedCardNumber(barcodeTextText, getViewModel().getTelreZaNumber());
        setupCardViews();
        // The guard prevents a second registration when the view is created again for the same
        // fragment instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        FragmentManager manager = getChildFragmentManager();
        // A child already restored under the "androidPay" tag is reused, so only one
        // AndroidPayFragment is added. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        Fragment fragment = manager.findFragmentByTag("androidPay");
        if (fragment == null) {
            fragment = new AndroidPayFragment();
            Bundle args = new Bundle();
            args.putString("CardNumber", getViewModel().getTelreZaNumber());
            fragment.setArguments(args);
            manager.beginTransaction().add(androidPayContainer.getId(), fragment, "androidPay").commitAllowingStateLoss();
        }
        maskTag = "mask";
    }
}
