/*
 * Receives JavaScript callbacks from a WebView page and turns each into a string written as the
 * host activity's title. Most handlers parse their argument as a JSON array, take its first object
 * through getJsonCallBack, read one or two keys, and prefix the value with an action name through
 * formatStatusHandlerResponse. Handlers that produce a title hand it to setPageTitle(String,
 * String), which moves to the UI thread before touching the activity. Some handlers first read or
 * write PreferenceStore flags, check network state, or consult ShopUtils configuration, and may
 * then show an alert or write nothing.
 */
package com.calberel.android.cui.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.PmedResponse;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.cui.R;


import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.common2.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootsNativeAndroidWebviewCallback {
    private static final String TAG = "com.calberel.android.cui.plugin.BootsNativeAndroidWebviewCallback";
    /**
     * Each action name equals the name of one bridge method below and is prefixed to the title
     * that method writes, so the title tells which callback produced it.
     */
    public static final String ACTION_IMPLICIT_LOGIN_STATUS_MESSAGE_HANDLER = "implicitLoginMessageHandler";
    public static final String ACTION_PMED_PRODUCT_STATUS_HANDLER = "pmedproductStatusHandler";
    public static final String ACTION_NAVIGATE_TO_NATIVE_BASKET_HANDLER = "navigateToNativeBasket";
    public static final String ACTION_ADAPTIVE_TO_NATIVE_PDP_CALLBACK_HANDLER = "returnToNativeJourney";
    public static final String ACTION_LOGIN_STATUS_MESSAGE_HANDLER = "loginStatusMessageHandler";
    public static final String ACTION_VAT_PRODUCT_STATUS_HANDLER = "vatproductStatusHandler";
    public static final String ACTION_NATIVE_LOGIN_STATUS_MESSAGE_HANDLER = "nativeLoginMessageHandler";
    public static final String ACTION_CAPTCHA_MESSAGE_HANDLER = "captchaMessageHandler";
    public static final String ACTION_DEACTIVATE_ACCOUNT_HANDLER = "deactivateAccountMessageHandler";
    public static final String ACTION_CLOSE_REVIEVE_JOURNEY_HANDLER = "closeRevieveJourney";
    public static final String ACTION_HOLDING_PAGE_HANDLER = "garteRenMessageHandler";
    public static final String ACTION_VIRTUAL_KEY_PAGE_HANDLER = "queueitPageMessageHandler";

    /**
     * The activity whose title carries every result; it is also used for preferences, strings,
     * network checks and dialogs.
     */
    private Activity mContext;

    public BootsNativeAndroidWebviewCallback(Activity context) {
        mContext = context;
    }

    @JavascriptInterface
    public void nativeLoginCallbackWithEmail(String status) throws JSONException {
        // Parses status twice and joins two keys, e.g. returnUrl "/home" and loginScreenName
        // "cart" give "nativeLoginMessageHandler/home,cart"; a missing key throws JSONException to
        // the page call.
        setPageTitle(formatStatusHandlerResponse(ACTION_NATIVE_LOGIN_STATUS_MESSAGE_HANDLER, getJsonCallBack(status).getString("returnUrl"))+","+ getJsonCallBack(status).getString("loginScreenName"),null);
    }

    /**
     * Gives the same title as nativeLoginCallbackWithEmail, under the name that matches its action
     * constant.
     */
    @JavascriptInterface
    public void nativeLoginMessageHandler (String status) throws JSONException {
        setPageTitle(formatStatusHandlerResponse(ACTION_NATIVE_LOGIN_STATUS_MESSAGE_HANDLER, getJsonCallBack(status).getString("returnUrl"))+","+ getJsonCallBack(status).getString("loginScreenName"),null);
    }

    @JavascriptInterface
    public void returnToNativeJourney (String status) {
        // Offline, no title is written and only the connection alert is shown; online, the raw
        // status string is appended without parsing.
        if(AppHelper.isNetworkConnected(mContext))
            setPageTitle(formatStatusHandlerResponse(ACTION_ADAPTIVE_TO_NATIVE_PDP_CALLBACK_HANDLER, status),null);
        else
            dialog.DialogUtils.showAlert(mContext,
                    mContext.getString(R.string.common_ui_alert_InternetConnection),
                    mContext.getString(R.string.common_ui_alert_InternetConnection_title));
    }

    @JavascriptInterface
    public void loginStatusMessageHandler (String status) throws JSONException {
        // Only a case-insensitive "success" clears IS_FROM_LOGIN_FLOW; any other value still
        // reaches the title, e.g. "failed" gives "loginStatusMessageHandlerfailed".
        String value = getJsonCallBack(status).getString("login_status");
        if ("success".equalsIgnoreCase(value))
            PreferenceStore.putBooleanPreference(mContext, "IS_FROM_LOGIN_FLOW", false);
        setPageTitle(formatStatusHandlerResponse(ACTION_LOGIN_STATUS_MESSAGE_HANDLER, value),null);
    }
    @JavascriptInterface
    public void setPageTitle(String title) throws JSONException {
        // Reads pageTitle from the first object of the JSON array; the title is written without an
        // action prefix in both branches.
        String pageTitle = getJsonCallBack(title).getString("pageTitle");
        // For a Basket page with the native basket enabled, the activity is finished after the
        // title is queued, or with no activity the shop basket is launched from the application.
        if ("Basket".equalsIgnoreCase(pageTitle) && isNativeBasketEnabled()) {
            setPageTitle(pageTitle,null);
            if(mContext != null)
                mContext.finish();
            else
                LaunchIntentManager.launchShopBasket(CookieHelper.application, new Intent());
        }
        else
            setPageTitle(pageTitle,null);
    }

    @JavascriptInterface
    public void implicitLoginMessageHandler (String status) {
        // The whole first object is appended in its JSON text form; if status does not parse,
        // getJsonCallBack gives null and the title ends in "null".
        setPageTitle(formatStatusHandlerResponse(ACTION_IMPLICIT_LOGIN_STATUS_MESSAGE_HANDLER, getJsonCallBack(status)),null);
    }

    @JavascriptInterface
    public void vatproductStatusHandler (String status) throws JSONException {
        setPageTitle(formatStatusHandlerResponse(ACTION_VAT_PRODUCT_STATUS_HANDLER, getJsonCallBack(status)),null);
    }

    @JavascriptInterface
    public void pmedproductStatusHandler (String status) {
        try {
            // Wraps the raw status in a PmedResponse and sends its Gson JSON as the title; any
            // exception here is caught and no title is written.
            PmedResponse pmedResponse = new PmedResponse();
            pmedResponse.setPageTitle(ACTION_PMED_PRODUCT_STATUS_HANDLER);
            pmedResponse.setResponse(status);
            String pmedReponseString = new Gson().toJson(pmedResponse);
            setPageTitle(pmedReponseString, null);
        }catch(Exception e){
            e.getStackTrace();
        }
    }

    @JavascriptInterface
    public void navigateToNativeBasket (String status) {
        // The title is the bare action name, with no data from status.
        if(AppHelper.isNetworkConnected(mContext))
            setPageTitle(ACTION_NAVIGATE_TO_NATIVE_BASKET_HANDLER,null);
        else
            dialog.DialogUtils.showAlert(mContext,
                    mContext.getString(R.string.common_ui_alert_InternetConnection),
                    mContext.getString(R.string.common_ui_alert_InternetConnection_title));
    }

    @JavascriptInterface
    public void captchaMessageHandler (String status) throws JSONException {
        setPageTitle(formatStatusHandlerResponse(ACTION_CAPTCHA_MESSAGE_HANDLER, getJsonCallBack(status).getString("captchaToken")),null);
    }

    @JavascriptInterface
    public void updateCartCount (String status) throws JSONException {
        // Sends an empty title with the count, so setPageTitle writes only the count form, e.g.
        // cartCount "3" gives "!@ (3)".
        setPageTitle("",getJsonCallBack(status).getString("cartCount"));
    }

    @JavascriptInterface
    public void deactivateAccountMessageHandler (String status) throws JSONException {
        String deactivateStatus = getJsonCallBack(status).getString("status");
        // Any status other than "success" writes nothing.
        if ("success".equalsIgnoreCase(deactivateStatus))
            setPageTitle(formatStatusHandlerResponse(ACTION_DEACTIVATE_ACCOUNT_HANDLER, deactivateStatus),null);
    }

    @JavascriptInterface
    public void closeRevieveJourney (String status) {
        setPageTitle(ACTION_CLOSE_REVIEVE_JOURNEY_HANDLER,null);
    }

    @JavascriptInterface
    public void garteRenMessageHandler (String status) throws JSONException {
        long beforeCurrentTimeStamp = PreferenceStore.getLongPreference(mContext, "HOLDING_VIRTUAL_PAGE_CALLBACK_TIME");
        long currentTimeStamp = System.currentTimeMillis();
        // The stored time is in milliseconds and the interval in whole seconds, e.g. stored 10000
        // and now 75000 give 65, which passes a configured delay of 60.
        long timeInterval = (currentTimeStamp - beforeCurrentTimeStamp) / 1000;
        // Integer.parseInt throws NumberFormatException if the configured delay is not an integer
        // string.
        int delay = Integer.parseInt(ShopUtils.lookupString("Shop", "holding_or_virtual_page_time_delay"));
        // A stored 0 also passes; a passing callback records the current time, so further
        // callbacks within the delay write nothing.
        if(beforeCurrentTimeStamp == 0 || timeInterval > delay) {
            PreferenceStore.putLongPreference(mContext, "HOLDING_VIRTUAL_PAGE_CALLBACK_TIME", System.currentTimeMillis());
            PreferenceStore.putBooleanPreference(mContext, "IS_HOLDING_OR_VIRTUAL_PAGE", true);
            setPageTitle(formatStatusHandlerResponse(ACTION_HOLDING_PAGE_HANDLER, getJsonCallBack(status).getString("redirectURL")), null);
        }
    }

    @JavascriptInterface
    public void queueitPageMessageHandler (String status) throws JSONException {
        setPageTitle(formatStatusHandlerResponse(ACTION_VIRTUAL_KEY_PAGE_HANDLER, getJsonCallBack(status).getString("redirectURL")), null);
    }

    /**
     * Plain concatenation with no separator, e.g. "captchaMessageHandler" and "abc" give
     * "captchaMessageHandlerabc".
     */
    private static String formatStatusHandlerResponse(String action, String str){
        return action + str;
    }

    /**
     * Appends the object's JSON text; a null object appends "null".
     */
    private static String formatStatusHandlerResponse(String action, JSONObject jsonObj){
        return action + jsonObj;
    }

    private JSONObject getJsonCallBack(String status)
    {
        JSONObject json = null;
        try {
            // Expects status to be a JSON array whose first element is an object; otherwise the
            // error is printed and null is returned, so callers that read a key from it need a
            // well-formed array.
            JSONArray jsonArr = new JSONArray(status);
            json = jsonArr.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private boolean isNativeBasketEnabled(){
        // Enabled unless the config value equals "false" ignoring case; a null value also counts
        // as enabled.
        return !"false".equalsIgnoreCase(ShopUtils.lookupString("Basket", "isNativeBasketEnabled"));
    }

    public void setPageTitle(final String title, final String cartCount) {
        // JavascriptInterface methods run on a WebView background thread, so the activity title is
        // set inside runOnUiThread.
        mContext.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(title))
                    mContext.setTitle(title);

                // When both are non-empty, this second setTitle replaces the first, e.g. title
                // "Basket" and count 2 give "Basket!@ (2)".
                if(!TextUtils.isEmpty(cartCount))
                    mContext.setTitle(title + "!@ (" + cartCount + ")");
            }
        });
    }

    /**
     * Returns "" for null, otherwise cuts to maxLength characters plus "...", e.g. ("abcdef", 3)
     * gives "abc..."; a string no longer than maxLength is returned as is, and a negative
     * maxLength makes substring throw.
     */
    public static String ellipsize(String input, int maxLength) {
        if (input == null) return "";
        if (input.length() > maxLength) return input.substring(0, maxLength) + "...";
        return input;
    }
}
