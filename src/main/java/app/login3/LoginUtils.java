/*
 * Runs sign-in and sign-out for the app against the Gigya SDK and the shop session services.
 * getJwt and getJwtWithUid ask Gigya for a JWT for a UID. sendIdentityBridgeRequest and
 * loginWithIdentityToken POST an identity token as JSON to URLs built from ShopUtils config. All
 * four return at once and leave the response to the callback object they create. isSessionValid
 * can trigger performLogout, which may post tracking events and clear sessions before logoutUser
 * signs out of Gigya and resets stored preferences, analytics and caches. Static mutable fields,
 * such as the retry count and pendingLoginCallback, are shared by every caller.
 */
package app.login3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.cui.model.CustomDialog;
import analytics.AnalyticsTracker;
import app.common2.AppHelper;
import app.common2.AppUtils;
import app.session3.SessionCookieHelper;
import cache.UserCache;
import callbacks.JwtCallback;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.VisitorID;
import com.nornenix.flagship.android.app.model.MyAccount;
import com.nornenix.flagship.android.app.ui.login.model.request.ImplicitIdentityBridgeRequest;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.Gigya;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import app.config2.ShopUtils;
import app.login2.LoginDialogFragment;
import holding.HoldingPageLookup;
import app.holding.GarteRenLookup;
import app.reminder.storage.ReminderMigrator;
import perf.PerfTracker;
import guest.GuestIdentityHelper;
import requests.ServiceRequestBuilder;
import app.tracking.TrackingCookies;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * This class is responsible for login process. Components implemented in this class are:
 * <p>
 * - JWT token requests
 * - Login with the identity token
 * - Login validation and Error popups
 * - Logout from Gigya and clearing of the stored user data
 */
public abstract class LoginUtils extends SessionCookieHelper {

    /**
     * Prefix for the log tags and error messages recorded by the methods below.
     */
    public static final String TAG = LoginUtils.class.getSimpleName();
    /**
     * One Gigya instance typed with MyAccount, shared by all methods; its getContext() is the
     * context used for most preference resets in logoutUser and for isSessionValid.
     */
    public static final Gigya gigyaInstance = Gigya.getInstance(MyAccount.class);

    /**
     * Parameter names for Gigya API calls; uidKey is the key under which getJwt and getJwtWithUid
     * send the UID to accounts.getJWT.
     */
    public static final String loginIdKey = "LOGINID";
    public static final String passwordKey = "PASSWORD";
    public static final String sessionExpirationKey = "sessionExpiration";
    public static final String uidKey = "UID";
    public static final String includeKey = "include";
    public static final String authModeKey = "authMode";
    public static final String reauthKey = "reauth";
    public static final String profileFieldsList = "profile,data,subscriptions,preferences,id_token";

    public static final String loginWindowFullSizeKey = "LOGIN_WINDOW_FULL_SIZE";
    public static final String loginSnoozeVisibilityKey = "LOGIN_SNOOZE_VISIBILITY";
    public static final String loginContinueShoppingVisibilityKey = "LOGIN_CONTINUE_SHOPPING_VISIBILITY";
    public static final String loginFromFavouriteOrCartFlowKey = "LOGIN_FROM_FAVOURITE_OR_CART_FLOW";
    public static final String loginIsFromAdaptiveCallbackKey = "LOGIN_IS_FROM_ADAPTIVE_CALLBACK";
    public static final String loginIsFromMyAccountUrlKey = "LOGIN_IS_FROM_MY_ACCOUNT_URL";
    public static final String loginIsFromMyAppointmentUrlKey = "LOGIN_IS_FROM_MY_APPOINTMENT_URL";
    public static final String loginShopFromSearchFlowKey = "LOGIN_SHOP_FROM_SEARCH_FLOW";
    public static final String loginFromCartFlowKey = "LOGIN_FROM_CART_FLOW";
    public static final String loginFromCheckoutFlowKey = "LOGIN_FROM_CHECKOUT_FLOW";
    public static final String loginIsFromSignUpKey = "LOGIN_IS_FROM_SIGN_UP";
    public static final String loginIsFromShopWebActivityFlowKey = "LOGIN_IS_FROM_SHOP_WEB_ACTIVITY_FLOW";
    public static final String loginCheckoutUrlKey = "LOGIN_CHECKOUT_URL";
    public static final String loginBottomNavBasketKey = "LOGIN_BOTTOM_NAV_BASKET";
    public static final String loginContinueAsGuestKey = "LOGIN_CONTINUE_AS_GUEST";
    public static final String loginFromNativePlpSlpFavouriteKey ="LOGIN_FROM_NATIVE_PLP_SLP_FAVOURITE";
    public static final String loginFromHamburgerMenuKey = "LOGIN_FROM_HAMBERGER_MENU";
    public static final String loginFromDeepLinkMoreMenuKey = "LOGIN_FROM_DEEP_LINK_MORE_MENU";

