/*
 * Scrolls the form to a required single-line text field that was left empty. onClick posts it
 * 100ms later, and it scrolls to the field's getY, cut to an int.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.widget.EditText;

final class WriteReviewCommentActivity$8 implements Runnable {
   public final WriteReviewCommentActivity activity;
   public final EditText viewField;

   public WriteReviewCommentActivity$8(WriteReviewCommentActivity activity, EditText viewField) {
      super();
      this.activity = activity;
      this.viewField = viewField;
   }

   @Override
   public final void run() {
      this.activity.scrollView.scrollTo(0, (int)this.viewField.getY());
   }
}
