/*
 * Static helpers for the reminder screens, covering five areas. Daily reminder DTOs are grouped
 * under day-month-year keys and reduced to one status number per day. Reminder outcomes are packed
 * into action DTOs and sent as asynchronous update requests to the reminder content provider.
 * Values are read from and written to one private SharedPreferences file while holding a shared
 * lock. Dosage, instruction, time and date text is built for display, and letter placeholder
 * bitmaps are drawn. The key format built by groupRemindersByDate and formatCalendarDate is the
 * one setDateFromString parses, and many outputs change with ConfigFlags.hasContent.
 */
package com.calberel.android.application.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderSuccessFeedbackActivity;
import com.calberel.android.application.ui.impl.ReminderTimeCardDetailActivity;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import prefs.reminder.ReminderPrefs;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import app.basket.ComposeHelpers;
import app.util2.AppUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public abstract class ReminderUtils
{
  /**
   * Monitor held by every SharedPreferences read and write in this class, so the remove, save and
   * read helpers never interleave their edits.
   */
  public static final Object LOCK;
  public static final int NO_VALUE = 0;
  /**
   * Holds a cached key value; saveEncryptionKey resets it to null after each save so that a stale
   * key is not reused.
   */
  public static String cachedKey;

  static
  {
    cachedKey = null;
    LOCK = new Object();
  }

  /**
   * Buckets reminders by calendar day, read in UTC, under a "day-month-year" key with no zero
   * padding. For example, day 5 of month 3 of year Y gives "5-3-Y". The LinkedHashMap keeps the
   * days in the order they first appear in the input, and each bucket keeps its reminders in input
   * order.
   */
  public static LinkedHashMap<String, List<TodaysReminderDTO>> groupRemindersByDate(ArrayList<TodaysReminderDTO> paramArrayList)
  {
    LinkedHashMap localLinkedHashMap = new LinkedHashMap();
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      TodaysReminderDTO localTodaysReminderDTO = (TodaysReminderDTO)localIterator.next();
      DateFormat localDateFormat = DateUtils.timeFormat;
      // Three separate UTC DateTime objects are built from the same instant, so day, month and
      // year are all taken from the UTC calendar and not from the device zone.
      String str = String.format("%d-%d-%d", new Object[] { Integer.valueOf(new DateTime(localTodaysReminderDTO.getDate(), DateTimeZone.UTC).dayOfMonth().get()), Integer.valueOf(new DateTime(localTodaysReminderDTO.getDate(), DateTimeZone.UTC).monthOfYear().get()), Integer.valueOf(new DateTime(localTodaysReminderDTO.getDate(), DateTimeZone.UTC).year().get()) });
      if (localLinkedHashMap.containsKey(str))
      {
        ((List)localLinkedHashMap.get(str)).add(localTodaysReminderDTO);
      }
      else
      {
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(localTodaysReminderDTO);
        localLinkedHashMap.put(str, localArrayList);
      }
    }
    return localLinkedHashMap;
  }

  /**
   * Reduces each day bucket to one status: 0 when any reminder is missed, 1 when none is missed
   * and one was taken, and 2 when the only outcomes are skips. Days whose reminders are all
   * unresolved and not yet missed get no entry. Unresolved reminders also have their missed flag
   * written back into the DTO.
   */
  public static LinkedHashMap<String, Integer> computeDayStatuses(LinkedHashMap<String, List<TodaysReminderDTO>> paramLinkedHashMap)
  {
    LinkedHashMap localLinkedHashMap = new LinkedHashMap();
    Iterator localIterator1 = paramLinkedHashMap.entrySet().iterator();
    while (localIterator1.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator1.next();
      Iterator localIterator2 = ((List)localEntry.getValue()).iterator();
      while (localIterator2.hasNext())
      {
        TodaysReminderDTO localTodaysReminderDTO = (TodaysReminderDTO)localIterator2.next();
        // A reminder with a recorded outcome (taken, missed or skipped) updates the day status
        // directly and never reaches the isMissed check below.
        if ((localTodaysReminderDTO.isHasBeenTaken()) || (localTodaysReminderDTO.isHasBeenMissed()) || (localTodaysReminderDTO.getWasSkipped()))
        {
          Integer localInteger = (Integer)localLinkedHashMap.get(localEntry.getKey());
          // Once a day is 0 (missed), later resolved reminders cannot lift it. Order still matters
          // for taken against skipped: [skipped, taken] goes 2 then 1, and [taken, skipped] keeps
          // 1, so taken wins either way.
          if ((localInteger != null) && (localInteger.intValue() == 0))
            continue;
          if (localTodaysReminderDTO.getWasSkipped())
          {
            if ((localInteger != null) && (localInteger.intValue() == 1))
              localLinkedHashMap.put((String)localEntry.getKey(), Integer.valueOf(1));
            else
              localLinkedHashMap.put((String)localEntry.getKey(), Integer.valueOf(2));
          }
          if (localTodaysReminderDTO.isHasBeenTaken())
            localLinkedHashMap.put((String)localEntry.getKey(), Integer.valueOf(1));
          if (localTodaysReminderDTO.isHasBeenMissed())
            localLinkedHashMap.put((String)localEntry.getKey(), Integer.valueOf(0));
          continue;
        }
        // Unresolved reminders are tested against the clock, and the result is stored on the DTO
        // so that later readers see the same missed flag.
        boolean bool = isMissed(localTodaysReminderDTO);
        localTodaysReminderDTO.setHasBeenMissed(bool);
        if (bool)
          localLinkedHashMap.put((String)localEntry.getKey(), Integer.valueOf(0));
      }
    }
    return localLinkedHashMap;
  }

  /**
   * Treats both -1 and 0 as "no id", so any other value, negative ones included, passes.
   */
  public static boolean isValidId(int paramInt)
  {
    return (-1 != paramInt) && (paramInt != 0);
  }

  public static File getStorageFile(Activity paramActivity, String paramString1, String paramString2)
  {
    File localFile = null;
    try
    {
      String str = AppHelper.defaultText;
      localFile = AppHelper.getOrCreateAppDirectory(paramActivity.getApplication(), paramString1);
    }
    catch (Exception localException)
    {
      // continue without a resolved directory
    }
    // mkdirs() also returns false when the directory already exists, so only an unresolved
    // directory, or one that is both uncreated and absent, returns null.
    if ((localFile == null) || ((!localFile.mkdirs()) && (!localFile.exists())))
      return null;
    return new File(localFile + "/" + paramString2);
  }

  /**
   * A prescription counts as having details when it has a manual doctor name, a prescription
   * number or a positive refill alert threshold; null gives false.
   */
  public static boolean hasPrescriptionDetails(PrescriptionDTO paramPrescriptionDTO)
  {
    if (paramPrescriptionDTO == null)
      return false;
    return (!TextUtils.isEmpty(paramPrescriptionDTO.getManualDrName())) || (!TextUtils.isEmpty(paramPrescriptionDTO.getPrescriptionNumber())) || (paramPrescriptionDTO.getKeepTrackOfCountAlertThreshhold() > 0.0D);
  }

  /**
   * Compares the DateTime's own day, month and year fields with the device's current date.
   * Calendar months are zero-based, hence the +1. A DateTime built in UTC is therefore compared by
   * its UTC date.
   */
  public static boolean isToday(DateTime paramDateTime)
  {
    Calendar localCalendar = Calendar.getInstance();
    return (paramDateTime.getDayOfMonth() == localCalendar.get(Calendar.DAY_OF_MONTH)) && (paramDateTime.getMonthOfYear() == 1 + localCalendar.get(Calendar.MONTH)) && (paramDateTime.getYear() == localCalendar.get(Calendar.YEAR));
  }

  /**
   * Returns true only for instants on a later calendar day. Anything before now gives false, and a
   * later time today also gives false, because the day, month and year all match.
   */
  public static boolean isFutureDay(Calendar paramCalendar)
  {
    if (paramCalendar.before(Calendar.getInstance()))
      return false;
    Calendar localCalendar = Calendar.getInstance();
    return (paramCalendar.get(Calendar.DAY_OF_MONTH) != localCalendar.get(Calendar.DAY_OF_MONTH)) || (paramCalendar.get(Calendar.MONTH) != localCalendar.get(Calendar.MONTH)) || (paramCalendar.get(Calendar.YEAR) != localCalendar.get(Calendar.YEAR));
  }

  /**
   * Decides whether a reminder counts as missed. An already-missed flag wins. For a different day
   * that is not snoozed, the reminder is missed when that day is before today. Otherwise the
   * snooze date, or the reminder date when not snoozed, must lie before DateUtils.today().
   */
  public static boolean isMissed(TodaysReminderDTO paramTodaysReminderDTO)
  {
    Calendar localCalendar1 = Calendar.getInstance();
    DateFormat localDateFormat = DateUtils.timeFormat;
    localCalendar1.setTime(new DateTime(paramTodaysReminderDTO.getDate(), DateTimeZone.UTC).toDate());
    if (paramTodaysReminderDTO.isHasBeenMissed())
      return true;
    // This branch covers days other than today. A snoozed reminder skips it, so its snooze date
    // decides the result even on another day.
    if ((!isToday(new DateTime(paramTodaysReminderDTO.getDate(), DateTimeZone.UTC))) && (!paramTodaysReminderDTO.isHasBeenSnoozed()))
    {
      DateTime localDateTime = new DateTime(paramTodaysReminderDTO.getDate(), DateTimeZone.UTC);
      Calendar localCalendar2 = Calendar.getInstance();
      // Both calendars start from "now" and zero the same fields, so they keep the same AM/PM and
      // the after() test compares only the dates.
      localCalendar2.set(Calendar.HOUR, 0);
      localCalendar2.set(Calendar.MINUTE, 0);
      localCalendar2.set(Calendar.SECOND, 0);
      localCalendar2.set(Calendar.MILLISECOND, 0);
      Calendar localCalendar3 = Calendar.getInstance();
      // Day, month and year are copied from the UTC DateTime into a device-zone Calendar, so the
      // reminder keeps its UTC calendar date in the comparison.
      localCalendar3.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());
      localCalendar3.set(Calendar.MONTH, -1 + localDateTime.getMonthOfYear());
      localCalendar3.set(Calendar.YEAR, localDateTime.getYear());
      localCalendar3.set(Calendar.HOUR, 0);
      localCalendar3.set(Calendar.MINUTE, 0);
      localCalendar3.set(Calendar.SECOND, 0);
      localCalendar3.set(Calendar.MILLISECOND, 0);
      return localCalendar2.after(localCalendar3);
    }
    // A snoozed reminder is judged by its snooze date. A null date here gives false rather than
    // missed.
    Date localDate;
    if (paramTodaysReminderDTO.isHasBeenSnoozed())
      localDate = paramTodaysReminderDTO.getSnoozeDate();
    else
      localDate = paramTodaysReminderDTO.getDate();
    return (localDate != null) && (localDate.before(DateUtils.today()));
  }

  public static boolean hasItems(List<?> paramList)
  {
    return (paramList != null) && (!paramList.isEmpty());
  }

  /**
   * Removes one key under the shared lock. commit() writes synchronously, so the removal is on
   * disk when the method returns.
   */
  public static void removePreference(Context paramContext, String paramString)
  {
    synchronized (LOCK)
    {
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("WalgreenPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      localEditor.remove(paramString);
      localEditor.commit();
      return;
    }
  }

  public static void saveEncryptionKey(Context paramContext, String paramString)
  {
    // The key is encrypted with the keystore only when encryption is enabled and the value is
    // non-empty; otherwise the raw value is stored as given.
    if ((prefs.reminder.ReminderPrefs.isEncryptionEnabled(paramContext)) && (!TextUtils.isEmpty(paramString)))
      paramString = EncryptionUtils.encryptWithKeyStore(paramString);
    synchronized (LOCK)
    {
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("WalgreenPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      localEditor.putString("USER_DATA_ENCRYPTION_KEY", paramString);
      localEditor.commit();
      // Reset inside the same lock as the write, so no reader can pair the new stored key with the
      // old cached value.
      cachedKey = null;
      return;
    }
  }

  /**
   * Parses a "day-month-year" key, as produced by formatCalendarDate, into the calendar's date
   * fields and leaves its time fields untouched. For "5-3-Y", MONTH is set to 2 because Calendar
   * months are zero-based. A value without three numeric parts throws.
   */
  public static void setDateFromString(Calendar paramCalendar, String paramString)
  {
    String[] arrayOfString = paramString.split("-");
    paramCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arrayOfString[0]));
    paramCalendar.set(Calendar.MONTH, -1 + Integer.parseInt(arrayOfString[1]));
    paramCalendar.set(Calendar.YEAR, Integer.parseInt(arrayOfString[2]));
  }

  public static void setInitialPlaceholder(ImageView paramImageView, TextView paramTextView, String paramString)
  {
    // Does nothing when either view is missing or the name is empty, so callers need no checks;
    // otherwise it shows a gray circle with the uppercased first letter.
    if ((paramImageView == null) || (paramTextView == null) || (TextUtils.isEmpty(paramString)))
      return;
    paramImageView.setImageResource(R.drawable.round_gray_64x64);
    paramTextView.setText(String.valueOf(paramString.charAt(0)).toUpperCase());
    paramTextView.setVisibility(View.VISIBLE);
  }

  /**
   * Stores one int under the shared lock, with a synchronous commit like the other preference
   * writers.
   */
  public static void savePreferenceInt(Context paramContext, int paramInt, String paramString)
  {
    synchronized (LOCK)
    {
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("WalgreenPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      localEditor.putInt(paramString, paramInt);
      localEditor.commit();
      return;
    }
  }

  /**
   * Shows press feedback for 100 ms. new Handler() binds to the calling thread's Looper, so this
   * must be called from a thread that has one, such as the UI thread.
   */
  public static void pressViewTemporarily(final ViewGroup paramViewGroup)
  {
    if (paramViewGroup != null)
    {
      paramViewGroup.setPressed(true);
      // release the pressed state after a short delay
      new Handler().postDelayed(new Runnable()
      {
        public void run()
        {
          paramViewGroup.setPressed(false);
        }
      }
      , 100L);
    }
  }

  /**
   * Marks a whole time card as taken in memory, then tells the provider. The in-memory change does
   * not wait for the request to succeed.
   */
  public static void markCardTaken(TimeCard paramTimeCard, Context paramContext)
  {
    if (paramTimeCard == null)
      return;
    // Status 1 is the taken value, the same number computeDayStatuses uses for taken days.
    paramTimeCard.setTimeCardStatus(1);
    Iterator localIterator = paramTimeCard.getReminders().iterator();
    while (localIterator.hasNext())
    {
      Reminder localReminder = (Reminder)localIterator.next();
      localReminder.setTaken(true);
      localReminder.setSkipped(false);
      localReminder.setSnoozed(false);
      localReminder.setMissed(false);
    }
    // Every reminder's time comes from its date plus offset; snooze times are used only for SNOOZE
    // actions, so the cleared snooze flag does not change the payload.
    ReminderActionDTO localReminderActionDTO = buildActionDTO(paramTimeCard.getReminders(), PRContract.Action.TAKE);
    sendReminderAction(paramContext, localReminderActionDTO, PRContract.Action.TAKE, 40011);
  }

  /**
   * Formats a millisecond instant as a time of day. With a 24-hour device setting it returns UTC
   * "HH:mm"; otherwise it uses the shared 12-hour formatter, or a UTC "hh:mm a" pattern when the
   * flag is set. A null context skips the device check and always uses the shared formatter.
   */
  public static String formatTime(Context paramContext, long paramTimelong)
  {
    Date localDate = new Date(paramTimelong);
    if (paramContext != null)
    {
      if (android.text.format.DateFormat.is24HourFormat(paramContext))
        return formatUtcTime(localDate);
      String str = DateUtils.timeFormat.format(localDate);
      if (ConfigFlags.hasContent)
      {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("hh:mm a");
        localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Dots are stripped and the text uppercased, so a locale marker written as "p.m." becomes
        // "PM".
        str = localSimpleDateFormat.format(localDate).replace(".", "").toUpperCase();
      }
      return str;
    }
    return DateUtils.timeFormat.format(localDate);
  }

  /**
   * Builds the same unpadded "day-month-year" key as groupRemindersByDate, adding 1 to the
   * zero-based Calendar month, so day-bucket lookups match.
   */
  public static String formatCalendarDate(Calendar paramCalendar)
  {
    return String.format("%d-%d-%d", new Object[] { Integer.valueOf(paramCalendar.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(1 + paramCalendar.get(Calendar.MONTH)), Integer.valueOf(paramCalendar.get(Calendar.YEAR)) });
  }

  /**
   * Flattens each reminder's entries for the day into one list in input order. Entries of enabled
   * reminders are all kept. Entries of disabled reminders are kept only when taken, missed,
   * skipped or snoozed, so their history still shows. Every kept entry is mutated to carry its
   * parent's type and prescriptions.
   */
  public static ArrayList<TodaysReminderDTO> filterTodaysReminders(List<ReminderDTO> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator1 = paramList.iterator();
    while (localIterator1.hasNext())
    {
      ReminderDTO localReminderDTO = (ReminderDTO)localIterator1.next();
      List localList = localReminderDTO.getTodayReminders();
      if (localReminderDTO.isOn())
      {
        Iterator localIterator3 = localList.iterator();
        while (localIterator3.hasNext())
        {
          TodaysReminderDTO localTodaysReminderDTO2 = (TodaysReminderDTO)localIterator3.next();
          localTodaysReminderDTO2.setType(localReminderDTO.getType());
          localTodaysReminderDTO2.setPrescriptions(localReminderDTO.getPrescriptions());
          localArrayList.add(localTodaysReminderDTO2);
        }
        continue;
      }
      Iterator localIterator2 = localList.iterator();
      while (localIterator2.hasNext())
      {
        TodaysReminderDTO localTodaysReminderDTO1 = (TodaysReminderDTO)localIterator2.next();
        if ((localTodaysReminderDTO1.isHasBeenTaken()) || (localTodaysReminderDTO1.isHasBeenMissed()) || (localTodaysReminderDTO1.getWasSkipped()) || (localTodaysReminderDTO1.isHasBeenSnoozed()))
        {
          localTodaysReminderDTO1.setType(localReminderDTO.getType());
          localTodaysReminderDTO1.setPrescriptions(localReminderDTO.getPrescriptions());
          localArrayList.add(localTodaysReminderDTO1);
        }
      }
    }
    return localArrayList;
  }

  /**
   * Serializes the action to JSON under "Query_Request" and sends an UPDATE to the provider URI
   * ending in action/<ACTION NAME>. The request id lets the result handler tell callers apart; the
   * work runs in a QueryTask, so this method returns before the provider has updated anything.
   */
  public static void sendReminderAction(Context paramContext, ReminderActionDTO paramReminderActionDTO, PRContract.Action paramAction, int paramInt)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("Query_Request", paramReminderActionDTO.toJson());
    ReminderRequest localReminderRequest = new ReminderRequest(paramContext);
    localReminderRequest.values = localContentValues;
    localReminderRequest.contentUri = ReminderUris.contentUri.buildUpon().appendEncodedPath("action").appendEncodedPath(paramAction.name()).build();
    localReminderRequest.queryType = AsyncQueryTask.Type.UPDATE;
    localReminderRequest.requestId = paramInt;
    new QueryTask(localReminderRequest).execute();
  }

  /**
   * Starts a fresh Intent that carries over only the "launchComponent" string extra, when present,
   * and drops every other extra and the action.
   */
  public static Intent copyLaunchComponent(Intent paramIntent1)
  {
    Intent localIntent = new Intent();
    if ((paramIntent1.getExtras() != null) && (paramIntent1.getExtras().containsKey("launchComponent")))
      localIntent.putExtra("launchComponent", paramIntent1.getExtras().getString("launchComponent"));
    return localIntent;
  }

  /**
   * The argument is read as an HHMM number, so the buckets are below 1200 morning, 1200 to 1659
   * afternoon, 1700 to 2059 evening, and 2100 and above night. For example, 1659 is afternoon and
   * 2100 is night; any negative value is morning.
   */
  public static ReminderTypes getReminderTypeForTime(long paramLong)
  {
    if (paramLong < 1200L)
      return ReminderTypes.MORNING;
    if ((paramLong >= 1200L) && (paramLong < 1700L))
      return ReminderTypes.AFTERNOON;
    if ((paramLong >= 1700L) && (paramLong < 2100L))
      return ReminderTypes.EVENING;
    return ReminderTypes.NIGHT;
  }

  /**
   * Turns "HH:mm" entries into "hour minute" text with leading zeros dropped by parseInt. For
   * example, "08:30, 14:05" becomes "8 30, 14 5". Any entry that fails to parse, such as one
   * without a colon, logs the error and empties the whole result.
   */
  public static String formatTimeList(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
      return "";
    StringBuilder localStringBuilder = new StringBuilder("");
    try
    {
      if (paramString.contains(","))
      {
        String[] arrayOfString = paramString.split(",");
        int j = arrayOfString.length;
        for (int k = 0; k < j; k++)
        {
          // Empty pieces are skipped, but the separator is still decided by position against the
          // last piece.
          if (TextUtils.isEmpty(arrayOfString[k]))
            continue;
          String str2 = arrayOfString[k].trim();
          localStringBuilder.append(Integer.parseInt(str2.split(":")[0])).append(" ").append(Integer.parseInt(str2.split(":")[1]));
          if (k != j - 1)
            localStringBuilder.append(", ");
        }
      }
      else
      {
        String str1 = paramString.trim();
        localStringBuilder.append(Integer.parseInt(str1.split(":")[0])).append(" ").append(Integer.parseInt(str1.split(":")[1]));
      }
    }
    catch (Exception localException)
    {
      String str3 = ReminderUtils.class.getSimpleName();
      String str4 = AppHelper.defaultText;
      StoreUtils.logErrorMessage(localException, str3);
      return "";
    }
    return localStringBuilder.toString();
  }

  public static Calendar getTodayAtTime(int paramInt1, int paramInt2)
  {
    // The date is the current calendar date in UTC. toLocalDate().toDate() then gives device-local
    // midnight of that date, with seconds and milliseconds already zero before the hour and minute
    // are set.
    LocalDate localLocalDate = new DateTime(Calendar.getInstance().getTimeInMillis(), DateTimeZone.UTC).toDateMidnight().toLocalDate();
    Date localDate = localLocalDate.toDate();
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTime(localDate);
    localCalendar.set(Calendar.HOUR_OF_DAY, paramInt1);
    localCalendar.set(Calendar.MINUTE, paramInt2);
    return localCalendar;
  }

  /**
   * Parses the last space-separated token of the text with the given pattern, turning "@" into a
   * space first, and returns UTC midnight of the parsed day. On a parse failure it returns the
   * current instant instead.
   */
  public static Date parseDateString(String paramString1, String paramString2)
  {
    // With no space the whole string is used; otherwise the substring keeps the leading space,
    // which trim() removes before parsing.
    int i = paramString1.lastIndexOf(" ");
    if (i == -1)
      i = 0;
    String str = paramString1.substring(i, paramString1.length()).replace("@", " ");
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(paramString2);
    Calendar localCalendar1 = Calendar.getInstance();
    localCalendar1.setTime(localCalendar1.getTime());
    try
    {
      Calendar localCalendar2 = Calendar.getInstance();
      localCalendar2.setTimeInMillis(localSimpleDateFormat.parse(str.trim()).getTime());
      int j = localCalendar2.get(Calendar.YEAR);
      int k = localCalendar2.get(Calendar.MONTH);
      int m = localCalendar2.get(Calendar.DATE);
      // A pattern without a year parses to year 1970, so the year is replaced by the current one.
      // For example, "04/09" with "MM/dd" becomes month 3 (zero-based), day 9 of this year.
      if ((j == 0) || (j == 1970))
        j = localCalendar1.get(Calendar.YEAR);
      if ((k < 0) || (k > 11))
        k = localCalendar1.get(Calendar.MONTH);
      if ((m < 0) || (m > 31))
        m = localCalendar1.get(Calendar.DATE);
      // The month passed on is still zero-based, as read from the Calendar.
      return DateUtils.utcMidnight(j, k, m);
    }
    catch (ParseException localParseException)
    {
      String str2 = AppHelper.defaultText;
    }
    return localCalendar1.getTime();
  }

  /**
   * Formats a dose count as text; null or an empty string gives "". With the flag set, the number
   * is split at the dot as a string, and only the integer part is kept when the fraction, or its
   * first two digits, are zero. For example, "2.0" and "2.004" both give "2". Without the flag,
   * "#.##" rounds to two decimals, giving 0.333 → "0.33" and 2.0 → "2".
   */
  public static String formatDosage(Object paramObject)
  {
    if ((paramObject == null) || (paramObject.toString().length() == 0))
      return "";
    if (ConfigFlags.hasContent)
    {
      String str2 = String.valueOf(paramObject);
      String[] arrayOfString = str2.split("\\.");
      if (arrayOfString.length > 1)
      {
        str2 = arrayOfString[0];
        String str3 = arrayOfString[1];
        // Only the first two fraction digits are kept, without rounding. A fraction whose first
        // two digits are zero falls back to the integer part alone.
        if (Double.parseDouble(str3) != 0.0D)
        {
          if (str3.length() > 2)
          {
            String str4 = str3.substring(0, 2);
            if (Double.parseDouble(str4) != 0.0D)
              str2 = androidx.compose.animation.c_2.t(str2, ".", str4);
          }
          else
          {
            str2 = androidx.compose.animation.c_2.t(str2, ".", str3);
          }
        }
      }
      return str2;
    }
    DecimalFormat localDecimalFormat = new DecimalFormat("#.##");
    // String input is parsed to a double first; a non-numeric string throws NumberFormatException
    // here.
    if ((paramObject instanceof String))
      paramObject = Double.valueOf(Double.parseDouble(paramObject.toString()));
    return localDecimalFormat.format(paramObject);
  }

  /**
   * Builds the dosage line for a reminder, with one instruction text per dose, all using the first
   * prescription's dosage form. It requires at least one dosage and one prescription, since entry
   * 0 of each list is read.
   */
  public static String buildDosageDescription(Activity paramActivity, ReminderDTO paramReminderDTO)
  {
    String str1 = "";
    boolean bool1 = false;
    StringBuilder localStringBuilder1 = new StringBuilder("");
    String[] arrayOfString = new String[paramReminderDTO.getDosage().size()];
    int size = paramReminderDTO.getDosage().size();
    boolean[] arrayOfBoolean = new boolean[size];
    for (int i = 0; i < paramReminderDTO.getDosage().size(); i++)
    {
      // Tracks whether the doses differ: a zero count or a count unlike the first sets the flag,
      // and zero-count positions are remembered for the flag branch below.
      double d = paramReminderDTO.getDosage().get(i).getDOSAGE_COUNT();
      if (Double.compare(d, 0.0D) == 0)
      {
        arrayOfBoolean[i] = true;
        if (!bool1)
          bool1 = true;
      }
      else if (Double.compare(d, paramReminderDTO.getDosage().get(0).getDOSAGE_COUNT()) != 0)
      {
        bool1 = true;
      }
      if (localStringBuilder1.toString().isEmpty())
        localStringBuilder1.append(buildInstructionText(paramActivity, InstructionNotes.fromJson(paramReminderDTO.getNote()), paramReminderDTO.getDosage().get(i).getDOSAGE_COUNT(), DosageCodeMap.dosageCodeMap.get("" + paramReminderDTO.getPrescriptions().get(0).getFormId()), ""));
      else
        localStringBuilder1.append(" " + buildInstructionText(paramActivity, InstructionNotes.fromJson(paramReminderDTO.getNote()), paramReminderDTO.getDosage().get(i).getDOSAGE_COUNT(), DosageCodeMap.dosageCodeMap.get("" + paramReminderDTO.getPrescriptions().get(0).getFormId()), ""));
      // Per-dose texts are stored only in flag mode; with the flag off the array stays null and is
      // never read.
      if (!ConfigFlags.hasContent)
        continue;
      arrayOfString[i] = buildInstructionText(paramActivity, InstructionNotes.fromJson(paramReminderDTO.getNote()), paramReminderDTO.getDosage().get(i).getDOSAGE_COUNT(), DosageCodeMap.dosageCodeMap.get("" + paramReminderDTO.getPrescriptions().get(0).getFormId()), "");
    }
    // With no zero-count dose and all counts equal, the text is rebuilt from the first dose only.
    if (!bool1)
    {
      localStringBuilder1 = new StringBuilder();
      localStringBuilder1.append(buildInstructionText(paramActivity, InstructionNotes.fromJson(paramReminderDTO.getNote()), paramReminderDTO.getDosage().get(0).getDOSAGE_COUNT(), DosageCodeMap.dosageCodeMap.get("" + paramReminderDTO.getPrescriptions().get(0).getFormId()), ""));
    }
    // In flag mode the text is rebuilt: the per-dose strings are combined, then the joined
    // instructions and notes are added.
    if (ConfigFlags.hasContent)
    {
      StringBuilder localStringBuilder2 = new StringBuilder();
      // Label used to recognise per-dose texts that say there are no extra instructions; the
      // comparison ignores case.
      String str2 = paramActivity.getString(R.string.no_additional_instructions) + ".";
      localStringBuilder1 = new StringBuilder("");
      InstructionNotes localInstructionNotes = InstructionNotes.fromJson(paramReminderDTO.getNote());
      if ((localInstructionNotes != null) && (!TextUtils.isEmpty(localInstructionNotes.toJson())))
      {
        if ((localInstructionNotes.getInstructions() != null) && (!localInstructionNotes.getInstructions().isEmpty()))
        {
          Iterator localIterator = localInstructionNotes.getInstructions().iterator();
          while (localIterator.hasNext())
          {
            String str3 = (String)localIterator.next();
            if (localStringBuilder2.length() > 0)
              localStringBuilder2.append(", ");
            localStringBuilder2.append(str3);
          }
        }
        if (!TextUtils.isEmpty(localInstructionNotes.getAdditionalNotes()))
          localStringBuilder2.append(localStringBuilder2.length() > 0 ? ", " : "").append(localInstructionNotes.getAdditionalNotes());
      }
      String str4;
      // Notes text is capitalized and gets a trailing period only when it does not already end
      // with one.
      if (!TextUtils.isEmpty(localStringBuilder2.toString()))
        str4 = AppUtils.capitalizeWord(localStringBuilder2.toString()) + (localStringBuilder2.toString().endsWith(".") ? "" : ".");
      else
        str4 = "";
      HashSet localHashSet = new HashSet();
      int j = 0;
      // Per-dose texts equal to the no-instructions label are left out of the line; j counts how
      // many of those came from zero-count doses.
      for (int k = 0; k < size; k++)
      {
        localHashSet.add(arrayOfString[k]);
        if (!arrayOfString[k].equalsIgnoreCase(str2))
          localStringBuilder1.append(arrayOfString[k]);
        else if (arrayOfBoolean[k])
          j++;
      }
      // When every dose produced the same text, that single text replaces the concatenation, so
      // identical doses are not repeated.
      if (localHashSet.size() == 1)
      {
        localStringBuilder1 = new StringBuilder();
        Iterator localIterator = localHashSet.iterator();
        while (localIterator.hasNext())
        {
          String str5 = (String)localIterator.next();
          localStringBuilder1.append(str5);
        }
      }
      // Every dose was zero and produced the label. With notes present, the line is only the notes
      // text; otherwise it starts from the label.
      if (j == size)
      {
        localStringBuilder1 = androidx.compose.material3.c_2.t(str2);
        if (!TextUtils.isEmpty(localStringBuilder2.toString()))
        {
          localStringBuilder1 = new StringBuilder("");
          str1 = str4;
        }
      }
      else
      {
        str1 = str4;
      }
      localStringBuilder1.append(str1);
    }
    return localStringBuilder1.toString();
  }

  /**
   * Shows the first prescription's strength without a needless ".0", then a space and the unit
   * name. For example, 2.0 gives "2 <unit>" and 2.5 gives "2.5 <unit>". A null reminder gives "".
   */
  public static String formatStrength(ReminderDTO paramReminderDTO)
  {
    if (paramReminderDTO != null)
    {
      double d = paramReminderDTO.getPrescriptions().get(0).getStrength();
      Double localDouble = Double.valueOf(d);
      // intValue() truncates, so the integer form is used only when the value is whole; 2.5
      // truncates to 2, the test fails, and "2.5" is kept.
      String str2 = localDouble.intValue() == d ? String.valueOf(localDouble.intValue()) : String.valueOf(localDouble);
      return ComposeHelpers.buildTwoStrings(str2, " ").append(paramReminderDTO.getPrescriptions().get(0).getUnitName()).toString();
    }
    return "";
  }

  public static String formatDate(Date paramDate, SimpleDateFormat paramSimpleDateFormat)
  {
    if (ConfigFlags.hasContent)
    {
      // Sets the caller's formatter to UTC as a side effect, so the zone change stays with the
      // formatter after the call.
      paramSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      return paramSimpleDateFormat.format(paramDate);
    }
    return DateUtils.dateFormat.format(paramDate);
  }

  /**
   * A non-empty dosage list is returned as is. Otherwise one default dose is built per
   * reminder time, with count 0 when the flag is set and 1 when it is not. With both lists empty,
   * the result is an empty list.
   */
  public static List<DosageDTO> getDosagesOrDefault(List<DosageDTO> paramList1, List<?> paramList2)
  {
    ArrayList localArrayList = new ArrayList();
    if ((paramList1 != null) && (!paramList1.isEmpty()))
      return paramList1;
    if ((paramList2 != null) && (!paramList2.isEmpty()))
      for (int i = 0; i < paramList2.size(); i++)
      {
        DosageDTO localDosageDTO = new DosageDTO();
        if (ConfigFlags.hasContent)
          localDosageDTO.setDOSAGE_COUNT(0.0D);
        else
          localDosageDTO.setDOSAGE_COUNT(1.0D);
        localArrayList.add(localDosageDTO);
      }
    return localArrayList;
  }

  /**
   * Looks up a string-array resource by name in the app package. getIdentifier returns 0 for an
   * unknown name, and null or empty names skip the lookup, so both give null rather than throwing.
   */
  public static String[] getStringArrayByName(Context paramContext, String paramString)
  {
    int i = 0;
    if ((paramString != null) && (!TextUtils.isEmpty(paramString)))
    {
      String str = paramContext.getPackageName();
      i = paramContext.getResources().getIdentifier(paramString, "array", str);
    }
    if (i != 0)
      return paramContext.getResources().getStringArray(i);
    return null;
  }

  /**
   * Builds one dose instruction. The action label and singular and plural nouns come from the
   * named three-item array, or from default strings when the array is missing or has another
   * length. Notes text is gathered first; in the returns below it matters only for the zero-count
   * case without a form.
   */
  public static String buildInstructionText(Activity paramActivity, InstructionNotes paramInstructionNotes, double paramDouble, String paramString1, String paramString2)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if ((paramInstructionNotes != null) && (!TextUtils.isEmpty(paramInstructionNotes.toJson())))
    {
      if ((paramInstructionNotes.getInstructions() != null) && (!paramInstructionNotes.getInstructions().isEmpty()))
      {
        Iterator localIterator = paramInstructionNotes.getInstructions().iterator();
        while (localIterator.hasNext())
        {
          String str6 = (String)localIterator.next();
          if (localStringBuilder.length() > 0)
            localStringBuilder.append(", ");
          localStringBuilder.append(str6);
        }
      }
      // Additional notes follow the instruction list after ". " rather than ", ", so they read as
      // a separate sentence.
      if (!TextUtils.isEmpty(paramInstructionNotes.getAdditionalNotes()))
      {
        if (localStringBuilder.toString().isEmpty())
          localStringBuilder.append(paramInstructionNotes.getAdditionalNotes());
        else
          localStringBuilder.append(". ").append(paramInstructionNotes.getAdditionalNotes());
      }
    }
    String[] arrayOfString = getStringArrayByName(paramActivity, paramString1);
    String str1;
    String str2;
    String str5;
    if ((paramString1 != null) && (arrayOfString != null) && (arrayOfString.length > 0) && (arrayOfString.length == 3))
    {
      str1 = arrayOfString[0];
      str2 = arrayOfString[1];
      str5 = arrayOfString[2];
    }
    else
    {
      str1 = paramActivity.getResources().getString(R.string.Default_drug_action_label);
      str2 = paramActivity.getResources().getString(R.string.Default_drug_singular_noun);
      str5 = paramActivity.getResources().getString(R.string.Default_drug_plural_noun);
    }
    boolean bool = ConfigFlags.hasContent;
    if (!TextUtils.isEmpty(localStringBuilder.toString()))
      localStringBuilder = new StringBuilder(AppUtils.capitalizeWord(localStringBuilder.toString()));
    String str3 = paramActivity.getString(R.string.no_additional_instructions);
    // Cases are chosen by whether the count is zero and whether a form name was given; both checks
    // use Double.compare, so -0.0 is not treated as zero.
    if ((Double.compare(paramDouble, 0.0D) == 0) && (paramString1 != null))
      return androidx.core.graphics.a_2.D(str1, " ", str2, ". ");
    // Without a form, any instruction or notes text suppresses the no-instructions label, giving
    // an empty result.
    if ((Double.compare(paramDouble, 0.0D) == 0) && (paramString1 == null))
    {
      if (!TextUtils.isEmpty(localStringBuilder.toString()))
        return "";
      return androidx.compose.material3.c_2.m(str3, ".");
    }
    // A nonzero count without a form gives "<action> <dose>. " with no noun, e.g. "<action> 2. ".
    if ((Double.compare(paramDouble, 0.0D) != 0) && (paramString1 == null))
      return ComposeHelpers.buildTwoStrings(str1, " ").append(formatDosage(Double.valueOf(paramDouble))).append(". ").toString();
    // The plural noun is used only above 1, so 1 and 0.5 take the singular noun. The optional last
    // argument is appended in parentheses after the sentence.
    return ComposeHelpers.buildTwoStrings(str1, " ").append(String.format(paramActivity.getString(R.string.pill_time_card_instruction_format), new Object[] { paramDouble > 1.0D ? formatDosage(Double.valueOf(paramDouble)) + " " + str5 : formatDosage(Double.valueOf(paramDouble)) + " " + str2 })).append(". ").append(!TextUtils.isEmpty(paramString2) ? ComposeHelpers.concatThreeStrings(" (", paramString2, ")") : "").toString();
  }

  /**
   * Builds one summary for all reminders on a time card. It falls back to the generic details text
   * when they use different dosage-form arrays or different additional notes. The list must not be
   * empty, since its first reminder is read for the form.
   */
  public static String buildCardDescription(ReminderTimeCardDetailActivity paramReminderTimeCardDetailActivity, List<Reminder> paramList)
  {
    String[] arrayOfString1 = null;
    double d = 0.0D;
    String str1 = "";
    LinkedHashSet localLinkedHashSet1 = new LinkedHashSet();
    LinkedHashSet localLinkedHashSet2 = new LinkedHashSet();
    LinkedHashSet localLinkedHashSet3 = new LinkedHashSet();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Reminder localReminder2 = (Reminder)localIterator.next();
      // Each reminder's dosage code is mapped to a form name. The first non-null array becomes the
      // reference, and any later mismatch returns early.
      String str2 = DosageCodeMap.dosageCodeMap.get(Integer.toString(localReminder2.getDrugDosageCode()));
      if (arrayOfString1 == null)
      {
        arrayOfString1 = getStringArrayByName(paramReminderTimeCardDetailActivity, str2);
      }
      else
      {
        String[] arrayOfString3 = getStringArrayByName(paramReminderTimeCardDetailActivity, str2);
        if (!Arrays.equals(arrayOfString1, arrayOfString3))
          return paramReminderTimeCardDetailActivity.getString(R.string.details_instructions);
      }
      InstructionNotes localInstructionNotes = localReminder2.getInstructionNotes();
      // Instruction strings go into an insertion-ordered set, so duplicates across reminders
      // collapse. The last reminder's additional notes are the ones kept for output.
      if ((localInstructionNotes != null) && (!TextUtils.isEmpty(localInstructionNotes.toJson())))
      {
        Iterator localIterator2 = localInstructionNotes.getInstructions().iterator();
        while (localIterator2.hasNext())
        {
          String str3 = (String)localIterator2.next();
          localLinkedHashSet1.add(str3);
        }
        localLinkedHashSet2.add(localInstructionNotes.getAdditionalNotes());
        str1 = localInstructionNotes.getAdditionalNotes();
      }
      localLinkedHashSet3.add(localReminder2.getDosageCount());
    }
    // Two distinct additional-notes values, a null counting as one, are too many to merge, so the
    // generic details text is returned.
    if (localLinkedHashSet2.size() > 1)
      return paramReminderTimeCardDetailActivity.getString(R.string.details_instructions);
    String str4 = "";
    if (!localLinkedHashSet1.isEmpty())
      str4 = androidx.compose.material3.c_2.i(1, 1, localLinkedHashSet1.toString());
    // The counts are summed. For example, two reminders of 1 each give 2, which selects plural
    // nouns below.
    Iterator localIterator1 = paramList.iterator();
    while (localIterator1.hasNext())
    {
      Reminder localReminder1 = (Reminder)localIterator1.next();
      d += localReminder1.getDosageCount();
    }
    // The form of the first reminder decides the label set; earlier checks ensured every reminder
    // resolved to the same array.
    String str5 = DosageCodeMap.dosageCodeMap.get("" + paramList.get(0).getDrugDosageCode());
    String[] arrayOfString2 = getStringArrayByName(paramReminderTimeCardDetailActivity, str5);
    String str6;
    String str7;
    String str8;
    if ((str5 != null) && (arrayOfString2 != null) && (arrayOfString2.length > 0) && (arrayOfString2.length == 3))
    {
      str6 = arrayOfString2[0];
      str7 = arrayOfString2[1];
      str8 = arrayOfString2[2];
    }
    else
    {
      str6 = paramReminderTimeCardDetailActivity.getResources().getString(R.string.Default_drug_action_label);
      str7 = paramReminderTimeCardDetailActivity.getResources().getString(R.string.Default_drug_singular_noun);
      str8 = paramReminderTimeCardDetailActivity.getResources().getString(R.string.Default_drug_plural_noun);
    }
    boolean bool = ConfigFlags.hasContent;
    String str10;
    // With a zero total and a known form, the noun is singular for at most one reminder and plural
    // otherwise.
    if ((Double.compare(d, 0.0D) == 0) && (str5 != null))
    {
      str10 = androidx.compose.animation.c_2.v(ComposeHelpers.buildTwoStrings(str6, " "), paramList.size() <= 1 ? str7 : str8, ".");
    }
    else if ((Double.compare(d, 0.0D) == 0) && (str5 == null))
    {
      // A zero total with no form shows the no-instructions label only when there are neither
      // instructions nor notes.
      if ((TextUtils.isEmpty(str4)) && (TextUtils.isEmpty(str1)))
        str10 = paramReminderTimeCardDetailActivity.getString(R.string.no_additional_instructions) + ".";
      else
        str10 = "";
    }
    else if ((Double.compare(d, 0.0D) != 0) && (str5 == null))
    {
      // A single reminder without a form shows "<default action> <dose>."; for several, equal
      // counts give only "<default action>." and differing counts give the details text.
      if (paramList.size() == 1)
      {
        str10 = paramReminderTimeCardDetailActivity.getResources().getString(R.string.Default_drug_action_label) + " " + formatDosage(Double.valueOf(d)) + ".";
      }
      else
      {
        HashMap localHashMap = new HashMap();
        Iterator localIterator3 = paramList.iterator();
        while (localIterator3.hasNext())
        {
          Reminder localReminder3 = (Reminder)localIterator3.next();
          localHashMap.put(localReminder3.getDosageCount(), "");
        }
        if (localHashMap.size() == 1)
          str10 = paramReminderTimeCardDetailActivity.getResources().getString(R.string.Default_drug_action_label) + ".";
        else
          str10 = paramReminderTimeCardDetailActivity.getString(R.string.details_instructions);
      }
      // The details text is returned here so that the instructions and notes are not appended to
      // it.
      if (str10.equals(paramReminderTimeCardDetailActivity.getString(R.string.details_instructions)))
        return str10;
    }
    else if (paramList.size() > 1)
    {
      // Several reminders with a known form give the action and a noun chosen by the total, with
      // no number.
      str10 = ComposeHelpers.buildTwoStrings(str6, " ").append(d > 1.0D ? str8 : str7).toString();
    }
    else
    {
      // A single reminder gets the full formatted sentence, with a plural noun only above 1.
      str10 = ComposeHelpers.buildTwoStrings(str6, " ").append(String.format(paramReminderTimeCardDetailActivity.getString(R.string.pill_time_card_instruction_format), new Object[] { d > 1.0D ? formatDosage(Double.valueOf(d)) + " " + str8 + "." : formatDosage(Double.valueOf(d)) + " " + str7 + "." })).toString();
    }
    // Instructions and notes each get a period only if they lack one, and the notes are
    // capitalized before being appended.
    String str11 = str4.endsWith(".") ? "" : ".";
    String str12 = str1.endsWith(".") ? "" : ".";
    return androidx.compose.material3.c_2.t(str10).append(!TextUtils.isEmpty(str4) ? ComposeHelpers.concatThreeStrings(" ", str4, str11) : "").append(!TextUtils.isEmpty(str1) ? " " + AppUtils.capitalizeWord(str1) + str12 : "").toString();
  }

  /**
   * Draws a square placeholder of the full default image size: a filled background with a white
   * one-pixel border and a centred white label. The label is the first character plus "+" when the
   * flag is true, or the uppercased first character otherwise. An empty string throws on
   * charAt(0).
   */
  public static Bitmap createLetterSquareBitmap(String paramString, int paramInt, Context paramContext, boolean paramBoolean)
  {
    Bitmap localBitmap = Bitmap.createBitmap((int)paramContext.getResources().getDimension(R.dimen.defaultimagewidth_full), (int)paramContext.getResources().getDimension(R.dimen.defaultimagewidth_full), Bitmap.Config.ARGB_8888);
    String str1;
    if (paramBoolean)
      str1 = String.valueOf(paramString.charAt(0)).concat("+");
    else
      str1 = String.valueOf(paramString.charAt(0)).toUpperCase();
    Canvas localCanvas = new Canvas(localBitmap);
    Paint localPaint = new Paint();
    localPaint.setStyle(Paint.Style.FILL);
    localPaint.setAntiAlias(true);
    // -1 selects the light gray default fill instead of the given color.
    if (paramInt == -1)
    {
      localPaint.setColor(Color.rgb(210, 213, 215));
    }
    else
    {
      try
      {
        localPaint.setColor(paramInt);
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        localPaint.setColor(Color.rgb(210, 213, 215));
        String str2 = AppHelper.defaultText;
      }
    }
    int i = (int)paramContext.getResources().getDimension(R.dimen.notificationtextsizeinimage);
    Rect localRect1 = new Rect(0, 0, localCanvas.getWidth(), localCanvas.getHeight());
    localCanvas.drawRect(localRect1, localPaint);
    localPaint.setStyle(Paint.Style.STROKE);
    localPaint.setColor(Color.WHITE);
    localPaint.setStrokeWidth(1.0F);
    localCanvas.drawRect(localRect1, localPaint);
    // SRC_IN draws text only where the bitmap is already opaque; the whole square was just filled,
    // so the label shows everywhere it lands.
    localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    Rect localRect2 = new Rect();
    localPaint.getTextBounds(str1, 0, 1, localRect2);
    localPaint.setTextSize(i);
    localPaint.getTextBounds(str1, 0, str1.length(), localRect2);
    localPaint.setTextAlign(Paint.Align.LEFT);
    localPaint.getTextBounds(str1, 0, str1.length(), localRect2);
    float f1 = localCanvas.getClipBounds().height();
    // Horizontal centring: half the canvas width minus half the text width minus the left bearing.
    // For example, canvas 96 and text 30 with left 2 give x = 96/2 - 15 - 2 = 31.
    int j = (int)(localCanvas.getClipBounds().width() / 2.0F - localRect2.width() / 2.0F - localRect2.left);
    // Baseline placed so the glyph box is vertically centred: half the text height plus half the
    // canvas height minus the box bottom. For example, text 40, canvas 96, bottom 0 gives 20 + 48
    // = 68.
    int k = (int)(localRect2.height() / 2.0F + f1 / 2.0F - localRect2.bottom);
    localPaint.setColor(Color.WHITE);
    localPaint.setStyle(Paint.Style.FILL);
    localCanvas.drawText(str1, j, k, localPaint);
    return localBitmap;
  }

  /**
   * Draws a colored circle with the first character in white, as a round placeholder image. The
   * circle's radius is half the bitmap width and its centre is (radius, radius), so it fills the
   * width and sits at the top when the height is larger.
   */
  public static Bitmap createLetterCircleBitmap(Context paramContext, int paramInt, String paramString)
  {
    int i = (int)paramContext.getResources().getDimension(R.dimen.defaultimagewidth);
    Bitmap localBitmap = Bitmap.createBitmap(i, (int)paramContext.getResources().getDimension(R.dimen.defaultimageheight), Bitmap.Config.ARGB_8888);
    String str1 = String.valueOf(paramString.charAt(0));
    Canvas localCanvas = new Canvas(localBitmap);
    Paint localPaint = new Paint();
    int j = i / 2;
    localPaint.setAntiAlias(true);
    if (paramInt == -1)
    {
      localPaint.setColor(Color.rgb(210, 213, 215));
    }
    else
    {
      try
      {
        localPaint.setColor(paramInt);
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        localPaint.setColor(Color.rgb(210, 213, 215));
        String str2 = AppHelper.defaultText;
      }
    }
    int k = (int)paramContext.getResources().getDimension(R.dimen.defaulttextsizeinimage);
    localPaint.setTextSize(k);
    // The circle is drawn before SRC_IN is set, so the text that follows keeps only its pixels
    // over the opaque circle.
    localCanvas.drawCircle(j, j, j, localPaint);
    localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    Rect localRect = new Rect();
    localPaint.getTextBounds(str1, 0, 1, localRect);
    int i1 = localRect.width();
    int i2 = localRect.height();
    int i3 = localBitmap.getWidth();
    int i4 = localBitmap.getHeight();
    int i6;
    int i7;
    if (str1.length() == 1)
    {
      // Centres the glyph by its bounds. For example, bitmap 64x64 and glyph 20x24 give x = 22 and
      // baseline y = 44.
      i7 = (i3 - i1) / 2;
      i6 = (i4 + i2) / 2;
    }
    else
    {
      localPaint.getTextBounds(str1, 0, str1.length(), localRect);
      localPaint.setTextSize(i3 * 48.0F / localRect.width());
      localPaint.setTextAlign(Paint.Align.LEFT);
      localPaint.getTextBounds(str1, 0, str1.length(), localRect);
      float f = localCanvas.getClipBounds().height();
      i7 = (int)(localCanvas.getClipBounds().width() / 2.0F - localRect.width() / 2.0F - localRect.left);
      i6 = (int)(localRect.height() / 2.0F + f / 2.0F - localRect.bottom);
    }
    localPaint.setColor(Color.WHITE);
    localCanvas.drawText(str1, i7, i6, localPaint);
    return localBitmap;
  }

  /**
   * Formats in the device's time zone, unlike formatTime, whose 24-hour branch uses UTC. The flag
   * branch turns markers such as "p.m." into "PM".
   */
  public static String formatTimeOfDay(long paramLong, ReminderSuccessFeedbackActivity paramReminderSuccessFeedbackActivity)
  {
    Date localDate = new Date(paramLong);
    if (android.text.format.DateFormat.is24HourFormat(paramReminderSuccessFeedbackActivity))
      return new SimpleDateFormat("HH:mm").format(localDate);
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("hh:mm a");
    if (ConfigFlags.hasContent)
      return localSimpleDateFormat.format(localDate).replace(".", "").toUpperCase();
    return localSimpleDateFormat.format(localDate);
  }

  /**
   * Returns the reminder titles only when the name-showing preference is on; otherwise it returns
   * "".
   */
  public static String buildReminderTitles(Context paramContext, List<Reminder> paramList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // One reminder shows its full title. With several, each non-empty title is cut to 7 characters
    // plus "..." when longer, and the titles are joined with ", ". For example, "Vitamins" becomes
    // "Vitamin...".
    if (ReminderPrefs.isMedNameShowing(paramContext))
      if (paramList.size() == 1)
      {
        if (!TextUtils.isEmpty(paramList.get(0).getTitle()))
          localStringBuilder.append(paramList.get(0).getTitle());
      }
      else
        for (int i = 0; i < paramList.size(); i++)
        {
          if (TextUtils.isEmpty(paramList.get(i).getTitle()))
            continue;
          if (localStringBuilder.length() > 0)
            localStringBuilder.append(", ");
          if (paramList.get(i).getTitle().length() > 7)
            localStringBuilder.append(paramList.get(i).getTitle().substring(0, 7).concat("..."));
          else
            localStringBuilder.append(paramList.get(i).getTitle());
        }
    return localStringBuilder.toString();
  }

  /**
   * Builds an action for one daily reminder. The reminder time is its date plus its offset, from
   * DateUtils.addHhmm.
   */
  public static ReminderActionDTO createActionDTO(String paramString, TodaysReminderDTO paramTodaysReminderDTO)
  {
    Date localDate = DateUtils.addHhmm(paramTodaysReminderDTO.getOffsetTime(), paramTodaysReminderDTO.getDate());
    ReminderActionDTO localReminderActionDTO = new ReminderActionDTO();
    localReminderActionDTO.setReminderID(new int[] { paramTodaysReminderDTO.getReminderId() });
    localReminderActionDTO.setDateTime(new long[] { localDate.getTime() });
    // Only SKIP, TAKE and MISSED are mapped; any other name leaves the action unset on the
    // returned DTO.
    if (paramString.equals(PRContract.Action.SKIP.name()))
      localReminderActionDTO.setAction(PRContract.Action.SKIP.name());
    else if (paramString.equals(PRContract.Action.TAKE.name()))
      localReminderActionDTO.setAction(PRContract.Action.TAKE.name());
    else if (paramString.equals(PRContract.Action.MISSED.name()))
      localReminderActionDTO.setAction(PRContract.Action.MISSED.name());
    return localReminderActionDTO;
  }

  /**
   * Packs the reminders into two parallel arrays, where index i holds the id and time of the i-th
   * reminder in list order. The provider reads these arrays together with the action name.
   */
  public static ReminderActionDTO buildActionDTO(List<Reminder> paramList, PRContract.Action paramAction)
  {
    int[] arrayOfInt = new int[paramList.size()];
    long[] arrayOflong = new long[paramList.size()];
    int i = 0;
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Reminder localReminder = (Reminder)localIterator.next();
      arrayOfInt[i] = localReminder.getReminderID();
      // The snooze time is used only when the reminder is snoozed and the action itself is SNOOZE;
      // every other case sends the date plus offset.
      if ((localReminder.isSnoozed()) && (paramAction == PRContract.Action.SNOOZE))
      {
        Date localDate2 = localReminder.getSnoozedDate();
        Date localDate3 = DateUtils.addHhmm(localReminder.getSnoozeTime(), localDate2);
        arrayOflong[i] = localDate3.getTime();
      }
      else
      {
        Date localDate1 = localReminder.getDate();
        arrayOflong[i] = DateUtils.addHhmm(localReminder.getOffSetTime(), localDate1).getTime();
      }
      i++;
    }
    ReminderActionDTO localReminderActionDTO = new ReminderActionDTO();
    localReminderActionDTO.setReminderID(arrayOfInt);
    localReminderActionDTO.setDateTime(arrayOflong);
    localReminderActionDTO.setAction(paramAction.name());
    return localReminderActionDTO;
  }

  /**
   * Crops a bitmap to a centred circle on a transparent background of the same size. The radius is
   * half of the shorter side, so a 100x60 input gives a 60 px wide circle. Null input is returned
   * as is.
   */
  public static Bitmap toCircleBitmap(Bitmap paramBitmap)
  {
    if (paramBitmap == null)
      return paramBitmap;
    Bitmap localBitmap = Bitmap.createBitmap(paramBitmap.getWidth(), paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    // CLAMP tiling never repeats the source; the circle covers only pixels inside the source
    // bounds.
    BitmapShader localBitmapShader = new BitmapShader(paramBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    Paint localPaint = new Paint();
    localPaint.setShader(localBitmapShader);
    int i = paramBitmap.getWidth() / 2;
    if (paramBitmap.getWidth() > paramBitmap.getHeight())
      i = paramBitmap.getHeight() / 2;
    new Canvas(localBitmap).drawCircle(paramBitmap.getWidth() / 2, paramBitmap.getHeight() / 2, i, localPaint);
    return localBitmap;
  }

  /**
   * Reads the stored pass phrase under the lock and decrypts it after the lock is released. The
   * keystore is used when encryption is enabled; otherwise AppHelper decrypts it with the
   * configured base URL. An empty stored value is returned as "" without decryption.
   */
  public static String getPassPhrase(Context paramContext)
  {
    String str2;
    synchronized (LOCK)
    {
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("WalgreenPrefs", Context.MODE_PRIVATE);
      str2 = localSharedPreferences.getString("service_crypt_pass_phrase", "");
    }
    if (!TextUtils.isEmpty(str2))
    {
      if (prefs.reminder.ReminderPrefs.isEncryptionEnabled(paramContext))
        str2 = EncryptionUtils.decryptWithKeyStore(str2);
      else
        str2 = AppHelper.decryptValue(paramContext, AppConfig.baseUrl, str2);
    }
    String str3 = AppHelper.defaultText;
    return str2;
  }

  /**
   * Returns a millisecond range between the calendar's day start and the calendar moved by
   * paramInt days. The pair is ordered so that the smaller value comes first.
   */
  public static long[] getDayRangeMillis(Calendar paramCalendar, int paramInt)
  {
    // The start is midnight of the calendar's date, built by Joda in its default zone, while the
    // end keeps the calendar's time of day.
    long l1 = new DateMidnight(paramCalendar.get(Calendar.YEAR), 1 + paramCalendar.get(Calendar.MONTH), paramCalendar.get(Calendar.DAY_OF_MONTH)).getMillis();
    // Moves the caller's calendar; it is left shifted by paramInt days after the call.
    paramCalendar.add(Calendar.DAY_OF_YEAR, paramInt);
    long l2 = paramCalendar.getTimeInMillis();
    // Zero or negative offsets swap the pair. For example, -7 returns [a week earlier at the same
    // time, midnight of the starting day].
    if (paramInt > 0)
      return new long[] { l1, l2 };
    return new long[] { l2, l1 };
  }

  /**
   * Moves the caller's calendar to day 1 of its month, keeping its time of day, then spans the
   * month's length. For example, a 30-day month ends at day 1 of the next month at that same time.
   */
  public static long[] getMonthRangeMillis(Calendar paramCalendar)
  {
    paramCalendar.set(paramCalendar.get(Calendar.YEAR), paramCalendar.get(Calendar.MONTH), 1);
    return getDayRangeMillis(paramCalendar, paramCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  /**
   * Shorter labels get larger text: 1 to 2 characters 24sp, 3 characters 20sp, 4 characters 16sp,
   * 5 characters 14sp. Empty or longer text gets 12sp.
   */
  public static int getTextSizeResource(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
      return R.dimen.text_size_12sp;
    switch (paramString.length())
    {
    case 1:
    case 2:
      return R.dimen.text_size_24sp;
    case 3:
      return R.dimen.text_size_20sp;
    case 4:
      return R.dimen.text_size_16sp;
    case 5:
      return R.dimen.text_size_14sp;
    default:
      return R.dimen.text_size_12sp;
    }
  }

  /**
   * Formats as 24-hour "HH:mm" in UTC whatever the device zone. For example, instant 0 gives
   * "00:00".
   */
  public static String formatUtcTime(Date paramDate)
  {
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("HH:mm");
    localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return localSimpleDateFormat.format(paramDate);
  }

  /**
   * Formats the instant in UTC to the minute, dropping seconds and milliseconds, then parses that
   * text back with Date(String). The text carries no zone, so Date(String) reads it in the
   * device's zone.
   */
  public static long parseUtcTimestamp(long paramLong)
  {
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return new Date(localSimpleDateFormat.format(Long.valueOf(paramLong))).getTime();
  }
}
