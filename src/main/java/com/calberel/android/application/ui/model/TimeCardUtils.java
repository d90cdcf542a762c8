/*
 * Static helpers that turn reminder data into dated TimeCards and answer questions about them.
 * buildTimeCards filters each enabled reminder's occurrences for today against a time code. It
 * groups matching ones by their scheduled instant into cards, and each card's time comes from
 * getReminderTime, which calls applyTimeCode. isOverdue and getLatestTakenTimeCode then inspect a
 * card's reminders. Time codes throughout use hours*100+minutes.
 */
package com.calberel.android.application.ui.model;

import com.calberel.android.application.utils.ItemComparator;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractDateTime;

import app.navigation2.DateUtils;

public abstract class TimeCardUtils
{
  // timeCode is hours * 100 + minutes, applied to the start of the given day
  public static Date applyTimeCode(int timeCode, Date date)
  {
    // For example, 1430 splits into 14 hours and 30 minutes.
    int hours = timeCode / 100;
    int minutes = timeCode % 100;
    DateFormat dateFormat = DateUtils.dateFormat;
    // The calendar day is read in UTC.
    AbstractDateTime installDatetime = new DateTime(date, DateTimeZone.UTC);
    int year = installDatetime.getYear();
    int month = installDatetime.getMonthOfYear();
    int day = installDatetime.getDayOfMonth();
    // The Calendar uses the default time zone, so the UTC day is rebuilt as local midnight.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, day);
    calendar.set(Calendar.MONTH, month - 1);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // Adding seconds instead of setting fields lets minutes roll over: 1275 gives 12*3600 + 75*60
    // seconds, which is 13:15.
    int seconds = hours * 3600 + minutes * 60;
    calendar.add(Calendar.SECOND, seconds);
    return calendar.getTime();
  }

  /**
   * Returns DateUtils.hourMinuteCode of the latest non-null taken time among the card's reminders.
   * If none was taken, it returns -1.
   */
  public static int getLatestTakenTimeCode(TimeCard timeCard)
  {
    // -1 marks that no taken time has been seen yet.
    long maxTime = -1L;
    Iterator<Reminder> localIterator = timeCard.getReminders().iterator();
    while (localIterator.hasNext())
    {
      Reminder reminder = localIterator.next();
      Date takenDate = reminder.getTakenTime();
      if (takenDate != null)
      {
        long thisTime = takenDate.getTime();
        if ((-1L == maxTime) || (maxTime < thisTime))
          maxTime = thisTime;
      }
    }
    int latestTimeCode = -1;
    if (-1L != maxTime)
    {
      Date latest = new Date();
      latest.setTime(maxTime);
      latestTimeCode = DateUtils.hourMinuteCode(latest);
    }
    return latestTimeCode;
  }

  /**
   * The two choices are made separately. A snoozedDate, when present, replaces date. A positive
   * snoozeTime replaces offSetTime. With snoozeTime 0 and offSetTime 800, the result is 08:00 on
   * the chosen day.
   */
  public static Date getReminderTime(Reminder reminder)
  {
    int minutes;
    Date date;
    if (reminder.getSnoozedDate() != null)
      date = reminder.getSnoozedDate();
    else
      date = reminder.getDate();
    if (reminder.getSnoozeTime() > 0)
      minutes = reminder.getSnoozeTime();
    else
      minutes = reminder.getOffSetTime();
    return applyTimeCode(minutes, date);
  }

  /**
   * Returns false as soon as any reminder on the card is a passed reminder. Otherwise only the
   * first reminder decides, so the list must not be empty.
   */
  public static boolean isOverdue(TimeCard timeCard)
  {
    boolean isOverdue = false;
    Iterator<Reminder> localIterator = timeCard.getReminders().iterator();
    while (localIterator.hasNext())
      if (localIterator.next().isPassedReminder())
        return false;
    Reminder reminder = timeCard.getReminders().get(0);
    Date time;
    // Unlike getReminderTime, this chooses by the snoozed flag. A snoozed reminder with no
    // snoozedDate therefore yields null, and the card is not overdue.
    if (reminder.isSnoozed())
      time = reminder.getSnoozedDate();
    else
      time = reminder.getDate();
    if (time != null)
      isOverdue = time.before(DateUtils.today());
    return isOverdue;
  }

