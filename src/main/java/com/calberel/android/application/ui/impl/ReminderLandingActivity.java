/*
 * Medication reminder landing screen that loads its data through a chain of asynchronous provider
 * queries, whose results come back to onEvent as ReminderPayload events keyed by request id.
 * loadReminders queries all reminders (40002), and that handler orders them and queries today's
 * entries (40006). The 40006 handler builds time cards, then either asks for this month's history
 * (40023) to pick an empty state, or fills the adapter and queries the current week (40007) for
 * per-day statuses. The reminders field is shared state across these steps, and the event bus and
 * dismissal receiver are registered only between onStart and onStop.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.config.ConfigFlags;
import constants.ReminderConstants;
import app.context.CookieHelper;
import app.handlers.SwitchComparator;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;
import app.notification.QuasaTraNotifications;
import app.config2.ShopUtils;
import app.toolbar.BaseToolbarActivity;

import com.lorvofen.analytics.Timer;
import com.bumptech.glide.Glide;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.Snackbar;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.ui.adapter.ReminderAdapter;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.ui.widget.ReminderStatusWidget;
import com.calberel.android.application.utils.ItemComparator;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.ReminderDTOList;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import de.greenrobot.event.EventBus;

import reminder.ReminderPayload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ReminderLandingActivity extends BaseToolbarActivity {
    /**
     * Created by the first updateAdapter call; the 40007 handler reads its statusWidget, which
     * works because loadWeekReminders is only ever called right after updateAdapter.
     */
    public ReminderAdapter reminderAdapter;
    public RecyclerView reminderRecyclerView;
    public ViewGroup noRemindersLayout = null;
    /**
     * Ordered list built by the 40002 handler, with enabled reminders first and then disabled
     * ones; the adapter holds a reference to it, so each update reassigns the adapter's field as
     * well.
     */
    public LinkedList reminders = new LinkedList();
    public ImageView noRemindersImage;
    public Timer bttTimer;
    public TextView viewHistoryText;
    public RelativeLayout addReminderLayout;
    public ProgressDialog progressDialog;
    /**
     * Set by a 40028 event and consumed by the next 40006 result, which shows the taken snackbar
     * once and clears it.
     */
    public boolean showTakenSnackbar = false;
    public MultiActionReceiver dismissedReceiver;
    /**
     * Used as index 0 into the returned range arrays and the single-group key list, and as the
     * offset passed to getDayRangeMillis.
     */
    public static final int defaultValue = 0;
    /**
     * Acts on this instance's dialog, not the parameter; the reference is only dropped when the
     * dialog is showing, so a dialog that exists but is not showing stays referenced.
     */
    public final void dismissProgressDialog(final ReminderLandingActivity activity) {
       
        if(progressDialog == null)
            return;
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

    }

   /**
    * Opens ReminderHomeActivity by class name for result with request code 1009, passing a freshly
    * started timer and this activity's name; onActivityResult checks that code.
    */
   public final void openAddReminder() {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Add Reminder"));
        int launchFlags = ReminderConstants.launchFlags;
        // putExtra returns the same intent, so the copy made here carries both extras and the
        // no-animation flag.
        final Intent intent2 = new Intent(intent.putExtra("launchComponent", "com.calberel.android.application.ui.impl.ReminderLandingActivity"));
        intent2.setComponent(new ComponentName(this, "com.calberel.android.application.ui.impl.ReminderHomeActivity"));
        startActivityForResult(intent2, 1009);
        ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureCreateReminder));
       }

     /**
      * EventBus callback that dispatches on event.code, the requestId set on each ReminderRequest;
      * each data branch also removes the sticky ReminderPayload currently held by the bus.
      */
     public void onEvent( ReminderPayload event) {
        LinkedList<ReminderDTO> reminderList = new LinkedList<>();
        int code = event.code;
        // All-reminders result; it always chains the query for today's entries, even when the
        // payload is null.
        if (code == 40002) {
                ReminderDTOList reminderDTOList = (ReminderDTOList) event.payload;
                if(EventBus.getDefault().getStickyEvent(ReminderPayload.class) !=null){
                	Object dummyEvent = EventBus.getDefault().getStickyEvent(ReminderPayload.class);
                	AppHelper.removeStickyEvent(dummyEvent);
                	}

                // A null payload skips this block, so reminders keeps the list it held before the
                // event.
                if (reminderDTOList != null) {
                    reminderList.addAll(reminderDTOList.getReminderList());
                    reminders = new LinkedList();

                    // Groups by the string form of isOn(), so the only possible keys are "true"
                    // and "false"; the LinkedHashMap keeps first-seen key order.
                    Map<String, ArrayList<ReminderDTO>> groupedItems = new LinkedHashMap<String, ArrayList<ReminderDTO>>();
                    LinkedList<ReminderDTO> setReminders = new LinkedList<>();
                    for (ReminderDTO dto : reminderList) {
                        String onOffGroupKey = String.valueOf(dto.isOn());
                        if (groupedItems.containsKey(onOffGroupKey)) {
                            ArrayList<ReminderDTO> dtoList = groupedItems.get(onOffGroupKey);
                            dtoList.add(dto);
                        } else {
                            ArrayList<ReminderDTO> dtoList = new ArrayList<>();
                            dtoList.add(dto);
                            groupedItems.put(onOffGroupKey, dtoList);
                        }
                    }
                    if (!groupedItems.isEmpty()) {
                        ArrayList<String> groupKeys = new ArrayList<>();
                        Set<String> keySet = groupedItems.keySet();
                        groupKeys.addAll(keySet);
                        // Two groups means both keys exist, so enabled reminders are placed before
                        // disabled ones, each group sorted with ItemComparator(1); for example off
                        // A, on B, on C becomes sorted B and C, then A.
                        if (groupKeys.size() > 1) {
                            ArrayList<ReminderDTO> dtoList = groupedItems.get("true");
                            Collections.sort(dtoList, new ItemComparator(1));

                            setReminders.addAll(dtoList);

                            ArrayList<ReminderDTO> dtoList2 = groupedItems.get("false");
                            Collections.sort(dtoList2, new ItemComparator(1));
                            setReminders.addAll(dtoList2);
                        }
                        else{
                        	 // Exactly one group exists, so that group's list is sorted and used
                        	 // whichever key it has.
                        	 ArrayList<ReminderDTO> dtoList = groupedItems.get(groupKeys.get(defaultValue));
                             Collections.sort(dtoList, new ItemComparator(1));
                             setReminders.addAll(dtoList);
                        }
                    }

                    reminders = setReminders;
                }

                // Chained query for today's occurrences; its result returns as code 40006.
                ReminderRequest loadRemindersForToday = new ReminderRequest(this);
                loadRemindersForToday.requestId = 40006;
                loadRemindersForToday.queryType = AsyncQueryTask.Type.GET;
                // Today's entries come from the reminder content URI with the encoded segment
                // "today" appended.
                loadRemindersForToday.contentUri =
                        ReminderUris.contentUri.buildUpon().appendEncodedPath("today").build();
                new QueryTask(loadRemindersForToday).execute();

        } else if (code == 40006) {
                    // Closes the progress dialog opened by loadReminders at the end of the
                    // two-query chain.
                    dismissProgressDialog(this);
                    ReminderDTOList reminderListforToday = (ReminderDTOList) event.payload;
                    if(EventBus.getDefault().getStickyEvent(ReminderPayload.class)!=null){
                    	Object dummyEvent = EventBus.getDefault().getStickyEvent(ReminderPayload.class);
                    	AppHelper.removeStickyEvent(dummyEvent);
                    	}

                    // A null payload is treated as having no entries for today.
                    List<ReminderDTO> todaysreminderList = reminderListforToday != null
                            ? reminderListforToday.getReminderList() : new ArrayList<ReminderDTO>();

                    // The TreeMap keyed by due time in millis merges every reminder due at the
                    // same instant into one TimeCard.
                    Map<Long, TimeCard> map;
                    map = new TreeMap<>();
                    for (ReminderDTO dto : todaysreminderList) {
                        // Only enabled reminders and entries that are not manual produce cards.
                        if (dto.isOn()) {
                            for (TodaysReminderDTO todayDto : dto.getTodayReminders()) {
                                List<Date> times = dto.getTimes();
                                if (!todayDto.isManualEntry()) {

                                    Date actualTime = todayDto.getDate();
                                    // The due time is the entry's date shifted by its offset; two
                                    // reminders whose shifted times both land on 08:00 share one
                                    // card.
                                    actualTime = DateUtils.addHhmm(todayDto.getOffsetTime(), actualTime);
                                    Long longTime = actualTime.getTime();
                                    if (map.containsKey(longTime)) {
                                        TimeCard card = map.get(longTime);
                                        // The third argument is the due time's position in the
                                        // reminder's scheduled times, or -1 when no equal Date is
                                        // in that list, per List.indexOf.
                                        Reminder reminder = Reminder.toReminder(dto, todayDto, times.indexOf(actualTime));
                                        card.getReminders().add(reminder);

                                    } else {
                                        Reminder reminder = Reminder.toReminder(dto, todayDto, times.indexOf(actualTime));
                                        TimeCard card = new TimeCard(TimeCardUtils.getReminderTime(reminder));
                                        card.getReminders().add(reminder);
                                        map.put(longTime, card);
                                    }

                                }
                            }
                        }
                    }
                    ArrayList<TimeCard> arrayListOfTimeCards = new ArrayList<>(map.values());
                    // The TreeMap's ascending-time order is replaced by the order
                    // ItemComparator(2) defines.
                    Collections.sort(arrayListOfTimeCards, new ItemComparator(2));

                    // If there are no reminders and no cards, query this month's history,
                    // including deleted reminders, to choose the empty state. Otherwise show the
                    // cards and query the current week.
                    if (reminders.isEmpty() && arrayListOfTimeCards.isEmpty()) {
                    	/* Look up reminder history to choose the empty state */
                    	long[] monthRange = ReminderUtils.getMonthRangeMillis(Calendar.getInstance());
                        long startTime = monthRange[defaultValue];
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 1);
                        long endTime = c.getTimeInMillis();

                        ReminderRequest monthRequest = new ReminderRequest(this);
                        monthRequest.requestId = 40023;
                        monthRequest.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
                        monthRequest.contentUri = ReminderUris.historyRangeUri(startTime, endTime);
                        new QueryTask(monthRequest).execute();

                    } else if (reminders.isEmpty() && !arrayListOfTimeCards.isEmpty()) {
                        updateAdapter(arrayListOfTimeCards);

                        final Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        // Rewinds to Sunday of the current week: DAY_OF_WEEK is 1 for Sunday, so
                        // on a Wednesday (4) it subtracts 3 days.
                        calendar.add(Calendar.DAY_OF_WEEK, -(day - Calendar.SUNDAY));

                        loadWeekReminders(calendar);

                    } else {
                        // Reminders exist, so the list is shown and the history link hidden, even
                        // when today has no cards.
                        updateEmptyState(true, false);
                        // Update adapter with all data
                        updateAdapter(arrayListOfTimeCards);

                        final Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        calendar.add(Calendar.DAY_OF_WEEK, -(day - Calendar.SUNDAY));

                        loadWeekReminders(calendar);
                    }
                    // Shown only after a 40028 event set the flag; clearing it keeps the snackbar
                    // from reappearing on later reloads.
                    if(showTakenSnackbar){
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                                getString(R.string.snack_message_taken), Snackbar.LENGTH_SHORT);
                        // The snackbar view's first child is cast to SnackbarContentLayout to
                        // reach its action view and colour it white.
                        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
                        TextView textView = snackbarContentLayout.getActionView();
                        textView.setTextColor(Color.WHITE);
                        snackbar.show();
                        showTakenSnackbar = false;
                    }
        } else if (40023 == code) {
                    ReminderDTOList reminderList2 = (ReminderDTOList) event.payload;
                    if (EventBus.getDefault().getStickyEvent(ReminderPayload.class) != null) {
                    	Object dummyEvent = EventBus.getDefault().getStickyEvent(ReminderPayload.class);
                    	AppHelper.removeStickyEvent(dummyEvent);
                    }
                    // A null payload, like a null or empty list below, gives the empty state
                    // without the history link.
                    if (reminderList2 == null) {
                        updateEmptyState(false, false);
                        return;
                    }
                    List<ReminderDTO> tempList = reminderList2.getReminderList();
                    if (tempList == null || tempList.isEmpty()) {
                        updateEmptyState(false, false);
                        return;
                    }
                    // Since we have reminders in history we are sure we have
                    // reminders currently set
                    updateEmptyState(false, true);
        } else if (40028 == code) {
                    // Dismisses the dialog, marks the taken snackbar for the next 40006 result,
                    // then restarts the whole load chain.
                    dismissProgressDialog(this);
                    showTakenSnackbar = true;
                    loadReminders();
        } else if (40011 == code) {
                    // Refresh list
                    loadReminders();
        } else if (40007 == code) {
                    // Week-history result: it sets a per-day status on the adapter's status
                    // widget, and the history footer is made visible whether or not there was
                    // data.
                    ReminderDTOList reminderListForCurrentWeek = (ReminderDTOList) event.payload;
                    if (EventBus.getDefault().getStickyEvent(ReminderPayload.class) != null) {
                    	Object dummyEvent = EventBus.getDefault().getStickyEvent(ReminderPayload.class);
                    	AppHelper.removeStickyEvent(dummyEvent);
                    }
                    if (reminderListForCurrentWeek != null) {

                        List<ReminderDTO> remindersList = reminderListForCurrentWeek.getReminderList();
                        if (remindersList != null && !remindersList.isEmpty()) {

                            // Entries are pulled out, sorted with SwitchComparator(29), grouped by
                            // date string, and reduced by ReminderUtils to one status per date.
                            ArrayList<TodaysReminderDTO> reminderDTOList = ReminderUtils.filterTodaysReminders(reminderListForCurrentWeek.getReminderList());
                            Collections.sort(reminderDTOList, new SwitchComparator(29));

                        /*Group current week reminders by date*/
                            LinkedHashMap<String, List<TodaysReminderDTO>> groupedRemindersMap = ReminderUtils.groupRemindersByDate(reminderDTOList);

                       /* Calculate status of reminders for each date */
                            LinkedHashMap<String, Integer> statusMap = ReminderUtils
                                    .computeDayStatuses(groupedRemindersMap);
                            LinkedHashMap<String, Integer> weekDatesStatusMap = new LinkedHashMap<String, Integer>();
                            LinkedHashMap<String, Integer> weeksDatSequenceMap = new LinkedHashMap<String, Integer>();
                            ArrayList<String> weeksDatesList1 = new ArrayList<String>();
               /* Start of the current week */
                            final Calendar calendar = Calendar.getInstance();
                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                            // This is the same Sunday rewind as in the 40006 branch; the loop then
                            // walks Sunday through Saturday.
                            calendar.add(Calendar.DAY_OF_WEEK, -(day - Calendar.SUNDAY));

                            // status fetching block
                            String weekDates1[] = new String[7];
                            ReminderStatusWidget statusWidget1 = reminderAdapter.statusWidget;
                            // Slot i of the widget is day i counted from Sunday, matched by the
                            // formatCalendarDate string; if only Monday has a status, only
                            // setDayStatus(1, ...) is called and other slots keep their previous
                            // status.
                            for (int i = 0; i < weekDates1.length; i++) {
                                String currWeekDay1 = ReminderUtils.formatCalendarDate(calendar);
                                weekDates1[i] = currWeekDay1;
                                calendar.add(Calendar.DATE, 1);
                                if (statusMap.get(weekDates1[i]) != null) {
                                    statusWidget1.setDayStatus(i, statusMap.get(weekDates1[i]));
                                }
                            }
                        }

                    }
                    // History footer layout stays visible after the data sync
                    reminderAdapter.statusWidget.setHistoryWidgetVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the load chain: it replaces any showing progress dialog with a new one and queries
     * all reminders as request 40002. It is called from onCreate, refresh events, activity results
     * and new intents.
     */
    public final void loadReminders() {
        String progressMessage = getString(R.string.progress_rx_msg);
        String titleString = getString(R.string.progress_default_title);
        dismissProgressDialog(this);
        // The last two arguments make the dialog not indeterminate and not cancelable; the dialog
        // stays up until the 40006 or 40028 handler dismisses it.
        this.progressDialog = ProgressDialog.show(this, titleString, progressMessage,
                false, false);
        progressDialog.setOnKeyListener(new ReminderDialogKeyListener(0));
        runOnUiThread(new ReminderLandingActivity$3(this));
        ReminderRequest loadReminderList = new ReminderRequest(this);
        loadReminderList.requestId = 40002;
        loadReminderList.queryType = AsyncQueryTask.Type.GET;
        loadReminderList.contentUri = ReminderUris.contentUri;
        new QueryTask(loadReminderList).execute();
    }

    /**
     * Queries history, including deleted reminders, from the start of the day given by calendar
     * (offset 0) through now plus one day, as request 40007; both callers pass the current week's
     * Sunday.
     */
    public final void loadWeekReminders(Calendar calendar) {
        final long[] millis = ReminderUtils.getDayRangeMillis(calendar, defaultValue);
        final long startTime = millis[defaultValue];
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        long endTime = c.getTimeInMillis();
        ReminderRequest loadRemindersForWeek = new ReminderRequest(this);
        loadRemindersForWeek.requestId = 40007;
        loadRemindersForWeek.queryType = AsyncQueryTask.Type.GET_WITH_DELETED;
        loadRemindersForWeek.contentUri = ReminderUris.historyRangeUri(startTime, endTime);
        new QueryTask(loadRemindersForWeek).execute();
    }

    /**
     * hasReminders chooses between the list and the empty layout, and showHistory controls the
     * history link separately. In the empty case the layout is left INVISIBLE while Glide loads
     * the placeholder image into a ReminderLandingImageTarget.
     */
    public final void updateEmptyState(boolean hasReminders, boolean showHistory) {
        if (!hasReminders) {
            Glide.with(this).asBitmap().load(Integer.valueOf(R.drawable.no_reminders)).fitCenter()
                    .into(new ReminderLandingImageTarget(this, noRemindersImage));
        }
        // The empty layout is shown once the image has loaded
        noRemindersLayout.setVisibility(hasReminders ? View.GONE : View.INVISIBLE);
        reminderRecyclerView.setVisibility(hasReminders ? View.VISIBLE : View.GONE);
        viewHistoryText.setVisibility(showHistory ? View.VISIBLE : View.GONE);
    }

    /**
     * The first call creates and attaches the adapter. A later call with reminders swaps the data
     * and notifies at once. A later call without reminders scrolls to the top and defers the swap
     * by one second.
     */
    public final void updateAdapter(final ArrayList<TimeCard> timeCards) {
        // When ConfigFlags.hasContent is set, the reminders inside each card are sorted with
        // SwitchComparator(28) first.
        if (ConfigFlags.hasContent) {
            for (int i = 0; i < timeCards.size(); i++) {
                Collections.sort(timeCards.get(i).getReminders(), new SwitchComparator(28));
            }
        }
        if (reminderAdapter == null) {
            ReminderAdapter adapter = new ReminderAdapter();
            adapter.activity = this;
            // The adapter holds these same list objects, so reassigning the activity's reminders
            // field later does not reach it unless the adapter's field is set again.
            adapter.reminders = reminders;
            adapter.promotions = timeCards;
            adapter.dateFormat = new SimpleDateFormat(getString(R.string.remainder_date_format));
            reminderAdapter = adapter;
            reminderAdapter.landingActivity = this;
            reminderRecyclerView.setAdapter(reminderAdapter);
        } else if (reminders != null && !reminders.isEmpty()) {
            reminderAdapter.reminders = reminders;
            reminderAdapter.promotions = timeCards;
            reminderAdapter.notifyDataSetChanged();
        } else {
            reminderRecyclerView.scrollTo(0, 0);
            // After 1000 ms, ReminderLandingActivity$7 sets the adapter data, reading
            // activity.reminders at that moment.
            reminderRecyclerView.postDelayed(new ReminderLandingActivity$7(this, timeCards), 1000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the finishing check, so it is set even when setup stops early.
        CookieHelper.application = getApplication();
        // When DeviceUtils.isActivityFinishing returns true, setup stops before the layout is
        // inflated or any query starts.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        // This may be null when the launcher sent no timer; it is later passed to
        // markTimerInteractive and endTimer.
        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

        String notificationTag = getIntent().getStringExtra("NOTIFICATION_TAG");
        if (!TextUtils.isEmpty(notificationTag)) {
            // A non-empty NOTIFICATION_TAG must parse as a decimal long, or Long.parseLong throws
            // NumberFormatException.
            QuasaTraNotifications.sendUpdateBroadcast(this, Long.parseLong(notificationTag));
        }
        setContentView(R.layout.reminder_landing_layout);
        if (getIntent().hasExtra("fromStatusBarNotification")) {
            ShopUtils.sendAnalytics(this,
                    this.getResources().getString(R.string.omnitureNotificationClick));
        }
        ShopUtils.sendAnalytics(this,
                this.getResources().getString(R.string.omnitureQuasaTraFeature));
        if(ConfigFlags.hasContent)
            setTitleFromResource(R.string.medicine_remainder);
        else {
            // Without hasContent the toolbar is restyled, its elevation and translationZ are set
            // to 0 dp (0 px after conversion), and the divider is hidden.
            styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle, R.color.permission_background, R.drawable.back_blue_arrow);
            float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
            toolbar.setElevation(elevation);
            toolbar.setTranslationZ(elevation);
            hideDivider();
        }

        // These lookups must follow setContentView and precede loadReminders, because the result
        // handlers use these views.
        reminderRecyclerView = (RecyclerView) findViewById(R.id.reminder_landing_recyclerview);
        reminderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noRemindersLayout = (ViewGroup) findViewById(R.id.no_reminders_layout);
        addReminderLayout = (RelativeLayout) findViewById(R.id.add_reminder_layout);
        viewHistoryText = (TextView) findViewById(R.id.view_history_tv);
        noRemindersImage = (ImageView) findViewById(R.id.noreminders_img);
        viewHistoryText.setOnClickListener(new ReminderLandingHistoryListener(this));
        addReminderLayout.setOnClickListener(new ReminderLandingClickListener(this));
        attachScrollListener();
        loadReminders();
        // Created here so that onStart can register it for the DISMISSED action and onStop can
        // unregister it.
        dismissedReceiver = new MultiActionReceiver(this, 14);
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("QuasaTraPage");
        }
    }

    @Override
    public final View getScrollableView() {
        // Returns null if onCreate stopped early before the recycler view was looked up.
        return reminderRecyclerView;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.add_reminder_menu, menu);
        if (menu.size() > 0) {
			// The first menu item's icon is kept in tintDrawable when the inflated menu has any
			// items.
			tintDrawable = menu.getItem(0).getIcon();
		}
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every id is also passed to handleMenuItem, and the method always returns false.
        int id = item.getItemId();
        if (id == R.id.add_reminder) {
        	/*Start reminderhome activity*/
            openAddReminder();
        }
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        handleMenuItem(item.getItemId());
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            boolean shouldRefresh = true;
            if (data.getExtras() != null && data.getExtras().containsKey("is_remdinder_edited"))
                shouldRefresh = data.getExtras().getBoolean("is_remdinder_edited");
            if (shouldRefresh)
                loadReminders();

            if (requestCode == 1009) {
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("isFromReminderHome", false)) {
                    loadReminders();
                }
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (noRemindersLayout != null) {
            noRemindersLayout.setVisibility(View.GONE);
        }
        if (intent != null && intent.getExtras() != null && intent.hasExtra("is_remdinder_edited")) {
            if (intent.getExtras().getBoolean("is_remdinder_edited")) {
                if (ConfigFlags.hasContent) {
                    finish();
                    // getIntent still returns the intent that first created this activity, because
                    // onNewIntent does not call setIntent.
                    startActivity(getIntent());
                } else {
                    loadReminders();
                }
            }
        } else {
            if (ConfigFlags.hasContent) {
                finish();
                startActivity(getIntent());
            } else {
                loadReminders();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows and tags the passive feedback form with the page name, ends the timer passed in at
        // launch, and records the screen.
        FeedbackController.showPassiveForm(this);
        d_2 manager = FeedbackController.buildPassiveForm(this);
        manager.b_2 = "QuasaTraPage";
        manager.p().onScreenChanged("QuasaTraPage");
        AppUtils.endTimer(bttTimer);
        AppHelper.trackScreen(this,
                getResources().getString(R.string.reminder_landing_activity_tag));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // This registration pairs with onStop, so onEvent and the DISMISSED receiver only get
        // deliveries while the activity is started.
        AppHelper.registerEventBus(this);
        AppUtils.markTimerInteractive(bttTimer);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calberel.provider.reminder.DISMISSED");
        LocalBroadcastManager.getInstance(this).registerReceiver(dismissedReceiver, filter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppHelper.unregisterEventBus(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissedReceiver);
    }

    @Override
    public final boolean handleMenuItem(int id) {
        if (id == android.R.id.home) {
            super.onBackPressed();

        }
        return false;
    }

}
