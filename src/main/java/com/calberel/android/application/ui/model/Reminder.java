/*
 * Holds one scheduled dose occurrence for display, built from a reminder DTO plus one of its
 * occurrences for today. The descriptive fields come only from the reminder's first prescription.
 * Status flags (taken, missed, snoozed, skipped, passed) can be changed afterwards through
 * setters. TimeCardUtils groups these objects into TimeCards and derives each card's time from
 * date, snoozedDate, offSetTime and snoozeTime.
 */
package com.calberel.android.application.ui.model;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.io.Serializable;
import java.util.Date;

public class Reminder
  implements Serializable
{
  /**
   * Day of the occurrence; TimeCardUtils reads its UTC calendar day and ignores its time of day.
   */
  private Date date;
  private double dosageCount;
  private int drugDosageCode;
  private String formName;
  private boolean hasPrescriptionImage;
  private InstructionNotes instructionNotes;
  private boolean isManualEntry;
  /**
   * Occurrence key; ReminderToggleListener sends it as the reminder ID in TURN_ON/TURN_OFF
   * actions.
   */
  private int key;
  private boolean missed;
  /**
   * Time code in the hours*100+minutes form that TimeCardUtils.applyTimeCode expects, e.g. 830 for
   * 08:30.
   */
  private int offSetTime;
  private boolean passedReminder;
  private String prescriptionImageURL;
  private String prescriptionStrength;
  private int reminderID;
  private boolean skipped;
  /**
   * Same time-code form as offSetTime; when it is above 0, it overrides offSetTime in
   * TimeCardUtils.getReminderTime.
   */
  private int snoozeTime;
  private boolean snoozed;
  /**
   * When not null, getReminderTime uses this day instead of date.
   */
  private Date snoozedDate;
  private boolean taken;
  private Date takenTime;
  private Date time;
  private String title;

  /**
   * Key and reminderID are always copied. Every other field is filled only when the DTO has at
   * least one prescription, and only the first prescription is read. Without one, the fields keep
   * their defaults: null, false or 0. The index is the occurrence's position in the reminder's
   * times list; -1 leaves dosageCount at 0.
   */
  public static Reminder toReminder(ReminderDTO reminderDTO, TodaysReminderDTO todaysReminderDTO, int index)
  {
    Reminder reminder = new Reminder();
    reminder.key = todaysReminderDTO.getKey();
    reminder.reminderID = todaysReminderDTO.getReminderId();
    if (!reminderDTO.getPrescriptions().isEmpty())
    {
      PrescriptionDTO p = reminderDTO.getPrescriptions().get(0);
      reminder.title = p.getTitle();
      reminder.formName = p.getFormName();
      reminder.prescriptionStrength = p.getPrescriptionStrength();
      reminder.prescriptionImageURL = p.getImageUrl();
      reminder.hasPrescriptionImage = ReminderUtils.isValidId(p.getPrescriptionImageID());
      reminder.skipped = todaysReminderDTO.getWasSkipped();
      reminder.snoozed = todaysReminderDTO.isHasBeenSnoozed();
      reminder.missed = todaysReminderDTO.isHasBeenMissed();
      reminder.taken = todaysReminderDTO.isHasBeenTaken();
      reminder.passedReminder = todaysReminderDTO.isHasBeenPassedReminder();
      reminder.date = todaysReminderDTO.getDate();
      reminder.snoozedDate = todaysReminderDTO.getSnoozeDate();
      reminder.time = todaysReminderDTO.getTime();
      reminder.takenTime = todaysReminderDTO.getTaken();
      reminder.offSetTime = todaysReminderDTO.getOffsetTime();
      reminder.isManualEntry = todaysReminderDTO.isManualEntry();
      reminder.snoozeTime = todaysReminderDTO.getSnoozeTime();
      reminder.drugDosageCode = p.getFormId();
      reminder.instructionNotes = InstructionNotes.fromJson(reminderDTO.getNote());
      // A non-negative index must be valid for the dosage list when that list is non-empty; a null
      // or empty list yields 0.0.
      if (index != -1)
        reminder.dosageCount = (reminderDTO.getDosage() != null) && (!reminderDTO.getDosage().isEmpty())
          ? reminderDTO.getDosage().get(index).getDOSAGE_COUNT() : 0.0D;
    }
    return reminder;
  }

  public Date getDate()
  {
    return this.date;
  }

  public double getDosageCount()
  {
    return this.dosageCount;
  }

  public int getDrugDosageCode()
  {
    return this.drugDosageCode;
  }

  public String getFormName()
  {
    return this.formName;
  }

  public InstructionNotes getInstructionNotes()
  {
    return this.instructionNotes;
  }

  public int getKey()
  {
    return this.key;
  }

  public int getOffSetTime()
  {
    return this.offSetTime;
  }

  public String getPrescriptionImageURL()
  {
    return this.prescriptionImageURL;
  }

  public String getPrescriptionStrength()
  {
    return this.prescriptionStrength;
  }

  public int getReminderID()
  {
    return this.reminderID;
  }

  public int getSnoozeTime()
  {
    return this.snoozeTime;
  }

  public Date getSnoozedDate()
  {
    return this.snoozedDate;
  }

  public Date getTakenTime()
  {
    return this.takenTime;
  }

  public Date getTime()
  {
    return this.time;
  }

  public String getTitle()
  {
    return this.title;
  }

  public boolean hasPrescriptionImage()
  {
    return this.hasPrescriptionImage;
  }

  public boolean isManualEntry()
  {
    return this.isManualEntry;
  }

  public boolean isMissed()
  {
    return this.missed;
  }

  public boolean isPassedReminder()
  {
    return this.passedReminder;
  }

  /**
   * Any of taken, missed, snoozed or skipped counts as a status; passedReminder does not.
   */
  public boolean isReminderHasStatus()
  {
    boolean hasReminderStatus = false;
    if ((this.taken) || (this.missed) || (this.snoozed) || (this.skipped))
      hasReminderStatus = true;
    return hasReminderStatus;
  }

  public boolean isSkipped()
  {
    return this.skipped;
  }

  public boolean isSnoozed()
  {
    return this.snoozed;
  }

  public boolean isTaken()
  {
    return this.taken;
  }

  public void setASPassedReminder(boolean passedReminder)
  {
    this.passedReminder = passedReminder;
  }

  public void setManualEntry(boolean isManualEntry)
  {
    this.isManualEntry = isManualEntry;
  }

  public void setMissed(boolean missed)
  {
    this.missed = missed;
  }

  public void setPrescriptionImageURL(String prescriptionImageURL)
  {
    this.prescriptionImageURL = prescriptionImageURL;
  }

  public void setSkipped(boolean skipped)
  {
    this.skipped = skipped;
  }

  public void setSnoozeTime(int snoozeTime)
  {
    this.snoozeTime = snoozeTime;
  }

  public void setSnoozed(boolean snoozed)
  {
    this.snoozed = snoozed;
  }

  public void setTaken(boolean taken)
  {
    this.taken = taken;
  }

  public void setTakenTime(Date takenTime)
  {
    this.takenTime = takenTime;
  }
}