    /* to check whihc pdp button trigger login*/
    public static final String loginFromPdpFavFlowKey="LOGIN_FROM_PDP_FAV_FLOW";
    public static final String loginFromPdpFlowProductIdKey="LOGIN_FROM_PDP_FLOW_PRODUCT_ID";
    public static final String loginFromPdpPageScreenKey="LOGIN_FROM_PDP_PAGE_SCREEN";
    public static final String loginFromPdpVatScreenKey="LOGIN_FROM_PDP_VAT_SCREEN";
    public static final String loginFromPdpCartFlowKey="LOGIN_FROM_PDP_CART_FLOW";
    public static final String loginFromPdpVatFormUrlKey="LOGIN_FROM_PDP_VAT_FORM_URL";
    public final static String captchaTokenKey = "captchaToken";
    public static final String loginFromBasketTelreZaFlowKey="LOGIN_FROM_BASKET_ADVANTAGE_CARD_FLOW";
    public static final String loginFromBasketFavouriteFlowKey="LOGIN_FROM_BASKET_FAVOURITE_FLOW";
    public static final String loginFromBasketFavouriteRegisterFlowKey="LOGIN_FROM_BASKET_FAVOURITE_REGISTER_FLOW";

    /** Gamification Constants **/
    public static final String loginIsFromGamificationUrlKey = "LOGIN_IS_FROM_GAMIFICATION_URL";
    public static final String loginFromPdpPmedFlowKey="LOGIN_FROM_PDP_PMED_FLOW";

    /** MFA enrolment constants **/
    public static final String enrolmentMobileNoMfaKey = "KEY_ENROLMENT_MOBILE_NO_MFA";
    public static final String enrolmentCountryCodeMfaKey = "KEY_ENROLMENT_COUNTRY_CODE_MFA";
    public static final String enrolmentSelectedCountryMfaKey = "KEY_ENROLMENT_SELECTED_COUNTRY_MFA";
    public static final String isFromHomeIconLoginFlowKey ="IS_FROM_HOME_ICON_LOGIN_FLOW";

    /**
     * Error codes read by showLoginErrorDialog to choose its message; any other value, including
     * GENERIC_ERROR_CODE, shows the generic message.
     */
    public static final int REGISTRATION_FAILED_CODE = 1;
    public static final int GENERIC_ERROR_CODE = 2;
    public static final int UNAUTHORIZED_CODE = 3;
    public static final int NO_INTERNET_CODE = 4;
    /**
     * When true, loginWithIdentityToken applies the checkout timeout from config to the login
     * identity request; it starts false.
     */
    public static boolean isCheckoutLoginTimeoutEnabled = false;
    /** Set when a login callback starts the identity bridge; the bridge callback clears it. */
    public static boolean isLoginInProgress;
    /**
     * Overwritten by loginWithIdentityToken from the session_creation_re_try_count config value;
     * if that value is absent the previous count stays.
     */
    public static int sessionCreationRetryCount = 0;
    public static int sessionRetryCounter = 0;

