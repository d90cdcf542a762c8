/*
 * Keeps a review form checkbox's selected state in step with its checked state, and when it
 * becomes checked clears the activity's error flag and hides the related error text.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class ReviewCommentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WriteReviewCommentActivity activity;

    public final CheckBox checkBox;

    public final TextView errorText;

    public ReviewCommentCheckListener(WriteReviewCommentActivity writeReviewCommentActivity, CheckBox checkBox, TextView textView) {
        this.activity = writeReviewCommentActivity;
        this.checkBox = checkBox;
        this.errorText = textView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TextView textView;
        CheckBox checkBox = this.checkBox;
        // Checking clears the error; unchecking only deselects, so a shown error stays visible and
        // the flag is left unchanged.
        if (isChecked) {
            checkBox.setSelected(true);
            this.activity.hasErrors = false;
            textView = this.errorText;
        } else {
            checkBox.setSelected(false);
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
