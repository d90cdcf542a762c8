/*
 * Receives the reply of the implicit identity bridge request and turns it into a Gigya session.
 * onResponse installs the first parsed response's mobile session into Gigya's session service. It
 * then fetches the account through AccountFetchCallback and stores the session expiry time. Every
 * failure path shows a dialog, and which one depends on whether the user is already known. A valid
 * session or a stored UID gives the generic error dialog. Otherwise a registration-failure
 * tracking event is sent and the registration-failed dialog appears. onFinish restores cookies
 * through AppHelper for the held activity.
 */
package app.login3;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.login.model.response.ImplicitLoginIdentityBridgeResponse;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.session.ISessionService;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;

import java.util.List;

public final class ImplicitIdentityBridgeCallback implements ServiceCallback {
    public final ShopBaseActivity activity;
    /**
     * Passed to AccountFetchCallback, where it becomes the showMessage payload of that callback's
     * tracking event.
     */
    public final boolean isNewLogin;

    public ImplicitIdentityBridgeCallback(ShopBaseActivity shopBaseActivity, boolean isNewLogin) {
        this.activity = shopBaseActivity;
        this.isNewLogin = isNewLogin;
    }

    @Override
    public final void onError2(String message, Throwable error) {
        String appTag = AppHelper.TAG;
        AppHelper.reportImplicitLoginError(LoginUtils.TAG, "Gigya Implicit IdentifyBridge API Error:: ", "" + error);
        ShopBaseActivity shopBaseActivity = this.activity;
        // A known user, meaning a valid session or a stored UID, only sees the generic error.
        // Everyone else also gets the logout-registration tracking event and the
        // registration-failed dialog.
        if (LoginUtils.isSessionValid() || !TextUtils.isEmpty(PreferenceStore.getPreference(shopBaseActivity, "USER_UID"))) {
            LoginUtils.showLoginErrorDialog(shopBaseActivity, false, LoginUtils.GENERIC_ERROR_CODE);
            return;
        }
        String string = shopBaseActivity.getString(R.string.omniture_logout_registration_identity_bridge_service_failure);
        shopBaseActivity.getApplication();
        TrackingUtils.trackEvent(string, null, null, null);
        LoginUtils.showLoginErrorDialog(shopBaseActivity, true, LoginUtils.REGISTRATION_FAILED_CODE);
    }

    @Override
    public final void onResponse(ServiceResponse serviceResponse) {
        ShopBaseActivity shopBaseActivity = this.activity;
        try {
            String appTag = AppHelper.TAG;
            // The parsed body is expected to be a list. A wrong type or an empty list throws here,
            // and the outer catch handles it as a failure.
            List list = (List) serviceResponse.getTargetType();
            ImplicitLoginIdentityBridgeResponse implicitLoginIdentityBridgeResponse = (ImplicitLoginIdentityBridgeResponse) list.get(0);
            ImplicitLoginIdentityBridgeResponse.MobileSessionInfo mobileSessionInfo = implicitLoginIdentityBridgeResponse.getMobileSessionInfo();
            // If setting the session fails, the error is only logged. The code still goes on to
            // the account fetch and the expiry write.
            try {
                Gigya.getContainer().get(ISessionService.class).setSession(mobileSessionInfo);
            } catch (Exception e) {
                String simpleName = LoginUtils.class.getSimpleName();
                String sessionAppTag = AppHelper.TAG;
                StoreUtils.logErrorMessage(e, simpleName);
            }
            if (TextUtils.isEmpty("")) {
                boolean isNewLogin = this.isNewLogin;
                AccountFetchCallback accountFetchCallback = new AccountFetchCallback(shopBaseActivity, isNewLogin);
                // getAccount is started asynchronously. The expiry time is written right after the
                // request is made, not after the account arrives.
                LoginUtils.gigyaInstance.getAccount(accountFetchCallback);
                PreferenceStore.setPreference(shopBaseActivity, "GIGYA_EXPIRE_TIME", String.valueOf(implicitLoginIdentityBridgeResponse.getMobileSessionInfo().getExpirationTime()));
            } else {
                PreferenceStore.setPreference(shopBaseActivity, "USER_FIRST_LOGIN_TIME", "");
            }
        } catch (Exception e2) {
            AppHelper.reportImplicitLoginError(LoginUtils.TAG, "Gigya Implicit IdentifyBridge API Error:: ", "" + e2);
            if (!LoginUtils.isSessionValid() && TextUtils.isEmpty(PreferenceStore.getPreference(shopBaseActivity, "USER_UID"))) {
                String string = shopBaseActivity.getString(R.string.omniture_logout_registration_identity_bridge_service_failure);
                shopBaseActivity.getApplication();
                TrackingUtils.trackEvent(string, null, null, null);
                LoginUtils.showLoginErrorDialog(shopBaseActivity, true, LoginUtils.REGISTRATION_FAILED_CODE);
                return;
            }
            LoginUtils.showLoginErrorDialog(shopBaseActivity, false, LoginUtils.GENERIC_ERROR_CODE);
        }
    }

    @Override
    public final void onFinish() {
        AppHelper.restoreCookies(this.activity);
    }

    @Override
    public final void onStart() {
    }

    /**
     * A raw string success is treated as a failure. It shows the same dialogs as onError2 but
     * sends no tracking event.
     */
    @Override
    public final void onSuccess(String response) {
        ShopBaseActivity shopBaseActivity = this.activity;
        if (LoginUtils.isSessionValid() || !TextUtils.isEmpty(PreferenceStore.getPreference(shopBaseActivity, "USER_UID"))) {
            LoginUtils.showLoginErrorDialog(shopBaseActivity, false, LoginUtils.GENERIC_ERROR_CODE);
        } else {
            LoginUtils.showLoginErrorDialog(shopBaseActivity, true, LoginUtils.REGISTRATION_FAILED_CODE);
        }
    }

    /**
     * Tells the network layer to parse the response body as ImplicitLoginIdentityBridgeResponse,
     * which onResponse then reads from the list.
     */
    @Override
    public final Class getResponseClass() {
        return ImplicitLoginIdentityBridgeResponse.class;
    }
}