    public static final String loginIsFromCheckoutFlowKey = "LOGIN_IS_FROM_CHECKOUT_FLOW";
    public static final String loginIsFromNativeEmptyBasketKey = "LOGIN_IS_FROM_NATIVE_EMPTY_BASKET";
    public static final String loginIsFromDeactivateScreenKey = "LOGIN_IS_FROM_DEACTIVATE_SCREEN";
    public static final String loginIsFromProdermBookAConsultationKey = "LOGIN_IS_FROM_PRODERM_BOOK_A_CONSULTATION";
    /**
     * When not null at the time loginWithIdentityToken runs, its onLoginSuccess becomes
     * GuestIdentityHelper.identityListener; when null, the listener is cleared.
     */
    public static LoginDialogFragment pendingLoginCallback = null;

    /**
     * Records an error when the year of birth from the account response is not four characters long
     * @param yearOfBirth year of birth from the account response
     */
    public static void validateYearOfBirth(String yearOfBirth) {
        // Null and empty values pass silently; only a non-empty value whose length is not 4 is
        // reported, so "85" is recorded and "1985" is not.
        if (!TextUtils.isEmpty(yearOfBirth) && yearOfBirth.length() != 4) {
            String errorMessage = TAG + " -ACCOUNT_YEAR_OF_BIRTH - onFailure - Get Account Response" + " - " + yearOfBirth;
            // The exception is only recorded, never thrown, so the caller carries on with the
            // value as it is.
            AppHelper.recordException(new DatatypeConfigurationException(errorMessage));
        }
    }

    /**
     *This flow is triggered when JWT token (sentinel) fails
     * @param activity current activity
     */
    public static void showLogoutJwtFailure(final FragmentActivity activity){
        // record user error on sentinel Failure
        String sentinelFailureMessage = activity.getString(R.string.omniture_logout_jwt_token_failure);
        activity.getApplication();
        // The resource string serves as the event name; no further event data is sent.
        TrackingUtils.trackEvent(sentinelFailureMessage, null,null, null);
    }

    /**
     * Shows the login error alert, logging out first if the registration failed
     * @param activity current activity
     * @param registrationFailed true or false
     * @param errorCode current error code
     */
    public static void showLoginErrorDialog(final Activity activity, boolean registrationFailed, int errorCode) {
        // On a holding or virtual page the method returns before logging out or showing anything.
        if (PreferenceStore.getBoolean(activity, "IS_HOLDING_OR_VIRTUAL_PAGE", false)) {
            return;
        }
        if (registrationFailed){
            // Logging out with JWT revocation happens before the alert is built, so stored user
            // data is already cleared while the message shows.
            performLogout(activity, true);
        }
        String alertMessage;
        // For example errorCode 3 shows the unauthorized text, while 2 or any unknown code falls
        // through to error_common_msg.
        if (errorCode == REGISTRATION_FAILED_CODE){
            alertMessage = activity.getString(R.string.registration_failed);
        } else if (errorCode == UNAUTHORIZED_CODE){
            alertMessage = activity.getString(R.string.get_jwt_unauthorized_failed);
        } else if (errorCode == NO_INTERNET_CODE){
            alertMessage = activity.getString(R.string.common_ui_alert_InternetConnection);
        } else{
            alertMessage = activity.getString(R.string.error_common_msg);
        }
        // The alert has an empty title and one OK button that just dismisses it.
        CustomDialog.showAlert(activity, "", alertMessage,
                    activity.getString(R.string.alert_ok), (dialog, which) -> dialog.dismiss(), null, null);
    }

