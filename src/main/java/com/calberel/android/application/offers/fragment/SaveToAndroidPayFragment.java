/*
 * Adds a save-to-pay button to the card screen; a tap sends a POST request for a pay link, and the
 * answer comes back later as an EventBus event handled in onEvent. The fragment is subscribed only
 * between onStart and onStop, and the progress dialog shown on a tap is dismissed when that event
 * arrives. A successful response with a link opens it through a VIEW intent; otherwise one of
 * several alerts is picked from the response's status code and message.
 */
package com.calberel.android.application.offers.fragment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cookiebanner.callbacks.DialogActionClickListener;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.helpers.AppHelpers;
import app.databinding2.ServiceCallbackImpl;
import app.utils.AppUtils;

import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.utils.DialogRetryListener;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.request.AndroidPayRequest;
import com.calberel.android.application.offers.transaction.response.AndroidPayResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;

import de.greenrobot.event.EventBus;

import com.calberel.android.cui.model.CustomDialog;

import requests.ServiceRequestBuilder;

public class SaveToAndroidPayFragment extends Fragment implements View.OnClickListener {
    /**
     * Created on the first tap that gets past the network check and reused for later taps.
     */
    public ProgressDialog progressDialog = null;

    public static void showNoInternetDialog(FragmentActivity activity) {
        // A null activity shows nothing; otherwise the alert offers a retry button and a close
        // button.
        if (activity != null) {
            CustomDialog.showAlert(activity, "", activity.getString(R.string.myaccount_internet_err_msg), activity.getString(R.string.alert_button_try_again), new DialogRetryListener(activity, 1), activity.getString(R.string.alert_button_close), new DialogDismissClickListener(10));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() != R.id.btnSaveToAPP) {
            return;
        }
        String trackingName = getString(R.string.omnitureMyTelreZaSaveToPay);
        getActivity().getApplication();
        String defaultText = AppHelper.defaultText;
        TrackingUtils.trackEvent(trackingName, null, null, null);
        // Offline, only the alert appears: no dialog and no request.
        if (!AppHelper.isNetworkConnected(getActivity())) {
            showNoInternetDialog(getActivity());
            return;
        }
        if (this.progressDialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            this.progressDialog = progressDialog;
            progressDialog.setTitle(getString(R.string.loading));
            this.progressDialog.setMessage(getString(R.string.pleasewait));
        }
        // Shown only while the activity is alive and the fragment added, since a dialog on a
        // finishing activity's window can fail.
        if (!this.progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            this.progressDialog.show();
        }
        String refNbr = AppUtils.getBootsDeviceId();
        AndroidPayRequest androidPayRequest = new AndroidPayRequest(refNbr, "1");
        // The URL is three config values joined in order: base address, pay path and end point.
        String serviceURL = ShopUtils.lookupString("Boots", "Service_EndPoint_Google_Pay_BaseURL") + ShopUtils.lookupString("GooglePay", "Google_Pay_URL") + ShopUtils.lookupString("Shop", "Sub_Category_End_Point");
        ServiceRequestBuilder androidPayRequestBuilder = new ServiceRequestBuilder(serviceURL);
        // Never cached, sent as POST with the configured key header, the session header and a JSON
        // body from the request object.
        androidPayRequestBuilder.cachePolicy = CachePolicy.NEVER;
        androidPayRequestBuilder.verb = HttpVerb.POST;
        androidPayRequestBuilder.addHeader("X-API-KEY", ShopUtils.lookupString("GooglePay", "X_API_Key_Value"));
        androidPayRequestBuilder.addHeader("X-Boots-M-Authorization", TelreZaUtils.getLoginSessionId());
        androidPayRequestBuilder.addHeader("Content-Type", "application/json");
        androidPayRequestBuilder.body = androidPayRequest.toJson();
        Application application = getActivity().getApplication();
        ServiceRequest serviceRequest = androidPayRequestBuilder.build();
        String url = serviceRequest.getURL();
        // Cookies are persisted only while the preference flag is false; the flag is set before
        // persisting, so later taps skip this while it stays true, but migrateCookies runs on
        // every tap.
        if (!PreferenceStore.getBoolean(application, "IS_GOOGLE_PLAY_PERSIST_COOKIE_IN_PROGRESS", Boolean.FALSE)) {
            PreferenceStore.putBoolean(application, "IS_GOOGLE_PLAY_PERSIST_COOKIE_IN_PROGRESS", true);
            AppHelper.persistCookies(application, url);
        }
        AppHelper.migrateCookies();
        try {
            NetworkManager2.enqueueRequest(application, serviceRequest, new ServiceCallbackImpl(application, 0));
        } catch (NetworkException e) {
            // If enqueueing throws, cookies are restored, the error is logged and an empty result
            // is reported through reportPayResponse.
            AppHelper.restoreGooglePlayCookies(application);
            StoreUtils.logErrorMessage(e, "a");
            AppHelpers.reportPayResponse("", null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.layout_savetoandroidpay, (ViewGroup) null);
        ((ImageView) view.findViewById(R.id.btnSaveToAPP)).setOnClickListener(this);
        return view;
    }

    public void onEvent(IEvent event) {
        // Only event ID 7 is handled; any other event leaves the dialog as it is.
        if (event.getEventID() != 7) {
            return;
        }
        if (this.progressDialog != null && getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            this.progressDialog.dismiss();
        }
        AndroidPayResponse response = (AndroidPayResponse) event.getEventObject();
        // Success needs both isSuccess and a non-empty link.
        if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getURILink())) {
            String defaultText = AppHelper.defaultText;
            openGooglePayUrl(response.getURILink());
            return;
        }
        // Heading stays empty for the 503 case.
        String heading = "";
        String message = "";
        // Checked in order: null response or null code, then empty message, then "503", then
        // "401", else the common error text.
        if (response == null || response.getServiceStatus().getCode() == null) {
            heading = getString(R.string.alert_IntercomPlusFailure_title);
            message = getString(R.string.service_error_alert_msg);
        } else if (TextUtils.isEmpty(response.getServiceStatus().getMessage())) {
            heading = getString(R.string.alert_IntercomPlusFailure_title);
            message = getString(R.string.service_error_alert_msg);
        } else if (response.getServiceStatus().getCode().equals("503")) {
            message = getString(R.string.service_error_alert_msg);
        } else if (response.getServiceStatus().getCode().equals("401")) {
            // For 401, a first error located at X-API-KEY gets the generic message, any other gets
            // the 401 text; a two-button dialog is shown and the alert at the end is skipped.
            if (response.getServiceStatus().getErrors().get(0).getLocation().equalsIgnoreCase("X-API-KEY")) {
                message = getString(R.string.service_error_alert_msg);
            } else {
                message = getString(R.string.error_401_msg);
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            CustomDialog.showAlert(activity, "", message, activity.getString(R.string.alert_ok), new DialogDismissClickListener(11), activity.getString(R.string.open_in_google_pay), new DialogActionClickListener(this, 4));
            return;
        } else {
            message = getString(R.string.error_common_msg);
        }
        // Every non-401 failure ends here with a single OK button.
        CustomDialog.showAlert(getActivity(), heading, message, getString(R.string.OK), null, null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        // The shared bus field is set to the default instance on first use, and registration comes
        // before super.onStart.
        if (AppHelper.eventBus == null) {
            AppHelper.eventBus = EventBus.getDefault();
        }
        AppHelper.eventBus.register(this);
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        // Once unregistered, events posted while the fragment is stopped are not delivered to it.
        AppHelper.unregisterEventBus(this);
        super.onStop();
    }

    public final void openGooglePayUrl(String urlLink) {
        Intent myIntent = new Intent("android.intent.action.VIEW");
        myIntent.setData(Uri.parse(urlLink));
        startActivity(myIntent);
    }
}
