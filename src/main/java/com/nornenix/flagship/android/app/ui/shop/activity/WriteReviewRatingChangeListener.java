/*
 * On any rating change, by the user or by code, clears the write-review activity's hasErrors flag
 * and hides the error text whose view id was given at construction.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class WriteReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final WriteReviewCommentActivity activity;
    public final int textViewId;

    public WriteReviewRatingChangeListener(WriteReviewCommentActivity activity, int textViewId) {
        this.activity = activity;
        this.textViewId = textViewId;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        WriteReviewCommentActivity a = this.activity;
        a.hasErrors = false;
        // findViewById returns null when textViewId isn't inside formContainer, and setVisibility
        // would then throw.
        TextView errorMessageText = (TextView) a.formContainer.findViewById(this.textViewId);
        errorMessageText.setVisibility(View.GONE);
    }
}
