/*
 * Saves a medication reminder and then shows a confirmation screen for it. onCreate shows a
 * blocking "Saving..." spinner and submits the reminder from the intent as an insert query with
 * request id 40001. It then fills in the parts of the day and a "next reminder" sentence, both
 * worked out from the reminder's times and schedule type. Results come back over EventBus, which
 * is registered only between onStart and onStop: ReminderPayload codes 40001 and 40016 end the
 * save, and IEvent 40018 decides whether to leave at once or show the content.
 * navigateAfterSuccess is the single exit, and it depends on asNeeded and creationCount having
 * been set first.
 */
package com.calberel.android.application.ui.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.lorvofen.analytics.Timer;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.widget.ReminderSpinnerDialog;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.application.worker.VitaminReminderWorker;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import app.config2.ShopUtils;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import navigation.GarteRenLookup;
import prefs.reminder.ReminderPrefs;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import reminder.ReminderPayload;
import app.database2.ReminderDatabase;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the spinner's cancel listener, but the spinner is made non-cancelable and onCancel
 * does nothing.
 */
public class ReminderSuccessFeedbackActivity extends ActivityContext implements DialogInterface.OnCancelListener {
  /**
   * Used as index 0, both for the first prescription and for the earliest entry of each sorted
   * time list.
   */
  public static final int DEFAULT_STATE = 0;
  public TextView reminderMsgView;

  public ReminderSpinnerDialog progressDialog;

  /**
   * Set by dismissProgressDialog once saving has ended; until then onBackPressed ignores the back
   * key.
   */
  public boolean finishPending = false;
  /**
   * True when the reminder type is 8192. It skips the whole schedule summary and always routes to
   * ReminderMessageActivity.
   */
  public boolean asNeeded = false;
  public ReminderDTO reminder;
  /**
   * Copied from the IEvent 40018 handler: 0 unless the stored count was just raised, and the value
   * 2 picks the message screen in navigateAfterSuccess.
   */
  public int creationCount;
  /**
   * Left as the layout sets it until the 40018 handler decides not to navigate, and then made
   * visible.
   */
  public RelativeLayout rootContainer;
  /**
   * Built in onCreate from string resources. normalFormat and railwayFormat turn 12-hour clock
   * text into 24-hour text, and timeParseFormat uses the same pattern as remainderDateFormat to
   * parse day keys.
   */
  public SimpleDateFormat railwayFormat, normalFormat, remainderDateFormat, monthDayFormat, timeParseFormat = null;
  public Timer bttTimer;

  public ReminderSuccessFeedbackActivity() {
    super(1);
  }

