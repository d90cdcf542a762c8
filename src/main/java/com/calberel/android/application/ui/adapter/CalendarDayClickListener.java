/*
 * Handles a tap on one calendar day cell by making that day the adapter's selected date, telling
 * the listening activity and redrawing the grid.
 */
package com.calberel.android.application.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity;
import com.calberel.android.application.utils.ReminderUtils;

import java.util.Calendar;

public final class CalendarDayClickListener
  implements View.OnClickListener
{
  public final CalendarAdapter adapter;
  public final Calendar calendar;
  public final CalendarDayViewHolder holder;

  public CalendarDayClickListener(CalendarAdapter paramCalendarAdapter, Calendar paramCalendar, CalendarDayViewHolder paramCalendarDayViewHolder)
  {
    this.adapter = paramCalendarAdapter;
    this.calendar = paramCalendar;
    this.holder = paramCalendarDayViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    // Acts only when a date is already selected, the tapped day differs from it and the cell shows
    // text; blank padding cells and repeat taps on the selected day do nothing, and so does any
    // tap while no date is selected yet.
    if ((this.adapter.selectedDate != null) && (!this.adapter.selectedDate.equals(ReminderUtils.formatCalendarDate(this.calendar))) && (!TextUtils.isEmpty(this.holder.dateText.getText().toString())))
    {
      this.adapter.selectedDate = ReminderUtils.formatCalendarDate(this.calendar);
      if (this.adapter.dateListener != null)
        ((MonthlyReminderHistoryActivity)this.adapter.dateListener).selectDate(this.adapter.selectedDate);
      // A full refresh redraws both the previously selected cell and the new one.
      this.adapter.notifyDataSetChanged();
    }
  }
}
