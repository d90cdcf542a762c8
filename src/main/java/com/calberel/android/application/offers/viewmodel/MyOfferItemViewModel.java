/*
 * Backs one offer item in the offers screens. It handles taps that clip the offer, open its detail
 * or terms, shop for it or find a store, and it exposes offer values for binding. Clipping starts
 * in requestOfferUpdateStatus, which sets this item's loading state to 10 and sends the status
 * update. onEvent then handles the UpdateOfferStatusResponse and moves the state to 11, 12 or back
 * to -1. Offline cases report either on this item's own service status or on the shared
 * OfferBaseViewModel, which the parent screen reads. The clip, detail, terms and shop handlers
 * read mOffer without a null check, so setOffer must run first.
 */
package com.calberel.android.application.offers.viewmodel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.PagerAdapter;

import app.context.CookieHelper;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity;
import com.calberel.android.application.offers.activity.OfferDetailActivity;
import com.calberel.android.application.offers.fragment.OffersListFragment;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import com.calberel.android.cui.model.CustomDialog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import holding.HoldingPageLookup;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;
import com.calberel.android.application.offers.utils.OfferUtils;

public final class MyOfferItemViewModel extends BaseViewModel {
    private Offer mOffer;
    /**
     * Host activity given at construction. onEvent checks its concrete type to choose how a
     * successful clip is shown, and the shop and tracking code uses it for strings and dialogs.
     */
    private Activity mActivity;
    /**
     * Item-level top-pick flag that is only passed into the detail intent. The shop and
     * store-locator branches instead read mOffer.isTopPickOffer(), so the two can differ if set
     * separately.
     */
    private boolean mIsTopPickOffer;
    /**
     * Error status owned by this item, set when a clip fails. It is separate from
     * mOfferBaseViewModel.mServiceStatus, which the detail, terms and request handlers use
     * instead.
     */
    private final ObservableField<ServiceStatus> mServiceStatus = new ObservableField<ServiceStatus>();

    private boolean mIsOfferDetail;

    /**
     * Flow value passed through unchanged as an argument to OfferDetailActivity.createOfferIntent.
     */
    private int whichFlow;

    /**
     * Shared parent view model. The handlers reset its loading state to -1 before acting, and on
     * no network they set its status, isForceUpdate and loading state 12.
     */
    private OfferBaseViewModel mOfferBaseViewModel;

    public MyOfferItemViewModel(Activity activity, OfferBaseViewModel offerBaseViewModel, int flowWhich) {
        mActivity = activity;
        this.mOfferBaseViewModel = offerBaseViewModel;
        this.whichFlow = flowWhich;
    }

    public Offer getOffer() {
        return mOffer;
    }

    public void setOffer(Offer offer) {
        mOffer = offer;
    }

    public ServiceStatus getServiceStatus() {
        return mServiceStatus.get();
    }

