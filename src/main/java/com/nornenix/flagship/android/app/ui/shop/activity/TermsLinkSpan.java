/*
 * A clickable text span in the review-writing screen that opens the terms and conditions screen.
 * It uses request code 1, so the result comes back to the review activity.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

public final class TermsLinkSpan extends ClickableSpan {
    public final WriteReviewCommentActivity activity;

    public TermsLinkSpan(final WriteReviewCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View widget) {
        final Intent intent = new Intent(activity, TermsandConditionActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