    /**
     * This will log out the user from gigya and clear the stored user data
     * @param context current context
     */
    public static void logoutUser(final Context context) {

        // Read before the Gigya logout and before USER_UID is blanked below, because the analytics
        // identity sync further down still needs the old UID.
        final String storedUserUid = PreferenceStore.getStoredString(gigyaInstance.getContext(), "USER_UID");
        gigyaInstance.logout();
        // The app session is cleared right after the Gigya logout and before the preference resets
        // below.
        AppUtils.clearSession(context, true);

        // Stored user values are reset to empty strings or defaults rather than removed; the cart
        // badge becomes "0" and GETFAVOURITE_REQUIRED is set to true.
        PreferenceStore.putString(gigyaInstance.getContext(), "CURRENT_TIME", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "USER_FIRST_LOGIN_TIME", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "GIGYA_EXPIRE_TIME", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "USER_UID", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "USER_ODB_YEAR", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "userId", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "USER_FIRST_NAME", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "SHOP_CART_BADGE_COUNT", "0");
        PreferenceStore.putBoolean(gigyaInstance.getContext(), "IS_FROM_LOGIN_FLOW", false);
        PreferenceStore.putBoolean(gigyaInstance.getContext(), "IS_CONTINUE_AS_GUEST", false);
        PreferenceStore.putBoolean(gigyaInstance.getContext(), "GETFAVOURITE_REQUIRED", true);
        PreferenceStore.putString(gigyaInstance.getContext(), "FavItem", "");
        PreferenceStore.putString(gigyaInstance.getContext(), "USER_EMAIL_ADDRESS", "");

        final String deviceId = "";
        AnalyticsManager2.getInstance().clearUserData(gigyaInstance.getContext(), deviceId);

        // clearing the rebuy cache time
        PreferenceStore.putLong(gigyaInstance.getContext(), "RebuyCacheTimeInMinute", 0L);

        // Reset the favourite external identifier
        PreferenceStore.putString(gigyaInstance.getContext(), "FavExtternalIdentifier","");
        // These two keys are written through the passed context rather than the Gigya instance's
        // context.
        PreferenceStore.putString(context, "USER_ID_FOR_GET_FEEDBACK","");
        PreferenceStore.putString(context, "JSESSIONID","");

        // Express PayPal keys are removed only when the express flag is set; otherwise they are
        // left untouched.
        if (PreferenceStore.getBoolean(context, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
            PreferenceStore.remove(context, "KEY_IS_FROM_EXPRESS_PAYPAL");
            PreferenceStore.remove(context, "KEY_PAYPAL3_PAYMENT_RESPONSE");
            PreferenceStore.remove(context, "KEY_PAYPAL3_NONCE");
            PreferenceStore.remove(context, "KEY_PAYPAL_AUTHORISED_AMOUNT");
            PreferenceStore.remove(context, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT");
            PreferenceStore.remove(context, "KEY_EXPRESS_PAYPAL_BASKET_QTY_CHANGED");
        }
        AnalyticsTracker.getInstance().syncTracking(context);
        // The consent is stored as a string; Boolean.parseBoolean treats a missing value, or
        // anything other than "true" in any case, as false, which skips the identity sync.
        if(Boolean.parseBoolean(PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            String userUid = storedUserUid;
            if(!TextUtils.isEmpty(userUid)){
                // Reports the previous UID to the Adobe Identity SDK as logged out; an empty
                // stored UID sends nothing.
                Identity.syncIdentifier("BootsCIAMSID", userUid,VisitorID.AuthenticationState.LOGGED_OUT);
            }
            AnalyticsTracker.getInstance().syncTracking(context);
        }

        // Drops the in-memory user cache, so the next read starts without the previous user's
        // data.
        UserCache.cachedData = null;

        // Logout switches the holding-page features off again; sign-in (LoginCallback) switches them on.
        GarteRenLookup.setEnabled(context, false);

        // The rebuy source is cleared on the main thread one second later, after logoutUser has
        // returned; the method itself does not wait.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     // Clear the rebuy source if the rebuy connector is available
                                     try{
                                         android.content.pm.PackageInfo packageInfo = app.common2.AppUtils.getRebuyConnector(context);
                                         // The source is cleared only when the rebuy connector
                                         // package is found. Any exception is reported rather than
                                         // thrown, because an exception escaping a posted Runnable
                                         // would reach the main looper.
                                         if (packageInfo != null) {
                                             AnalyticsManager2.getInstance().clearSource(context);
                                         }
                                     } catch (Exception e){
                                         app.common2.AppHelper.reportRebuyError("logoutUser", e.getMessage());
                                     }
                                 }
                             },1000L);

    }


