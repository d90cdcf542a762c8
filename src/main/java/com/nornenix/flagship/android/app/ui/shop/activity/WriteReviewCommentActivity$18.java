/*
 * Scrolls the form to an email field that fails the email pattern. validateEmail posts it after
 * 100ms, unless an earlier field has already started a scroll.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.widget.EditText;

final class WriteReviewCommentActivity$18 implements Runnable {
   public final WriteReviewCommentActivity activity;
   public final EditText emailInputField;

   public WriteReviewCommentActivity$18(WriteReviewCommentActivity activity, EditText emailInputField) {
      super();
      this.activity = activity;
      this.emailInputField = emailInputField;
   }

   @Override
   public final void run() {
      this.activity.scrollView.scrollTo(0, (int)this.emailInputField.getY());
   }
}
