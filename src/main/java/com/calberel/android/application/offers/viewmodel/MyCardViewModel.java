/*
 * View model for a card landing screen. It requests an offer summary, records fetch times in
 * preferences, and turns the result into observable offer lists, customer info and numeric
 * loading-state codes that the bound layout reads. requestOfferSummary stores the force and retry
 * flags, then uses the stored cache time, the force flag and connectivity to decide how to issue
 * the request. The response arrives later through onEvent(OfferSummaryResponseAdapter), which
 * either fills the lists or records a service status and advances the retry counter. A second
 * onEvent handles a logout response on its own loading state, and the text getters fall back to
 * default strings when data is missing or its timestamp reports as expired.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyCardLandingActivity;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.LogOutResponse;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.transaction.WorkFlowEngine;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.utils.AppUtils;
import app.session3.SessionCookieHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loading-state codes set here are 10 when a request starts, 11 on success, 12 on a recorded
 * failure status, 13 when try again is tapped, and -1 after a request call. isForceUpdate,
 * mLoadingState and mServiceStatus are not declared in this class and come from the superclass.
 */
public class MyCardViewModel extends OfferBaseViewModel {

    private final ObservableArrayList<Offer> mLoadedOffers = new ObservableArrayList<>();
    private final ObservableField<CustomerInfo> mCustomerInfo = new ObservableField<>();
    private final ObservableArrayList<Offer> mUsedOffers = new ObservableArrayList<>();
    /**
     * Starts at -1. A logout response sets it to 11 on success, or to 12 when the failure carries
     * a status code.
     */
    private final ObservableInt mDeleteCardLoadingState = new ObservableInt(-1);
    /**
     * Both flags are set by request paths and read in onEvent and
     * checkNetworkThenStartTransaction. isFromNetworkCheck marks that a retry was counted while
     * offline, so the next online attempt resets the counter.
     */
    private boolean isTryAgain = false;
    private boolean isFromNetworkCheck = false;
    private boolean lastUpdateTextRequire;
    /**
     * Written as a side effect of getLoadedOffers with the filtered list's size.
     */
    int size;
    private int mTryAgain;
    /**
     * Holds the next value to publish. Because callers post-increment it, a reset leaves it at 1,
     * the first failure publishes 1 and leaves 2, and the second failure publishes 2.
     */
    private int tryAgainCount = 1;

    /**
     * Read from the launching intent. The values 14 and 15 choose which tracking event
     * onJustForMeOfferClick sends.
     */
    private int whichFlow = 0;
    private Activity mActivity;