    /**
     * This will send identity token to identity bridge services
     * @param activity shop base activity
     * @param identityToken identity token from Gigya
     * @param authToken custom auth key
     * @param isCalledForAddToCart is add to cart
     */
    public static void sendIdentityBridgeRequest(final ShopBaseActivity activity, final String identityToken,
            String authToken, final boolean isCalledForAddToCart) {
        try {
            // The session timeout from config is parsed as a long and sent inside the request
            // body, not set as the network timeout.
            long apiTimeOutValue = Long.parseLong(ShopUtils.lookupString("Login", "sessionTimeOut"));
            ImplicitIdentityBridgeRequest identityBridgeRequest = new ImplicitIdentityBridgeRequest(identityToken, apiTimeOutValue);
            // The bridge URL is the configured base URL and the identityBridge path joined as one
            // string, then passed through buildUrl.
            String identityBridgeURL = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL") + ShopUtils.lookupString("Login", "identityBridge"));
            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            String holdingBypassValue = ShopUtils.lookupString("Shop", "HoldingBypass_Value");

            // Save the cookies for the bridge url, then migrate them
            AppHelper.persistCookies(activity, identityBridgeURL);
            // The cookies are saved and migrated before the request is built. On
            // NetworkException the cookies are restored below.
            AppHelper.migrateCookies();
            ServiceRequest serviceRequest;
            // The check ignores case, so "TRUE" also enables the bypass; the two branches differ
            // only in the extra HoldingBypass header.
            if(isHoldingBypass.equalsIgnoreCase("true")){
                ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(identityBridgeURL);
                requestBuilder.cachePolicy = CachePolicy.NEVER;
                requestBuilder.verb = HttpVerb.POST;
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
                requestBuilder.addHeader("X-AUTH-KEY", authToken);
                requestBuilder.addHeader("HoldingBypass", holdingBypassValue);
                requestBuilder.body = identityBridgeRequest.toJson();

                serviceRequest = requestBuilder.build();

            }else {
                ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(identityBridgeURL);
                requestBuilder.cachePolicy = CachePolicy.NEVER;
                requestBuilder.verb = HttpVerb.POST;
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("x-client-id", ShopUtils.lookupString("Login", "x-client-id"));
                requestBuilder.addHeader("X-AUTH-KEY", authToken);
                requestBuilder.body = identityBridgeRequest.toJson();

                serviceRequest = requestBuilder.build();
            }

            // The response is handled by ImplicitIdentityBridgeCallback, which carries the add-to-cart
            // flag. This method returns without waiting.
            NetworkManager2.enqueueRequest(activity, serviceRequest, new ImplicitIdentityBridgeCallback(activity, isCalledForAddToCart));

        } catch (NetworkException e) {
            // Restore the cookies on error
            AppHelper.restoreCookies(activity);
            // After the cookies are restored, the error is logged and reported as an implicit
            // login error; ImplicitIdentityBridgeCallback is never reached in this case.
            StoreUtils.logErrorMessage(e, LoginUtils.class.getSimpleName());
            AppHelper.reportImplicitLoginError(TAG, "Exception: ", e.getMessage());
        }
    }

    /**
     * Asks Gigya for a JWT for the given UID and returns at once; LoginJwtCallback receives the
     * response and wraps the caller's JwtCallback.
     */
    public static void getJwtWithUid(final Context context,final String uid, final JwtCallback jwtCallback) {
        HashMap<String, Object> hashMapParams = new HashMap<>();
        hashMapParams.put(uidKey, uid);
        LoginJwtCallback accountLoginCallback = new LoginJwtCallback(context,jwtCallback);
        gigyaInstance.send("accounts.getJWT", hashMapParams, accountLoginCallback);
    }

