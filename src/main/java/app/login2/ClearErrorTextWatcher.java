/*
 * Clears validation errors on the login dialog's fields as the user types, and picks the field by
 * watchType: 0 is the email field, 1 is the password field, and any other value is the second
 * email field pair. The watcher acts only in onTextChanged. There it reads owner's public views
 * directly, so those views must be bound before any text can change.
 */
package app.login2;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.login.R;

public final class ClearErrorTextWatcher
        implements TextWatcher {

    /**
     * Selects which field this watcher serves; the switch in onTextChanged handles the 0, 1 and
     * default cases.
     */
    public final int watchType;
    public final LoginDialogFragment owner;

    public ClearErrorTextWatcher(LoginDialogFragment owner, int watchType) {
        this.watchType = watchType;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        switch (this.watchType) {

        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        LoginDialogFragment fragment;

        switch (this.watchType) {

            case 0:
                // Typing at least one character hides the error label, clears its text and
                // restores the normal dark border; deleting back to empty leaves any error as it
                // is.
                if (s.length() >= 1) {
                    fragment = owner;
                    fragment.emailErrorMessage.setVisibility(View.GONE);
                    fragment.emailErrorMessage.setText("");
                    fragment.emailField.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                }
                break;

            case 1:
                fragment = owner;

                // Any non-empty password clears the error and shows the show/hide icon, so the
                // icon is visible only while there is something to reveal.
                if (s.length() >= 1) {
                    fragment.passwordErrorMessage.setVisibility(View.GONE);
                    fragment.passwordErrorMessage.setText("");
                    fragment.passwordField.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                    fragment.showPasswordIcon.setVisibility(View.VISIBLE);
                } else {
                    // Empty field: hide the toggle and switch back to masked password input
                    fragment.showPasswordIcon.setVisibility(View.GONE);
                    // setInputType with a password variation can swap the field's font, so the
                    // current typeface is read first, stored as the field's tag, and set again
                    // after the input type changes.
                    Typeface typeface = fragment.passwordField.getTypeface();
                    fragment.passwordField.setTag(typeface);
                    fragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    fragment.showPasswordIcon.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_show_password));
                    fragment.passwordField.setTypeface(typeface);
                    // Changing the input type can move the cursor, so this puts it after the last
                    // character, which is position 0 for the empty field.
                    fragment.passwordField.setSelection(fragment.passwordField.length());
                }
                break;

            default:
                if (s.length() >= 1) {
                    fragment = owner;
                    fragment.emailErrorText.setVisibility(View.GONE);
                    fragment.emailErrorText.setText("");
                    fragment.emailEditText.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke);
                }
                break;

        }

    }

    private void handleTextCountChange(int i, int i2, int i3, CharSequence charSequence) {

    }

    private void handleTextSpan(int i, int i2, int i3, CharSequence charSequence) {

    }

    private void handleTextReplace(int i, int i2, int i3, CharSequence charSequence) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        switch (this.watchType) {

        }

    }

    private void handleEditable(Editable editable) {

    }

    private void handleEditableDone(Editable editable) {

    }

    private void handleEditableClear(Editable editable) {

    }

}
