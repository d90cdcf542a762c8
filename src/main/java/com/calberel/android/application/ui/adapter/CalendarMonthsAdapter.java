/*
 * Pages through prebuilt month views by moving each one into a recycled container when its
 * position is bound. The adapter never inflates month content itself; the item count and each page
 * come straight from the shared list.
 */
package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;

public final class CalendarMonthsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public ArrayList<View> monthViews;

  /** Keeps the caller's list itself, so the caller's edits to it are the pages. */
  public CalendarMonthsAdapter(ArrayList<View> monthViews)
  {
    this.monthViews = monthViews;
  }

  @Override
  public final int getItemCount()
  {
    return this.monthViews.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    CalendarMonthViewHolder localCalendarMonthViewHolder = (CalendarMonthViewHolder)paramViewHolder;
    // Empties the recycled container first so it never keeps the month view it showed before.
    localCalendarMonthViewHolder.monthsContainer.removeAllViews();
    View localMonthView = this.monthViews.get(paramInt);
    // A view can have only one parent, so the month view is detached from any container still
    // holding it, possibly another holder's, because addView would otherwise throw
    // IllegalStateException.
    if (localMonthView.getParent() instanceof ViewGroup)
      ((ViewGroup)localMonthView.getParent()).removeView(localMonthView);
    // The container is empty at this point, so the month view is added as its only child.
    if (localCalendarMonthViewHolder.monthsContainer.getChildCount() == 0)
      localCalendarMonthViewHolder.monthsContainer.addView(localMonthView);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // Inflates with attachToRoot false because RecyclerView attaches the item view itself; passing
    // the parent still applies the layout's params.
    return new CalendarMonthViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.calendar_months_container, paramViewGroup, false));
  }
}
