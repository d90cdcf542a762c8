/*
 * Groups the reminders that fall at one moment into a card with a display time. The reminders list
 * starts empty and is appended to by TimeCardUtils.buildTimeCards, which also sets the card time.
 * Type, image and status are plain values set by callers.
 */
package com.calberel.android.application.ui.model;

import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeCard
  implements Serializable
{
  private int image;

  /**
   * Set by buildTimeCards from the first reminder grouped into the card, so it can reflect that
   * reminder's snooze.
   */
  private Date reminderTime;
  private ReminderTypes reminderTypes;

  /**
   * Starts as an empty list, but setReminders replaces it with whatever list is passed.
   */
  private List<Reminder> reminders = new ArrayList<>();
  private int timeCardStatus;

  /**
   * buildTimeCards does not fill this list.
   */
  private List<TodaysReminderDTO> todayReminders = new ArrayList<>();

  public TimeCard(Date reminderTime)
  {
    this.reminderTime = reminderTime;
  }

  public TimeCard()
  {
  }

  public int getImage()
  {
    return this.image;
  }

  public Date getReminderTime()
  {
    return this.reminderTime;
  }

  public ReminderTypes getReminderTypes()
  {
    return this.reminderTypes;
  }

  public List<Reminder> getReminders()
  {
    return this.reminders;
  }

  public int getTimeCardStatus()
  {
    return this.timeCardStatus;
  }

  public List<TodaysReminderDTO> getTodayReminders()
  {
    return this.todayReminders;
  }

  public void setImage(int image)
  {
    this.image = image;
  }

  public void setReminderTime(Date reminderTime)
  {
    this.reminderTime = reminderTime;
  }

  public void setReminderTypes(ReminderTypes reminderTypes)
  {
    this.reminderTypes = reminderTypes;
  }

  public void setReminders(List<Reminder> reminders)
  {
    this.reminders = reminders;
  }

  /**
   * Marks only the first reminder as taken; the list must not be empty.
   */
  public void setTimeCardAsTaken()
  {
    this.reminders.get(0).setTaken(true);
  }

  public void setTimeCardStatus(int timeCardStatus)
  {
    this.timeCardStatus = timeCardStatus;
  }

  public void setTodayReminders(List<TodaysReminderDTO> todayReminders)
  {
    this.todayReminders = todayReminders;
  }

  public static enum ReminderTypes
  {
    MORNING,
    AFTERNOON,
    EVENING,
    NIGHT
  }
}
