/*
 * On each change it resets the text colour to grey. Once the text lays out to more than five
 * lines, it moves focus to the next view below. Otherwise it keeps the field multi-line,
 * capitalising sentences, focusable and focused.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ReviewCommentLineLimitWatcher implements TextWatcher {
  public final WriteReviewCommentActivity activity;

  public final EditText editText;

  public ReviewCommentLineLimitWatcher(WriteReviewCommentActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    this.editText.setTextColor(this.activity.getColor(R.color.text_grey_2));
    // getLineCount counts laid-out lines, so wrapped text counts as well as typed newlines; for
    // example, a sixth wrapped line triggers the focus move.
    if (this.editText.getLineCount() > 5) {
      this.editText.clearFocus();
      // When no focusable view lies below, focusSearch returns null and the field is only left
      // without focus.
      View view = this.editText.focusSearch(View.FOCUS_DOWN);
      if (view != null)
        view.requestFocus();
    } else {
      // This is reapplied on every change up to five lines, which keeps the multi-line input type
      // in place.
      this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE |
          InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      // With no IME action, Enter on a multi-line field inserts a newline instead of triggering an
      // action.
      this.editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
      this.editText.setFocusable(true);
      this.editText.setFocusableInTouchMode(true);
      this.editText.requestFocus();
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {}
}
