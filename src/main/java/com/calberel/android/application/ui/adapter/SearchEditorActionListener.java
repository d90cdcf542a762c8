/*
 * Ends editing of the dosage field when the keyboard's done or enter key is used. It clears focus,
 * notifies the adapter's keyboardHideListener, and hides the keyboard for the field's window.
 */
package com.calberel.android.application.ui.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common2.AppHelper;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  public final DosageEditViewHolder holder;

  public SearchEditorActionListener(DosageEditViewHolder paramDosageEditViewHolder)
  {
    this.holder = paramDosageEditViewHolder;
  }

  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Either KEYCODE_ENTER or IME_ACTION_DONE hides the keyboard.
    if (((paramKeyEvent != null) && (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (paramInt == EditorInfo.IME_ACTION_DONE))
    {
      paramTextView.clearFocus();
      this.holder.adapter.keyboardHideListener.onValueChanged();
      AppHelper.hideKeyboard(this.holder.adapter.setterActivity, this.holder.dosageEditText.getWindowToken());
    }
    // Returns false even after handling, so the text view's own action processing still runs.
    return false;
  }
}
