/*
 * Scrolls the form to a rating bar left at zero stars. onClick posts it 100ms later, and it
 * scrolls to the bar's getY, its offset inside the form container, cut to an int.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import androidx.appcompat.widget.AppCompatRatingBar;

final class WriteReviewCommentActivity$10 implements Runnable {
   public final WriteReviewCommentActivity activity;
   public final AppCompatRatingBar viewField;

   public WriteReviewCommentActivity$10(WriteReviewCommentActivity activity, AppCompatRatingBar viewField) {
      super();
      this.activity = activity;
      this.viewField = viewField;
   }

   @Override
   public final void run() {
      this.activity.scrollView.scrollTo(0, (int)this.viewField.getY());
   }
}
