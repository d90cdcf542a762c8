/*
 * A reminder record that moves between Android components as a Parcel and to and from JSON through
 * Gson. The private Parcel constructor and writeToParcel must handle the same fields in the same
 * order. Strings and ints are written directly. Dates go through BoolParser. The eight flags go as
 * one boolean array. Prescriptions are written as a count followed by that many parcelables. The
 * snooze fields and hasBeenPassedReminder are not written to the Parcel, so after a Parcel round
 * trip they come back as false, null or 0.
 */
package com.calberel.provider.reminder.external.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovia.sdk.ubform.sdk.field.model.common.a_2;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import parsing.BoolParser;

public class TodaysReminderDTO extends BaseDTO implements Parcelable, Serializable {
  private int reminderType;
  private int offsetTime;
  private int oldOffsetTime;
  private Date time;
  /**
   * Starts at -1 from the no-arg constructor, and keeps that value until a setter or the Parcel
   * sets it.
   */
  private int oldReminderId;
  private Date oldDate;
  private String name;
  private int reminderId;
  private Date date;
  private String note;
  private Date taken;
  private List<PrescriptionDTO> prescriptions;
  private boolean isManualEntry;
  private boolean hasReminderBeenMoved;
  private boolean exists;
  private boolean isCollapsed;
  private boolean hasBeenMarkedAsTaken;
  private boolean wasSkipped = false;
  private boolean hasBeenTaken;
  private boolean hasBeenMissed;
  
  
  private Date snoozeDate;

  private int snoozeTime;

  private boolean hasBeenSnoozed;
  
  public boolean isHasBeenSnoozed() {
    return hasBeenSnoozed;
  }

  public void setHasBeenSnoozed(boolean hasBeenSnoozed) {
    this.hasBeenSnoozed = hasBeenSnoozed;
  }
  
  /**
   * Delegates to the Parcel constructor, so the result matches what the private constructor reads.
   */
  public TodaysReminderDTO(int in, Parcel toBeParsed) {
    this(toBeParsed);
  }
  
  /**
   * Starting with an empty list means getPrescriptions and writeToParcel work on a fresh object
   * without a null check.
   */
  public TodaysReminderDTO() {
    this.prescriptions = new ArrayList();
    this.oldReminderId = -1;
  }
  
  /**
   * Reads must follow writeToParcel exactly: key, title, name, note, four dates, flags, five ints,
   * then prescriptions. Reordering either side shifts every later value.
   */
  private TodaysReminderDTO(Parcel toBeParsed) {
    // Runs the no-arg constructor first so the prescriptions list exists before the loop below
    // adds to it.
    this();
    
    setKey(toBeParsed.readInt());
    setTitle(toBeParsed.readString());
    this.name = toBeParsed.readString();
    this.note = toBeParsed.readString();
    this.taken = BoolParser.readDate(toBeParsed);
    this.oldDate = BoolParser.readDate(toBeParsed);
    this.time = BoolParser.readDate(toBeParsed);
    this.date = BoolParser.readDate(toBeParsed);
    // Index order matches the array built in writeToParcel, for example index 5 is wasSkipped on
    // both sides.
    boolean[] trueFalse = new boolean[8];
    toBeParsed.readBooleanArray(trueFalse);
    this.isManualEntry = trueFalse[0];
    this.hasReminderBeenMoved = trueFalse[1];
    this.exists = trueFalse[2];
    this.isCollapsed = trueFalse[3];
    this.hasBeenMarkedAsTaken = trueFalse[4];
    this.wasSkipped = trueFalse[5];
    this.hasBeenTaken = trueFalse[6];
    this.hasBeenMissed = trueFalse[7];
    this.reminderId = toBeParsed.readInt();
    this.oldOffsetTime = toBeParsed.readInt();
    this.reminderType = toBeParsed.readInt();
    this.oldReminderId = toBeParsed.readInt();
    this.offsetTime = toBeParsed.readInt();
    // The count was written just before the items, so a count of 2 gives exactly two
    // readParcelable calls here.
    int prescriptionCount = toBeParsed.readInt();
    int i = 0;
    while (i < prescriptionCount) {
      this.prescriptions.add((PrescriptionDTO) toBeParsed.readParcelable(PrescriptionDTO.class.getClassLoader()));
      i += 1;
    }
  }
  
  /**
   * Not part of the Parcel layout, so it does not survive parceling.
   */
  private boolean hasBeenPassedReminder;
  
  public static TodaysReminderDTO fromJson(String jsonStr) {
      return JsonHelper.fromJson(TodaysReminderDTO.class, jsonStr);
  }

  public static List<TodaysReminderDTO> fromJsonToList(String jsonStr) {
      // Building the parameterized ArrayList type lets Gson create TodaysReminderDTO elements
      // rather than generic maps.
      Type type = TypeToken.getParameterized(ArrayList.class, TodaysReminderDTO.class).getType();
      return new Gson().fromJson(jsonStr, type);
  }
  
  public String toJson() {
      // Uses a fresh Gson with default settings, so it also includes the snooze fields and
      // hasBeenPassedReminder that the Parcel drops.
      return new Gson().toJson(this);
  }  
  
  public void setHasBeenPassedReminder(boolean hasBeenPassedReminder) {
    this.hasBeenPassedReminder = hasBeenPassedReminder;
  }
  
  public boolean isHasBeenPassedReminder() {
    return this.hasBeenPassedReminder;
  }
  
