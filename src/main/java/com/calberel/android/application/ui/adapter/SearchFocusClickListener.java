/*
 * Makes a tap focus the dosage field and open the soft keyboard for it; focus is requested first
 * so the keyboard attaches to that field.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import app.common2.AppHelper;

public final class SearchFocusClickListener
  implements View.OnClickListener
{
  public final DosageEditViewHolder holder;

  public SearchFocusClickListener(DosageEditViewHolder paramDosageEditViewHolder)
  {
    this.holder = paramDosageEditViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    this.holder.dosageEditText.requestFocus();
    AppHelper.showKeyboard(this.holder.adapter.setterActivity, this.holder.dosageEditText);
  }
}
