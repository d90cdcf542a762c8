/*
 * Re-checks the email field after every edit. Once the text is a valid address, it clears the
 * activity's error flag, restores the normal border with an 8dp left padding and hides the error
 * label. Text that does not match changes nothing here, so an error state stays until a valid
 * address is typed.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class EmailValidationWatcher implements TextWatcher {
    public final EditText emailET;
    public final TextView errorTV;
    public final WriteReviewCommentActivity activity;

    public EmailValidationWatcher(WriteReviewCommentActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.emailET = editText;
        this.errorTV = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String emailid = emailET.getText().toString();
        if (Patterns.EMAIL_ADDRESS.matcher(emailid).matches()){
            activity.hasErrors =false;
            emailET.setBackground(activity.activityContext.getDrawable(R.drawable.border_view));
            // Padding is applied after the background, so the 8dp left inset, with zero on the
            // other sides, is the one that holds.
            emailET.setPadding(activity.dpToPx(8),0,0,0);
            errorTV.setVisibility(View.GONE);
        }
    }
}
