/*
 * Handles the reply from the explicit-login identity bridge service. A good response yields a
 * session cookie name and value, which are stored through SessionCookieHelper. A failure is
 * logged, shown as the generic login error dialog and reported through AppHelper. When the call
 * finishes, cookies are restored on the activity. showErrorPopup only decides whether a tracking
 * event is posted after a good response.
 */
package app.login3;

import androidx.fragment.app.FragmentActivity;

import app.common2.AppHelper;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;
import com.nornenix.flagship.android.app.ui.login.model.response.ExplicitLoginIdentityBridgeResponse;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

public final class ExplicitLoginBridgeCallback implements ServiceCallback {
    public final FragmentActivity activity;
    public final boolean showErrorPopup;

    /**
     * The activity is used for the error dialog and for all cookie work.
     */
    public ExplicitLoginBridgeCallback(final FragmentActivity activity, boolean showErrorPopup) {
        this.activity = activity;
        this.showErrorPopup = showErrorPopup;
    }

    @Override
    public final Class getResponseClass() {
        return ExplicitLoginIdentityBridgeResponse.class;
    }

    @Override
    public final void onError2(String errorMessage, Throwable err) {
        String simpleName = LoginUtils.class.getSimpleName();
        String defaultText = AppHelper.defaultText;
        StoreUtils.logThrowable(simpleName, err);
        int errorCode = LoginUtils.GENERIC_ERROR_CODE;
        LoginUtils.showLoginErrorDialog(activity, false, errorCode);
        AppHelper.reportLoginIdentityError(LoginUtils.TAG, "Gigya Explicit IdentifyBridge API Error:: ", "" + err);
    }

    @Override
    public final void onFinish() {
        // Restores cookies on the activity once the request finishes.
        AppHelper.restoreCookies(activity);
    }

    @Override
    public final void onResponse(ServiceResponse serviceResponse) {
        // Uses the first item of the response list; an empty list or missing session info shows the
        // error dialog.
        List results = (List) serviceResponse.getTargetType();
        ExplicitLoginIdentityBridgeResponse response = results == null || results.isEmpty() ? null : (ExplicitLoginIdentityBridgeResponse) results.get(0);
        if (response == null || response.getSessionInfo() == null) {
            // Sends a malformed reply through onError2, so it gets the same dialog and report as a
            // failed request.
            onError2("Missing explicit login bridge session info", new IllegalStateException("Missing explicit login bridge session info"));
            return;
        }
        String cagName = response.getSessionInfo().getCookieName();
        String cagValue = response.getSessionInfo().getCookieValue();
        SessionCookieHelper.setCagCookie(activity, cagName, cagValue);
        if(showErrorPopup) {
            // Posts event 80026 with an empty payload only when showErrorPopup is true.
            TrackingCookies.postEventPayload(null, 80026, "");
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(String s) {

    }
}
