/*
 * Holds the container that one month page's view is placed into, found by id once at creation so
 * that binding need not search the view tree again.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.mobile.android.pillreminderui.R;

public final class CalendarMonthViewHolder extends RecyclerView.ViewHolder
{
  public final LinearLayout monthsContainer;

  public CalendarMonthViewHolder(View paramView)
  {
    super(paramView);
    this.monthsContainer = ((LinearLayout)paramView.findViewById(R.id.months_container));
  }
}
