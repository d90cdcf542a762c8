/*
 * Drives an offer detail screen. requestForOfferDetails starts the detail transaction, and
 * onEvent(OfferDetailsResponse) stores either the returned detail or the failure status. The
 * stored detail then feeds the expiry text, the conversion to an Offer for clipping, and the
 * shop-now navigation. The offer type and the top-picks and detail flags given to the constructor
 * are copied onto that converted Offer. A shop-now click checks connectivity first; when offline,
 * a dialog's try-again button re-runs the same handler with the original view.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.request.OfferDetailsRequest;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.OfferDetail;
import com.calberel.android.application.offers.transaction.response.OfferDetailsResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.component.transaction.WorkFlowEngine;
import com.veltatia.mobile.walgreen.StoreUtils;

import com.calberel.android.cui.model.CustomDialog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config2.ShopUtils;

import app.common2.AppHelper;

import app.session3.SessionCookieHelper;

import com.calberel.android.application.offers.utils.OfferUtils;

import app.transactions.TransactionManager;

public class OfferDetailViewModel extends OfferBaseViewModel {

	private static final String TAG = "OfferDetailViewModel";
	private final boolean isOfferDetail;
	private final String mOfferType;
	private ObservableField<OfferDetail> mOffer = new ObservableField<>();
	private final Activity mActivity;
	/**
	 * Failure status for this screen, kept apart from the inherited mServiceStatus and read
	 * through getServiceStatus.
	 */
	private final ObservableField<ServiceStatus> serviceStatusObservableField = new ObservableField<>();
	private boolean isTopPicksOffer, isClipped;
	
	public OfferDetailViewModel(final Activity activity, final String offerType, final boolean isTopPicksOffer, final boolean isOfferDetail) {
		this.mActivity = activity;
		this.mOfferType = offerType;
		this.isTopPicksOffer = isTopPicksOffer;
		this.isOfferDetail = isOfferDetail;
	}

	private void displayNoInternetDialog(View v) {
		CustomDialog.showAlert(mActivity, "",
				mActivity.getString(R.string.myaccount_internet_err_msg),
				mActivity.getString(R.string.alert_button_try_again),
				new PositiveClickListener(v), mActivity.getString(R.string.alert_button_close),
				new NegativeClickListener());
	}
	
	/**
	 * Returns null until a detail has loaded; the detail's flagship id becomes the offer id.
	 */
	public Offer convertToOfferDetailToOfferForOfferClipping() {
		OfferDetail tempOfferDetail = getOffer();
		Offer myOffer = null;
		if(tempOfferDetail!=null){
			myOffer = new Offer();
			myOffer.setMainOfferImageUrl(tempOfferDetail.getMainOfferImageUrl());
			myOffer.setStatus(tempOfferDetail.getOfferStatus());
			myOffer.setRbdcFlgStatus(tempOfferDetail.getRbdcFlgStatus());
			myOffer.setOfferId(tempOfferDetail.getFlagshipId());
			myOffer.setCmpID(tempOfferDetail.getCmpID());
			myOffer.setTitle(tempOfferDetail.getOfferTitle());
			myOffer.setOfferType(mOfferType);
			myOffer.setTpUrl(tempOfferDetail.getTpUrl());
			myOffer.setTopPickOffer(isTopPicksOffer);
			myOffer.setOfferDetail(isOfferDetail);
		}
		return myOffer;
	}

	public OfferDetail getOffer(){
		return mOffer.get();
	}
    public ServiceStatus getServiceStatus() {
        return serviceStatusObservableField.get();
    }

	public String getValidToExpireDate(){
		String expireDate = null;
		if(getOffer() != null){
			// Returns null before a detail loads; otherwise the text comes from the end date using
			// 11.
			expireDate = TelreZaUtils.getExpiryText(11, getOffer().getEndDate());
			String logTag = AppHelper.LOG_TAG;
		}
		return expireDate;
	}

	public boolean isClipped() {
		return isClipped;
	}

	public boolean isTopPicksOffer(){
		return isTopPicksOffer;
	}
	
	public void onEvent(OfferDetailsResponse response) {
		// The response is dereferenced directly, so it must not be null. Success stores the detail
		// and sets state 11; failure goes through the same status-code split as the summary
		// screen.
		if (response.isSuccess()) {
			mOffer.set(response.getOfferDetail());
			mLoadingState.set(11);
		}else{
			if(CheckoutUtils.hasServiceStatusCode(response)) {
				serviceStatusObservableField.set(response.getServiceStatus());
				mLoadingState.set(12);
			} else {
				CheckoutUtils.handleServiceError(response, mActivity, true);
			}
		}
	}

	/**
	 * When online, a detail must already be loaded, because getOffer() is used without a null
	 * check.
	 */
	public void onViewShopNowButtonClick(View v) {
		if(!AppHelper.isNetworkConnected(mActivity)){
				displayNoInternetDialog(v);
		}else {
			String mOmnitureParam = mActivity.getString(R.string.omnitureMyOffersShopNowOfferDetail);
			
			mActivity.getApplication();
			TrackingUtils.trackEvent(mOmnitureParam, null, null, null);

			// Example: title "Summer Deal" and cmp id "A1" give "SummerDeal" and "|A1", which
			// encodes to "%7CA1". "SummerDeal%7CA1" fills the second and third placeholders, and
			// the raw id fills the first. An empty cmp id adds no suffix.
			String cmpIdName = getOffer().getOfferTitle().replace(" ", "");

			String encodedCmpId = "";
			if(!TextUtils.isEmpty(getOffer().getCmpID())){
				encodedCmpId="|"+getOffer().getCmpID();
			} 
			try{
				encodedCmpId = URLEncoder.encode(encodedCmpId, "UTF-8");
				cmpIdName = URLEncoder.encode(cmpIdName, "UTF-8");
			}catch(UnsupportedEncodingException e){
				StoreUtils.logErrorMessage(e,"loadShopWebActivity");
			}
			final String shopNowUrl = String.format(SessionCookieHelper.resolveUrl(
					ShopUtils.lookupString("Shop", "shop_now_redirect_URI")), getOffer().getCmpID(), cmpIdName + encodedCmpId, cmpIdName
							+ encodedCmpId);
			try {
				// The URL host becomes the cookie domain; a malformed URL is only logged, and no
				// navigation happens.
				final URL shopUrl = new URL(shopNowUrl);
				final String CookieDomain = shopUrl.getHost();
				if (!TextUtils.isEmpty(shopNowUrl)) {
					// Flags logon verification before the shop web route opens.
					WebViewPreferenceManager.setVerifyLogonRequired(mActivity, mActivity.getString(R.string.str_my_offers));
					// The view's context must be an Activity, or this cast fails.
					Activity context = (Activity) v.getContext();
					Intent sShopBaseWeb = new Intent();
					sShopBaseWeb.putExtra(
							"WEB_URL",
							shopNowUrl);
					sShopBaseWeb.putExtra(
							"COOKIE_SET", true);
					sShopBaseWeb.putExtra(
							"COOKIE_DOMAIN",
							CookieDomain);
					LaunchIntentManager.navigateWithConfig(
							context,
							context.getString(R.string.route_shop_web_activity),
							sShopBaseWeb);
				}
			} catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, TAG);
			}
		}
	}

	public void requestForOfferDetails(final String offerId) {
		onRegister();
		// Sets state 10 before the request; the response arrives later through
		// onEvent(OfferDetailsResponse).
		mLoadingState.set(10);
		WorkFlowEngine.WorkFlow workFlow = OfferUtils.buildWorkFlow(3, false);
		String loginSessionId = TelreZaUtils.getLoginSessionId();
		// No locale is given, so day and month names follow the device default.
		String currentDate = new SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss Z").format(new Date());
		final OfferDetailsRequest offerDetailsRequest = new OfferDetailsRequest(offerId, loginSessionId, currentDate, null);
		TransactionManager.INSTANCE.executeTransaction(OffersServiceManager.OFFER_TRANSACTION_ID.OFFER_DETAIL_TRANSACTION, workFlow, offerDetailsRequest, true);
	}

	public void setClipped(boolean clipped) {
		isClipped = clipped;
	}

	public class NegativeClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	public class PositiveClickListener implements DialogInterface.OnClickListener {
		View view;

		public PositiveClickListener(View v) {
			this.view = v;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// Dismisses the dialog, then repeats the click with the saved view; if the device is
			// still offline, the dialog appears again.
			onViewShopNowButtonClick(view);
		}
	}
}
