package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.widget.ReminderStatusMaterialIconTextView;
import com.calberel.android.application.ui.widget.WidgetMarker;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Day grid for one month (mode 1) or one week (mode 0). Binding depends on getItemCount having
 * already moved calendar to the first day.
 */
public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public Calendar calendar;
  public Context context;
  public WidgetMarker dateListener;
  public int mode;
  public String selectedDate;
  public HashMap<String, Integer> takenCounts;

  /**
   * The grid starts from the day of time (epoch milliseconds); takenCounts maps a day's
   * formatCalendarDate text to its status, and selectedDate, in the same form, is drawn selected.
   */
  public CalendarAdapter(Context context, long time, HashMap<String, Integer> takenCounts, WidgetMarker dateListener, int mode, String selectedDate)
  {
    this.context = context;
    this.calendar = Calendar.getInstance();
    this.calendar.setTimeInMillis(time);
    this.takenCounts = takenCounts;
    this.dateListener = dateListener;
    this.mode = mode;
    this.selectedDate = selectedDate;
  }

  @Override
  public final int getItemCount()
  {
    // month mode starts at the first day of the month, week mode at the first day of the week
    if (this.mode == 1)
      this.calendar.set(Calendar.DAY_OF_MONTH, 1);
    else
      this.calendar.add(Calendar.DAY_OF_WEEK, -(this.calendar.get(Calendar.DAY_OF_WEEK) - 1));
    // Leading blank cells equal DAY_OF_WEEK minus one. A month starting on Wednesday (4) with 30
    // days gives 3 + 30 = 33 cells. Week mode always returns 7.
    int j = -1 + this.calendar.get(Calendar.DAY_OF_WEEK);
    int k = j + this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    if (this.mode == 1)
      return k;
    return 7;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    CalendarDayViewHolder localCalendarDayViewHolder = (CalendarDayViewHolder)paramViewHolder;
    // Positions below i - 1 are leading blanks. In week mode i is 1 after the rewind, so there are
    // none.
    int i = this.calendar.get(Calendar.DAY_OF_WEEK);
    // Works on a clone so stepping days never moves the shared calendar.
    Calendar localCalendar = (Calendar)this.calendar.clone();
    String str = null;
    if (paramInt >= i - 1)
    {
      // Month mode subtracts the blanks: with i = 4, position 3 is day 1. Week mode starts at
      // offset 0, so the position is used as is.
      if (this.mode != 0)
        localCalendar.add(Calendar.DAY_OF_YEAR, paramInt - (i - 1));
      else
        localCalendar.add(Calendar.DAY_OF_YEAR, paramInt);
      String str1 = ReminderUtils.formatCalendarDate(localCalendar);
      localCalendarDayViewHolder.statusView.setClickable(true);
      // in month mode days of another month get no date
      if ((localCalendar.get(Calendar.MONTH) != this.calendar.get(Calendar.MONTH)) && (this.mode == 1))
        localCalendarDayViewHolder.statusView.setClickable(true);
      else
        str = str1;
    }
    else
    {
      localCalendarDayViewHolder.statusView.setClickable(false);
    }
    // An empty label marks a blank cell; CalendarDayClickListener checks this text to ignore
    // clicks there.
    if (!TextUtils.isEmpty(str))
      localCalendarDayViewHolder.dateText.setText(String.valueOf(localCalendar.get(Calendar.DAY_OF_MONTH)));
    else
      localCalendarDayViewHolder.dateText.setText("");
    // The background is reset first because holders are recycled; the status and today steps below
    // may override it.
    localCalendarDayViewHolder.statusView.setBackgroundResource(R.drawable.calendar_day_circle_black_selector);
    if ((!TextUtils.isEmpty(str)) && (!TextUtils.isEmpty(this.selectedDate)) && (this.selectedDate.equalsIgnoreCase(str)))
      localCalendarDayViewHolder.statusView.setSelected(true);
    else
      localCalendarDayViewHolder.statusView.setSelected(false);
    // takenCounts is keyed by formatted date and must not be null. 0 shows missed (red), 1 taken
    // (green), 2 skipped (gray); other values keep the black circle.
    if ((!TextUtils.isEmpty(str)) && (this.takenCounts.containsKey(str)))
    {
      switch (this.takenCounts.get(str).intValue())
      {
      default:
        localCalendarDayViewHolder.statusView.setBackgroundResource(R.drawable.calendar_day_circle_black_selector);
        break;
      case 0:
        String str3 = localCalendarDayViewHolder.statusView.getContext().getString(R.string.history_missed);
        localCalendarDayViewHolder.statusView.showStatus(R.color.delete_reminder_text_color, R.drawable.calendar_day_circle_red_selector, str3);
        break;
      case 1:
        String str2 = localCalendarDayViewHolder.statusView.getContext().getString(R.string.history_taken);
        localCalendarDayViewHolder.statusView.showStatus(R.color.history_taken_color, R.drawable.calendar_day_circle_green_selector, str2);
        break;
      case 2:
        String str4 = localCalendarDayViewHolder.statusView.getContext().getString(R.string.history_skipped);
        localCalendarDayViewHolder.statusView.showStatus(R.color.pill_widget_light_black_color, R.drawable.calendar_day_circle_gray_selector, str4);
        break;
      }
    }
    else
    {
      localCalendarDayViewHolder.statusView.setText("");
    }
    // Runs after the status step, so today is always drawn blue.
    if (ReminderUtils.formatCalendarDate(localCalendar).equals(ReminderUtils.formatCalendarDate(Calendar.getInstance())))
    {
      localCalendarDayViewHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.pill_circle_bg_color));
      localCalendarDayViewHolder.statusView.setBackgroundResource(R.drawable.calendar_day_circle_blue_selector);
    }
    // -1 is opaque white. This runs last so the selected day wins over today's text color.
    if ((!TextUtils.isEmpty(str)) && (!TextUtils.isEmpty(this.selectedDate)) && (this.selectedDate.equalsIgnoreCase(str)))
      localCalendarDayViewHolder.statusView.setTextColor(Color.WHITE);
    // Each bind creates a new listener that holds this cell's own cloned date.
    localCalendarDayViewHolder.statusView.setOnClickListener(new CalendarDayClickListener(this, localCalendar, localCalendarDayViewHolder));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.date_item, paramViewGroup, false);
    CalendarDayViewHolder localCalendarDayViewHolder = new CalendarDayViewHolder(localView);
    localCalendarDayViewHolder.dateText = ((TextView)localView.findViewById(R.id.date));
    localCalendarDayViewHolder.statusView = ((ReminderStatusMaterialIconTextView)localView.findViewById(R.id.day_status));
    // The label stays hidden, but its text still drives the click check.
    localCalendarDayViewHolder.dateText.setVisibility(View.GONE);
    return localCalendarDayViewHolder;
  }
}
