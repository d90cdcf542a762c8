/*
 * Shows one week or one month of days as a seven-column grid backed by a CalendarAdapter, and
 * shows the weekday header row only when mode is not 0. The long-argument constructors store the
 * start time, mode, listener and optional selected date first, because initView inflates the
 * layout and then calls onFinishInflate directly, and that method reads those fields to build the
 * adapter. After that, setSelectedDate changes the highlighted day in place. CalendarWidget reads
 * getCalendarInstance to step between pages and swaps reminderMap through the adapter.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.CalendarAdapter;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Calendar;
import java.util.HashMap;

public class CalendarMonthWidget extends FrameLayout {

    public String initialDate = null;
    public RecyclerView recyclerView;
    public CalendarAdapter adapter;
    public long calendarInstance;
    /**
     * Handed to the adapter at construction; CalendarWidget.setReminderData later replaces this
     * field and the adapter's takenCounts together.
     */
    public HashMap reminderMap = new HashMap();
    public WidgetMarker listener;
    public int mode;

    public CalendarMonthWidget(Context context) {
        super(context);
        initView();
    }

    public CalendarMonthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CalendarMonthWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CalendarMonthWidget(Context context, long calendarInstance, int mode, WidgetMarker listener) {
        super(context);
        this.calendarInstance = calendarInstance;
        this.listener = listener;
        this.mode = mode;
        initView();
    }

    public CalendarMonthWidget(Context context, long calendarInstance, int mode, WidgetMarker listener, String selectedDate) {
        super(context);
        this.initialDate = selectedDate;
        this.calendarInstance = calendarInstance;
        this.listener = listener;
        this.mode = mode;
        initView();
    }

    /**
     * Calls onFinishInflate itself right after inflating, so the grid and adapter exist as soon as
     * any constructor returns.
     */
    public final void initView() {
        inflate(getContext(), R.layout.month_widget, this);
        onFinishInflate();

    }

    public long getCalendarInstance() {
        return calendarInstance;
    }

    public String getSelectedDate() {
        return adapter.selectedDate;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout root = findViewById(R.id.root_week_view);
        recyclerView = findViewById(R.id.date_list_view);
        // Seven columns, one per day of the week.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));

        String selectedDate = null;
        // A null or empty initialDate leaves selectedDate null. Otherwise the string is parsed
        // into a Calendar and formatted back through ReminderUtils, so the adapter receives it in
        // formatCalendarDate's form.
        if (!TextUtils.isEmpty(initialDate)) {
            Calendar calendarDate = Calendar.getInstance();
            ReminderUtils.setDateFromString(calendarDate, initialDate);
            selectedDate = ReminderUtils.formatCalendarDate(calendarDate);
        }

        adapter = new CalendarAdapter(getContext(), calendarInstance, reminderMap, listener, mode, selectedDate);
        recyclerView.setAdapter(adapter);

        // The week-day header row is hidden in weekly mode
        if (mode == 0) {
            root.setVisibility(GONE);
        } else {
            root.setVisibility(VISIBLE);
        }
    }

    public void setSelectedDate(long calendarInstance, String initialDate) {
        // Does nothing until onFinishInflate has built the list and adapter; notifyDataSetChanged
        // redraws every day cell, so the old highlight is cleared.
        if (null != recyclerView && adapter != null) {
            this.calendarInstance = calendarInstance;
            this.initialDate = initialDate;
            adapter.selectedDate = initialDate;
            adapter.notifyDataSetChanged();
        }
    }
}
