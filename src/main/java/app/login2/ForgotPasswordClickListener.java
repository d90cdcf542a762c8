/*
 * Validates the email on the forgot-password screen when the submit button is pressed, and starts
 * the reset request only for a non-empty address that AppHelper.isValidEmail accepts.
 */
package app.login2;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.common2.AppHelper;

import com.nornenix.flagship.android.login.R;

public final class ForgotPasswordClickListener
        implements View.OnClickListener {

    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ForgotPasswordFragment fragment = this.fragment;
        // Each error case shows its message, moves focus to it and sends a focused accessibility
        // event so it is announced, and no reset request is made.
        if (fragment.emailField.getText().toString().isEmpty()) {
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(fragment.getActivity().getString(R.string.login_validation_email));
            fragment.errorText.requestFocus();
            fragment.errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (!AppHelper.isValidEmail(fragment.emailField.getText().toString())) {
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.errorText.setText(fragment.getActivity().getString(R.string.login_enter_valid_email));
            fragment.errorText.requestFocus();
            fragment.errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else {
            ForgotPasswordFragment.requestPasswordReset(fragment);
        }
    }
}
