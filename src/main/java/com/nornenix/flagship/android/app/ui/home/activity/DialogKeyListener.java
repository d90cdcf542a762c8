/*
 * Dialog key listener with three behaviours chosen by mode. Mode 0 routes keys from a dialog shown
 * over the native web activity to its web fragment. Mode 1 turns back into a debounced
 * navigateBack on the prescription-order screen, and any other mode handles back for the login
 * dialog. The listener receives both the down and the up event of every key, which matters in any
 * branch that does not check the action.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.login.R;
import com.calberel.android.application.utils.TrackingUtils;

import app.common2.AppHelper;
import app.login2.LoginDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Object target;

    public DialogKeyListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // A first search press is swallowed so it does not start a search; repeated
                // presses fall through to the web fragment handling below.
                if (keyCode == KeyEvent.KEYCODE_SEARCH && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                CommonNativeWebActivity commonNativeWebActivity = (CommonNativeWebActivity) target;
                // On back key-down the dialog is dismissed first. backHistory is then asked to
                // step back, and when it reports false the fragment is cleared and the activity
                // finished.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                    int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
                    if (!commonNativeWebActivity.webFragment.backHistory()) {
                        commonNativeWebActivity.webFragment.clearCache();
                        commonNativeWebActivity.webFragment.clearHistory();
                        commonNativeWebActivity.finish();
                    }
                    return true;
                } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
                    return commonNativeWebActivity.webFragment.onKeyDown(keyCode, keyEvent);
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
                    if (commonNativeWebActivity.webFragment.onKeyUp(keyCode, keyEvent)) {
                        return true;
                    }
                }
                return false;
            case 1:
                // There is no action check here, so the down and the up event of one back press
                // both arrive. DialogManager.lastShowTime is a static value shared with other
                // callers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Context context = (Context) target;
                    if (!(context instanceof OrderPrescriptionActivity)) {
                        return false;
                    }
                    // ignore back presses repeated within one second
                    if (SystemClock.elapsedRealtime() - DialogManager.lastShowTime < 1000L) {
                        return true;
                    }
                    // Example: a down event at 5000 ms stamps 5000 and navigates; its up event at
                    // 5080 ms gives 80 < 1000 and is swallowed, so one press calls navigateBack
                    // once.
                    DialogManager.lastShowTime = SystemClock.elapsedRealtime();
                    ((OrderPrescriptionActivity) context).navigateBack();
                }
                // The event is left unconsumed even after navigating, so the dialog's own back
                // handling still applies.
                return false;
            default:
                // Only a back key-down is handled here; everything else, including the matching up
                // event, goes on to the dialog.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                LoginDialogFragment loginDialogFragment = (LoginDialogFragment) target;
                // The logout-flow redirect does not return, so the panel handling below still runs
                // after it.
                if (loginDialogFragment.isFromLogoutFlow) {
                    LoginDialogFragment.navigateHomeAndFinish(loginDialogFragment.getContext());
                }
                // Back closes the open forgot-password
                // panel (and the code layout) and restores the login panel, as its close button
                // does. Only from the login panel does it track the dismissal and finish the
                // activity.
                if (loginDialogFragment.forgetPasswordLayout.getVisibility() == View.VISIBLE) {
                    loginDialogFragment.validateCodeLayout.setVisibility(View.GONE);
                    loginDialogFragment.forgetPasswordLayout.setVisibility(View.GONE);
                    loginDialogFragment.scrollView.setNestedScrollingEnabled(true);
                    loginDialogFragment.loginLayout.setVisibility(View.VISIBLE);
                } else if (loginDialogFragment.forgetPasswordThankYouLayout.getVisibility() == View.VISIBLE) {
                    loginDialogFragment.validateCodeLayout.setVisibility(View.GONE);
                    // Hiding the thank-you panel also hides the forgot-password one, returning
                    // straight to the login panel.
                    loginDialogFragment.forgetPasswordThankYouLayout.setVisibility(View.GONE);
                    loginDialogFragment.forgetPasswordLayout.setVisibility(View.GONE);
                    loginDialogFragment.scrollView.setNestedScrollingEnabled(true);
                    loginDialogFragment.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    // Tracks the dismissal using this string resource, then finishes the host
                    // activity.
                    String string = loginDialogFragment.getString(R.string.adobeTagsForDismissLoginToaster);
                    loginDialogFragment.getActivity().getApplication();
                    String flowList = AppHelper.defaultText;
                    TrackingUtils.trackEvent(string, null, null, null);
                    loginDialogFragment.getActivity().finish();
                }
                // Back key-down is consumed in every panel state, so the dialog never cancels on
                // it by default.
                return true;
        }
    }
}
