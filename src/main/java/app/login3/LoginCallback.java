/*
 * Receives the outcome of a Gigya login and drives the login dialog fragment from it. Errors are
 * parsed into a GigyaErrorResponseModel and routed by code to MFA enrolment, OTP verification, a
 * captcha web page, or an error shown as an alert or an inline panel. Pending two-factor callbacks
 * store the resolver factory on PhoneVerificationManager before deferring to the base class. On
 * success, account data is written into analytics and preferences. Then either the fragment's
 * re-auth path finishes, or a login event is tracked and a JWT is requested.
 */
package app.login3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.context.CookieHelper;
import com.calberel.android.cui.model.CustomDialog;
import analytics.AnalyticsTracker;
import app.chatbot.IdentityCookieStore;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.dialog.DialogDismissListener;
import app.holding.GarteRenLookup;
import app.json.JsonHelper;
import app.login.listeners.MultiListener;
import app.login.listeners.OneTrustIabHelper;
import app.login2.LoginDialogFragment;
import app.login2.MfaEnrolmentFragment;
import app.login2.OtpVerificationFragment;
import app.util2.AppUtils;
import com.adobe.marketing.mobile.VisitorID;
import com.adobe.marketing.mobile.t_2;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.model.MyAccount;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;
import com.nornenix.flagship.android.app.ui.login.model.response.GigyaErrorResponseModel;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;
import com.gigya.android.sdk.network.GigyaError;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.utils.TelreZaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import com.nornenix.flagship.android.login.R;

public final class LoginCallback extends GigyaLoginCallback {

    /**
     * Used on success for resources, preferences and analytics; the error path works through the
     * fragment's own activity instead.
     */
    public final FragmentActivity activity;
    /**
     * When true, success ends in loginFragment.onLoginSuccess(false) and skips the login event and
     * the JWT request.
     */
    public final boolean isReauth;
    public final LoginDialogFragment loginFragment;

    public LoginCallback(FragmentActivity activity, boolean isReauth, LoginDialogFragment dialogFragment) {
        this.activity = activity;
        this.isReauth = isReauth;
        loginFragment = dialogFragment;
    }