  /**
   * Builds the cards for one time code. takenCardsOnly changes both which occurrences count as
   * done and whether snoozed occurrences near the code are let in.
   */
  public static ArrayList buildTimeCards(List<ReminderDTO> phoneReminders, int timeCode, boolean takenCardsOnly)
  {
    // The TreeMap is keyed by the scheduled instant in milliseconds, so occurrences from different
    // reminders at the same instant share one card.
    TreeMap timeCardMap = new TreeMap();
    Iterator<ReminderDTO> localIterator1 = phoneReminders.iterator();
    while (localIterator1.hasNext())
    {
      ReminderDTO reminderDTO = localIterator1.next();
      // Reminders that are switched off contribute no occurrences.
      if (!reminderDTO.isOn())
        continue;
      Iterator<TodaysReminderDTO> localIterator2 = reminderDTO.getTodayReminders().iterator();
      while (localIterator2.hasNext())
      {
        TodaysReminderDTO todayReminder = localIterator2.next();
        List reminderTimes = reminderDTO.getTimes();
        Date date = todayReminder.getDate();
        // The grouping key and the dosage lookup both use this occurrence day plus its offset, not
        // the snoozed time.
        Date offsetAsDTime = DateUtils.addHhmm(todayReminder.getOffsetTime(), date);
        long offsetTime = offsetAsDTime.getTime();
        boolean isCardTaken = (todayReminder.isHasBeenMissed()) || (todayReminder.isHasBeenTaken()) || (todayReminder.getWasSkipped());
        // In this mode a snoozed occurrence also counts as done, so it can match only through
        // gotSnoozedCard.
        if (takenCardsOnly)
          isCardTaken = (isCardTaken) || (todayReminder.isHasBeenSnoozed());
        // This is the raw difference of the two codes: with timeCode 1300, snoozeTime 1305 gives 5
        // and is admitted.
        int minutesDiff = Math.abs(todayReminder.getSnoozeTime() - timeCode);
        boolean gotSnoozedCard = (takenCardsOnly) && (todayReminder.isHasBeenSnoozed()) && (minutesDiff <= 10);
        // Exact match only. With timeCode 800, an untaken occurrence at offset 800 or snoozed to
        // 800 qualifies; once it is taken, skipped or missed, it does not.
        boolean gotCardForNow = (!isCardTaken) && ((todayReminder.getOffsetTime() == timeCode) || (todayReminder.getSnoozeTime() == timeCode));
        if ((gotSnoozedCard) || (gotCardForNow))
        {
          if (timeCardMap.containsKey(Long.valueOf(offsetTime)))
          {
            TimeCard timeCard = (TimeCard)timeCardMap.get(Long.valueOf(offsetTime));
            // indexOf finds this instant's position in the reminder's times; -1 when absent makes
            // toReminder skip the dosage count.
            Reminder reminder = Reminder.toReminder(reminderDTO, todayReminder, reminderTimes.indexOf(offsetAsDTime));
            timeCard.getReminders().add(reminder);
          }
          else
          {
            Reminder reminder = Reminder.toReminder(reminderDTO, todayReminder, reminderTimes.indexOf(offsetAsDTime));
            // The card's time comes from the first reminder added, including its snooze if it has
            // one.
            TimeCard timeCard = new TimeCard(getReminderTime(reminder));
            timeCard.getReminders().add(reminder);
            timeCardMap.put(Long.valueOf(offsetTime), timeCard);
          }
        }
      }
    }
    // values() comes out ordered by instant; ItemComparator(2) then sets the final order.
    ArrayList timeCardList = new ArrayList(timeCardMap.values());
    Collections.sort(timeCardList, new ItemComparator(2));
    return timeCardList;
  }
}