    /**
     * Event handler.
     *
     * @param summaryResponseAdapter {@link OfferSummaryResponseAdapter}
     */
    public void onEvent(final OfferSummaryResponseAdapter summaryResponseAdapter) {
        // All three holders are emptied before repopulating, so a successful response fully
        // replaces earlier data. A response without customer info leaves mCustomerInfo null.
        if (summaryResponseAdapter.isSuccess()) {
            mLoadedOffers.clear();
            mUsedOffers.clear();
            mCustomerInfo.set(null);
            resetTryAgainCount();

            if (summaryResponseAdapter.getCustomerInfo() != null) {

                CustomerInfo customerInfo = summaryResponseAdapter.getCustomerInfo();
                String timeStamp = customerInfo.getLastUpdateTimeStamp();
                // Only a non-empty timestamp is reformatted in place. If formatting throws, the
                // raw value is kept and lastUpdateTextRequire keeps its previous value.
                if (!TextUtils.isEmpty(timeStamp) && timeStamp != null) {

                    try {
                        customerInfo.setLastUpdateTimeStamp(TelreZaUtils.formatDateTime(timeStamp));
                        lastUpdateTextRequire = true;
                    } catch (Exception e) {
                        StoreUtils.logErrorMessage(e, "MyCardViewModel");
                    }
                } else {
                    lastUpdateTextRequire = false;
                }
                mCustomerInfo.set(customerInfo);
            }
            if (summaryResponseAdapter.getJustForMeOfferList() != null) {
                // Just-for-me offers are filtered through TelreZaUtils.filterValidOffers, while
                // used offers are added unfiltered.
                final ArrayList<Offer> filteredLoadedOffers = TelreZaUtils.filterValidOffers(summaryResponseAdapter.getJustForMeOfferList());
                mLoadedOffers.addAll(filteredLoadedOffers);
            }

            if (summaryResponseAdapter.getUsedOfferList() != null) {
                mUsedOffers.addAll(summaryResponseAdapter.getUsedOfferList());
            }

            // A normal request answered by the service refreshes common_offer_cache_time, which
            // requestOfferSummary later checks for expiry. A forced one refreshes
            // common_force_update_card_cache_time instead. Responses not from the service write
            // neither key.
            boolean forceUpdate = isForceUpdate;
            if (summaryResponseAdapter.isFromService()
                    && !forceUpdate) {
                PreferenceStore.saveLong(CookieHelper.application, "common_offer_cache_time",
                        System.currentTimeMillis());
            }

            boolean isForceUpdatelocal = isForceUpdate;
            long currentMillis = System.currentTimeMillis();
            if (summaryResponseAdapter.isFromService()
                    && isForceUpdatelocal) {
                PreferenceStore.saveLong(CookieHelper.application, "common_force_update_card_cache_time",
                        currentMillis);
            }

            mLoadingState.set(11);

        } else {

            // A failure advances the displayed retry count only when the request was made with
            // isTryAgain.
            if (isTryAgain) {
                setTryAgain(tryAgainCount++);
            }

            boolean isForceUpdatelocal = isForceUpdate;
            if (summaryResponseAdapter.isFromService()
                    && isForceUpdatelocal) {
                // A failed forced refresh from the service zeroes the stored force-update time.
                PreferenceStore.saveLong(CookieHelper.application, "common_force_update_card_cache_time", 0L);
            }

            // With a status code, the status is stored, the state becomes 12 and the last-update
            // text follows whether the response came from the service. Without one,
            // CheckoutUtils.handleServiceError receives the held activity.
            if (CheckoutUtils.hasServiceStatusCode(summaryResponseAdapter)) {
                mServiceStatus.set(summaryResponseAdapter.getServiceStatus());
                mLoadingState.set(12);
                lastUpdateTextRequire = summaryResponseAdapter.isFromService();
            } else {

                CheckoutUtils.handleServiceError(summaryResponseAdapter, mActivity, true);
            }
        }
    }

    /**
     * Method to call offer summary.
     */
    public void requestOfferSummary() {
        // Default call: not forced, and failures count toward the retry value.
        requestOfferSummary(false, true);
    }

    /**
     * Method to call offer summary.
     *
     * @param isForceUpdate to refresh data.
     */
    public void requestOfferSummary(boolean isForceUpdate, boolean isTryAgain) {
        onRegister();
        final WorkFlowEngine.WorkFlow workFlow = OfferUtils.buildWorkFlow(2, isForceUpdate);
        String[] cacheStatusCode = new String[]{"12", "11"};
        // These are stored on the instance because onEvent reads them when the response arrives
        // later.
        this.isForceUpdate = isForceUpdate;
        this.isTryAgain = isTryAgain;
        // time the offer cache was last written, stored under common_offer_cache_time
        long timeStamp = PreferenceStore.getLong(CookieHelper.application, "common_offer_cache_time");

        // A stored time of 0 or a forced refresh goes through checkNetworkThenStartTransaction,
        // which also sets state 10 and counts offline retries.
        if (timeStamp == 0) {
            checkNetworkThenStartTransaction(workFlow, cacheStatusCode);
        }
        else if (isForceUpdate) {

            checkNetworkThenStartTransaction(workFlow, cacheStatusCode);

        } else {

            // With an expired cache, an online device requests directly and an offline device only
            // records the failed status and state 12. With a fresh cache, the request is issued in
            // both cases, and offline the failed status is recorded first.
            if (OfferUtils.isCacheExpired(15, timeStamp)) {

                if (AppHelper.isNetworkConnected(CookieHelper.application)) {
                    app.utils.AppUtils.requestOfferSummary(TelreZaUtils.getLoginSessionId(), TelreZaUtils.getLocale(), workFlow, cacheStatusCode);
                } else {
                    mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
                    mLoadingState.set(12);
                }
            } else {
                if (!AppHelper.isNetworkConnected(CookieHelper.application)) {
                    mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
                    mLoadingState.set(12);
                }

                app.utils.AppUtils.requestOfferSummary(TelreZaUtils.getLoginSessionId(), TelreZaUtils.getLocale(), workFlow, cacheStatusCode);
            }

        }

        // Runs on every path, so any 10 or 12 set synchronously above is replaced by -1 before the
        // method returns.
        mLoadingState.set(-1);
    }

