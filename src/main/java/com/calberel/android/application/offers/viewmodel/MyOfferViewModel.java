/*
 * Holds the state of the offer summary screen. requestOfferSummary uses the stored
 * common_offer_cache_time and the force flag to decide whether to start the summary transaction
 * behind a network check. onEvent(OfferSummaryResponseAdapter) then fills the customer info and
 * the two offer lists, or records the failure status. After a successful summary,
 * makeUpdateServiceCall either sends a viewed-status update or fetches app home so
 * onEvent(AppHomeResponse) can save the offer count. The isForceUpdate flag written when the
 * request is made is read again when the response arrives, so the two calls share that state.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.request.AppHomeRequest;
import com.calberel.android.application.offers.transaction.request.UpdateOfferStatusRequest;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.UpdateViewedOffersStatusResponse;
import com.calberel.android.application.offers.transaction.response.adapter.OfferSummaryResponseAdapter;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.framework.component.transaction.WorkFlowEngine;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.context.CookieHelper;
import app.utils.AppUtils;
import app.common2.AppHelper;
import com.calberel.android.application.offers.utils.OfferUtils;
import cache.OfferCache;
import config.RemoteConfig;
import app.session3.SessionCookieHelper;
import app.transactions.TransactionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class MyOfferViewModel extends OfferBaseViewModel {
	/**
	 * Loading-state value set by onEvent when the just-for-me list has no valid offers.
	 */
	public static final int NOTIFY_MY_CARD_MENU = 7;
	public static final int NOTIFY_MORE_OFFER_ITEM = 8;
	public final ObservableField<String> errorInfo = new ObservableField<>();
	public final ObservableField<String> errorMessage = new ObservableField<>();
	public final ObservableField<String> retryMessage = new ObservableField<>();
	/**
	 * Counts retry clicks; isRetryRequired compares it against 0 and 3.
	 */
	public final ObservableField<Integer> retryCounter = new ObservableField<>();
	private boolean isServiceFailed;
	/**
	 * Set to true only after a non-empty timestamp formats without error, and set to false when
	 * the timestamp is empty; a formatting exception leaves it unchanged.
	 */
	private boolean lastUpdateTextRequire;
	private Activity mActivity;
	private final ObservableField<CustomerInfo> mCustomerInfo = new ObservableField<>();
	private final ObservableArrayList<Offer> mJustForMeOffers = new ObservableArrayList<>();
	private final ObservableArrayList<Offer> mTopPicksOffers = new ObservableArrayList<>();
	/**
	 * Offer types sent with every summary request from this view model.
	 */
	private final String[] offerType = {"11",
			"2", "12"
			};
	/**
	 * The last successful summary response, passed to updateOfferCacheTime in
	 * makeUpdateServiceCall; it is null until the first success.
	 */
	private OfferSummaryResponseAdapter mResponseAdapter;
	
	public MyOfferViewModel(final Activity activity){
		mActivity = activity;
	}

	/**
	 * When offline, sets the failed status and loading state 12 and sends nothing; otherwise sets
	 * state 10 and requests the summary with the session id, locale, workflow and offer types.
	 */
	private void checkNetworkThenStartTransaction(WorkFlowEngine.WorkFlow workFlow,
			String... offerType) {
		if(!AppHelper.isNetworkConnected(CookieHelper.application)){
			mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
	    	mLoadingState.set(12);
	    } else {
            mLoadingState.set(10);
	    	AppUtils.requestOfferSummary(TelreZaUtils.getLoginSessionId(), TelreZaUtils.getLocale(), workFlow,
					offerType);
	    }
	}
	
	public CustomerInfo getCustInfo() {
		return mCustomerInfo.get();
	}

	public List<Offer> getJustForMeOffers() {
		// Returns what filterValidOffers yields for the stored offers, not the stored list itself;
		// getTopPicksOffers works the same way.
		return TelreZaUtils.filterValidOffers(mJustForMeOffers);
	}

	public List<Offer> getTopPicksOffers() {
		return TelreZaUtils.filterValidOffers(mTopPicksOffers);
	}

	public boolean isLastUpdateTextRequire() {
		return lastUpdateTextRequire;
	}
	
	@Bindable
	public boolean isRetryRequired() {
		// Example: null gives false; 0, 1 and 2 give true; 3 gives false. So three clicks starting
		// from 0 stop offering a retry.
		return retryCounter.get() != null && retryCounter.get() >= 0 && retryCounter.get() < 3;
	}
	
	public boolean isServiceFailed() {
        return isServiceFailed;
    }

	/**
	 * Make API calls to update the Offer status as viewed
	 */
	
	public void makeUpdateServiceCall(final String offer_type) {
		boolean isViewedCounterResetNeeded;
		boolean hasOffer = false;
		try {
			// hasOffer becomes true only if the cache holds at least one offer of type 11 or 2; a
			// cache exception leaves it false.
			final List<Offer> list = OfferCache.getOffersByTypes("11", "2");
			if ((list != null) && !list.isEmpty()) {
				hasOffer = true;
			}
		} catch (Exception e) {
			String logTag = AppHelper.LOG_TAG;
			StoreUtils.logErrorMessage(e, "OfferDataUtils");
		}

		// With cached offers, the cache time is updated with the last response and zero, and the
		// viewed-status request follows for any type. Without them, a stored offer count above
		// zero triggers an app-home fetch instead.
		if (hasOffer) {
			OfferUtils.updateOfferCacheTime(mResponseAdapter, isForceUpdate, 0L);
			isViewedCounterResetNeeded = false;
			// Example: type "2" resets the offer count directly; "11" resets it only when no
			// type-2 offers are cached or the lookup throws; any other type keeps the count.
			if (!offer_type.equals("2")){
				if(offer_type.equals("11")){
					try {
						final List<Offer> list = OfferCache.getOffersByTypes("2");
						if ((list == null) || list.isEmpty()) {
							isViewedCounterResetNeeded = true;
						}
					} catch (Exception e) {
						String logTag = AppHelper.LOG_TAG;
						StoreUtils.logErrorMessage(e, "OfferDataUtils");
						isViewedCounterResetNeeded = true;
					}
					
					if (isViewedCounterResetNeeded)
						SessionCookieHelper.resetOfferCount(mActivity);
				}
			}
			else
				SessionCookieHelper.resetOfferCount(mActivity);

			requestViewedOffersStatusUpdateService(offer_type);
		} else if (SessionCookieHelper.getOfferCount(mActivity) > 0) {
			requestAppHomeNoFlow(TelreZaUtils.getCountryCode());
		}
	}

	/**
	 * Asks again for the app home, whose offer count onEvent(AppHomeResponse) stores. No offer flow
	 * goes with it: the response is only delivered.
	 */
	private void requestAppHomeNoFlow(String countryCode) {
		AppHomeRequest request = new AppHomeRequest(TelreZaUtils.getLoginSessionId(), countryCode,
				RemoteConfig.getValue("Offers", "Authorization"));
		TransactionManager.INSTANCE.executeTransaction(OffersServiceManager.OFFER_TRANSACTION_ID.APP_HOME_TRANSACTION,
				WorkFlowEngine.WorkFlowTemplates.fetchOnly(), request, false);
	}

	/**
	 * Reset APP Home service cache interval
	 */
	public void resetHomeApiCacheInterval() {
		PreferenceStore.putBoolean(mActivity, "isAppHomeServiceCacheIntervalCleared", true);
	}
	/**
	 * Mark APP Home data for refresh
	 */
	public void resetHomeApiCacheOnBackButton() {
		PreferenceStore.putBoolean(mActivity, "refresh_app_home", true);
	}
	/**
	 * Request for Viewed Offers Status update.
	 * 
	 * @param offerType
	 *            the offer type
	 */
	private void requestViewedOffersStatusUpdateService(final String offerType) {
		// Offline, the update is skipped entirely, with no state change or error shown.
		if (AppHelper.isNetworkConnected(CookieHelper.application)) {
			WorkFlowEngine.WorkFlow workFlow = OfferUtils.buildWorkFlow(5, false);
			String loginSessionId = TelreZaUtils.getLoginSessionId();
			Calendar calendar = Calendar.getInstance();
			// Locale.US keeps the date format from following the device language.
			String updateDate = new SimpleDateFormat(CookieHelper.application.getString(R.string.order_status_update_date_format), Locale.US)
					.format(calendar.getTime());
			final String offerStatus = "2";
			String countryCode = TelreZaUtils.getCountryCode();
			UpdateOfferStatusRequest request = new UpdateOfferStatusRequest(loginSessionId, null, offerStatus, updateDate, countryCode);
			request.setOfferType(offerType);
			TransactionManager.INSTANCE.executeTransaction(OffersServiceManager.OFFER_TRANSACTION_ID.UPDATE_VIEWED_OFFER_TRANSACTION, workFlow, request, false);
		}
	}
	/**
	 * Retry The Service request
	 */
	public void retryServiceClicked(View v) {
		// retryCounter must already hold a value, because get() is unboxed for the increment; the
		// retry is always a non-forced request.
		retryCounter.set(retryCounter.get() + 1);
		requestOfferSummary(false);
	}
	
	public void setServiceFailed(boolean flag) {
        isServiceFailed = flag;
    }

	public void onEvent(final OfferSummaryResponseAdapter responseAdapter) {
		// A null response is ignored. A failed one updates the cache time with zero, then either
		// shows its status code through state 12 or goes to CheckoutUtils.handleServiceError.
		if (responseAdapter == null || !responseAdapter.isSuccess()) {
			if(responseAdapter != null) {
				OfferUtils.updateOfferCacheTime(responseAdapter, isForceUpdate, 0L);
				if(CheckoutUtils.hasServiceStatusCode(responseAdapter)) {
					mServiceStatus.set(responseAdapter.getServiceStatus());
					mLoadingState.set(12);
				} else {
					CheckoutUtils.handleServiceError(responseAdapter, mActivity, true);
				}
			}
		} else {
			// Stored before makeUpdateServiceCall below, which reads it.
			mResponseAdapter = responseAdapter;
			final boolean isForceUpdate = this.isForceUpdate;
			// The shared cache time is written only for data from the service on an unforced
			// request, so the expiry check in requestOfferSummary counts from the last unforced
			// network fetch.
			boolean isCacheTimeRequired = responseAdapter.isFromService();
			if (isCacheTimeRequired && !isForceUpdate)
				PreferenceStore.putLong(CookieHelper.application, "common_offer_cache_time", System.currentTimeMillis());

			OfferUtils.updateOfferCacheTime(responseAdapter, this.isForceUpdate, System.currentTimeMillis());
			// Both lists are cleared first so that repeated responses do not pile up offers.
			mJustForMeOffers.clear();
			mTopPicksOffers.clear();
			if (responseAdapter.getCustomerInfo() != null) {
				final CustomerInfo customerInfo = responseAdapter.getCustomerInfo();
				String date = customerInfo.getLastUpdateTimeStamp();
				// The timestamp is reformatted in place on the response's customer info; if
				// formatting throws, the raw value stays.
				if(!TextUtils.isEmpty(date) && date != null) {
					try{
						date = TelreZaUtils.formatDateTime(date);
						customerInfo.setLastUpdateTimeStamp(date);
						lastUpdateTextRequire = true;
					} catch (Exception e) {
						String logTag = AppHelper.LOG_TAG;
						StoreUtils.logErrorMessage(e, "MyOfferViewModel");
					}
				} else {
					lastUpdateTextRequire = false;
				}
				// Set only when the response carries customer info; otherwise the earlier value
				// remains.
				mCustomerInfo.set(customerInfo);
			}

			if (responseAdapter.getJustForMeOfferList() != null) {
				mJustForMeOffers.addAll(responseAdapter.getJustForMeOfferList());
			}
			if (responseAdapter.getTopPickOfferList() != null) {
				mTopPicksOffers.addAll(responseAdapter.getTopPickOfferList());
			}
			makeUpdateServiceCall("11");
			final List<Offer> offerList = TelreZaUtils.filterValidOffers(responseAdapter.getJustForMeOfferList());
			// If no valid just-for-me offers remain, the badge flag is cleared and
			// NOTIFY_MY_CARD_MENU is set before the final state 11.
			if (offerList == null || offerList.isEmpty()) {
				PreferenceStore.putBoolean(CookieHelper.application,
						"MY_CARD_BADGE_ICON", false);
				mLoadingState.set(NOTIFY_MY_CARD_MENU);
			}
			mLoadingState.set(11);
		}
	}

    public void onEvent(final UpdateViewedOffersStatusResponse response) {
	}

	public void onEvent(final AppHomeResponse response) {
		SessionCookieHelper.saveOfferCount(mActivity, response);
	}

	/**
	 * Request summary.
	 */
	public void requestOfferSummary() {
		requestOfferSummary(false);
	}
	
	/**
	 * Request offer summary.
	 * 
	 * @param isForceUpdate
	 *            the is force update
	 */
	
	public void requestOfferSummary(final boolean isForceUpdate) {
		// Kept in the shared field so that onEvent sees the same flag when the response arrives.
		this.isForceUpdate = isForceUpdate;
		onRegister();
		final WorkFlowEngine.WorkFlow workFlow = OfferUtils.buildWorkFlow(1, isForceUpdate);
		final long cacheTime = PreferenceStore.getLong(CookieHelper.application, "common_offer_cache_time");
		// A cache time of 0 (never stored), a forced update, or an expired cache each take the
		// checked path. Otherwise the request is sent directly, after the failed status and state
		// 12 are set if the device is offline.
		if (cacheTime == 0L) {
			checkNetworkThenStartTransaction(workFlow, offerType);
		} else if (isForceUpdate) {
			checkNetworkThenStartTransaction(workFlow, offerType);
		} else if (OfferUtils.isCacheExpired(15, cacheTime)) {
			checkNetworkThenStartTransaction(workFlow, offerType);
		} else {
			if (!AppHelper.isNetworkConnected(CookieHelper.application)) {
				mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
				mLoadingState.set(12);
			}
			AppUtils.requestOfferSummary(TelreZaUtils.getLoginSessionId(), TelreZaUtils.getLocale(), workFlow, offerType);
		}
		// Runs after whichever branch was taken, so -1 is the last state this method sets.
		mLoadingState.set(-1);
	}
}