    public void onOfferClipClicked(View view) {
        // Clears an earlier 11 or 12 state so the item leaves its result display. A running
        // request keeps state 10 so that the guard below still sees it.
        if (mLoadingState.get() != 10) {
            mLoadingState.set(-1);
        }
        if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            // skip while an update request is running or the offer is already loaded
            if (mLoadingState.get() != 10 && !"4".equalsIgnoreCase(mOffer.getStatus())) {
                requestOfferUpdateStatus();
            }
        } else {
            // With no network only this item's own status and state change, unlike the other
            // handlers, which report through mOfferBaseViewModel.
            mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
            mLoadingState.set(12);
        }
    }

    public void onOfferItemClick(View view) {
        mOfferBaseViewModel.setLoadingState(-1);
        if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            Activity activity = (Activity) view.getContext();
            // Third argument is false here, while onTermsClick passes true; both also forward the
            // flow, the top-pick flag and the detail flag.
            Intent intent =
                    OfferDetailActivity
                            .createOfferIntent(mOffer.getOfferId(), mOffer.getOfferType(), false, whichFlow, isTopPicksOffer(), getIsOfferDetail());
            intent.setComponent(
                    new ComponentName(activity, activity.getString(R.string.component_name_offer_detail_activity)));
            // Started for a result with request code 3 on an explicit component named by a string
            // resource. onTermsClick goes through LaunchIntentManager instead and expects no
            // result.
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
        } else {
            mOfferBaseViewModel.mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
            mOfferBaseViewModel.isForceUpdate = true;
            mOfferBaseViewModel.setLoadingState(12);
        }
    }

    public void onTermsClick(View view) {
        mOfferBaseViewModel.setLoadingState(-1);
        if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            Activity activity = (Activity) view.getContext();

            Intent intent =
                    OfferDetailActivity.createOfferIntent(mOffer.getOfferId(), mOffer.getOfferType(), true, whichFlow, isTopPicksOffer(),
                            getIsOfferDetail());
            // Attaches a timer started under "Ntv Offer Detail" so the detail screen gets it in
            // the BTT_TIMER extra.
            intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Offer Detail"));

            LaunchIntentManager
                    .navigateWithConfig(activity, activity.getString(R.string.route_offer_details_activity), intent);

            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
        } else {
            mOfferBaseViewModel.mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
            mOfferBaseViewModel.isForceUpdate = true;
            mOfferBaseViewModel.setLoadingState(12);
        }
    }

    public void requestOfferUpdateStatus() {
        mOfferBaseViewModel.setLoadingState(-1);
        if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            // State 10 makes onOfferClipClicked skip further requests until onEvent moves the
            // state on.
            mLoadingState.set(10);
            // onRegister is called before the request is sent, and onEvent calls onStop first when
            // the response is handled, so the two bracket each request.
            onRegister();
            // Sends workflow 5 with the login session id, today's date in the
            // order_status_update_date_format resource pattern, the country code and this offer's
            // id.
            app.utils.AppUtils.updateOfferStatuses(
                    OfferUtils.buildWorkFlow(5, false),
                    TelreZaUtils.getLoginSessionId(), TelreZaUtils.getCurrentDateFormatted(
                            CookieHelper.application.getString(R.string.order_status_update_date_format)),
                    TelreZaUtils.getCountryCode(), mOffer.getOfferId());
        } else {
            mOfferBaseViewModel.mServiceStatus.set(app.storeutil.AppUtils.newFailedStatus52());
            mOfferBaseViewModel.isForceUpdate = true;
            mOfferBaseViewModel.setLoadingState(12);
        }
    }

    /**
     * Handles the status-update response for the request sent by requestOfferUpdateStatus. A null
     * response skips the success branch and goes through the hasServiceStatusCode check and then
     * the fallback.
     */
    public void onEvent(UpdateOfferStatusResponse offerStatusResponse) {
        onStop();
        if (offerStatusResponse != null && offerStatusResponse.isSuccess()) {
            // Writing "4" locally makes onOfferClipClicked treat the offer as done without
            // reloading it from the server.
            mOffer.setStatus("4");
            mLoadingState.set(11);
            if (mActivity instanceof OfferDetailActivity) {
                ((OfferDetailActivity) mActivity).markClipped();
                if (!mOfferBaseViewModel.isShowViewLoadOffers()) {
                    mOfferBaseViewModel.setShowViewLoadOffers(true);
                }
            } else if (mActivity instanceof MyOffersSummaryActivity) {
                if (!mOfferBaseViewModel.isShowViewLoadOffers()) {
                    // On the summary screen the load-offers view is shown and the adapter
                    // refreshed 1000 ms later. The Handler is tied to the calling thread's Looper,
                    // so the Runnable runs on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            mOfferBaseViewModel.setShowViewLoadOffers(true);
                            // Reads the summary activity's justForMeFragment when the delay ends,
                            // not when the response arrives, and skips the refresh if the fragment
                            // or its adapter is null then.
                            OffersListFragment offersListFragment =
                                    ((MyOffersSummaryActivity) mActivity).justForMeFragment;
                            if (offersListFragment != null) {
                                PagerAdapter adapter = offersListFragment.offersAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, 1000L);
                }
            }
        } else if (CheckoutUtils.hasServiceStatusCode(offerStatusResponse)) {
            // A response carrying a service status code is shown on this item with state 12
            // instead of through the generic error handler.
            mServiceStatus.set(offerStatusResponse.getServiceStatus());
            mLoadingState.set(12);
        } else {
            // Ends the running state so that the offer can be clipped again.
            mLoadingState.set(-1);
            CheckoutUtils.handleServiceError(offerStatusResponse, mActivity, false);
        }
    }

    public String getValidToExpireDate() {
        // Passes the fixed value 10 together with the offer's validTo value to build the expiry
        // text.
        return TelreZaUtils
                .getExpiryText(10, mOffer.getValidTo());
    }

    /**
     * Returns true only when the offer's flag status equals "1", ignoring case. A null offer gives
     * false, and a null flag status throws inside the try, is logged and also gives false.
     */
    public boolean showShopnowBtn() {
        boolean flag = false;
        try {
            if (getOffer() != null) {
                String status = getOffer().getRbdcFlgStatus();
                if (status.equalsIgnoreCase("1")) {
                    flag = true;
                } else {
                    flag = false;
                }
            }

        } catch (Exception exception) {
            StoreUtils.logErrorMessage(exception, this.getClass().getSimpleName());
        }
        return flag;
    }

    /**
     * Chooses between the shop page and the store locator. With no network it shows a dialog whose
     * retry button calls this method again with the same view.
     */
    public void onShopNowAndStoreLocatorClick(View api) {
        String[] permission;
        if (!AppHelper.isNetworkConnected(mActivity)) {
            CustomDialog
                    .showAlert(mActivity, "", mActivity.getString(R.string.myaccount_internet_err_msg),
                            mActivity.getString(R.string.alert_button_try_again), new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    onShopNowAndStoreLocatorClick(api);
                                }
                            },
                            mActivity.getString(R.string.alert_button_close), new NegativeClickListener());

        } else if ("1".equalsIgnoreCase(mOffer.getRbdcFlgStatus()) || (mOffer.isTopPickOffer() && !TextUtils.isEmpty(mOffer.getTpUrl()))) {
            // Reads the stored holding-page config. When findGarteRen returns an index other than
            // -1 for "SHOP", that holding page opens instead of the shop web page.
            String garteRenConfig = PreferenceStore.getPreference(CookieHelper.application,
                  "HOLDING_PAGE_RESPONCES");
            int garteRen = HoldingPageLookup.findGarteRen("SHOP", garteRenConfig);
            if (garteRen != -1) {
                Intent intent = new Intent();
                LaunchIntentManager.launchGarteRen(CookieHelper.application, intent, garteRen);
            } else {
                loadShopWebActivity(api);
            }
        } else if ((permission = PermissionNotificationUtils
                .getMissingPermissions(4,
                        api.getContext())).length == 0) {
            loadStoreLocatorActivity(api);
        } else {
            ActivityCompat
                    .requestPermissions((Activity) api.getContext(), permission, 4);
        }
    }

    /**
     * Retry button for displayNoInternetDialog. It dismisses the dialog and reruns
     * onViewShopNowButtonClick with the view captured at creation.
     */
    public class PositiveClickListener implements DialogInterface.OnClickListener {
        View view;

        public PositiveClickListener(View view) {
            this.view = view;
        }

        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            onViewShopNowButtonClick(view);
        }
    }

    /**
     * Close button shared by both no-internet dialogs; it only dismisses.
     */
    public class NegativeClickListener implements DialogInterface.OnClickListener {
        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Picks one of four tracking events from the offer's own top-pick and detail flags, then opens
     * the store locator with an empty intent. The button is used only for its context.
     */
    private void loadStoreLocatorActivity(View button) {
        if (mOffer.isTopPickOffer()) {
            if (mOffer.isOfferDetail()) {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersStoreTopPicksDetail), null, null, null);
            } else {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersStoreTopPicks), null, null, null);
            }
        } else if (mOffer.isOfferDetail()) {
            TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersStoreJustForMeDetail), null, null, null);
        } else {
            TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersStoreJustForMe), null, null, null);
        }
        Intent intent = new Intent();
        TrackingCookies.openStoreLocator(button.getContext(), intent);
    }

    /**
     * Builds the shop URL from the offer and opens it in the shop web activity, with cookies set
     * for the URL's host.
     */
    private void loadShopWebActivity(View view) {
        String title = getOffer().getTitle();
        // Example: title "Big Sale" with cmpID "123" gives titleReplace "BigSale" and rplDetail
        // "|123". These encode to "BigSale" and "%7C123", so both title slots of the format
        // receive "BigSale%7C123".
        String titleReplace = title.replace(" ", "");
        String rplDetail = "";
        String encodedTitle = titleReplace;

        if (!TextUtils.isEmpty(getOffer().getCmpID())) {
            rplDetail = "|" + getOffer().getCmpID();
        }

        try {
            rplDetail = URLEncoder.encode(rplDetail, "UTF-8");
            encodedTitle = URLEncoder.encode(titleReplace, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            StoreUtils.logErrorMessage(e, "loadShopWebActivity");
        }

        String shopUrl = SessionCookieHelper
                .resolveUrl(ShopUtils.lookupString("Shop", "shop_now_redirect_URI"));
        // The resolved redirect URI is a format string that takes the campaign id first, then the
        // encoded title and detail twice.
        String webUrl =
                String.format(shopUrl, getOffer().getCmpID(), encodedTitle + rplDetail, encodedTitle + rplDetail);

        if (mOffer.isTopPickOffer()) {

            if (getOffer().getTpUrl().contains("http")) {
                webUrl = getOffer().getTpUrl();
            } else if (getOffer().getTpUrl().contains("www")) {
                webUrl = "https://" + getOffer().getTpUrl();
            }

            if (mOffer.isOfferDetail()) {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersShopTopPicksDetail), null, null, null);
            } else {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersShopTopPicks), null, null, null);
            }

        } else {
            if (mOffer.isOfferDetail()) {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersShopJustForMeDetail), null, null, null);
            } else {
                TrackingUtils.trackEvent(mActivity.getString(R.string.OmnitureMyOffersShopJustForMe), null, null, null);
            }
        }

        try {
            // The host is taken from the final URL and sent as COOKIE_DOMAIN. If the URL is
            // malformed, the error is logged and no screen opens.
            URL url = new URL(webUrl);
            String host = url.getHost();

            if (!TextUtils.isEmpty(webUrl)) {
                // Sets the verify-logon requirement under the my-offers key before the web screen
                // is launched.
                WebViewPreferenceManager.setVerifyLogonRequired(mActivity, mActivity.getString(R.string.str_my_offers));
                Intent intent = new Intent();
                Activity activity = (Activity) view.getContext();
                intent.putExtra("WEB_URL", webUrl);
                intent.putExtra("COOKIE_SET", true);
                intent.putExtra("COOKIE_DOMAIN", host);
                LaunchIntentManager
                        .navigateWithConfig(activity, activity.getString(R.string.route_shop_web_activity), intent);
            }
        } catch (MalformedURLException e) {
            StoreUtils.logErrorMessage(e, "MyOfferItemViewModel");
        }
    }

    public boolean isTopPicksOffer() {
        return mIsTopPickOffer;
    }

    public void setTopPicksOffer(boolean isTopPickOffer) {
        mIsTopPickOffer = isTopPickOffer;
    }

    /**
     * Acts only when the view belongs to MyOffersSummaryActivity. It tracks the event and asks
     * that activity to open the card.
     */
    public void onViewLoadedOffersClick(View view) {
        Activity activity = (Activity) view.getContext();
        if (activity instanceof MyOffersSummaryActivity) {
            TrackingUtils
                    .trackEvent(activity.getString(R.string.omnitureMyOfferJustForMeViewUsedOffers), null, null, null);
            ((MyOffersSummaryActivity) activity)
                    .openMyCard(mActivity.getString(R.string.omnitureMyOffersLodedOffers));
        }
    }

    /**
     * Builds the same shop URL as loadShopWebActivity, but with no top-pick tpUrl override and a
     * single fixed tracking event. Offline, it shows a dialog whose retry calls this method again.
     */
    public void onViewShopNowButtonClick(View view) {
        if (!AppHelper.isNetworkConnected(mActivity)) {
            displayNoInternetDialog(view);
        } else {
            TrackingUtils.trackEvent(mActivity.getString(R.string.omnitureMyOffersShopNowLoadedOffers), null, null, null);
            String title = getOffer().getTitle();
            String titleReplace = title.replace(" ", "");
            String rplDetail = "";
            String encodedTitle = titleReplace;

            if (!TextUtils.isEmpty(getOffer().getCmpID())) {
                rplDetail = "|" + getOffer().getCmpID();
            }

            try {
                rplDetail = URLEncoder.encode(rplDetail, "UTF-8");
                encodedTitle = URLEncoder.encode(titleReplace, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                StoreUtils.logErrorMessage(e, "loadShopWebActivity");
            }

            String shopUrl = SessionCookieHelper
                    .resolveUrl(ShopUtils.lookupString("Shop", "shop_now_redirect_URI"));
            String webUrl =
                    String.format(shopUrl, getOffer().getCmpID(), encodedTitle + rplDetail, encodedTitle + rplDetail);

            try {
                URL url = new URL(webUrl);
                String host = url.getHost();

                if (!TextUtils.isEmpty(webUrl)) {
                    WebViewPreferenceManager.setVerifyLogonRequired(mActivity, mActivity.getString(R.string.str_my_offers));
                    Intent intent = new Intent();
                    Activity activity = (Activity) view.getContext();
                    intent.putExtra("WEB_URL", webUrl);
                    intent.putExtra("COOKIE_SET", true);
                    intent.putExtra("COOKIE_DOMAIN", host);
                    LaunchIntentManager
                            .navigateWithConfig(activity, activity.getString(R.string.route_shop_web_activity), intent);
                }
            } catch (MalformedURLException e) {
                StoreUtils.logErrorMessage(e, "MyOfferItemViewModel");
            }
        }
    }

    private void displayNoInternetDialog(View view) {
        CustomDialog
                .showAlert(mActivity, "", mActivity.getString(R.string.myaccount_internet_err_msg),
                        mActivity.getString(R.string.alert_button_try_again), new PositiveClickListener(view),
                        mActivity.getString(R.string.alert_button_close), new NegativeClickListener());
    }

    public boolean getIsOfferDetail() {
        return mIsOfferDetail;
    }

    public void setIsOfferDetail(boolean offerDetail) {
        mIsOfferDetail = offerDetail;
    }

    /**
     * On the summary screen, tracks the selection and smoothly scrolls the view pager to page
     * index 1. In other activities the tap does nothing.
     */
    public void onTopPickClick(View view) {
        Activity activity = (Activity) view.getContext();
        if (activity instanceof MyOffersSummaryActivity) {
            TrackingUtils
                    .trackEvent(activity.getString(R.string.omnitureOfferViewTopPicksSelection), null, null, null);
            ((MyOffersSummaryActivity) activity).binding.viewPager.setCurrentItem(1, true);
        }
    }
}