  public void setHasBeenMissed(boolean hasBeenMissed) {
    this.hasBeenMissed = hasBeenMissed;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public boolean getWasSkipped() {
    return this.wasSkipped;
  }
  
  public Date getOldDate() {
    return this.oldDate;
  }
  
  public void setOldDate(Date oldDate) {
    this.oldDate = oldDate;
  }
  
  public void setWasSkipped(boolean wasSkipped) {
    this.wasSkipped = wasSkipped;
  }
  
  public String getName() {
    return this.name;
  }
  
  public Date getDate() {
    return this.date;
  }
  
  public String getNote() {
    return this.note;
  }
  
  public void setExists(boolean exists) {
    this.exists = exists;
  }
  
  /**
   * writeToParcel calls size() on this list, so passing null here makes a later parcel write
   * throw.
   */
  public void setPrescriptions(List<PrescriptionDTO> prescriptions) {
    this.prescriptions = prescriptions;
  }
  
  public boolean isExists() {
    return this.exists;
  }
  
  public void setNote(String note) {
    this.note = note;
  }
  
  public void setDate(Date date) {
    this.date = date;
  }
  
  public int getOldOffsetTime() {
    return this.oldOffsetTime;
  }
  
  public void setOldOffsetTime(int oldOffsetTime) {
    this.oldOffsetTime = oldOffsetTime;
  }
  
  public boolean isManualEntry() {
    return this.isManualEntry;
  }
  
  public void setManualEntry(boolean isManualEntry) {
    this.isManualEntry = isManualEntry;
  }
  
  public boolean isCollapsed() {
    return this.isCollapsed;
  }
  
  public Date getTime() {
    return this.time;
  }
  
  public void setTime(Date time) {
    this.time = time;
  }
  
  public int getOldReminderId() {
    return this.oldReminderId;
  }
  
  public void setOldReminderId(int oldReminderId) {
    this.oldReminderId = oldReminderId;
  }
  
  public void setCollapsed(boolean isCollapsed) {
    this.isCollapsed = isCollapsed;
  }
  
  public boolean isHasReminderBeenMoved() {
    return this.hasReminderBeenMoved;
  }
  
  public void setHasReminderBeenMoved(boolean hasReminderBeenMoved) {
    this.hasReminderBeenMoved = hasReminderBeenMoved;
  }
  
  public void setHasBeenMarkedAsTaken(boolean value) {
    this.hasBeenMarkedAsTaken = value;
  }
  
  public boolean getHasBeenMarkedAsTaken() {
    return this.hasBeenMarkedAsTaken;
  }
  
  public int getOffsetTime() {
    return this.offsetTime;
  }
  
  public void setOffsetTime(int offsetTime) {
    this.offsetTime = offsetTime;
  }
  
  public int getReminderId() {
    return this.reminderId;
  }
  
  public void setReminderId(int reminderId) {
    this.reminderId = reminderId;
  }
  
  public int getType() {
    return this.reminderType;
  }
  
  public void setType(int reminderType) {
    this.reminderType = reminderType;
  }
  
  public Date getTaken() {
    return this.taken;
  }
  
  public void setTaken(Date taken) {
    this.taken = taken;
  }
  
  public List<PrescriptionDTO> getPrescriptions() {
    return this.prescriptions;
  }
  
  public boolean isHasBeenTaken() {
    return this.hasBeenTaken;
  }
  
  public void setHasBeenTaken(boolean hasBeenTaken) {
    this.hasBeenTaken = hasBeenTaken;
  }
  
  public boolean isHasBeenMissed() {
    return this.hasBeenMissed;
  }
  
  public Date getSnoozeDate() {
    return this.snoozeDate;
  }
  
  public void setSnoozeDate(Date snoozeDate) {
    this.snoozeDate = snoozeDate;
  }
  
  public int getSnoozeTime() {
    return this.snoozeTime;
  }
  
  public void setSnoozeTime(int snoozeTime) {
    this.snoozeTime = snoozeTime;
  }
  
  @Override
  public int describeContents() {
    // Returning 0 tells Android that the parcel holds no file descriptors.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getKey());
    dest.writeString(getTitle());
    dest.writeString(this.name);
    dest.writeString(this.note);
    BoolParser.writeDate(dest, this.taken);
    BoolParser.writeDate(dest, this.oldDate);
    BoolParser.writeDate(dest, this.time);
    BoolParser.writeDate(dest, this.date);
    // Array order must stay in step with the indices read in the Parcel constructor.
    dest.writeBooleanArray(new boolean[]{this.isManualEntry, this.hasReminderBeenMoved, this.exists, this.isCollapsed, this.hasBeenMarkedAsTaken, this.wasSkipped, this.hasBeenTaken, this.hasBeenMissed});
    dest.writeInt(this.reminderId);
    dest.writeInt(this.oldOffsetTime);
    dest.writeInt(this.reminderType);
    dest.writeInt(this.oldReminderId);
    dest.writeInt(this.offsetTime);
    // The size is written before the elements so the reader knows how many parcelables follow.
    int prescriptionCount = this.prescriptions.size();
    dest.writeInt(prescriptionCount);
    Iterator it = this.prescriptions.iterator();
    while (it.hasNext()) {
      dest.writeParcelable((PrescriptionDTO) it.next(), flags);
    }
  }
  
  /**
   * Android looks up this static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<TodaysReminderDTO> CREATOR = new a_2(12);
}
