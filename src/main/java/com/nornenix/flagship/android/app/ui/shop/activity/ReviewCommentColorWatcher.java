/*
 * Text watcher that sets the edit text's colour to text_grey_2 on every change, so whatever colour
 * the field had is replaced as soon as the text is edited.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ReviewCommentColorWatcher implements TextWatcher {
  public final WriteReviewCommentActivity activity;

  public final EditText editText;

  public ReviewCommentColorWatcher(WriteReviewCommentActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Context.getColor with a resource id needs API level 23 or higher.
    int i = this.activity.getColor(R.color.text_grey_2);
    this.editText.setTextColor(i);
  }

  @Override
  public final void afterTextChanged(Editable s) {}
}