    /**
     * This will send the uid to get a JWT token from Gigya
     * @param fragmentActivity current fragment activity
     * @param loginId login id
     * @param uid user id
     * @param reauth reauth flag
     * @param isCalledByAddToCart is from add to cart
     * @param isResync if it is synced
     */
    public static void getJwt(final FragmentActivity fragmentActivity, final String loginId,
            final String uid, final boolean reauth,
            final boolean isCalledByAddToCart, final boolean isResync) {
        HashMap<String, Object> hashMapParams = new HashMap<>();
        hashMapParams.put(uidKey, uid);
        // The loginId and the three flags are not sent to Gigya; they ride along in the callback,
        // which handles the JWT when it arrives.
        ExplicitIdentityBridgeCallback accountLoginCallback = new ExplicitIdentityBridgeCallback(fragmentActivity, isResync, isCalledByAddToCart, reauth, loginId);
        gigyaInstance.send("accounts.getJWT", hashMapParams, accountLoginCallback);
    }

    /**
     * This will send an identity token to the login identity service
     * @param fragmentActivity current fragment activity
     * @param identityToken identity token from Gigya
     */
    public static void loginWithIdentityToken(final FragmentActivity fragmentActivity, final String identityToken) {
        try {
            // The WC_USERACTIVITY cookie is checked only when the Gigya session is valid, and a
            // stale cookie clears the stored session first. isSessionValid may itself log the user
            // out when the Gigya session is gone but a UID is stored.
            String sessionValue = AppHelper.getCookieValueFromHistory(fragmentActivity, "WC_USERACTIVITY");
            if (LoginUtils.isSessionValid()) {
                if (!AppHelper.isCookieStillValid(sessionValue)) {
                    AppUtils.clearSession(fragmentActivity, true);
                }
            }

            // getting the session creation retry count from config
            String querySessionCreationRetry = ShopUtils.lookupString("Shop", "session_creation_re_try_count");
            // A missing config value keeps the previous count; a non-numeric value throws and
            // lands in the catch-all below, so no request is sent.
            if (querySessionCreationRetry != null) {
                sessionCreationRetryCount = Integer.parseInt(querySessionCreationRetry);
            }

            final LoginIdentityRequest loginIdentityRequest = new LoginIdentityRequest();
            // The request body holds the Gigya identity token and the configured store id.
            loginIdentityRequest.setIdToken(identityToken);
            loginIdentityRequest.setStoreId(ShopUtils.lookupString("Shop", "storeId"));

            String loginIdentityURL = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Boots",
                    "Service_EndPoint_Basket_Favourites_BaseURL"), ShopUtils.lookupString("Shop", "Login_Identity"));

            // The checkout flag is read from preferences; when set, isNativeCheckout=true is
            // appended as the query string of the login URL.
            boolean isFromCheckout = PreferenceStore.getBoolean(fragmentActivity,
                    "LOGIN_IS_FROM_CHECKOUT_FLOW_KEY_VALUE", false);
            if(isFromCheckout){
                loginIdentityURL = loginIdentityURL + "?isNativeCheckout=true";
            }

            String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            // Read before the request is built and passed on to ReminderMigrator.
            final boolean isFromAdaptiveJourney = WebViewPreferenceManager.isFromAdaptiveJourney(fragmentActivity);

