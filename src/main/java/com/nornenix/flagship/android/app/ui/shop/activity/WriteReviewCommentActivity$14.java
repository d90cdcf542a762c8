package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;

/**
 * Scrolls to the checkbox's top. The offset is summed over every parent up to the scroll view,
 * so it is measured across the whole form.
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
      this.activity.scrollView.scrollTo(0, this.topInScrollView());
   }

   private int topInScrollView() {
      int y = 0;
      View view = this.viewField;
      while (view != null && view != this.activity.scrollView) {
         y += view.getTop();
         ViewParent parent = view.getParent();
         view = parent instanceof View ? (View)parent : null;
      }
      return y;
   }
}
