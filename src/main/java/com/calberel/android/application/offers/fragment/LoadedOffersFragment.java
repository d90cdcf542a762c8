/*
 * Lists the customer's used offers in a vertical OverlapViewPager whose pages overlap through a
 * depth page transformer. A listener on MyCardViewModel handles loading (10), the loaded list or
 * the empty state (11), errors (12) and a fresh request (13). Errors appear either as a full error
 * container or as a toast, depending on ActivityNavigator.getErrorType(). The toast's measured
 * height is stored in dismissedHeight and overlapHeight. getDepthOffset and getPageWidth read
 * these, and the adapter is recreated so the new sizes take effect. landingType, read from the
 * launching intent, picks the analytics event names used for 14 and 18.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyCardLandingActivity;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontTextView;

import analytics.AnalyticsTracker;
import modules.framework.base.common.logging.LogUtils;
import modules.framework.base.common.navigation.ActivityNavigator;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import core.platform.android.modules.offers.adapter.OffersPagerAdapter;
import core.platform.android.modules.offers.databinding.LoadedOffersLayoutBinding;
import hr.Analytics;

import java.util.List;

public class LoadedOffersFragment extends OfferBaseFragment<MyCardViewModel> implements OverlapViewPager.OnPageWidthListner {
    public static final int INITIAL_POSITION = 0;
    public OffersPagerAdapter offersAdapter;
    /**
     * dismissedHeight is added to the screen height in getDepthOffset. overlapHeight is added to
     * the segment offset in getPageWidth. Both start at 0 and are changed only by the toast
     * handlers and resetRefreshProgressHeight.
     */
    public int dismissedHeight = 0, overlapHeight, landingType;
    public FontTextView lastUpdatedView;
    public TextView errorTitleView, errorMessageView;
    public LoadedOffersLayoutBinding binding;
    public Timer lorvofenTimer;

    public final BaseViewModel.OnStatePropertyChangeListener statePropertyListener = new BaseViewModel.OnStatePropertyChangeListener() {
        @Override
        public void onStateChanged(int i) {
            switch (i) {
                case 10:
                    // The listener is registered in onCreateView before binding is assigned, so
                    // binding can still be null here.
                    if (binding != null)
                        binding.loadingView.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    List<Offer> usedOfferList = getViewModel().getUsedOffers();
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.GONE);
                        binding.errorContainer.setVisibility(View.GONE);
                        if (!app.common2.AppHelper.isNetworkConnected(getActivity())) {
                            binding.toastView.setVisibility(View.VISIBLE);
                        } else {
                            binding.toastView.setVisibility(View.GONE);
                        }
                        if (usedOfferList != null && !usedOfferList.isEmpty()) {
                            binding.emptyMessageView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.GONE);
                            binding.offersPager.setVisibility(View.VISIBLE);

                            if (getViewModel().isLastUpdateTextRequire())
                                lastUpdatedView.setVisibility(View.VISIBLE);
                            else
                                lastUpdatedView.setVisibility(View.GONE);
                            // The first non-empty load creates the adapter. Later loads swap the
                            // list into the existing adapter and notify it instead of replacing
                            // it.
                            if (offersAdapter == null) {
                                setOffersAdapter(LoadedOffersFragment.this, usedOfferList);
                            } else {
                                offersAdapter.offers = usedOfferList;
                                offersAdapter.viewModel = getViewModel();
                                offersAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null or empty list counts as empty. Only landing types 14 and 18
                            // log an analytics event; the empty views are shown either way.
                            switch (landingType) {
                                case 14:
                                    Analytics.trackEvent(getActivity().getString(R.string.omnitureMyCardAdvantageNoLoadedOffersSelection),
                                            null, null, null, null);
                                    break;
                                case 18:
                                    Analytics.trackEvent(getActivity().getString(R.string.omnitureOffersAdvantageNoLoadedOffersSelection),
                                            null, null, null, null);
                                    break;
                            }
                            binding.emptyMessageView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.offersPager.setVisibility(View.GONE);
                            lastUpdatedView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 12:
                    showServiceStatus(getViewModel().getServiceStatus());
                    break;
                case 13:
                    getViewModel().requestOfferSummary();
                    break;
            }
        }
    };

    /**
     * Always builds a new adapter on the activity's support fragment manager, not the child
     * manager, and sets it on the pager. Besides the first load, the toast handlers call it so
     * page widths are computed again. The fragment must be attached and its binding inflated.
     */
    public static void setOffersAdapter(LoadedOffersFragment loadedOffersFragment, List<Offer> offers) {
        loadedOffersFragment.offersAdapter = new OffersPagerAdapter(loadedOffersFragment.getActivity().getSupportFragmentManager());
        loadedOffersFragment.offersAdapter.offers = offers;
        loadedOffersFragment.offersAdapter.viewModel = loadedOffersFragment.getViewModel();
        loadedOffersFragment.binding.offersPager.setAdapter(loadedOffersFragment.offersAdapter);
    }

    // Offset for the stacked page transformer, derived from screen height plus the shown toast height
    public final float getDepthOffset() {
        // Despite their names, both values are heights. Example: a 1920 px screen with no toast
        // (dismissedHeight 0) and 600 px items give a ratio of 3.2. If roundTo keeps 3.2, the
        // offset is 3.2 - 1.802 = 1.398.
        float pagerwidth = DeviceUtils.getScreenHeight(getActivity()) + dismissedHeight;
        float pageWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.loaded_offer_item_height);
        float scale = DeviceUtils.roundTo(pagerwidth / pageWidth, 100.0);
        return scale - 1.802F;
    }

    public final void showServiceStatus(ServiceStatus status) {

        // If binding is null, the UI steps are skipped but the analytics event at the end is still
        // tracked.
        if (status == null || getActivity() == null)
            return;
        if (binding != null) {
            // Closing the toast clears dismissedHeight and reapplies the transformer. It stores
            // the toast's measured height as overlapHeight and recreates the adapter so every page
            // width is recalculated.
            binding.toastView.setOnCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissedHeight = 0;
                    binding.toastView.setVisibility(View.GONE);
                    if (isActivityAlive()) {
                        binding.offersPager.setPageTransformer(true,
                                new OverlapViewPager.VerticalDepthPageTransformer(getDepthOffset(), 0.74F));
                    }
                    overlapHeight = binding.toastView.getMeasuredHeight();
                    setOffersAdapter(LoadedOffersFragment.this, getViewModel().getUsedOffers());
                }
            });
            Pair<String, String> pair = CheckoutHelper.getOfferErrorMessages(status, getActivity());
            binding.loadingView.setVisibility(View.GONE);
            // Error type 0 shows the full error container with the first message as title and the
            // second as body, and hides the toast. Any other type uses the toast.
            if (ActivityNavigator.getErrorType() == 0L) {
                binding.toastView.setToastVisibility(View.GONE);
                binding.emptyMessageView.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                errorTitleView.setText(pair.first);
                errorMessageView.setText(pair.second);
            } else {
                binding.errorContainer.setVisibility(View.GONE);
                if (status.getErrorCode().equals(getString(R.string.offer_details_error_code_52))) {
                    binding.toastView.setTextMessage(getString(R.string.my_card_no_internet_message));
                } else {
                    binding.toastView.setTextMessage(pair.second);
                }
                // Only a visible toast triggers the relayout. Its height is read in a runnable
                // posted 50 ms later rather than right away, so a layout pass can run first. That
                // height becomes dismissedHeight, overlapHeight returns to 0, and the adapter is
                // rebuilt.
                if (binding.toastView.getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissedHeight = binding.toastView.getMeasuredHeight();
                            if (isActivityAlive()) {
                                binding.offersPager.setPageTransformer(true,
                                        new OverlapViewPager.VerticalDepthPageTransformer(getDepthOffset(), 0.74F));
                                overlapHeight = 0;
                                setOffersAdapter(LoadedOffersFragment.this, getViewModel().getUsedOffers());
                            }
                        }
                    }, 50);
                }

            }
        }
        switch (landingType) {
            case 14:
                Analytics.trackEvent(getActivity().getString(R.string.omnitureErrorMyCardTelreZaError), null, null, null, null);
                break;
            case 18:
                Analytics.trackEvent(getActivity().getString(R.string.omnitureErrorOffersTelreZaError), null, null, null, null);
                break;
        }
    }

    @Override
    public float getPageWidth(int position, int segmenOffset) {
        if (position == offersAdapter.getCount() - 1) {
            return 1.0f;
        } else {
            float itemHeight = getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.loaded_offer_item_height);
            float pagerHeight = segmenOffset + overlapHeight;
            float scale = itemHeight / pagerHeight;
            return DeviceUtils.roundTo(scale, 1000.0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getViewModel().addOnStatePropertyChangeListener(statePropertyListener);
        lorvofenTimer = getArguments().getParcelable("BTT_TIMER");
        binding = DataBindingUtil.inflate(inflater, R.layout.loaded_offers_layout, container, false);
        binding.setViewModel(getViewModel());
        // Read once per view creation. Values 14 and 18 select the analytics event names in the
        // listener and in showServiceStatus.
        landingType = ActivityNavigator.getIntentOrigin(getActivity().getIntent());
        View mainView = binding.getRoot();
        // Disabling clip-to-padding lets neighbouring pages draw into the pager's padding, which
        // the overlapping stack relies on.
        binding.offersPager.setClipToPadding(false);
        binding.offersPager.setPageMargin((int) getResources().getDimension(R.dimen.offer_list_padding_bottom));
        // At this point dismissedHeight is still 0, so the first offset comes from the screen
        // height alone.
        binding.offersPager.setPageTransformer(true,
                new OverlapViewPager.VerticalDepthPageTransformer(getDepthOffset(), 0.74F));
        binding.offersPager.setOnPageWidthListner(this);
        // lastUpdatedView is used in state 11 without a null check, so the layout must contain
        // text_last_updated.
        lastUpdatedView = mainView.findViewById(R.id.text_last_updated);
        errorTitleView = mainView.findViewById(R.id.error_title);
        errorMessageView = mainView.findViewById(R.id.error_message);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        View navView = null;
        // The bottom navigation view is passed to analytics only when the host is
        // MyCardLandingActivity; otherwise navbarView stays null.
        if (getActivity() instanceof MyCardLandingActivity) {
            navView = ((MyCardLandingActivity) getActivity()).bottomNavigation;
        }
        AnalyticsTracker.Builder builder = AnalyticsTracker.builder(getActivity());
        builder.rootView = binding.getRoot();
        builder.navbarView = navView;
        builder.fragmentManager = getChildFragmentManager();

        builder.build().trackScreen("MyOffers");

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
    }

    @Override
    public void resetRefreshProgressHeight() {
        // Clearing overlapHeight makes later getPageWidth calls divide by the segment offset
        // alone.
        overlapHeight = 0;
    }
}