    @Override
    public final void onError(GigyaError gigyaError) {
        int errorCode = gigyaError.getErrorCode();
        String data = gigyaError.getData();
        LoginDialogFragment loginDialogFragment = loginFragment;
        // Cleared first, so a failed login never leaves the deactivate confirmation set, even when
        // the fragment is gone.
        loginDialogFragment.isDeactivateConfirmed = false;
        // The error data is parsed before the fragment check. errorMessage is built from the
        // parsed model and its UID; an empty result means the local title is reported instead.
        GigyaErrorResponseModel loginFailedResponse = JsonHelper.fromJson(GigyaErrorResponseModel.class, data);
        String errorMessage = AppUtils.buildErrorMessage(loginFailedResponse, loginFailedResponse.getUID());
        // Returns early when the fragment is detached or its activity is missing, finishing or
        // destroyed, because every branch below needs that activity for dialogs, strings or the
        // fragment manager.
        if (!loginDialogFragment.isAdded() || loginDialogFragment.getActivity() == null || loginDialogFragment.getActivity().isFinishing() || loginDialogFragment.getActivity().isDestroyed()) {
            return;
        }
        // Progress and any open dialogs are cleared before a new dialog, panel or web page is
        // shown.
        loginDialogFragment.hideProgress();
        loginDialogFragment.dismissDialogs();
        if(errorCode == 403102) {    // MFA_Enrollment Pending error code
            String uid;
            // Reveals the code layout, then opens a full-size MfaEnrolmentFragment carrying the
            // account UID.
            loginDialogFragment.validateCodeLayout.setVisibility(View.VISIBLE);
            uid = loginFailedResponse.getUID();
            MfaEnrolmentFragment enrollDialogFragment = new MfaEnrolmentFragment();
            Bundle args = new Bundle();
            args.putBoolean(LoginUtils.loginWindowFullSizeKey, true);
            args.putString(LoginUtils.uidKey, uid);
            enrollDialogFragment.setArguments(args);
            enrollDialogFragment.show(loginDialogFragment.getActivity().getSupportFragmentManager(), enrollDialogFragment.getTag());
        } else if(errorCode == 403101) { // MFA_Verification Pending error code
            // Opens a full-size OtpVerificationFragment flagged for the login OTP flow, carrying
            // the account UID.
            String uid;
            uid = loginFailedResponse.getUID();
            OtpVerificationFragment tfaFragment = new OtpVerificationFragment();
            Bundle args = new Bundle();
            args.putBoolean(LoginUtils.loginWindowFullSizeKey, true);
            args.putBoolean("KEY_LOGIN_MFA_OTP_FLOW", true);
            args.putString(LoginUtils.uidKey, uid);
            tfaFragment.setArguments(args);
            tfaFragment.show(loginDialogFragment.getActivity().getSupportFragmentManager(), tfaFragment.getTag());
        } else if (errorCode != 401020 && errorCode != 401021) { // 401020 and 401021 load the captcha page instead
            Context context = loginDialogFragment.getActivity();
            Pair<String, String> errorSpecifics;
            // Picks the two-part message from the parsed model's error code, not the outer one.
            // 403042 and 401030 share the invalid-credentials text, and any unlisted code falls
            // back to the generic login-failed pair. For example, 403120 gives the account-block
            // pair.
            if(loginFailedResponse.getErrorCode() == 403042) {
                errorSpecifics = new Pair(context.getString(R.string.message_invalid_credentials1), context.getString(R.string.message_invalid_credentials2));
            } else if(loginFailedResponse.getErrorCode() == 401030) {
                errorSpecifics = new Pair(context.getString(R.string.message_invalid_credentials1), context.getString(R.string.message_invalid_credentials2));
            } else if(loginFailedResponse.getErrorCode() == 403120) {
                errorSpecifics = new Pair(context.getString(R.string.message_account_block1), context.getString(R.string.message_account_block2));
            } else if(loginFailedResponse.getErrorCode() == 403041) {
                errorSpecifics = new Pair(context.getString(R.string.message_account_disabled1), context.getString(R.string.message_account_disabled2));
            } else if(loginFailedResponse.getErrorCode() == 206001) {
                errorSpecifics = new Pair(context.getString(R.string.message_account_not_registered1), context.getString(R.string.message_account_not_registered2));
            }else if(loginFailedResponse.getErrorCode() == 400006) {//OTP fail error code
                errorSpecifics = new Pair(context.getString(R.string.gigya_otp_failed_message1), context.getString(R.string.gigya_otp_failed_message2));
            }else {
                errorSpecifics = new Pair(context.getString(R.string.login_failed1), context.getString(R.string.login_failed2));
            }
            // The title joins both parts with a space. In the deactivate flow, the second part is
            // swapped for the OTP-failed text.
            String title = errorSpecifics.first + " " + errorSpecifics.second;
            if (loginDialogFragment.isDeactivateFlow){
                title = errorSpecifics.first + " " + loginDialogFragment.getString(R.string.gigya_otp_failed_message2);
            }
            // The server-built message is reported when present; otherwise the title is reported.
            if(!errorMessage.equalsIgnoreCase("")) {
                AppHelper.reportMfaLoginError(loginDialogFragment.logTag, errorMessage);

            } else {
                AppHelper.reportMfaLoginError(loginDialogFragment.logTag, title);

            }
            // Outside the basket, the error is shown as an alert dialog. From the basket, the two
            // parts fill the inline error panel instead.
            if(!loginDialogFragment.isFromBasket) {
                DialogDismissListener listener = new DialogDismissListener(14);
                CustomDialog.showAlert(loginDialogFragment.getActivity(), null, title, loginDialogFragment.getString(R.string.button_ok), listener, null, null);
                if (loginDialogFragment.isDeactivateFlow) {
                    // In the deactivate flow, also records a form error against the password field
                    // label, using the same title.
                    loginDialogFragment.trackFormError(loginDialogFragment.getString(R.string.checkout_textview_password_address), title);
                }
            } else {
                String message = errorSpecifics.first;
                String replaytext = errorSpecifics.second;
                TextView messageTxt = loginDialogFragment.errorViewsContainer.findViewById(R.id.
                        message_info);
                TextView titleTxt = loginDialogFragment.errorViewsContainer.findViewById(R.id.message_title);
                titleTxt.setText(message);
                messageTxt.setText(replaytext);
                loginDialogFragment.errorViewsContainer.setVisibility(View.VISIBLE);
                // Focus, a focus accessibility event and a spoken announcement make screen readers
                // read the new error at once.
                loginDialogFragment.errorViewsContainer.requestFocus();
                loginDialogFragment.errorViewsContainer.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED);
                loginDialogFragment.errorViewsContainer.announceForAccessibility(
                        message + replaytext);
                // The login-fail analytics event is sent only when the stored performance consent
                // parses as true. A null or any other value suppresses it.
                if (Boolean.parseBoolean(PreferenceStore.getPreference(CookieHelper.application,
                        "APP_CONSENT_PERFORMANCE_SELECTION"))) {
                    EventDataLayer eventDataLayer = new EventDataLayer();
                    eventDataLayer.setEvent(loginDialogFragment.getString(com.calberel.mobile.android.bootscommon.R.string.omnitureLoginFail));
                    AnalyticsTracker.getInstance().trackEvent(loginDialogFragment.getContext(), eventDataLayer,
                            null, null);
                }
            }
        } else {
            // Captcha path: marks the fragment as processing, wipes the web view's cache and
            // history, flags that logon verification is required, then loads the captcha URL from
            // configuration.
            loginDialogFragment.isProcessing = true;
            loginDialogFragment.commonWebFragment.clearCache();
            loginDialogFragment.commonWebFragment.clearHistory();
            WebViewPreferenceManager.setVerifyLogonRequired(loginDialogFragment.getActivity(), loginDialogFragment.getString(R.string.str_captcha));
            String captchaUrl = ShopUtils.lookupString("Login", "captchaURL");
            HashMap additionalHttpReqHeaders = new HashMap<String, String>();
            // host stays null if the configured URL is malformed; the stack trace is printed and
            // the page is still loaded with a null host.
            String host = null;
            try {
                URL url = new URL(captchaUrl);
                host = url.getHost();
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            }
            // The cast requires the fragment's activity to be a LoginActivity, which supplies the
            // offer code text.
            loginDialogFragment.commonWebFragment.loadUrl(captchaUrl, additionalHttpReqHeaders, host, ((LoginActivity) loginDialogFragment.getActivity()).getOfferCodeText());
            loginDialogFragment.commonWebFragment.pageListener = new MultiListener(loginDialogFragment, 1);
        }
    }

    @Override
    public final void onPendingTwoFactorRegistration(GigyaApiResponse gigyaApiResponse, List list,
                                                     TFAResolverFactory tFAResolverFactory) {
        // Keeps the resolver factory on the PhoneVerificationManager singleton before the base
        // class handles the pending registration.
        PhoneVerificationManager.getInstance().resolverFactory = tFAResolverFactory;
        super.onPendingTwoFactorRegistration(gigyaApiResponse, list, tFAResolverFactory);
    }

    @Override
    public final void onPendingTwoFactorVerification(GigyaApiResponse gigyaApiResponse, List list,
                                                    TFAResolverFactory tFAResolverFactory) {
        // Same hand-off of the resolver factory as for registration, here for a pending
        // verification.
        PhoneVerificationManager.getInstance().resolverFactory = tFAResolverFactory;
        super.onPendingTwoFactorVerification(gigyaApiResponse, list, tFAResolverFactory);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a MyAccount; any other type throws ClassCastException here.
        GigyaAccount myAccount = (MyAccount) obj;
        // Resets OneTrustIabHelper's cached value on every successful login.
        OneTrustIabHelper.cachedValue = null;
        // An empty string is stored when the profile or birth year is missing; otherwise, for
        // example, 1990 is stored as "1990".
        String year = (myAccount.getProfile() == null || myAccount.getProfile().getBirthYear() == null) ? "" : myAccount.getProfile().getBirthYear().toString();
        String userId = myAccount.getUID();
        // The UID is passed to t_2.f with the AUTHENTICATED state only when it is non-empty.
        if (!TextUtils.isEmpty(userId)) {
            String defaultText = AppHelper.defaultText;
            t_2.f("BootsCIAMSID", userId, VisitorID.AuthenticationState.AUTHENTICATED);
        } else {
            String defaultText = AppHelper.defaultText;
        }

        // Login state and analytics user data are set before any preference is written.
        IdentityCookieStore.saveLoggedInState(true);
        AnalyticsTracker.getInstance().userDataLayer.setGigyaId(myAccount.getUID());
        AnalyticsTracker.getInstance().userDataLayer.setUserIsLoggedIn("true");
        // The channel label depends on the IS_ROI_BUILD boolean resource.
        AnalyticsTracker.getInstance().userDataLayer.setChannel(activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "MobileApp-Android-ROI" : "MobileApp-Android-UK");
        AnalyticsTracker.getInstance().userDataLayer.setUserType("Existing");
        // XOR with true negates the test, so the flag is true when getTelreZaNumber returns a
        // non-empty value.
        AnalyticsTracker.getInstance().userDataLayer.setAdvCardFlag(TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber()) ^ true);
        // From here on, session info must be non-null; a missing profile stores empty names and
        // e-mail.
        PreferenceStore.setPreference(activity, "GIGYA_EXPIRE_TIME", String.valueOf(myAccount.getSessionInfo().getExpirationTime()));
        PreferenceStore.setPreference(activity, "USER_UID", myAccount.getUID());
        PreferenceStore.setPreference(activity, "USER_ODB_YEAR", year);
        PreferenceStore.setPreference(activity, "USER_FIRST_NAME", myAccount.getProfile() == null ? "" : myAccount.getProfile().getFirstName());
        PreferenceStore.setPreference(activity, "USER_LAST_NAME", myAccount.getProfile() == null ? "" : myAccount.getProfile().getLastName());
        PreferenceStore.setPreference(activity, "USER_EMAIL_ADDRESS", myAccount.getProfile() == null ? "" : myAccount.getProfile().getEmail());
        GarteRenLookup.setEnabled(activity, true);
        // Set before both branches below, so the re-auth path also leaves login marked in
        // progress.
        LoginUtils.isLoginInProgress = true;
        // Re-auth stops here, with no login analytics event and no JWT request.
        if (isReauth) {
            loginFragment.onLoginSuccess(false);
            return;
        }

        // Same consent rule as on failure: the login event is tracked only when the preference
        // parses as true.
        if (Boolean.parseBoolean(PreferenceStore.getPreference(activity, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            EventDataLayer eventDataLayer = new EventDataLayer();
            eventDataLayer.setEvent(activity.getString(com.calberel.mobile.android.bootscommon.R.string.omnitureLogin));
            AnalyticsTracker.getInstance().trackEvent(activity,
                    eventDataLayer, null, null);
        }

        // Requests a JWT using the explicit-login site id and the account UID, with all three
        // flags false.
        LoginUtils.getJwt(activity, activity.getString(R.string.site_id_explicit),
                myAccount.getUID(), false, false, false);
    }
}
