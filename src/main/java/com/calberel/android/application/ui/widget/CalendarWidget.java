/*
 * Runs a horizontal pager of three CalendarMonthWidget pages, each a week when viewMode is 0 or a
 * month when it is 1, and keeps the middle page as the one shown. setCalendarWidgetListener must
 * come first: it inflates the layout, builds the previous, current and next pages around the
 * present time, and registers this class as the pager's page listener. When a page is reached,
 * onPageIndexChanged rebuilds the trio around it, makes the middle page current and pushes the new
 * date into the listener, which is cast to MonthlyReminderHistoryActivity. The remaining methods
 * forward reminder counts and selected dates to the current page or to all pages.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calberel.android.application.ui.adapter.CalendarMonthsAdapter;
import com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity;
import com.calberel.android.application.ui.recyclerviewpager.RecyclerViewPager;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import app.pager.PageSelectionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class CalendarWidget extends FrameLayout implements PageSelectionListener {

    /**
     * onPageIndexChanged edits pagerAdapter.monthViews and then reads this list. Paging relies on
     * both names referring to one list of exactly three pages.
     */
    public final ArrayList monthWidgets = new ArrayList();
    /**
     * Created in setCalendarWidgetListener; null before that call.
     */
    public CalendarMonthsAdapter pagerAdapter;
    /**
     * The page whose date and reminder counts the screen reflects; set by
     * setCalendarWidgetListener, onPageIndexChanged and setMonthPosition.
     */
    public CalendarMonthWidget currentMonthWidget;
    public WidgetMarker listener;
    public final Context context;
    public int viewMode;
    public RecyclerViewPager viewPager;

    public CalendarWidget(Context context) {
        this(context, null);
    }

    public CalendarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates nothing; the layout and pager appear only when setCalendarWidgetListener runs.
     */
    public CalendarWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public final void setReminderData(LinkedHashMap reminderMap) {
        // Only the current page receives the map, while the other two pages keep the counts they
        // had. The checks make this a no-op before that page has built its adapter.
        CalendarMonthWidget monthWidget = currentMonthWidget;

        if(monthWidget != null && monthWidget.recyclerView != null && monthWidget.adapter != null){
            monthWidget.reminderMap = reminderMap;
            monthWidget.adapter.takenCounts = reminderMap;
            monthWidget.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onPageIndexChanged(int index) {
        // Keeps three pages: reaching the first one prepends an earlier page and drops the last,
        // otherwise the first page is dropped and a later one appended.
        if (index - 1 < 0) {
            // Worked example in monthly mode with pages Jan, Feb, Mar and index 0: the new page is
            // Dec, giving Dec, Jan, Feb, Mar. lastIndex is then 3, so Mar is removed and Jan sits
            // in the middle.
            CalendarMonthWidget widget = (CalendarMonthWidget) monthWidgets.get(index);
            long instance = widget.getCalendarInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(instance);
            if (viewMode == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                pagerAdapter.monthViews.add(0, new CalendarMonthWidget(context,
                        calendar.getTimeInMillis(), viewMode, listener));
                pagerAdapter.notifyItemInserted(0);
                // Read after the insertion, so with three pages it is 3 and points at the old last
                // page.
                int lastIndex = monthWidgets.size() - 1;
                pagerAdapter.monthViews.remove(lastIndex);
                pagerAdapter.notifyItemRemoved(lastIndex);
            } else {

                calendar.add(Calendar.MONTH, -1);

                pagerAdapter.monthViews.add(0, new CalendarMonthWidget(context,
                        calendar.getTimeInMillis(), viewMode, listener));
                pagerAdapter.notifyItemInserted(0);
                int lastIndex = monthWidgets.size() - 1;
                pagerAdapter.monthViews.remove(lastIndex);
                pagerAdapter.notifyItemRemoved(lastIndex);
            }
        } else {
            // Any index other than 0 lands here, and the new page is dated one step after the page
            // at that index. Example in monthly mode with pages Jan, Feb, Mar and index 2: Jan is
            // removed, Apr is appended, and Mar becomes the middle page.
            CalendarMonthWidget widget = (CalendarMonthWidget) monthWidgets.get(index);
            long instance = widget.getCalendarInstance();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(instance);
            if (viewMode == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                // Removal comes first in this branch, so the index passed to notifyItemInserted is
                // size minus one taken after the add, which is 2 with three pages.
                pagerAdapter.monthViews.remove(0);
                pagerAdapter.notifyItemRemoved(0);
                // The four-argument constructor leaves initialDate null, so a freshly added page
                // starts with no highlighted day.
                pagerAdapter.monthViews.add(new CalendarMonthWidget(context,
                        calendar.getTimeInMillis(), viewMode, listener));
                pagerAdapter.notifyItemInserted(pagerAdapter.monthViews.size() - 1);

            } else {

                calendar.add(Calendar.MONTH, 1);
                pagerAdapter.monthViews.remove(0);
                pagerAdapter.notifyItemRemoved(0);
                pagerAdapter.monthViews.add(new CalendarMonthWidget(context,
                        calendar.getTimeInMillis(), viewMode, listener));
                pagerAdapter.notifyItemInserted(pagerAdapter.monthViews.size() - 1);

            }
        }

        // Index 1 is the middle page once the list has been rebuilt.
        currentMonthWidget = (CalendarMonthWidget) monthWidgets.get(1);
        if (listener != null) {
            // Month paging marks the activity dirty, moves its date into the new month and
            // requests reminders for that date. It then pushes the activity's
            // reminderData.secondary to the new current page and refreshes the title.
            if (viewMode == 1) {
                MonthlyReminderHistoryActivity activity = (MonthlyReminderHistoryActivity) listener;
                activity.calendarDirty = true;
                Calendar localCalendar = Calendar.getInstance();
                localCalendar.setTimeInMillis(currentMonthWidget.getCalendarInstance());
                // Keeps the activity's day of month when the reached page's month has that many
                // days; otherwise the page's own day is used. For example, a selected day 31 in a
                // 30-day month falls back to the page's day.
                int numDays = localCalendar.getActualMaximum(Calendar.DATE);
                localCalendar.set(Calendar.DATE, (numDays>=activity.calendar.get(Calendar.DATE))?activity.calendar.get(Calendar.DATE):localCalendar.get(Calendar.DATE));
                activity.calendar.setTimeInMillis(localCalendar.getTimeInMillis());
                activity.loadRemindersForDate(localCalendar);
                activity.calendarWidget.setReminderData((LinkedHashMap) activity.reminderData.secondary);
                activity.updateTitle();
                activity.calendar.get(Calendar.MONTH);

            }
            // Week paging: getCurrentMonth returns the new current page's time, and setting
            // DAY_OF_WEEK to the activity's weekday keeps the same weekday inside the new week.
            // For example, a Wednesday selection moves to the Wednesday of the reached week.
            if (viewMode == 0) {
                MonthlyReminderHistoryActivity activity = (MonthlyReminderHistoryActivity) listener;

                Calendar localCalendar = Calendar.getInstance();
                localCalendar.setTimeInMillis(activity.calendarWidget.getCurrentMonth());


                localCalendar.set(Calendar.DAY_OF_WEEK, activity.calendar.get(Calendar.DAY_OF_WEEK));
                activity.calendar.setTimeInMillis(localCalendar.getTimeInMillis());

                // Highlights that day on the current page only.
                activity.calendarWidget.setSelectedDate(activity.calendar.getTimeInMillis(), ReminderUtils.formatCalendarDate(activity.calendar));

                // pendingPosition holds the month seen on the previous weekly step, so the
                // activity is marked dirty only when a step crosses into another month. For
                // example, moving from a March date to an April date gives 2 against 3.
                if (activity.pendingPosition != localCalendar.get(Calendar.MONTH))
                    activity.calendarDirty = true;

                // In this branch the counts are pushed before loadRemindersForDate runs, the
                // reverse of the monthly branch above.
                activity.calendarWidget.setReminderData((LinkedHashMap) activity.reminderData.secondary);

                activity.loadRemindersForDate(localCalendar);

                // Stored for the month comparison on the next weekly step.
                activity.pendingPosition = activity.calendar.get(Calendar.MONTH);
            }
        }

    }

    /**
     * Needs setCalendarWidgetListener to have run, since currentMonthWidget is null until then. In
     * weekly mode the value is a time inside the shown week, not the start of a month.
     */
    public long getCurrentMonth() {
        return currentMonthWidget.getCalendarInstance();
    }

    public String getSelectedDate() {
        return currentMonthWidget.getSelectedDate();
    }

    /**
     * Stores the listener and mode before any page is built, because each page's constructor
     * receives them.
     */
    public void setCalendarWidgetListener(int mode, WidgetMarker listener) {
        this.listener = listener;
        this.viewMode = mode;
        View.inflate(context, R.layout.calendar_widget, this);
        viewPager = findViewById(R.id.month_viewpager);

        Calendar calendarInstance = Calendar.getInstance();

        Calendar currentMonth = (Calendar) calendarInstance.clone();
        Calendar prevMonth = (Calendar) calendarInstance.clone();
        Calendar nextMonth = (Calendar) calendarInstance.clone();

        CalendarMonthWidget current = null;
        CalendarMonthWidget next;
        CalendarMonthWidget prev;

        // Weekly pages are dated now and seven days on either side, with today selected on the
        // middle page.
        if (viewMode == 0) {
            prevMonth.add(Calendar.DAY_OF_YEAR, -7);

            nextMonth.add(Calendar.DAY_OF_YEAR, 7);

            current = new CalendarMonthWidget(context, currentMonth.getTimeInMillis(), viewMode, listener, ReminderUtils.formatCalendarDate(calendarInstance));
            prev = new CalendarMonthWidget(context,
                    prevMonth.getTimeInMillis(), viewMode, listener);
            next = new CalendarMonthWidget(context,
                    nextMonth.getTimeInMillis(), viewMode, listener);
            monthWidgets.clear();
            monthWidgets.add(prev);
            monthWidgets.add(current);
            monthWidgets.add(next);


            currentMonthWidget = current;
        } else {


            prevMonth.add(Calendar.MONTH, -1);
            prev = new CalendarMonthWidget(context, prevMonth.getTimeInMillis(), viewMode, listener);

            // Only the middle month page is moved to day 1, while prev and next keep today's day
            // of month; Calendar.add clamps that day where needed, so March 31 minus one month
            // gives the last day of February. The selected date is still formatted from today's
            // calendarInstance, not from the day-1 copy.
            currentMonth.set(Calendar.DAY_OF_MONTH, 1);
            current = new CalendarMonthWidget(context, currentMonth.getTimeInMillis(), viewMode, listener, ReminderUtils.formatCalendarDate(calendarInstance));

            nextMonth.add(Calendar.MONTH, 1);
            next = new CalendarMonthWidget(context, nextMonth.getTimeInMillis(), viewMode, listener);
            monthWidgets.clear();
            monthWidgets.add(prev);
            monthWidgets.add(current);
            monthWidgets.add(next);

            currentMonthWidget = current;


        }
        // Marks the activity dirty unconditionally, and loads reminders only when the current
        // page's year and month match the moment of this check.
        if (listener != null) {
            long millis = current.getCalendarInstance();
            MonthlyReminderHistoryActivity activity = (MonthlyReminderHistoryActivity) listener;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);

            activity.calendarDirty = true;
            Calendar cal = Calendar.getInstance();
            if (calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                activity.loadRemindersForDate(calendar);
            }
        }
        // Scrolling to position 1 opens on the middle page, with one earlier and one later page
        // ready on either side.
        pagerAdapter = new CalendarMonthsAdapter(monthWidgets);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.scrollToPosition(1);
    }

    public void setChangeSelected(long selectedDate) {
        // Applies only in monthly mode and only once more than two pages exist; each page is given
        // the chosen day of month within its own month. Calendar is lenient by default, so a day
        // such as 31 set on a 30-day month resolves to the 1st of the following month.
        if (viewMode == 1) {
            if (monthWidgets.size() > 2) {
                for (int index = 0; index < monthWidgets.size(); index++) {
                    Calendar selected = Calendar.getInstance();
                    selected.setTimeInMillis(selectedDate);

                    Calendar current = Calendar.getInstance();
                    current.setTimeInMillis(((CalendarMonthWidget) monthWidgets.get(index)).getCalendarInstance());
                    current.set(Calendar.DAY_OF_MONTH, selected.get(Calendar.DAY_OF_MONTH));
                    String selectedDateStr = ReminderUtils.formatCalendarDate(current);

                    ((CalendarMonthWidget) monthWidgets.get(index)).setSelectedDate(current.getTimeInMillis(), selectedDateStr);
                }
            }
        }
    }

    public void setMonthPosition(int position) {
        // currentMonthWidget is switched before the scroll starts, so reads made during the
        // animation already see the target page.
        currentMonthWidget = (CalendarMonthWidget) monthWidgets.get(position);
        viewPager.smoothScrollToPosition(position);
    }

    /**
     * Affects only the current page, and does nothing before setCalendarWidgetListener has created
     * the pages.
     */
    public void setSelectedDate(long calendarInstance, String calendarDate) {
        if (currentMonthWidget != null) {
            currentMonthWidget.setSelectedDate(calendarInstance, calendarDate);
        }
    }
}