            ServiceRequestBuilder serviceRequestBuilder;
            // As in sendIdentityBridgeRequest, the branches differ only by the HoldingBypass
            // header, but here its value comes from HoldingBypass_Adaptive_Value and the
            // x-client-id comes from the Shop section.
            if(isHoldingBypass.equalsIgnoreCase("true")){
                serviceRequestBuilder = new ServiceRequestBuilder(loginIdentityURL);
                serviceRequestBuilder.verb = HttpVerb.POST;
                serviceRequestBuilder.cachePolicy = CachePolicy.NEVER;
                serviceRequestBuilder.contentType = ContentType.JSON.value();
                serviceRequestBuilder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                serviceRequestBuilder.addHeader("channel", "Mobile");
                serviceRequestBuilder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"));
                serviceRequestBuilder.body = loginIdentityRequest.toJson();
            }else{
                serviceRequestBuilder = new ServiceRequestBuilder(loginIdentityURL);
                serviceRequestBuilder.verb = HttpVerb.POST;
                serviceRequestBuilder.cachePolicy = CachePolicy.NEVER;
                serviceRequestBuilder.contentType = ContentType.JSON.value();
                serviceRequestBuilder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
                serviceRequestBuilder.addHeader("channel", "Mobile");
                serviceRequestBuilder.body = loginIdentityRequest.toJson();
            }
            if(isCheckoutLoginTimeoutEnabled){
                String checkoutLoginIdentityTimeOutInSeconds = ShopUtils.lookupString("Checkout", "checkoutLoginIdentityTimeOutInSeconds");
                if(checkoutLoginIdentityTimeOutInSeconds != null){
                    // Seconds from config become milliseconds, so "30" yields a 30000 ms timeout;
                    // without the flag or the config value no timeout is set here.
                    serviceRequestBuilder.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(checkoutLoginIdentityTimeOutInSeconds));
                }
            }
            ServiceRequest serviceRequest = serviceRequestBuilder.build();

            // The tracker is started just before enqueueing and handed to ReminderMigrator, which
            // also gets the request and token and handles the response.
            PerfTracker perfTracker = new PerfTracker();
            perfTracker.setUrl(loginIdentityURL);
            perfTracker.start();
            // Set on every call, so an earlier listener is replaced, or cleared when there is no
            // pending callback.
            GuestIdentityHelper.identityListener = pendingLoginCallback == null ? null : pendingLoginCallback::onLoginSuccess;
            NetworkManager2.enqueueRequest(fragmentActivity, serviceRequest, new ReminderMigrator(fragmentActivity, serviceRequest, isFromAdaptiveJourney, identityToken, perfTracker));
        } catch (Exception e) {
            // Any exception is only logged; the caller gets no signal that the login did not
            // start.
            StoreUtils.logErrorMessage(e, TAG);
        }
    }

    /**
     * Returns true only when Gigya has a session with a non-empty token and secret and reports
     * being logged in. Otherwise it returns false and, if a UID is still stored, first runs
     * performLogout with revocation, so calling this check can sign the user out.
     */
    public static boolean isSessionValid(){
        if(gigyaInstance.getSession() != null && !TextUtils.isEmpty(gigyaInstance.getSession().getSessionToken())
                && !TextUtils.isEmpty(gigyaInstance.getSession().getSessionSecret()) && gigyaInstance.isLoggedIn()) {
            return true;
        }else{
            String userUid = PreferenceStore.getStoredString(gigyaInstance.getContext(), "USER_UID");
            if(!TextUtils.isEmpty(userUid)){
                performLogout(gigyaInstance.getContext(), true);
            }
        }
        return false;
    }

    /**
     * Clears sessions and then stored user data. shouldRevokeJWT is unboxed, so it must not be
     * null; when false the session clearing is skipped and only logoutUser runs.
     */
    public static void performLogout(final Context context,final Boolean shouldRevokeJWT) {

        String isHoldingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
        // Only on the home network with the bypass enabled, a tracking payload is posted when the
        // shop domain has no cookies or none containing HoldingBypass.
        if(PreferenceStore.getBoolean(context,"IS_HOME_NETWORK",false)
                && isHoldingBypass.equalsIgnoreCase("true")) {

            String finalUrl = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"));
            // CookieManager returns the cookie header string for the URL, or null when there are
            // none, which TextUtils.isEmpty covers.
            final String cookieString = CookieManager.getInstance().getCookie(finalUrl);
            if((TextUtils.isEmpty(cookieString) || !cookieString.contains("HoldingBypass"))){
                TrackingCookies.postEventPayload(null, 80039, "");
            }
        }
        if (shouldRevokeJWT){
            try {
                TrackingCookies.postEventPayload(null, 80034, "");
                // clearAllSessions is also called in the catch, so sessions are cleared even when
                // posting the tracking event throws.
                SessionCookieHelper.clearAllSessions();
            } catch (Exception e) {
                AppHelper.reportLoginException(TAG,"logOut",e.getMessage());
                SessionCookieHelper.clearAllSessions();
            }
        }
        // logoutUser runs in every case, after any session clearing.
        logoutUser(context);
    }

}
