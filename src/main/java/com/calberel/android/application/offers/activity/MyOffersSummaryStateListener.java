/*
 * Updates the summary activity's views whenever its view model reports a state property change,
 * holding the activity only through a weak reference so that a callback arriving after the
 * activity is collected does nothing. Property 7 refreshes the badge and options menu, and 10
 * switches between the message view and the offers container. Property 11 resets the error and
 * retry fields and either builds the pager or re-offsets both offer fragments, 12 shows a failure
 * as a banner or as retry fields, and 8 redraws the offers adapter. Cases 10 to 12 cast viewModel
 * to MyOfferViewModel, and the re-offset branches expect justForMeFragment and topPicksFragment to
 * exist once the pager has pages.
 */
package com.calberel.android.application.offers.activity;

import android.view.View;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.OffersListFragment;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;

import java.lang.ref.WeakReference;

public final class MyOffersSummaryStateListener extends BaseViewModel.OnStatePropertyChangeListener {

    public final WeakReference<MyOffersSummaryActivity> activityRef;

    public MyOffersSummaryStateListener(MyOffersSummaryActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onStateChanged(int propertyId) {

        // The referent is cleared once the activity is garbage collected, so the null check stops
        // a late notification from touching views that no longer exist.
        MyOffersSummaryActivity activity = activityRef.get();
        if (activity == null) return;

        // Property ids without a case fall out of the switch untouched.
        switch (propertyId) {
            case 7:
                activity.updateBadgeVisibility();
                activity.invalidateOptionsMenu();
                break;

            case 10:
                activity.binding.errorBanner.setVisibility(View.GONE);
                // On a forced update only the message view is revealed; otherwise the offers
                // container is shown while the loading view and tab host are hidden.
                if (((MyOfferViewModel) activity.viewModel).isForceUpdate()) {
                    activity.binding.messageView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.offersContainer.setVisibility(View.VISIBLE);
                    activity.binding.loadingView.setVisibility(View.GONE);
                    activity.tabHost.setVisibility(View.GONE);
                }
                break;

            case 11:
                ((MyOfferViewModel) activity.viewModel).retryCounter.set(0);
                ((MyOfferViewModel) activity.viewModel).setShowViewLoadOffers(true);
                // The content view is shown after the load flag is set and before the error and
                // retry fields are cleared, and the retry counter ends at -1.
                activity.showContentView();
                ((MyOfferViewModel) activity.viewModel).setServiceFailed(false);
                ((MyOfferViewModel) activity.viewModel).errorMessage.set(null);
                ((MyOfferViewModel) activity.viewModel).errorInfo.set(null);
                ((MyOfferViewModel) activity.viewModel).retryMessage.set(null);
                ((MyOfferViewModel) activity.viewModel).retryCounter.set(-1);

                // A missing or empty adapter means the pager was never filled, so it is built now;
                // the null test comes first so getCount is never called on null.
                if (activity.binding.viewPager.getAdapter() == null || activity.binding.viewPager.getAdapter().getCount() == 0) {
                    activity.setupViewPager();
                } else {
                    // Offset the fragments' content by the message view height (and the last-updated bar if not shown in it)
                    int sls = activity.refreshPending ? 0 : activity.binding.messageView.getMeasuredHeight();
                    if (((MyOfferViewModel) activity.viewModel).isLastUpdateTextRequire()) {
                        activity.justForMeFragment.refreshOffersView(sls);
                        activity.topPicksFragment.updateTopPicksLayout(sls);
                    } else {
                        // Example: with no refresh pending, a message view measured at 120 px and
                        // a last-updated height of 40 px, this branch passes 160 to both
                        // fragments, while the branch above passes 120.
                        sls += activity.getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
                        activity.justForMeFragment.refreshOffersView(sls);
                        activity.topPicksFragment.updateTopPicksLayout(sls);
                    }
                }
                break;

            case 12:
                // The status may be null; only the error-code comparison below guards against
                // that, and getOfferErrorMessages receives it unchanged.
                ServiceStatus serviceStatus = ((MyOfferViewModel) activity.viewModel).mServiceStatus.get();
                activity.showContentView();
                ((MyOfferViewModel) activity.viewModel).setServiceFailed(true);
                final Pair<String, String> errorMessages;
                errorMessages = CheckoutHelper.getOfferErrorMessages(serviceStatus, activity);
                if (((MyOfferViewModel) activity.viewModel).isForceUpdate()) {
                    // When the status's error code equals the offer_details_error_code_52 string,
                    // the no-internet message is shown; for a null status or any other code, the
                    // second of the error message pair is used.
                    String errorMessage = serviceStatus != null && serviceStatus.getErrorCode().equals(activity.getString(R.string.offer_details_error_code_52)) ?
                            activity.getString(R.string.my_card_no_internet_message) : errorMessages.second;
                    activity.binding.errorBanner.setTextMessage(errorMessage);
                    // Closing the banner only hides it and does not clear the failure flag set
                    // above.
                    activity.binding.errorBanner.setOnCloseListener(v -> activity.binding.errorBanner.setVisibility(View.GONE));
                    if (activity.binding.viewPager.getAdapter() == null || activity.binding.viewPager.getAdapter().getCount() == 0) {
                        activity.setupViewPager();
                    } else {
                        // Offsets here are negative. Example: a banner measured at 96 px shifts
                        // both fragments by -96.
                        activity.justForMeFragment.refreshOffersView(-activity.binding.errorBanner.getMeasuredHeight());
                        activity.topPicksFragment.updateTopPicksLayout(-activity.binding.errorBanner.getMeasuredHeight());
                    }
                } else {
                    // With a null status, this non-forced path shows the content and sets the
                    // failure flag, but leaves the error fields empty.
                    if (serviceStatus != null) {
                        ((MyOfferViewModel) activity.viewModel).errorInfo.set(errorMessages.first);
                        ((MyOfferViewModel) activity.viewModel).errorMessage.set(errorMessages.second);
                        ((MyOfferViewModel) activity.viewModel).retryCounter.set(((MyOfferViewModel) activity.viewModel).retryCounter.get());
                        ((MyOfferViewModel) activity.viewModel).retryMessage.set(activity.getString(R.string.try_again));
                        if (activity.binding.viewPager.getAdapter() == null || activity.binding.viewPager.getAdapter().getCount() == 0) {
                            activity.setupViewPager();
                        } else {
                            // Unlike case 11, this offset is just the message view height, with no
                            // last-updated height added.
                            activity.justForMeFragment.refreshOffersView(activity.binding.messageView.getMeasuredHeight());
                            activity.topPicksFragment.updateTopPicksLayout(activity.binding.messageView.getMeasuredHeight());
                        }
                    }
                }
                break;

            case 8:
                // Either the fragment or its adapter may not exist yet, for example before the
                // pager is set up, so each is checked before notifying.
                final OffersListFragment justForMeFragment = activity.justForMeFragment;
                if (justForMeFragment != null) {
                    PagerAdapter offersAdapter = justForMeFragment.offersAdapter;
                    if (offersAdapter != null) {
                        offersAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
