/*
 * Holds one day cell's date text and status icon; the constructor leaves both fields null, so the
 * code that creates the holder must assign them before binding.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.widget.ReminderStatusMaterialIconTextView;

public final class CalendarDayViewHolder extends RecyclerView.ViewHolder
{
  public TextView dateText;
  public ReminderStatusMaterialIconTextView statusView;

  public CalendarDayViewHolder(View paramView)
  {
    super(paramView);
  }
}