    /**
     * Event handler for the logout response.
     *
     * @param logout {@link LogOutResponse}
     */
    public void onEvent(LogOutResponse logout) {

        // Session data is cleared before state 11 is published, so observers of 11 see the cleared
        // session.
        if (logout.isSuccess()) {
            AppUtils.clearUserSessionData();
            mDeleteCardLoadingState.set(11);
        } else {
            if (CheckoutUtils.hasServiceStatusCode(logout)) {
                mServiceStatus.set(logout.getServiceStatus());
                mDeleteCardLoadingState.set(12);
            } else {

                CheckoutUtils.handleServiceError(logout, mActivity, false);
            }
        }
    }


    /**
     * Keeps the activity for string lookups, error handling and the landing-screen type checks.
     */
    public MyCardViewModel(Activity activity) {
        Intent intent = activity.getIntent();
        whichFlow = TelreZaUtils.getTelreZaFlow(intent);
        this.mActivity = activity;
    }

    /**
     * Method to check network and start transaction.
     *
     * @param workFlow       {@link WorkFlowEngine.WorkFlow}
     * @param statusCodeList to handle desired status code.
     */
    private void checkNetworkThenStartTransaction(final WorkFlowEngine.WorkFlow workFlow, String... statusCodeList) {
        // Offline, the method records the failed status, sets state 12 and, if retries count,
        // publishes the next count and flags the network check. Online, it resets the counter
        // after such a flag, sets state 10 and requests with the given status codes.
        if (!AppHelper.isNetworkConnected(CookieHelper.application)) {
            mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
            mLoadingState.set(12);
            if (isTryAgain) {
                setTryAgain(tryAgainCount++);
                isFromNetworkCheck = true;
            }
        } else {
            if (isFromNetworkCheck) {
                resetTryAgainCount();
            }
            mLoadingState.set(10);
            app.utils.AppUtils.requestOfferSummary(TelreZaUtils.getLoginSessionId(), TelreZaUtils.getLocale(), workFlow, statusCodeList);
        }

    }

    public String getTelreZaNumber() {
        return TelreZaUtils.getTelreZaNumber();
    }

    @Bindable
    public CustomerInfo getCustomerInfo() {
        return mCustomerInfo.get();
    }

    public ObservableInt getDeleteCardLoadingState() {
        return mDeleteCardLoadingState;
    }

    public String getLastUpdateTimeText() {

        // The timestamp read here is the one onEvent reformatted. The last-updated text is shown
        // when parsing yields 0 or SessionCookieHelper reports the time as not expired; otherwise
        // the failure string is returned.
        if (mCustomerInfo.get() == null || TextUtils.isEmpty(mCustomerInfo.get().getLastUpdateTimeStamp())) {

            return mActivity.getString(R.string.apphome_service_failure);

        } else {
            long previousTimeStamp = SessionCookieHelper.parseTimestamp(mCustomerInfo.get().getLastUpdateTimeStamp());
            if (previousTimeStamp == 0 || !SessionCookieHelper.isCacheExpired(previousTimeStamp)) {
                return String.format(mActivity.getString(R.string.last_updated_card), mCustomerInfo.get().getLastUpdateTimeStamp());
            }

            return mActivity.getString(R.string.apphome_service_failure);
        }

    }

    public int getLoadedOfferCount() {
        // The filter runs again on each call, so the count matches what getLoadedOffers returns.
        return TelreZaUtils.filterValidOffers(mLoadedOffers).size();
    }

    public List<Offer> getLoadedOffers() {
        final ArrayList<Offer> filterLoadedOffer = TelreZaUtils.filterValidOffers(mLoadedOffers);
        size = filterLoadedOffer.size();
        return filterLoadedOffer;
    }

