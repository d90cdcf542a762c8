package app.login2;

import android.os.Bundle;
import android.view.View;

import callbacks.AuthCallback;

import com.gigya.android.sdk.network.GigyaError;
import com.nornenix.flagship.android.app.ui.login.model.response.GigyaErrorResponseModel;
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum;

import app.common2.AppHelper;
import app.login3.LoginUtils;
import json.JsonHelper;

/**
 * Gigya's answer to the MFA enrolment's phone registration: once the code is sent the enrolment
 * sheet closes and the OTP sheet opens for the new phone; a failure shows the enrolment error.
 */
public final class MfaEnrolmentCallback implements AuthCallback {
    public final MfaEnrolmentFragment fragment;

    public MfaEnrolmentCallback(MfaEnrolmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeSent() {
        app.navigation2.AppUtils.endTimer(fragment.timer);
        fragment.progressLayout.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        // The enrolment branch of the OTP sheet: the token and the phone that got the code.
        OtpVerificationFragment otpFragment = new OtpVerificationFragment();
        Bundle args = new Bundle();
        args.putBoolean(LoginUtils.loginWindowFullSizeKey, true);
        args.putString(LoginUtils.uidKey, fragment.pageKey);
        args.putString(LoginUtils.enrolmentMobileNoMfaKey, fragment.phoneNumber);
        args.putString(LoginUtils.enrolmentCountryCodeMfaKey, fragment.dialingCode);
        args.putString(LoginUtils.enrolmentSelectedCountryMfaKey, fragment.countryName);
        otpFragment.setArguments(args);
        otpFragment.show(fragment.getActivity().getSupportFragmentManager(), otpFragment.getTag());
        if (fragment.bottomSheetDialog != null) {
            fragment.bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        // Registration resolves through the OTP sheet's code check, not here.
    }

    @Override
    public void onFailure(GigyaError gigyaError) {
        app.navigation2.AppUtils.endTimer(fragment.timer);
        fragment.progressLayout.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        GigyaErrorResponseModel error = (GigyaErrorResponseModel) JsonHelper.fromJson(GigyaErrorResponseModel.class, gigyaError.getData());
        if (error == null) {
            // Unreadable error data: the screen's general error text.
            error = new GigyaErrorResponseModel();
        }
        AppHelper.reportMfaLoginError(fragment.TAG, app.util2.AppUtils.buildErrorMessage(error, fragment.pageKey));
        fragment.showError(app.util2.AppUtils.getFeatureErrorMessage(fragment.getActivity(), error, FeaturePageEnum.MFA_ENROLMENT_SCREEN), true);
    }
}
