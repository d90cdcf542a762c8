/*
 * Toggles the disclaimer below the form each time its arrow is tapped, flipping the activity's
 * shared disclaimerExpanded flag. A true flag means the text is hidden, so the tap shows it, swaps
 * in the up arrow and then scrolls to the bottom. A false flag hides the text again and restores
 * the down arrow. onCreate sets the flag to true, so the first tap always takes the show branch.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class WriteReviewCommentActivity$7 implements android.view.View.OnClickListener {
   public final WriteReviewCommentActivity activity;
   public final ImageView arrowIcon;
   public final TextView disclaimerView;

   public WriteReviewCommentActivity$7(WriteReviewCommentActivity activity, ImageView arrowIcon, TextView disclaimerView) {
      super();
      this.activity = activity;
      this.arrowIcon = arrowIcon;
      this.disclaimerView = disclaimerView;
   }

   @Override
   public void onClick(View it) {
      if (this.activity.disclaimerExpanded) {
         this.activity.disclaimerExpanded = false;
         this.arrowIcon.setImageResource(R.drawable.ic_up_arrow);
         this.disclaimerView.setVisibility(View.VISIBLE);
         // The 100ms delay lets the shown text be laid out before scrolling to the very bottom.
         this.activity.scrollView.postDelayed(() -> {
              this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
         }, 100L);
      } else {
         this.activity.disclaimerExpanded = true;
         this.arrowIcon.setImageResource(R.drawable.ic_down_arrow);
         this.disclaimerView.setVisibility(View.GONE);
      }

   }
}