    /**
     * Method to fetch point text.
     *
     * @return String value.
     */
    public String getPointText() {

        // Points are shown unless they are missing or the timestamp parses to a nonzero time that
        // reports as expired. An empty timestamp skips the expiry check.
        if (mCustomerInfo.get() == null || TextUtils.isEmpty(mCustomerInfo.get().getPoints())) {
            return mActivity.getString(R.string.customer_info_default_values);
        } else if (!TextUtils.isEmpty(mCustomerInfo.get().getLastUpdateTimeStamp())) {

            long previousTimeStamp = SessionCookieHelper.parseTimestamp(mCustomerInfo.get().getLastUpdateTimeStamp());
            if (previousTimeStamp != 0 && SessionCookieHelper.isCacheExpired(previousTimeStamp)) {
                return mActivity.getString(R.string.customer_info_default_values);
            }
        }
        return String.format(mActivity.getString(R.string.my_point_value_txt), mCustomerInfo.get().getPoints());

    }

    /**
     * Method to fetch point value text.
     *
     * @return String value.
     */
    public String getPointValueText() {
        if (mCustomerInfo.get() == null || TextUtils.isEmpty(mCustomerInfo.get().getPointsVal())) {
            return mActivity.getString(R.string.customer_info_default_values);
        } else if (!TextUtils.isEmpty(mCustomerInfo.get().getLastUpdateTimeStamp())) {
            long previousTimeStamp = SessionCookieHelper.parseTimestamp(mCustomerInfo.get().getLastUpdateTimeStamp());
            if (previousTimeStamp != 0 && SessionCookieHelper.isCacheExpired(previousTimeStamp)) {
                return mActivity.getString(R.string.customer_info_default_values);
            }
        }

        // The pattern "0.00" with UK symbols always gives two decimals and a dot separator
        // whatever the device locale: "12.5" becomes "12.50" and "3" becomes "3.00".
        // Double.parseDouble throws NumberFormatException on non-numeric text.
        Double pointsVal = Double.parseDouble(mCustomerInfo.get().getPointsVal());
        DecimalFormat formatter = new DecimalFormat("0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.UK);
        formatter.setDecimalFormatSymbols(decimalFormatSymbols);
        return String.format(mActivity.getString(R.string.point_value_txt), formatter.format(pointsVal));

    }

    public ServiceStatus getServiceStatus() {
        return mServiceStatus.get();
    }

    @Bindable
    public int getTryAgain() {
        return mTryAgain;
    }

    /**
     * notifyChange refreshes every binding on this object, not only the try-again value.
     */
    public void setTryAgain(int tryAgain) {
        mTryAgain = tryAgain;
        notifyChange();
    }

    public List<Offer> getUsedOffers() {
        return mUsedOffers;
    }

    public ObservableField<ServiceStatus> getmServiceStatus() {
        return mServiceStatus;
    }

    public boolean isLastUpdateTextRequire() {
        return lastUpdateTextRequire;
    }

    /**
     * Method to handle onclick of try again button.
     *
     * @param view {@link View}
     */
    public void onClickTryAgainBtn(View view) {
        // Only publishes state 13. Observers of mLoadingState decide what retry follows.
        mLoadingState.set(13);
    }

    /**
     * Event handler for just for me offer.
     *
     * @param view {@link View}
     */
    public void onJustForMeOfferClick(View view) {
        // The offer list opens only when the view sits in MyCardLandingActivity, but the tracking
        // event below is sent in any context for flows 14 and 15.
        if (view.getContext() instanceof MyCardLandingActivity) {
            ((MyCardLandingActivity) view.getContext()).openOffersList();
        }
        switch (whichFlow) {

            case 14:
                TrackingUtils.trackEvent(mActivity.getString(R.string.omnitureMyCardAdvantageViewOffersJustFormeSelection), null, null, null);
                break;
            case 15:
                TrackingUtils.trackEvent(mActivity.getString(R.string.omnitureOffersAdvantageViewOffersJustFormeSelection), null, null, null);
                break;

            default:
                break;

        }
    }

    /**
     * Event handler for loaded offer.
     *
     * @param view {@link View}
     */
    public void onLoadedOfferClick(View view) {
        if (view.getContext() instanceof MyCardLandingActivity) {
            ((MyCardLandingActivity) view.getContext()).openOffersList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on resume only when the host is MyCardLandingActivity.
        if (mActivity instanceof MyCardLandingActivity) {
            onRegister();

        }
    }


    /**
     * Publishes 1 and sets the counter back to 1, so the next counted failure also shows 1.
     */
    public void resetTryAgainCount() {
        setTryAgain(1);
        tryAgainCount = 1;
    }


}
