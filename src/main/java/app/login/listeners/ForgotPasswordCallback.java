/*
 * Receives the result of a Gigya forgot-password request and updates whichever screen started it,
 * chosen by kind: the standalone ForgetPasswordActivity or the LoginDialogFragment. On both paths
 * any progress dialog is cleared first. Errors with code 403047 become an inline no-account
 * message, any other error a generic alert; success swaps in a thank-you view and, in the dialog
 * case, sends analytics. The target is cast according to kind on every call, so kind and target
 * must match.
 */
package app.login.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.flagship.android.app.ui.login.activity.ForgetPasswordActivity;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

import app.orderhistory.DismissDialogListener;

import app.login2.ForgotPasswordFragment;
import app.login2.LoginDialogFragment;
import app.login2.ThankYouFragment;

import app.context.CookieHelper;
import com.calberel.android.application.model.PreferenceStore;

import com.calberel.android.cui.model.CustomDialog;
import analytics.AnalyticsTracker;

public final class ForgotPasswordCallback extends GigyaCallback {

    // 0: target is a ForgetPasswordActivity, otherwise a LoginDialogFragment
    public final int kind;
    /**
     * Held as Object and cast in each callback; a target that does not match kind fails with
     * ClassCastException at that cast.
     */
    public final Object target;

    public ForgotPasswordCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(GigyaError err) {
        switch (kind) {
            case 0:
                ForgetPasswordActivity activity = (ForgetPasswordActivity) target;

                ForgotPasswordFragment fragment = activity.contentFragment;
                Dialog dialog = fragment.progressDialog;
                // The dialog is dismissed, cancelled and then set to null so that later checks of
                // progressDialog treat it as already gone.
                if (dialog != null && dialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                    fragment.progressDialog.cancel();
                    fragment.progressDialog = null;
                }
                // no account registered for the entered email
                if ((err.getErrorCode() == 403047)) {
                    ForgotPasswordFragment fragment1 = activity.contentFragment;
                    fragment1.errorText.setVisibility(View.VISIBLE);
                    fragment1.errorText.setText("There's no account registered to that email address. Please try again.");
                } else {
                    // Any other error code falls back to a generic common-error alert with an OK
                    // button.
                    CustomDialog.showAlert(activity, "", activity.getString(R.string.error_common_msg), activity.getString(R.string.alert_ok), new DismissDialogListener(19), null, null);
                }
                return;
            default:
                LoginDialogFragment dialogFragment = (LoginDialogFragment) target;
                // Open dialogs are closed before either outcome is shown.
                dialogFragment.dismissDialogs();
                if ((err.getErrorCode() == 403047)) {
                    // The inline error view is made visible and filled with the email field label
                    // and the no-account text joined by a space.
                    dialogFragment.errorViewLayout.setVisibility(View.VISIBLE);
                    dialogFragment.showError(dialogFragment.getString(R.string.checkout_textview_email_address), dialogFragment.getString(R.string.str_there_is_no_account_registered_to_that_email) + " " + dialogFragment.getString(R.string.str_please_check_you_have_entered_it_correctly));
                } else {
                    // Hiding the inline error here keeps a message from an earlier failed attempt
                    // from showing alongside the alert.
                    dialogFragment.errorViewLayout.setVisibility(View.GONE);
                    CustomDialog.showAlert(dialogFragment.getActivity(), "", dialogFragment.getString(R.string.error_common_msg), dialogFragment.getString(R.string.alert_ok), new DismissDialogListener(24), null, null);
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (kind) {
            case 0:
                GigyaApiResponse gigyaApiResponse = (GigyaApiResponse) object;

                ForgetPasswordActivity activity = (ForgetPasswordActivity) target;

                ForgotPasswordFragment fragment = activity.contentFragment;
                Dialog dialog = fragment.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                    fragment.progressDialog.cancel();
                    fragment.progressDialog = null;
                }
                // The title is changed and the thank-you fragment replaces whatever sits in
                // fragment_container; commit schedules the swap rather than running it at once.
                activity.titleView.setText("Thank you");
                ThankYouFragment forgotPasswordResetFragment = new ThankYouFragment();
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.fragment_container, forgotPasswordResetFragment);
                beginTransaction.commit();
                return;
            default:
                GigyaApiResponse gigyaApiResponse1 = (GigyaApiResponse) object;
                LoginDialogFragment fragment1 = (LoginDialogFragment) target;
                fragment1.dismissDialogs();
                // The code-validation and forgot-password layouts are hidden and the thank-you
                // layout shown, with its assistant icon told which page is visible.
                fragment1.validateCodeLayout.setVisibility(View.GONE);
                fragment1.forgetPasswordLayout.setVisibility(View.GONE);
                fragment1.forgetPasswordThankYouLayout.setVisibility(View.VISIBLE);
                BootsAIAssistantView bootsAiIconThankYou = (BootsAIAssistantView) fragment1.rootView.findViewById(R.id.boots_ai_icon_forgot_pass_thank_you);
                bootsAiIconThankYou.updatePageVisibility("ForgotPasswordThanking");
                // The performance-consent flag is stored as a string; parseBoolean yields true
                // only for "true" in any letter case, so a missing value (null) or "yes" skips the
                // event.
                if (Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
                    EventDataLayer dlEvent = new EventDataLayer();
                    dlEvent.setEvent(fragment1.getString(com.calberel.mobile.android.bootscommon.R.string.omniturePasswordResetSubmit));
                    AnalyticsTracker.getInstance().getClass();
                    AnalyticsTracker.trackEvent(fragment1.getContext(),dlEvent, null, null);
                }
                // The page view is tracked whatever the consent value, unlike the event above.
                String pageId =  fragment1.getString(com.calberel.mobile.android.bootscommon.R.string.sign_in_password_changed);
                PageDataLayer dlPage = new PageDataLayer();
                dlPage.setPage_id(pageId);
                AnalyticsTracker.getInstance().getClass();
                AnalyticsTracker.trackPage(fragment1.getContext(), dlPage, null, null);

                // The email field and its error text are hidden before sliding in the thank-you
                // layout, and the error view is cleared last.
                fragment1.emailErrorText.setVisibility(View.GONE);
                fragment1.emailField.setVisibility(View.GONE);
                fragment1.showSlideFragment(fragment1.forgetPasswordThankYouLayout, "ForgotPasswordThanking");
                fragment1.errorViewLayout.setVisibility(View.GONE);
                break;
        }
    }
}
