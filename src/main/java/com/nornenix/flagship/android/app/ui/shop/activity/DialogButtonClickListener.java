/*
 * Routes a dialog button press to one of two handlers picked by type: 0 calls navigateHome on the
 * HeaderHomeClickListener's activity, and any other value calls submitForm on a
 * WriteReviewCommentActivity. The listener passed in must be of the class its type expects, or the
 * cast throws ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final View.OnClickListener listener;

    public DialogButtonClickListener(View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View.OnClickListener onClickListener = this.listener;
        switch (type) {
            case 0: {
                ((HeaderHomeClickListener) onClickListener).activity.navigateHome();
                return;
            }
            default: {
                int i2 = WriteReviewCommentActivity.initialIndex;
                ((WriteReviewCommentActivity) onClickListener).submitForm();
                return;
            }
        }
    }
}
