/*
 * Shows the reminder history for one selected day as a three-page swipeable pager, linked to a
 * calendar week widget that shows per-day statuses. A swipe goes through onPageIndexChanged to
 * selectDate, which either draws the day from the per-date maps cached in reminderData or calls
 * loadRemindersForDate to query the reminder provider. Query results and other reminder changes
 * come back as ReminderPayload events on EventBus while the activity is started. onEvent stores
 * them, redraws the day and pushes statuses to the widget. The field calendar holds the selected
 * day, and the flags reloadPending, loadingPreviousMonth and calendarDirty carry intent from a
 * load to its later event.
 */
package com.calberel.android.application.ui.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.config2.ShopUtils;
import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.calberel.android.application.ui.adapter.MonthlyReminderHistoryAdapter;
import com.calberel.android.application.ui.adapter.ReminderAdapterListener;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.ui.recyclerviewpager.RecyclerViewPager;
import com.calberel.android.application.ui.widget.CalendarWidget;
import com.calberel.android.application.ui.widget.WidgetMarker;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ItemComparator;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderDTOList;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import de.greenrobot.event.EventBus;
import reminder.ReminderPayload;
import app.pager.PageSelectionListener;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import app.handlers.SwitchComparator;
import span.CustomFontSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class MonthlyReminderHistoryActivity extends BaseAppActivity implements WidgetMarker, PageSelectionListener, ReminderAdapterListener {
    /**
     * When true, the next refreshAdapter also pushes day statuses to the calendar widget;
     * refreshAdapter clears it.
     */
    public boolean calendarDirty;
    /**
     * Cache of loaded reminders: primary maps a formatted date to that day's reminder list, and
     * secondary maps dates to the day statuses given to the widget. Null until the first result is
     * stored, yet selectDate dereferences it without a check.
     */
    public BasketAdapter reminderData;
    /**
     * Non-null from showProgress until a dismissProgress call finds it showing.
     */
    public Dialog procPopup;
    public boolean finishOnBack;
    /**
     * Set before loadRemindersForDate, it skips the cache hit there; while set, refreshAdapter
     * skips redrawing the list once and then clears it.
     */
    public boolean reloadPending;
    /**
     * Together with pendingHour, pendingMinute and pendingTakenPosition, consumed by the 40026
     * event; -1 in the int fields means not set.
     */
    public TodaysReminderDTO pendingReminder;
    /**
     * Matched by key when the 40027 event rebuilds the cache without it.
     */
    public TodaysReminderDTO pendingDeletedReminder;
    public int pendingPosition = -1;
    public CalendarWidget calendarWidget;
    public RecyclerViewPager reminderListView;
    /**
     * The selected day; updateTitle, selectDate and refreshAdapter all read it.
     */
    public final Calendar calendar = Calendar.getInstance();
    public MonthlyReminderHistoryAdapter adapter;
    public int pendingHour = -1;
    public int pendingMinute = -1;
    public int pendingTakenPosition = -1;
    /**
     * Three pager slots; this same list instance becomes adapter.monthDays, so edits through
     * either reference change both. Slot 1 holds the current day's time cards.
     */
    public final ArrayList<Object> adapterItems = new ArrayList<>(3);
    /**
     * When true, the next 40007 result triggers a second load for pendingCalendar.
     */
    public boolean loadingPreviousMonth = false;
    public Calendar pendingCalendar = null;

    public MonthlyReminderHistoryActivity() {
        super(1);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_reminder_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.header_actionbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.black_back_arrow);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
            toolbar.setNavigationContentDescription(getString(R.string.accessibility_back_navigation));
            toolbar.setOnMenuItemClickListener(new MonthlyHistoryMenuItemListener(this));
            setSupportActionBar(toolbar);
        }
        // Runs before any date is chosen, so the title shows the calendar field's initial value,
        // the current moment.
        updateTitle();
        final View weekView = (LinearLayout) findViewById(R.id.root_week_view);
        calendarWidget = (CalendarWidget) findViewById(R.id.calendar_weekly);
        calendarWidget.setCalendarWidgetListener(0, this);
        reminderListView = (RecyclerViewPager) findViewById(R.id.reminder_list_view);
        weekView.setVisibility(View.VISIBLE);
        reminderListView.setOnPageChangeListener(this);
        // Three placeholders give the pager the left, middle and right pages that
        // onPageIndexChanged rotates; the adapter itself is created later, in showReminders.
        adapterItems.add(null);
        adapterItems.add(null);
        adapterItems.add(null);
    }

    public final void updateTitle() {
        String str = "";
        // Despite its name, month holds the day-of-month number, and month2 holds the month name.
        final int month = calendar.get(Calendar.DAY_OF_MONTH);
        String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        final String month2 = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        final int year = calendar.get(Calendar.YEAR);

        // With the flag, day 5 gives "weekday, 5 MonthName year" in a custom-font span; without
        // it, setActionBarTitle gets "weekday, MonthName 5, year".
        if (ConfigFlags.hasContent) {
            day += ", " + month + " " + month2 + " " + year;

            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_boots_arrow);
            }
            str = str + day;
            SpannableString ss1 = new SpannableString(str);
            // The span covers the whole title, using the font path and colour from resources.
            ss1.setSpan(new CustomFontSpan(this, getResources().getString(R.string.headerFontPath), getResources().getColor(R.color.app_action_bar_title_color)), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (actionBar != null) {
                actionBar.setTitle(ss1);
            }
        } else {
            setActionBarTitle(day + ", " + month2 + " " + month + ", " + year);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (AppHelper.eventBus == null) {
            AppHelper.eventBus = EventBus.getDefault();
        }
        // Registering here and unregistering in onStop limits onEvent delivery to while the
        // activity is started.
        AppHelper.eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppHelper.unregisterEventBus(this);
    }

    @Override
    public final void onBackPressed() {
        // Passes the finishOnBack flag along when leaving the screen.
        FileUtils.finishWithResult(this, finishOnBack);
    }

    @Override
    public final void onPageIndexChanged(int index) {
        // Rebuilt from the widget's shown month and selected date string, so it holds the day
        // shown before the swipe.
        final Calendar oldFirstPage = Calendar.getInstance();
        oldFirstPage.setTimeInMillis(calendarWidget.getCurrentMonth());
        ReminderUtils.setDateFromString(oldFirstPage, calendarWidget.getSelectedDate());
        // Any index of 0 or below counts as a backward swipe; every other index is treated as
        // forward.
        if (index - 1 < 0) {
            // paged back: shift the three day pages to the right
            adapter.monthDays.add(0, null);
            adapter.notifyItemInserted(0);
            // Indexing by adapterItems works because it is the same list. After the insert it
            // holds four items, so removing index 3 restores three slots, and the page swiped into
            // now sits in slot 1.
            int lastIndex = adapterItems.size() - 1;
            adapter.monthDays.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
            // The first dash-separated field of the selected date string is taken as the day
            // number.
            int currentSelectedDay = Integer.parseInt(calendarWidget.getSelectedDate().split("-")[0]);
            // Stepping back from a Sunday (DAY_OF_WEEK 1) leaves that week row, so the widget is
            // repositioned.
            if (oldFirstPage.get(Calendar.DAY_OF_WEEK) == 1) {
                calendarWidget.setMonthPosition(index);
            }
            // From day 1 the target is the last day of the previous month, 30 or 31 for example.
            // In January the month value -1 rolls to December of the prior year under the lenient
            // Calendar. From day 5 it is day 4.
            if (currentSelectedDay == oldFirstPage.getActualMinimum(Calendar.DAY_OF_MONTH)) {
                oldFirstPage.set(Calendar.MONTH, oldFirstPage.get(Calendar.MONTH) - 1);
                oldFirstPage.set(Calendar.DATE, oldFirstPage.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                oldFirstPage.set(Calendar.DATE, currentSelectedDay - 1);
            }
            // selectDate updates the calendar field and the list; setSelectedDate then moves the
            // widget's highlight to match.
            selectDate(ReminderUtils.formatCalendarDate(oldFirstPage));
            calendarWidget.setSelectedDate(oldFirstPage.getTimeInMillis(), ReminderUtils.formatCalendarDate(oldFirstPage));
        } else {
            // paged forward: shift the three day pages to the left
            adapter.monthDays.remove(0);
            adapter.notifyItemRemoved(0);
            // [left, middle, right] becomes [middle, right, null], so the page swiped into is
            // again slot 1.
            adapter.monthDays.add(null);
            adapter.notifyItemInserted(adapter.monthDays.size() - 1);
            int currentSelectedDay = Integer.parseInt(calendarWidget.getSelectedDate().split("-")[0]);
            // Stepping forward from a Saturday (DAY_OF_WEEK 7) leaves the week row.
            if (oldFirstPage.get(Calendar.DAY_OF_WEEK) == 7) {
                calendarWidget.setMonthPosition(index);
            }
            // From the last day of a month, for example day 30 of a 30-day month, the target is
            // day 1 of the next month, and December rolls to January. From day 12 it is day 13.
            if (currentSelectedDay == oldFirstPage.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                oldFirstPage.set(Calendar.MONTH, oldFirstPage.get(Calendar.MONTH) + 1);
                oldFirstPage.set(Calendar.DATE, 1);
            } else {
                oldFirstPage.set(Calendar.DATE, currentSelectedDay + 1);
            }
            selectDate(ReminderUtils.formatCalendarDate(oldFirstPage));
            calendarWidget.setSelectedDate(oldFirstPage.getTimeInMillis(), ReminderUtils.formatCalendarDate(oldFirstPage));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        handleMenuItem(item.getItemId());
        // Returns false for every item, so the selection is never reported as consumed.
        return false;
    }

    @Override
    public final boolean handleMenuItem(final int id) {
        // Only the home id is acted on, and it routes to back handling.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Dispatches on payload.code. Every path, including unknown codes, ends in the dismissProgress
     * call at the bottom.
     */
    public void onEvent(ReminderPayload payload) {
        Object object = payload.payload;
        // 40007 carries a history range result from loadWeekReminders or a month range query.
        if (40007 == payload.code) {
            ReminderDTOList resultList = (ReminderDTOList) object;
            if (resultList != null) {
                storeReminders(ReminderUtils.filterTodaysReminders(resultList.getReminderList()));
                refreshAdapter();
                // Unlike the 40019 path, this path always pushes the merged day statuses to the
                // widget.
                calendarWidget.setReminderData((LinkedHashMap) reminderData.secondary);
            } else {
                reminderListView.setAdapter(null);
            }
            // Second step of the early-month load: once the previous month is stored, load from
            // that month's start through tomorrow, then clear the flag so later 40007 results
            // don't chain again.
            if (loadingPreviousMonth) {
                loadWeekReminders(pendingCalendar);
                loadingPreviousMonth = false;
            }
        } else if (40019 == payload.code) {
            ReminderDTOList resultList = (ReminderDTOList) object;
            if (resultList != null) {
                storeReminders(ReminderUtils.filterTodaysReminders(resultList.getReminderList()));
                refreshAdapter();
            } else {
                reminderListView.setAdapter(null);
            }
        } else if (40014 == payload.code && payload.payload != null) {
            // reloadPending is set after this call, so the cache check inside still sees the
            // earlier value. The flag then makes the next refreshAdapter skip one redraw.
            loadRemindersForDate((Calendar) payload.payload);
            reloadPending = true;
        } else if (40004 == payload.code) {
            ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureUpdateReminder));
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(calendar.getTimeInMillis());
            reloadPending = true;
            loadRemindersForDate(cal);
        } else if (40026 == payload.code && -1 != pendingHour && -1 != pendingMinute) {
            if (pendingReminder != null) {
                int position = pendingTakenPosition;
                int hour = pendingHour;
                int minute = pendingMinute;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // The reminder is marked taken and its row refreshed only when a row position was
                // recorded.
                if (-1 != position) {
                    pendingReminder.setTaken(calendar.getTime());
                    if (adapter.dayAdapter != null) {
                        adapter.dayAdapter.notifyItemChanged(position);
                    }
                }
            }
        } else if (40027 == payload.code && pendingDeletedReminder != null && reminderData != null) {
            ArrayList<TodaysReminderDTO> reminders = new ArrayList<>();
            // Flattens every cached day list into one list to rebuild from.
            for (Object dayList : ((LinkedHashMap) reminderData.primary).values()) {
                reminders.addAll((List) dayList);
            }
            Iterator<TodaysReminderDTO> reminderIterator = reminders.iterator();
            while (reminderIterator.hasNext()) {
                TodaysReminderDTO pos = reminderIterator.next();
                // Keys are compared with ==, and only the first match is removed. Removing through
                // the list rather than the iterator relies on the break, because continuing the
                // loop would throw ConcurrentModificationException.
                if (pos.getKey() == pendingDeletedReminder.getKey()) {
                    reminders.remove(pos);
                    break;
                }
            }
            // Rebuilds the maps and replaces reminderData instead of merging as storeReminders
            // does. That way a day whose only reminder was deleted drops out of both maps rather
            // than keeping its old entry.
            Collections.sort(reminders, new SwitchComparator(29));
            LinkedHashMap remindersByDate = ReminderUtils.groupRemindersByDate(reminders);
            LinkedHashMap statuses = ReminderUtils.computeDayStatuses(remindersByDate);
            reminderData = new BasketAdapter(remindersByDate, statuses, reminders);
            refreshAdapter();
            calendarWidget.setReminderData((LinkedHashMap) reminderData.secondary);
            dismissProgress();
        }
        // After the 40027 path this second call does nothing, because the first one already nulled
        // procPopup.
        dismissProgress();
    }

    public final void loadWeekReminders(Calendar calendar3) {
        // Start is the first element of the month range for the given calendar; end is this moment
        // tomorrow whatever the calendar holds, so the query spans that month's start through
        // tomorrow. The result returns as 40007.
        final long nowMillis = ReminderUtils.getMonthRangeMillis(calendar3)[0];
        final Calendar nextCal = Calendar.getInstance();
        nextCal.add(Calendar.DATE, 1);
        final long end = nextCal.getTimeInMillis();
        final ReminderRequest request = new ReminderRequest(this);
        request.requestId = 40007;
        request.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
        request.contentUri = ReminderUris.historyRangeUri(nowMillis, end);
        new QueryTask(request).execute();
    }

    public final void loadRemindersForDate(final Calendar cal) {
        // Works on a clone so the date changes below leave the caller's calendar, often the field,
        // untouched.
        final Calendar oldFirstPage = (Calendar) cal.clone();
        updateTitle();
        showProgress();
        final BasketAdapter reminderData = this.reminderData;
        // A cached day is served without a query only while reloadPending is false.
        if (reminderData != null && ((LinkedHashMap) reminderData.primary).containsKey(ReminderUtils.formatCalendarDate(oldFirstPage)) && !this.reloadPending) {
            showReminders((List) ((LinkedHashMap) this.reminderData.primary).get(ReminderUtils.formatCalendarDate(calendar)));
            dismissProgress();
        } else if (oldFirstPage.get(Calendar.DATE) >= 1 && oldFirstPage.get(Calendar.DATE) <= 6 && !ReminderUtils.isFutureDay(oldFirstPage)) {
            // early in the month: move to the first day and, unless that is a Sunday, load the previous month first
            Calendar tempCalendar = Calendar.getInstance();
            // Day 4 gives fm 3, moving the clone back to day 1.
            int fm = oldFirstPage.get(Calendar.DATE) - 1;
            oldFirstPage.add(Calendar.DATE, -fm);
            int amount = oldFirstPage.get(Calendar.DATE);
            if (oldFirstPage.get(Calendar.DAY_OF_WEEK) != 1) {
                // With the flag set, the 40007 handler later chains
                // loadWeekReminders(pendingCalendar). That makes two queries: first the whole
                // previous month, then previous-month start through tomorrow.
                this.loadingPreviousMonth = true;
                oldFirstPage.add(Calendar.MONTH, -1);
                final long[] monthRange = ReminderUtils.getMonthRangeMillis(oldFirstPage);
                final long start = monthRange[0];
                final long endMs = monthRange[1];
                final ReminderRequest request = new ReminderRequest(this);
                request.requestId = 40007;
                request.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
                request.contentUri = ReminderUris.historyRangeUri(start, endMs);
                new QueryTask(request).execute();
                pendingCalendar = oldFirstPage;
            } else {
                // When day 1 is a Sunday, a single load from this month's start through tomorrow
                // is enough.
                loadWeekReminders(oldFirstPage);
            }

        } else {
            // Future days are fetched as upcoming reminders, keyed by the UTC-midnight millis of
            // that day appended as a path segment. The result returns as 40019.
            if (ReminderUtils.isFutureDay(oldFirstPage)) {
                final Date date = DateUtils.utcMidnight(oldFirstPage.get(Calendar.YEAR), oldFirstPage.get(Calendar.MONTH), oldFirstPage.get(Calendar.DAY_OF_MONTH));
                final long timeInMillis = date.getTime();

                final ReminderRequest request = new ReminderRequest(this);
                request.requestId = 40019;
                request.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
                request.contentUri = ReminderUris.contentUri.buildUpon().appendEncodedPath("upcoming").appendEncodedPath(timeInMillis + "").build();
                new QueryTask(request).execute();
            } else {
                Calendar now = Calendar.getInstance();
                // Past days in the current month load month start through tomorrow; days in any
                // other month load that whole month's range.
                if (oldFirstPage.get(Calendar.YEAR) == now.get(Calendar.YEAR) && now.get(Calendar.MONTH) == oldFirstPage.get(Calendar.MONTH)) {
                    loadWeekReminders(oldFirstPage);
                } else {
                    final long[] monthRange = ReminderUtils.getMonthRangeMillis(oldFirstPage);
                    final long start = monthRange[0];
                    final long endMs = monthRange[1];
                    final ReminderRequest request = new ReminderRequest(this);
                    request.requestId = 40007;
                    request.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
                    request.contentUri = ReminderUris.historyRangeUri(start, endMs);
                    new QueryTask(request).execute();
                }
            }
        }
    }

    /**
     * Sets the calendar field from a date string and shows or loads that day. reminderData must be
     * non-null.
     */
    public final void selectDate(final String date) {
        if (calendarWidget.getVisibility() == View.VISIBLE) {
            ReminderUtils.setDateFromString(this.calendar, date);
        } else {
            // When the widget is hidden, Sunday is forced as the first day of the week before the
            // date is applied.
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            ReminderUtils.setDateFromString(calendar, date);
        }
        int month = calendar.get(Calendar.MONTH);
        this.calendarWidget.setChangeSelected(calendar.getTimeInMillis());

        // Only uncached future days trigger a query. An uncached past day gets a null list, which
        // showReminders turns into an empty page.
        if (ReminderUtils.isFutureDay(calendar) && !((LinkedHashMap) reminderData.primary).containsKey(ReminderUtils.formatCalendarDate(this.calendar))) {
            loadRemindersForDate(calendar);
        } else {
            showProgress();
            showReminders((List) ((LinkedHashMap) reminderData.primary).get(ReminderUtils.formatCalendarDate(this.calendar)));
            dismissProgress();
        }

        updateTitle();
    }

    /**
     * Groups the day's reminders into time cards, writes them to slot 1, and creates the adapter
     * on first use.
     */
    public final void showReminders(List<TodaysReminderDTO> reminders) {
        ArrayList<Object> timeCardList;
        if (reminders != null) {
            Collections.sort(reminders, new ItemComparator(0));
            // Keyed by date-plus-offset millis, so reminders scheduled for the same instant share
            // one card.
            TreeMap<Long, TimeCard> timeTreeMap = new TreeMap<>();
            for (TodaysReminderDTO rem : reminders) {

                //get date part
                Date date = rem.getDate();

                //set the reminder time on the date
                long time = DateUtils.addHhmm(rem.getOffsetTime(), date).getTime();

                //group by date+time
                TimeCard tCard;
                if (timeTreeMap.containsKey(time)) {
                    tCard = timeTreeMap.get(time);
                    tCard.getTodayReminders().add(rem);
                } else {

                    // The card's shown time comes from the first reminder of its group: its snooze
                    // date and time when set, otherwise the scheduled ones.
                    date = (rem.getSnoozeDate() != null) ? rem.getSnoozeDate() : rem.getDate();
                    date = TimeCardUtils.applyTimeCode(rem.getSnoozeTime() > 0 ? rem.getSnoozeTime() : rem.getOffsetTime(), date);
                    tCard = new TimeCard(date);
                    TimeCard.ReminderTypes reminderTypes = null;
                    // The type is bucketed from the scheduled offset, not the snooze time; a value
                    // matching no case leaves it null.
                    switch (ReminderUtils.getReminderTypeForTime(rem.getOffsetTime())) {
                        case MORNING:
                            reminderTypes = TimeCard.ReminderTypes.MORNING;
                            break;
                        case AFTERNOON:
                            reminderTypes = TimeCard.ReminderTypes.AFTERNOON;
                            break;
                        case EVENING:
                            reminderTypes = TimeCard.ReminderTypes.EVENING;
                            break;
                        case NIGHT:
                            reminderTypes = TimeCard.ReminderTypes.NIGHT;
                            break;
                    }
                    tCard.setReminderTypes(reminderTypes);
                    tCard.getTodayReminders().add(rem);
                    timeTreeMap.put(time, tCard);
                }
            }


            //sort according time
            timeCardList = new ArrayList<Object>(timeTreeMap.values());
            // Re-sorted because snoozed card times can differ from the TreeMap keys that ordered
            // them.
            Collections.sort(timeCardList, new ItemComparator(2));

            adapterItems.set(1, timeCardList);
        } else {
            // A null list still replaces slot 1, so the middle page shows no cards rather than a
            // previous day's.
            adapterItems.set(1, new ArrayList<Object>());
        }
        if (adapter == null) {
            adapter = new MonthlyReminderHistoryAdapter();
            adapter.activity = this;
            // Sharing adapterItems is what lets onPageIndexChanged rotate pages by editing
            // monthDays.
            adapter.monthDays = adapterItems;
            this.adapter = adapter;

            // listener and detailsListener get separate callback instances.
            final MonthlyHistoryReminderUpdateCallback reminderUpdateCallback = new MonthlyHistoryReminderUpdateCallback(this);
            adapter.listener = new MonthlyHistoryReminderUpdateCallback(this);
            adapter.detailsListener = reminderUpdateCallback;
            adapter.historyActivity = this;
            this.reminderListView.setAdapter(adapter);
            // Starting on the middle slot leaves a neighbour on each side to swipe to.
            this.reminderListView.scrollToPosition(1);
        } else {
            // Later calls rebind only the middle page.
            adapter.notifyItemChanged(1);
        }
    }

    public final void showProgress() {
        // A dialog is created and shown only when none exists, so repeated calls never stack
        // dialogs.
        if (this.procPopup == null) {
            this.procPopup = new Dialog(this);
            this.procPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.procPopup.setContentView(R.layout.fullpage_progreesbar);
            // Not cancelable, so only dismissProgress removes it.
            this.procPopup.setCancelable(false);
            // The screen is not dimmed; together with the transparent
            // background only the spinner shows.
            this.procPopup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.procPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.procPopup.show();
        }
    }

    public final void dismissProgress() {
        if (this.procPopup != null && this.procPopup.isShowing()) {
            this.procPopup.dismiss();
            // Nulling the field lets the next showProgress build a fresh dialog.
            this.procPopup = null;
        }

    }

    /**
     * Redraws the selected day from the cache unless a reload is pending, pushes statuses when
     * calendarDirty is set, and then clears both flags. It does nothing when no data is cached.
     */
    public final void refreshAdapter() {
        if (reminderData == null) {
            return;
        }
        if (!reloadPending) {
            showReminders((List) ((LinkedHashMap) reminderData.primary).get(ReminderUtils.formatCalendarDate(calendar)));
        }
        if (calendarDirty) {
            calendarWidget.setReminderData((LinkedHashMap) reminderData.secondary);
        }
        reloadPending = false;
        calendarDirty = false;
    }

    /**
     * Sorts the given list in place, groups it by date and computes statuses. With existing data,
     * putAll replaces entries for the same dates and keeps the others, so several loaded months
     * build up in one cache.
     */
    public final void storeReminders(ArrayList<TodaysReminderDTO> list) {
        if (reminderData != null) {
            Collections.sort(list, new SwitchComparator(29));
            LinkedHashMap remindersByDate = ReminderUtils.groupRemindersByDate(list);
            LinkedHashMap statuses = ReminderUtils.computeDayStatuses(remindersByDate);
            new LinkedHashMap<>();
            new LinkedHashMap<>();
            new ArrayList<>();
            ((LinkedHashMap) reminderData.primary).putAll(remindersByDate);
            ((LinkedHashMap) reminderData.secondary).putAll(statuses);
        } else {
            Collections.sort(list, new SwitchComparator(29));
            LinkedHashMap remindersByDate = ReminderUtils.groupRemindersByDate(list);
            LinkedHashMap statuses = ReminderUtils.computeDayStatuses(remindersByDate);

            reminderData = new BasketAdapter(remindersByDate, statuses, list);
        }
    }

}
