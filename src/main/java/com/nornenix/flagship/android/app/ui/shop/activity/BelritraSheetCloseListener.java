/*
 * Closes the review options sheet by dismissing the optionsDialog of the activity reached through
 * the ReviewSheetClickListener it holds.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class BelritraSheetCloseListener implements View.OnClickListener {

  public final ReviewSheetClickListener holder;

  public BelritraSheetCloseListener(ReviewSheetClickListener holder) { this.holder = holder; }

  @Override
  public void onClick(View view) {
    holder.activity.optionsDialog.dismiss();
  }
}
