/*
 * Lists offers in a vertical, overlapping pager whose page width and depth transform are worked
 * out from the heights of a "last updated" banner, a refresh progress bar and the navigation bar.
 * refreshOffersView, first run from onViewCreated with 0, sets the banner offset, stores the
 * progress height that getPageWidth reads, and chooses between the offer pages and an empty
 * layout. The view model comes in through getNewInstance and is shared with the pager adapter.
 * Page changes turn the host's pull-to-refresh on only at the first page.
 */
package com.calberel.android.application.offers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.font.FontTextView;

import java.util.List;

import app.offers.databinding.MyOfferBaseBinding;
import app.offers.pager.OfferPagerAdapter;
import app.common2.AppHelper;
import app.context.CookieHelper;

public class OffersListFragment extends OfferBaseFragment<MyOfferViewModel> implements OverlapViewPager.OnPageWidthListner, ViewPager.OnPageChangeListener {
    public OfferPagerAdapter offersAdapter;
    public OverlapViewPager offersPager;
    public FontTextView lastUpdatedText;
    public RelativeLayout noOffersLayout;
    /**
     * Subtracted from the pager height in getPageWidth; refreshOffersView sets it to the banner
     * height or 0.
     */
    public int lastUpdatedOffset = 0;
    /**
     * The last height passed to refreshOffersView; resetRefreshProgressHeight sets it back to 0.
     */
    public int refreshProgressHeight = 0;
    /**
     * Whether the banner was last treated as shown; it starts true, so the first refresh with the
     * banner required keeps the offset at 0.
     */
    public boolean lastUpdatedVisible = true;
    public Timer timer;

    @Override // com.calberel.android.application.offers.widget.OverlapViewPager.OnPageWidthListner
    public final float getPageWidth(int position, int progressBarheight) {
        // The last page is always full width; each other page width is item height /
        // (progressBarheight + refreshProgressHeight − lastUpdatedOffset), passed to
        // roundToDecimals with 1000.0. Example: item 600, bar 1000, refresh 200, offset 100 gives
        // 600/1100 ≈ 0.545.
        if (position == this.offersAdapter.getCount() - 1) {
            return 1.0f;
        }
        return DeviceUtils.roundToDecimals(1000.0d, (float) getActivity().getResources().getDimensionPixelSize(R.dimen.offer_item_height) / (progressBarheight + this.refreshProgressHeight - this.lastUpdatedOffset));
    }

    @Override // com.calberel.android.application.offers.widget.OverlapViewPager.OnPageWidthListner
    public final void resetRefreshProgressHeight() {
        this.refreshProgressHeight = 0;
    }

    public final float getDepthTransformDistance(int lastUpdatedHeight) {
        // (navigation bar height + lastUpdatedHeight) / item height, rounded with 100.0, minus
        // 1.61. Example: (100 + 60) / 400 = 0.4, so the distance is −1.21.
        return DeviceUtils.roundToDecimals(100.0d, ((float) DeviceUtils.getNavigationBarHeight(getActivity()) + lastUpdatedHeight) / getActivity().getResources().getDimensionPixelSize(R.dimen.offer_item_height)) - 1.61f;
    }