  public void onEvent(ReminderPayload sticky) {
    switch (sticky.code) {
      case 40001:
        // Builds one WorkManager request per reminder time. Each delay comes from
        // ReminderDatabase.computeDelayMillis in the device's default time zone, and failed runs
        // back off exponentially from 10000 ms.
        List<Date> times = reminder.getTimes();
        List<OneTimeWorkRequest> workRequests = new ArrayList<>();
        for (Date time : times) {
          long initialDelay = ReminderDatabase.computeDelayMillis(time, TimeZone.getDefault());
          workRequests.add(new OneTimeWorkRequest.Builder(VitaminReminderWorker.class)
              .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
              .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS).build());
        }
        for (WorkRequest request : workRequests) {
          WorkManager.getInstance(this).enqueue(request);
        }
        // The sticky payload is removed before branching, so both the image and the no-image path
        // leave no stale ReminderPayload on the default bus.
        AppHelper.removeStickyEvent(EventBus.getDefault().getStickyEvent(ReminderPayload.class));
        // Only the first prescription's image URL is checked, and the payload itself is expected
        // to be a Uri.
        String imageUrl = reminder.getPrescriptions().get(DEFAULT_STATE).getImageUrl();
        Uri imageUri = (Uri) sticky.payload;
        // With no image URL, no Uri or a Uri without a last path segment, the bitmap step is
        // skipped: the spinner closes and GarteRenLookup opens straight away.
        if (TextUtils.isEmpty(imageUrl) || imageUri == null || imageUri.getLastPathSegment() == null) {
          dismissProgressDialog();
          GarteRenLookup.openGarteRen(this, reminder);
          return;
        }
        // The target size is the camera_focus_size dimension in pixels, truncated to an int; the
        // sticky payload is passed along with the URL.
        new ReminderFeedbackBitmapTask(this, this, imageUrl, (int) getResources().getDimension(R.dimen.camera_focus_size), sticky).execute();
        break;
      // Code 40016 ends the save without scheduling any work.
      case 40016:
        dismissProgressDialog();
        AppHelper.removeStickyEvent(EventBus.getDefault().getStickyEvent(ReminderPayload.class));
        GarteRenLookup.openGarteRen(this, reminder);
        break;
    }
  }

  /**
   * Reacts only to event id 40018; any other IEvent, and null, is ignored.
   */
  public void onEvent(IEvent event) {
    if (event != null) {
      if (event.getEventID() == 40018) {

        // stays 0 unless the stored creation count was below 2 and has just been raised
        int oldCountinSP = 0;
        // When ConfigFlags.hasContent is set, the stored count is neither read nor written, so
        // only asNeeded can trigger immediate navigation.
        if (!ConfigFlags.hasContent) {
          int savedCount;
          synchronized (ReminderPrefs.lock) {
            savedCount = getApplication().getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE)
                .getInt("REMINDER_CREATION_COUNT", 0);
          }
          // The count stops at 2: a stored 0 becomes 1 and a stored 1 becomes 2, while 2 or more
          // is left as is and oldCountinSP stays 0.
          if (savedCount < 2) {
            oldCountinSP = savedCount + 1;
            synchronized (ReminderPrefs.lock) {
              SharedPreferences.Editor editor = getApplication().getSharedPreferences("CalberelQuasaTraPrefs",
                  Context.MODE_PRIVATE).edit();
              editor.putInt("REMINDER_CREATION_COUNT", oldCountinSP);
              // commit writes synchronously while the lock is still held.
              editor.commit();
            }
          }
        }
        creationCount = oldCountinSP;
        // Leaves at once for as-needed reminders, or when the count has just reached 2 and the
        // medication name is not showing. Otherwise the content appears and the user picks a
        // button.
        if (asNeeded || (oldCountinSP == 2 && !ReminderPrefs.isMedNameShowing(this))) {
          navigateAfterSuccess();
        } else {
          rootContainer.setVisibility(View.VISIBLE);
        }
        // Clears the sticky IEvent so it is handled once.
        AppHelper.removeStickyEvent(EventBus.getDefault().getStickyEvent(IEvent.class));
      }
    }
  }

  /**
   * Does nothing while the activity is finishing. Otherwise it arms the back key through
   * finishPending, even if the spinner was already gone.
   */
  public final void dismissProgressDialog() {
    if (!(isFinishing())) {
      finishPending = true;
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  public final void navigateAfterSuccess() {
    Intent messageIntent = new Intent();
    final String reminderOverView = "com.calberel.android.application.ui.impl.ReminderLandingActivity";
    final String reminderDetailsActivity = "com.calberel.android.application.pharmacy.ui.activity.impl.RxHistoryDetailsActivity";

    // The screen counts as opened from pharmacy only when the launchComponent extra equals the
    // details activity's class name exactly.
    boolean isFromPharmacy = reminderDetailsActivity.equals(getIntent().getExtras().getString("launchComponent"));
    messageIntent.putExtra("MESSAGE_CLASS_COMPONENT", isFromPharmacy ? reminderDetailsActivity : reminderOverView);
    // activityName is used only by the direct-return branch below.
    String activityName = isFromPharmacy ? reminderDetailsActivity : reminderOverView;

    // As-needed reminders, and the save that took the count to 2, go to ReminderMessageActivity,
    // which receives the component to return to in MESSAGE_CLASS_COMPONENT.
    if (asNeeded || creationCount == 2) {
      messageIntent = new Intent(this, ReminderMessageActivity.class);
      // The REMINDER_CREATION_COUNT extra is a boolean flag here, not the count, and is added only
      // when the medication name is not showing.
      if (creationCount == 2 && !ReminderPrefs.isMedNameShowing(this)) {
        messageIntent.putExtra("REMINDER_CREATION_COUNT", true);
      }
      messageIntent.putExtra("MESSAGE_CLEAR_TOP", true);
      messageIntent.putExtra("MESSAGE_ICON", R.drawable.reminder_added);
      messageIntent.putExtra("MESSAGE_TITLE", getString(R.string.pill_reminder_added_label));
      // The description text differs for as-needed reminders.
      if (asNeeded) {
        messageIntent.putExtra("MESSAGE_DESC", getString(R.string.pill_reminder_asneeded_notify_label));
      } else {
        messageIntent.putExtra("MESSAGE_DESC", getString(R.string.pill_reminder_notify_label));
      }
      messageIntent.putExtra("MESSAGE_CLASS_COMPONENT", isFromPharmacy ? reminderDetailsActivity : reminderOverView);

    } else {
      // Otherwise it returns straight to the landing or details activity by class name. It clears
      // anything above that activity and reuses its top instance.
      messageIntent.setComponent(new ComponentName(this, activityName));
      messageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    }
    startActivity(messageIntent);
    // Fades out and finishes, so this confirmation does not stay in the back stack.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    finish();
  }

  public void navigationOnClick(View v) {
    int viewId = v.getId();
    // Matches on view id; clicks from any other view are ignored. "Add another" opens
    // ReminderHomeActivity without finishing this screen.
    if (viewId == R.id.add_reminder_button) {
      ShopUtils.sendAnalytics(this, getResources().getString(R.string.omniture_successfeedback_add_another_reminder));
      Intent intent = new Intent(this, ReminderHomeActivity.class);
      intent.putExtra("isFromSuccessFeedBack", true);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    } else if (viewId == R.id.done_for_now_button) {
      ShopUtils.sendAnalytics(this, getResources().getString(R.string.omniture_successfeedback_done_for_now));
      navigateAfterSuccess();
    }
  }

  @Override
  public final void onBackPressed() {
    // Back does nothing until saving ends; after that it acts like "done for now".
    if (finishPending) {
      navigateAfterSuccess();
    }
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns before any layout, spinner or insert is set up when DeviceUtils reports the activity
    // is finishing.
    if (DeviceUtils.isActivityFinishing(this)) {
      return;
    }
    setContentView(R.layout.activity_success_feedback);
    // The timer comes from the launching intent; it is marked interactive in onStart and ended in
    // onResume.
    bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
    getSupportActionBar().hide();

    railwayFormat = new SimpleDateFormat(getString(R.string.railway_format));
    normalFormat = new SimpleDateFormat(getString(R.string.normal_format));
    remainderDateFormat = new SimpleDateFormat(getString(R.string.remainder_date_format));
    monthDayFormat = new SimpleDateFormat(getString(R.string.month_day_format));
    timeParseFormat = new SimpleDateFormat(getString(R.string.remainder_date_format));

    // The spinner is non-cancelable, centered and dims the screen by 0.2. It is shown before the
    // insert starts and stays until one of the payload events closes it.
    progressDialog = new ReminderSpinnerDialog(this, R.style.ProgressHUD);
    progressDialog.setTitle("");
    progressDialog.setContentView(R.layout.progress_hud);
    TextView progressHudMsg = (TextView) progressDialog.findViewById(R.id.message);
    progressHudMsg.setText("Saving...");
    progressDialog.setCancelable(false);
    progressDialog.setOnCancelListener(this);
    progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
    lp.dimAmount = 0.2f;
    progressDialog.getWindow().setAttributes(lp);
    progressDialog.show();

    reminder = FileUtils.getReminderFromIntent(getIntent());
    if (reminder != null) {
      if (reminder.getPrescriptions() != null) {
        List<PrescriptionDTO> pDTOList = reminder.getPrescriptions();
        reminder.setPrescriptions(pDTOList);
      }
      // Request id 40001 is the code handled in onEvent(ReminderPayload). The reminder's JSON is
      // inserted at ReminderUris.contentUri by a QueryTask.
      ReminderRequest reminderRequest = new ReminderRequest(this);
      reminderRequest.requestId = 40001;
      reminderRequest.queryRequest = reminder.toJson();
      reminderRequest.queryType = AsyncQueryTask.Type.INSERT;
      reminderRequest.contentUri = ReminderUris.contentUri;
      new QueryTask(reminderRequest).execute();
    }

    TextView morTextView = (TextView) findViewById(R.id.mor_TextView);
    TextView afterNoonTextView = (TextView) findViewById(R.id.afternoon_TextView);
    TextView eveningTextView = (TextView) findViewById(R.id.evening_TextView);
    TextView nightTextView = (TextView) findViewById(R.id.night_TextView);
    RelativeLayout morRelativeLayout = (RelativeLayout) findViewById(R.id.mor_RelativeLayout);
    RelativeLayout afterNoonRelativeLayout = (RelativeLayout) findViewById(R.id.afternoon_RelativeLayout);
    RelativeLayout eveningRelativeLayout = (RelativeLayout) findViewById(R.id.evening_RelativeLayout);
    RelativeLayout nightRelativeLayout = (RelativeLayout) findViewById(R.id.night_RelativeLayout);

    reminderMsgView = (TextView) findViewById(R.id.reminder_msg_TextView);
    rootContainer = (RelativeLayout) findViewById(R.id.root_container);
    if (reminder != null) {
      // Type 8192 marks the reminder as as-needed; the day-part rows and the message below are
      // built only for other types.
      if (reminder.getType() == 8192) {
        asNeeded = true;
      }
      if (!asNeeded) {
        // collect the distinct parts of the day in which the reminder times fall
        Set<String> set = new HashSet<String>(4);
        if (!reminder.getTimes().isEmpty()) {
          for (Date reminderTime : reminder.getTimes()) {
            // In 12-hour mode the device-formatted text is parsed with "hh:mm a" and rewritten as
            // "HH:mm", so "07:30 PM" becomes "19:30". If parsing fails and hasContent is set, the
            // raw time is formatted in UTC instead.
            String timeText = ReminderUtils.formatTimeOfDay(reminderTime.getTime(), this);
            if (!DateFormat.is24HourFormat(this)) {
              Date twelveHourTime;
              try {
                twelveHourTime = new SimpleDateFormat("hh:mm a").parse(timeText);
              } catch (ParseException e) {
                StoreUtils.logErrorMessage(e, "n");
                twelveHourTime = null;
              }
              if (twelveHourTime != null) {
                timeText = new SimpleDateFormat("HH:mm").format(twelveHourTime);
              } else if (ConfigFlags.hasContent) {
                Date dbDate = new Date(reminderTime.getTime());
                SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                timeText = utcFormat.format(dbDate);
              }
            }
            Date dayTime;
            try {
              dayTime = new SimpleDateFormat("HH:mm").parse(timeText);
            } catch (ParseException e) {
              StoreUtils.logErrorMessage(e, "n");
              dayTime = null;
            }
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(dayTime);
            int hour = timeCal.get(Calendar.HOUR_OF_DAY);
            // Hour buckets: 0–11 is morning, 12–16 noon, 17–20 evening and 21–23 night. For
            // example, 19:30 gives hour 19, which is evening.
            if (hour >= 0 && hour < 12) {
              set.add(getString(R.string.moring_med));
            } else if (hour >= 12 && hour < 17) {
              set.add(getString(R.string.noon_med));
            } else if (hour >= 17 && hour < 21) {
              set.add(getString(R.string.evening_med));
            } else if (hour >= 21 && hour < 24) {
              set.add(getString(R.string.night_med));
            }
          }
        }
        // The set's order does not matter, because each label can only turn on its own row.
        // Comparison is case-insensitive against the same resource strings that filled the set.
        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
          String medIntakeTimeText = iter.next().toString();
          if (medIntakeTimeText.equalsIgnoreCase(getString(R.string.moring_med))) {
            morRelativeLayout.setVisibility(View.VISIBLE);
            morTextView.setText(medIntakeTimeText);
          } else if (medIntakeTimeText.equalsIgnoreCase(getString(R.string.noon_med))) {
            afterNoonRelativeLayout.setVisibility(View.VISIBLE);
            afterNoonTextView.setText(medIntakeTimeText);
          } else if (medIntakeTimeText.equalsIgnoreCase(getString(R.string.evening_med))) {
            eveningRelativeLayout.setVisibility(View.VISIBLE);
            eveningTextView.setText(medIntakeTimeText);
          } else if (medIntakeTimeText.equalsIgnoreCase(getString(R.string.night_med))) {
            nightRelativeLayout.setVisibility(View.VISIBLE);
            nightTextView.setText(medIntakeTimeText);
          }
        }

        // Both now and each reminder time go through railwayFormat text and back, so the later
        // comparison is of time of day only, with the date dropped.
        String currentTime = railwayFormat == null ? "" : railwayFormat.format(new Date());
        List<Date> remainderTimes = reminder.getTimes();
        List<Date> todayKeyTime = new ArrayList<Date>();
        List<Date> tomorrowKeyTime = new ArrayList<Date>();
        List<Date> todayRemainders = new ArrayList<Date>();

        String timeWithoutDate;
        SimpleDateFormat dbFormat = new SimpleDateFormat(getString(R.string.remainder_date_format));
        dbFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parseWithoutDate = null;
        // Every time goes into todayRemainders, and into todayKeyTime if it is still ahead today,
        // else into tomorrowKeyTime. At 14:00 with times 08:00 and 20:00: today [20:00], tomorrow
        // [08:00], all [08:00, 20:00].
        for (int i = 0; i < remainderTimes.size(); i++) {
          long time = remainderTimes.get(i).getTime();
          timeWithoutDate = ReminderUtils.formatTimeOfDay(time, this);

          // Same 12-hour-to-24-hour conversion as above, using the activity's formats. The UTC
          // fallback also strips dots and uppercases the text.
          if (!DateFormat.is24HourFormat(this)) {
            Date parsedTime = null;
            try {
              parsedTime = normalFormat.parse(timeWithoutDate);
            } catch (ParseException e1) {
              StoreUtils.logErrorMessage(e1, ReminderSuccessFeedbackActivity.class.getSimpleName());
            }

            if (parsedTime != null) {
              timeWithoutDate = railwayFormat.format(parsedTime);
            } else if (ConfigFlags.hasContent) {
              Date dbDate = new Date(time);
              SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
              simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
              timeWithoutDate = simpleDateFormat1.format(dbDate).replace(".", "").toUpperCase();
            }
          }

          try {
            parseWithoutDate = railwayFormat.parse(timeWithoutDate);
          } catch (ParseException e) {
            StoreUtils.logErrorMessage(e, ReminderSuccessFeedbackActivity.class.getSimpleName());
          }

          boolean currentTimeLesserThanReminderTime = false;
          try {
            // before is strict, so a time exactly equal to now counts as tomorrow.
            currentTimeLesserThanReminderTime = railwayFormat.parse(currentTime).before(railwayFormat.parse(timeWithoutDate));
          } catch (ParseException e) {
            StoreUtils.logErrorMessage(e, ReminderSuccessFeedbackActivity.class.getSimpleName());
          }
          if (currentTimeLesserThanReminderTime) {
            todayKeyTime.add(parseWithoutDate);
          } else {
            tomorrowKeyTime.add(parseWithoutDate);
          }
          todayRemainders.add(parseWithoutDate);
        }
        // Sorting puts the earliest time at DEFAULT_STATE, and that is the time quoted in every
        // message.
        Collections.sort(todayKeyTime);
        Collections.sort(tomorrowKeyTime);
        Collections.sort(todayRemainders);
        // Today's date as a string is the key compared against formatted start and next dates.
        // With hasContent it uses the UTC dbFormat instead of DateUtils.dateFormat.
        String todaysKey = DateUtils.dateFormat.format(DateUtils.today());
        if (ConfigFlags.hasContent) {
          todaysKey = dbFormat.format(DateUtils.today());
        }
        String finalMessage = null;
        Date remainderDate = null;

        try {
          remainderDate = timeParseFormat.parse(todaysKey);
        } catch (ParseException e1) {
          StoreUtils.logErrorMessage(e1, ReminderSuccessFeedbackActivity.class.getSimpleName());
        }
        Calendar remainderCal = Calendar.getInstance();

        // Type 1024 names today's earliest time still ahead, or else tomorrow's earliest. If both
        // lists are empty the message stays null.
        if (reminder.getType() == 1024) {
          if (!todayKeyTime.isEmpty()) {
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.today_content)).append(
                ReminderUtils.formatTimeOfDay(todayKeyTime.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          } else if (!tomorrowKeyTime.isEmpty()) {
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.morrow_content)).append(
                ReminderUtils.formatTimeOfDay(tomorrowKeyTime.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          }
        } else if (reminder.getType() == 4096) {

          // Type 4096 compares its start date, formatted with remainderDateFormat, against today's
          // key.
          String reminderDateinStr = ReminderUtils.formatDate(reminder.getStartDate(), remainderDateFormat);

          if (todaysKey.equals(reminderDateinStr) && !todayKeyTime.isEmpty()) {
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.today_content)).append(
                ReminderUtils.formatTimeOfDay(todayKeyTime.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          } else if (todaysKey.equals(reminderDateinStr) && todayKeyTime.isEmpty()) {
            remainderCal.setTime(remainderDate);
            remainderCal.add(Calendar.DATE, reminder.getEveryXDaysOccursEveryXInterval());
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.on)).append(monthDayFormat == null ? "" : monthDayFormat.format(
                remainderCal.getTime())).append(getString(R.string.at)).append(
                ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();

          } else {
            // The start is not today: a start of tomorrow says "tomorrow", and any other start
            // says "on" that start date.
            Calendar calTomorrow = Calendar.getInstance();

            calTomorrow.setTime(DateUtils.today());
            calTomorrow.add(Calendar.DATE, 1);
            String tomorrowDate = DateUtils.dateFormat.format(calTomorrow.getTime());
            if (ConfigFlags.hasContent) {
              tomorrowDate = dbFormat.format(calTomorrow.getTime());
            }
            if (tomorrowDate.equals(reminderDateinStr)) {
              StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(
                  getString(R.string.morrow_content)).append(
                  ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
              finalMessage = builder.toString();
            } else {
              Date startDate = null;
              try {
                // Parses the start string back with the pattern that matches how today's key was
                // built.
                startDate = ConfigFlags.hasContent?new SimpleDateFormat(getString(R.string.remainder_date_format)).parse(reminderDateinStr):DateUtils.dateFormat.parse(reminderDateinStr);
              } catch (ParseException e) {
                StoreUtils.logErrorMessage(e, ReminderSuccessFeedbackActivity.class.getSimpleName());
              }
              StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(
                  getString(R.string.on)).append(monthDayFormat == null ? "" : monthDayFormat.format(
                  startDate)).append(getString(R.string.at)).append(
                  ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
              finalMessage = builder.toString();
            }
          }
        } else if (reminder.getType() == 2048) {
          Calendar calTomorrow = Calendar.getInstance();

          calTomorrow.setTime(DateUtils.today());
          calTomorrow.add(Calendar.DATE, 1);
          String tomorrowDate = DateUtils.dateFormat.format(calTomorrow.getTime());
          if (ConfigFlags.hasContent) {
            tomorrowDate = dbFormat.format(calTomorrow.getTime());
          }
          Date nextDay = DateUtils.today();
          int noOfRemaindersperIntakeDays = CheckoutHelper.getReminderDaysLeft(reminder, nextDay);
          double startDateInDouble = DateUtils.toSeconds(reminder.getStartDate());
          // move to the first day, not before the start date, that lies in an active week and is a reminder day
          for (int i = 0; i < noOfRemaindersperIntakeDays; i++) {
            if (startDateInDouble <= DateUtils.toSeconds(nextDay)) {
              Date weekStart = DateUtils.startOfWeek(nextDay);
              Date reminderStart = reminder.getStartDate();
              Calendar weekStartCal = Calendar.getInstance();
              Calendar reminderStartCal = Calendar.getInstance();
              weekStartCal.setTime(weekStart);
              reminderStartCal.setTime(DateUtils.startOfWeek(reminderStart));
              long weekStartMillis = weekStartCal.getTimeInMillis();
              // The week offset runs from the start date's week beginning and Java's % keeps the
              // sign, so weeks after the start give negative offsets. For example, with the start on the first
              // day of a week and occurOverX 2, candidates one week later give -1 % 2 = -1
              // (skipped) and two weeks later give -2 % 2 = 0 (kept). occurEveryX must not be 0
              // here.
              if (((int) Math.round((reminderStartCal.getTimeInMillis() - weekStartMillis) / 1000L / 604800.0)) % reminder
                  .getOccurEveryX() == 0 && CheckoutHelper.isReminderDay(reminder, nextDay)) {
                break;
              }
            }
            nextDay = DateUtils.nextDay(nextDay);
          }

          String nextDayDate = ReminderUtils.formatDate(nextDay, remainderDateFormat);
          if (todaysKey.equals(nextDayDate) && !todayKeyTime.isEmpty()) {
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.today_content)).append(
                ReminderUtils.formatTimeOfDay(todayKeyTime.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          } else if (todaysKey.equals(nextDayDate) && todayKeyTime.isEmpty() && !todayRemainders.isEmpty()) {
            Date day = null;
            try {
              day = timeParseFormat.parse(tomorrowDate);
            } catch (ParseException e) {
              StoreUtils.logErrorMessage(e, ReminderSuccessFeedbackActivity.class.getSimpleName());
            }
            Calendar cal = Calendar.getInstance();
            // If tomorrow's key cannot be parsed, cal keeps the current date and time.
            if (day != null) {
              cal.setTime(day);
            }
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            List<Integer> reminderDays = reminder.getDays();
            boolean isEligible = false;

            for (int m = 0; m < reminderDays.size(); m++) {
              if (reminderDays.get(m) == dayOfWeek) {
                isEligible = true;
              }
            }
            if (isEligible) {
              StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(
                  getString(R.string.morrow_content)).append(
                  ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
              finalMessage = builder.toString();
            } else {
              Calendar calendar1 = Calendar.getInstance();
              calendar1.setTime(remainderDate);
              int remindersize = reminderDays.size();
              // With one weekday, the next date is today plus occurEveryX weeks; for example,
              // every 2 weeks adds 14 days.
              if (remindersize == 1) {
                calendar1.add(Calendar.DATE, reminder.getOccurEveryX()
                                             * 7);
              } else if (remindersize > 1) {
                // With several weekdays, m is the last index matching today (0 if none), and the
                // next listed day wraps around to the first.
                int todayId = calendar1.get(Calendar.DAY_OF_WEEK);
                int m = 0;
                for (int n = 0; n < remindersize; n++) {
                  if (reminderDays.get(n).intValue() == todayId) {
                    m = n;
                  }
                }
                int tomorrowId = m + 1 < remindersize ? reminderDays.get(m + 1).intValue() : reminderDays.get(0)
                                                                                                         .intValue();
                // For example, days [2,4] and today 4: m=1 wraps to 2, so the difference is -2 and
                // it adds 7-4+2=5 days plus 7*(occurEveryX-1). Today 2 moves forward to 4 by
                // adding 2.
                int difference = tomorrowId - todayId;
                if (difference < 0) {
                  calendar1.add(Calendar.DATE, ((7 - todayId + tomorrowId) + (7 * (reminder
                      .getOccurEveryX() - 1))));
                } else {
                  calendar1.add(Calendar.DATE, (tomorrowId - todayId));
                }
              }
              StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                  R.string.on)).append(
                  monthDayFormat == null ? ""
                                         : monthDayFormat.format(calendar1.getTime())).append(getString(R.string.at))
                                                                                      .append(
                                                                                          ReminderUtils.formatTimeOfDay(
                                                                                              todayRemainders.get(
                                                                                                  DEFAULT_STATE)
                                                                                                             .getTime(),
                                                                                              this));
              finalMessage = builder.toString();
            }
          } else if (tomorrowDate.equals(nextDayDate)) {
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(
                getString(R.string.morrow_content)).append(
                ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          } else {
            Date nextReminderDate = null;
            try {
              nextReminderDate = ConfigFlags.hasContent?new SimpleDateFormat(getString(R.string.remainder_date_format)).parse(nextDayDate):DateUtils.dateFormat.parse(nextDayDate);
            } catch (ParseException e) {
              StoreUtils.logErrorMessage(e, ReminderSuccessFeedbackActivity.class.getSimpleName());
            }
            StringBuilder builder = new StringBuilder().append(getString(R.string.reminder_msg)).append(getString(
                R.string.on)).append(monthDayFormat == null ? "" : monthDayFormat.format(
                nextReminderDate)).append(getString(R.string.at)).append(
                ReminderUtils.formatTimeOfDay(todayRemainders.get(DEFAULT_STATE).getTime(), this));
            finalMessage = builder.toString();
          }
        }
        // Only non-as-needed reminders get this message; as-needed ones keep the layout's text.
        reminderMsgView.setText(androidx.compose.material3.c_2.t(finalMessage).append(getString(R.string.dot)).toString());
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    AppUtils.endTimer(bttTimer);
  }

  @Override
  public final void onStart() {
    super.onStart();
    AppUtils.markTimerInteractive(bttTimer);
    // Events are received only between onStart and onStop, because this registration is undone in
    // onStop.
    AppHelper.registerEventBus(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    AppHelper.unregisterEventBus(this);
  }
}
