/*
 * Counts down to a timeout and, when it ends, acts on the activity given at construction, picking
 * the action by an int mode. Mode 0 treats the activity as CookieBannerUi and mode 1 as
 * OnBoardingPermissionActivity; both dismiss a dialog, set a flag, report a runtime error and move
 * on to the next screen. Any other mode stops the results loading on a
 * PrescriptionSearchByNameActivity. The caller must pass an activity of the type its mode casts
 * to, or onFinish throws ClassCastException.
 */
package app.cookiebanner.callbacks;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.common2.AppHelper;

import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity;
import com.calberel.android.application.ui.impl.PrescriptionSearchByNameActivity;

public final class ActivityTimeoutTimer extends CountDownTimer {
    public final AppCompatActivity activity;
    public final int timeoutMode;

    public ActivityTimeoutTimer(AppCompatActivity activity, long timeoutMillis, int mode) {
        // timeoutMillis is the total time before onFinish; ticks come every 1000 ms.
        super(timeoutMillis, 1000L);
        this.timeoutMode = mode;
        this.activity = activity;
    }

    public ActivityTimeoutTimer(PrescriptionSearchByNameActivity prescriptionSearchByNameActivity) {
        // A fixed 6000 ms timeout with mode 2, which falls to the default branch in onFinish.
        super(6000L, 1000L);
        this.timeoutMode = 2;
        this.activity = prescriptionSearchByNameActivity;
    }

    @Override
    public void onFinish() {
        int i = this.timeoutMode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0: //Cookie Banner timeout
                ((CookieBannerUi) appCompatActivity).appConfigManager.dismissDialog();
                ((CookieBannerUi) appCompatActivity).consentStarted = true;
                // The error is reported after the consent flag is set and before the next screen
                // is launched.
                AppHelper.reportRuntimeError("OneTrustSDKInitialise",
                        "initOneTrustSDK",
                        "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ",
                        "OneTrust custom timer has timed out");
                ((CookieBannerUi) appCompatActivity).launchNextScreen();
                break;
            case 1: //OnBoardingPermissionActivity timeout
                ((OnBoardingPermissionActivity) appCompatActivity).permissionHelper.dismissDialog();
                ((OnBoardingPermissionActivity) appCompatActivity).isLocationPending = true;
                AppHelper.reportRuntimeError("OneTrustSDKInitialise",
                        "initOneTrustSDK",
                        "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ",
                        "OneTrust custom timer has timed out");
                ((OnBoardingPermissionActivity) appCompatActivity).navigateToApp();
                break;
            default: //PrescriptionSearchByNameActivity timeout
                int defaultState = PrescriptionSearchByNameActivity.DEFAULT_STATE;
                ((PrescriptionSearchByNameActivity) appCompatActivity).setResultsLoading(false);
        }
    }

    /**
     * Ticks have no effect; only onFinish acts.
     */
    @Override
    public void onTick(long millis) {
        int i = this.timeoutMode;
    }
}