    public final void refreshOffersView(int refreshProgressHeight) {
        if (getViewModel().isLastUpdateTextRequire()) {
            this.lastUpdatedText.setVisibility(View.VISIBLE);
            // A banner already counted as visible keeps the offset at 0.
            if (this.lastUpdatedVisible) {
                this.lastUpdatedOffset = 0;
            }
            // The first refresh after the banner was hidden reserves the banner height once and
            // marks it visible, so the next refresh resets the offset to 0 through the step above.
            if (refreshProgressHeight != 0 && this.lastUpdatedOffset == 0 && !this.lastUpdatedVisible) {
                this.lastUpdatedOffset = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
                this.lastUpdatedVisible = true;
            }
            // Offline with no refresh running, the banner height is reserved whatever the earlier
            // steps set.
            if (!AppHelper.isNetworkConnected(CookieHelper.application) && refreshProgressHeight == 0) {
                this.lastUpdatedOffset = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
                this.lastUpdatedVisible = true;
            }
        } else {
            // With no banner needed the offset is 0, except offline with no refresh running, and
            // the banner is marked hidden.
            this.lastUpdatedOffset = 0;
            if (!AppHelper.isNetworkConnected(CookieHelper.application) && refreshProgressHeight == 0) {
                this.lastUpdatedOffset = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
            }
            this.lastUpdatedVisible = false;
            this.lastUpdatedText.setVisibility(View.GONE);
        }
        // The new transformer always uses the full banner height dimension, not lastUpdatedOffset.
        this.offersPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(getDepthTransformDistance(getActivity().getResources().getDimensionPixelSize(R.dimen.last_updated_view_height)), 0.88f));
        getViewModel().notifyChange();
        // Stored only after the checks above, which test the new argument; getPageWidth reads this
        // stored value.
        this.refreshProgressHeight = refreshProgressHeight;
        List<Offer> offersList = getViewModel().getJustForMeOffers();
        // A failed service never shows the empty layout; cached offers are shown if there are any.
        if (getViewModel().isServiceFailed()) {
            this.noOffersLayout.setVisibility(View.GONE);
            if (offersList != null && !offersList.isEmpty()) {
                showOffers(offersList);
            }
        } else if (offersList == null || offersList.isEmpty()) {
            String trackingName = getActivity().getString(R.string.omnitureOfferNoOffersScreenForJustForMe);
            getActivity().getApplication();
            TrackingUtils.trackEvent(trackingName, null, null, null);
            this.noOffersLayout.setVisibility(View.VISIBLE);
            this.offersPager.setVisibility(View.GONE);
            this.lastUpdatedText.setVisibility(View.GONE);
        } else {
            showOffers(offersList);
        }
    }

    public final void showOffers(List<Offer> offers) {
        this.noOffersLayout.setVisibility(View.GONE);
        this.offersPager.setVisibility(View.VISIBLE);
        if (getViewModel().isLastUpdateTextRequire()) {
            this.lastUpdatedText.setVisibility(View.VISIBLE);
        } else {
            this.lastUpdatedText.setVisibility(View.GONE);
        }
        // Any offer whose status equals "4", ignoring case, sets the load-offers flag; this method
        // never clears it.
        if (!offers.isEmpty()) {
            for (Offer offer : offers) {
                if (offer.getStatus().equalsIgnoreCase("4")) {
                    getViewModel().setShowViewLoadOffers(true);
                }
            }
        }
        // The adapter is built once, on the first call, with the activity's fragment manager;
        // later calls only ask the pager to refresh its pages.
        if (this.offersAdapter == null) {
            this.offersAdapter = new OfferPagerAdapter(getActivity().getSupportFragmentManager(), getViewModel(), getActivity(), 0);
            this.offersPager.setAdapter(this.offersAdapter);
            return;
        }
        this.offersPager.notifyDataSetAdapter();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 112 leads to requestOfferSummary(false); any other result is ignored.
        if (resultCode == 112) {
            getViewModel().requestOfferSummary(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.timer = getArguments().getParcelable("BTT_TIMER");
        MyOfferBaseBinding binding = (MyOfferBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_offerslist, container, false);
        binding.setValue(getViewModel());
        View myView = binding.getRoot();
        this.lastUpdatedText = (FontTextView) myView.findViewById(R.id.text_last_updated);
        this.offersPager = (OverlapViewPager) myView.findViewById(R.id.overlapviewpager);
        this.offersPager.setPageMargin((int) getResources().getDimension(R.dimen.offer_list_padding_bottom));
        // The first transformer assumes no banner height; refreshOffersView replaces it.
        this.offersPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(getDepthTransformDistance(0), 0.88f));
        // Registering as width listener makes the pager call getPageWidth for its page sizes.
        this.offersPager.setOnPageWidthListner(this);
        this.offersPager.setOnPageChangeListener(this);
        this.noOffersLayout = (RelativeLayout) myView.findViewById(R.id.no_current_offer_layout);
        PermissionNotificationUtils.addTag(getActivity().getString(R.string.visited_offers));
        return binding.getRoot();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // The host's pull-to-refresh is on only at page 0; under any other host activity nothing
        // changes.
        if (getActivity() != null && (getActivity() instanceof MyOffersSummaryActivity)) {
            ((MyOffersSummaryActivity) getActivity()).binding.refreshLayout.setEnabled(position == 0);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore = FeedbackController.buildPassiveForm(getActivity());
        consentDataStore.b_2 = "JustForMe";
        consentDataStore.p().onScreenChanged("JustForMe");
        // onStart runs first, so the timer is marked interactive before it is ended here.
        app.navigation2.AppUtils.endTimer(this.timer);
    }

    @Override // com.calberel.android.application.offers.fragment.OfferBaseFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(this.timer);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first layout pass uses no refresh progress height.
        refreshOffersView(0);
    }

    /** A new page that works on the summary screen's view model. */
    public static OffersListFragment getNewInstance(MyOfferViewModel viewModel) {
        OffersListFragment fragment = new OffersListFragment();
        // Set before the fragment is attached; the caller's view model instance is used as is.
        fragment.viewModel = viewModel;
        return fragment;
    }
}
