package com.nornenix.flagship.android.app.ui.shop.activity;

import android.widget.CheckBox;

/**
 * Scrolls to the checkbox's top. getY is measured within the checkbox's own row, not the whole
 * form.
 */
final class WriteReviewCommentActivity$14 implements Runnable {
   public final WriteReviewCommentActivity activity;
   public final CheckBox viewField;

   public WriteReviewCommentActivity$14(WriteReviewCommentActivity activity, CheckBox viewField) {
      super();
      this.activity = activity;
      this.viewField = viewField;
   }

   @Override
   public final void run() {
      this.activity.scrollView.scrollTo(0, (int)this.viewField.getY());
   }
}
