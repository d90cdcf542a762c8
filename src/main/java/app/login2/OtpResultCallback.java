package app.login2;

import android.view.View;

import callbacks.AuthCallback;

import com.gigya.android.sdk.network.GigyaError;
import com.nornenix.flagship.android.app.ui.login.model.response.GigyaErrorResponseModel;
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum;
import com.nornenix.flagship.android.login.R;

import app.common2.AppHelper;
import json.JsonHelper;

/**
 * The OTP sheet's answer from Gigya: the registered-phone lookup (onResult, onCodeSent) and the
 * check of the typed code (onSuccess, onFailure). A resolved code lets Gigya finish the pending
 * login, whose own callback carries on; the sheet then closes.
 */
public final class OtpResultCallback implements AuthCallback {
    public final OtpVerificationFragment fragment;

    public OtpResultCallback(OtpVerificationFragment fragment) {
        this.fragment = fragment;
    }

    /** The registered-phone lookup's result; null when there was nothing to look up. */
    public void onResult(Object result) {
        if (result == null && fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCodeSent() {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        app.navigation2.AppUtils.endTimer(fragment.analyticsTimer);
        fragment.progressLayout.setVisibility(View.GONE);
        if (fragment.bottomSheetDialog != null) {
            fragment.bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onFailure(GigyaError gigyaError) {
        app.navigation2.AppUtils.endTimer(fragment.analyticsTimer);
        fragment.progressLayout.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        GigyaErrorResponseModel error = (GigyaErrorResponseModel) JsonHelper.fromJson(GigyaErrorResponseModel.class, gigyaError.getData());
        if (error == null) {
            // Unreadable error data: the screen's general error text.
            error = new GigyaErrorResponseModel();
        }
        AppHelper.reportMfaLoginError(OtpVerificationFragment.class.getSimpleName(), app.util2.AppUtils.buildErrorMessage(error, fragment.sessionToken));
        fragment.otpInput.setBackgroundResource(R.drawable.otp_input_background_error);
        fragment.showError(app.util2.AppUtils.getFeatureErrorMessage(fragment.getActivity(), error, FeaturePageEnum.MFA_VERIFY_OTP_SCREEN), true);
    }
}
