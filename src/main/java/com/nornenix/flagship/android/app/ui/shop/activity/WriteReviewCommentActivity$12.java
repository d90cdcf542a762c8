/*
 * Scrolls the form to a select field's bordered container when no option has been picked. onClick
 * posts it after 100ms, and it scrolls to the container's getY inside the form container, cut to
 * an int.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.widget.LinearLayout;

final class WriteReviewCommentActivity$12 implements Runnable {
   public final WriteReviewCommentActivity activity;
   public final LinearLayout containerLayout;

   public WriteReviewCommentActivity$12(WriteReviewCommentActivity activity, LinearLayout containerLayout) {
      super();
      this.activity = activity;
      this.containerLayout = containerLayout;
   }

   @Override
   public final void run() {
      this.activity.scrollView.scrollTo(0, (int)this.containerLayout.getY());
   }
}
