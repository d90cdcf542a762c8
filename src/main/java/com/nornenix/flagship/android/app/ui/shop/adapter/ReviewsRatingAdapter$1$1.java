/*
 * Posted through the review text view and run later on the UI thread. Text longer than three lines
 * sets the toggle to the show-more label, and three lines or fewer hides it; for example, four
 * lines shows the label and three hides it.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import app.context.CookieHelper;

import com.nornenix.flagship.android.app.ui.shop.R;

final class ReviewsRatingAdapter$1$1 implements Runnable {
  public final ReviewsRatingAdapter$1 outer;

  public ReviewsRatingAdapter$1$1(ReviewsRatingAdapter$1 outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    if (this.outer.holder.reviewText.getLineCount() > 3) {
      this.outer.holder.showLess.setText(CookieHelper.application.getString(R.string.show_more));
    } else {
      this.outer.holder.showLess.setVisibility(View.GONE);
    }
  }
}
