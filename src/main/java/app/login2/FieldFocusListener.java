/*
 * Validates the login dialog's input fields as focus enters or leaves them, choosing the field by
 * focusType the same way ClearErrorTextWatcher does: 0 is email, 1 is password, and anything else
 * is the second email field. Gaining focus always clears that field's error and sets the dark
 * border. Losing focus checks the content and either shows an error or sets the plain input
 * background.
 */
package app.login2;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.common2.AppHelper;

import com.nornenix.flagship.android.login.R;

public final class FieldFocusListener
        implements View.OnFocusChangeListener {
    public final int focusType;
    public final LoginDialogFragment owner;

    public FieldFocusListener(LoginDialogFragment owner, int focusType) {
        this.focusType = focusType;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (focusType) {
            // Each branch ends in its own break, so a case never falls through to the next field.
            case 0:
                LoginDialogFragment fragment = owner;
                if (hasFocus) {
                    fragment.emailErrorMessage.setVisibility(View.GONE);
                    fragment.emailErrorMessage.setText("");
                    fragment.emailField.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                    break;
                } else {
                    // An empty email gets the "required" message, and non-empty text that
                    // AppHelper.isValidEmail rejects gets the "enter a valid email" message; both
                    // paths set the error background.
                    if (fragment.emailField.getText().toString().isEmpty()) {
                        fragment.emailErrorMessage.setVisibility(View.VISIBLE);
                        // Moving focus to the error label and sending a focused accessibility
                        // event lets screen readers announce the message as soon as the user
                        // leaves the field.
                        fragment.emailErrorMessage.requestFocus();
                        fragment.emailErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        fragment.emailErrorMessage.setText(fragment.getActivity().getString(R.string.login_validation_email));
                        fragment.emailField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                    } else if (AppHelper.isValidEmail(fragment.emailField.getText().toString())) {
                        fragment.emailErrorMessage.setVisibility(View.GONE);
                        fragment.emailField.setBackgroundResource(R.drawable.checkout_login_input_background);
                    } else {
                        fragment.emailErrorMessage.setVisibility(View.VISIBLE);
                        fragment.emailErrorMessage.requestFocus();
                        fragment.emailErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        fragment.emailErrorMessage.setText(fragment.getActivity().getString(R.string.login_enter_valid_email));
                        fragment.emailField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                    }
                    break;
                }
            case 1:
                fragment = owner;
                if (hasFocus) {
                    fragment.passwordErrorMessage.setVisibility(View.GONE);
                    fragment.passwordErrorMessage.setText("");
                    fragment.passwordField.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                    break;
                } else {
                    // The password is only checked for being empty; no format rule applies here,
                    // so any non-empty text gets the normal background.
                    if (fragment.passwordField.getText().toString().isEmpty()) {
                        fragment.passwordErrorMessage.setVisibility(View.VISIBLE);
                        fragment.passwordErrorMessage.setText(fragment.getActivity().getString(R.string.login_validation_password));
                        fragment.passwordErrorMessage.requestFocus();
                        fragment.passwordErrorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        fragment.passwordField.setBackgroundResource(R.drawable.checkout_login_error_input_background);
                    } else {
                        fragment.passwordErrorMessage.setVisibility(View.GONE);
                        fragment.passwordField.setBackgroundResource(R.drawable.checkout_login_input_background);
                    }
                    break;
                }
            default:
                fragment = owner;
                if (hasFocus) {
                    fragment.emailErrorText.setVisibility(View.GONE);
                    fragment.emailErrorText.setText("");
                    fragment.emailEditText.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                    break;
                } else {
                    // If an error is already showing for this field, leaving it keeps the current
                    // background rather than covering the error with the normal one.
                    if (fragment.emailErrorText.getVisibility() == View.VISIBLE) {
                        break;
                    }
                    fragment.emailEditText.setBackgroundResource(R.drawable.checkout_login_input_background);
                    break;
                }
        }
    }
}
