/*
 * Keeps one reminder's data as plain fields behind getters and setters, with a copy constructor
 * and Gson conversion to and from JSON. No method checks or derives a value: each setter stores
 * what it is given, null included, and each getter hands back the stored object itself. Several
 * fields have a setter but no getter, so within this class their values are read only by the copy
 * constructor and by toJson. The lists need the most care, because getters and setters share them
 * with the caller while the copy constructor does not.
 */
package com.calberel.provider.reminder.external.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A reminder as the provider hands it out: its schedule (type, start and end, times of day, days
 * of the week, the every-X, hourly and monthly settings), the prescriptions and dosages that it is
 * for, and today's instances. Lists start empty, so callers can add to them at once. It travels as
 * JSON (Gson), inside a ReminderDTOList.
 */
public class ReminderDTO extends BaseDTO implements Serializable {
    /**
     * Of these fields, upcNumber, created, originalDate, deletedDtate, needsServerUpdate,
     * needsDelete, deleted, hasFinishedGeneratingReminders, dirty, monthsSinceJan2009 and
     * migratedReminderID have setters only. Renaming any field also renames its key in the JSON
     * that toJson writes and fromJson reads.
     */
    private String name;
    private String upcNumber;
    private String note;
    private Date created;
    private Date startDate;
    private Date originalDate;
    private Date endDate;
    private Date deletedDtate;
    private int type;
    private boolean on;
    private boolean needsServerUpdate;
    private boolean needsDelete;
    private boolean deleted;
    private boolean hasFinishedGeneratingReminders;
    private boolean dirty;
    private int everyXDaysOccursEveryXInterval;
    private int everyXDaysDaysRepeat;
    private Date hourlyStartTime;
    private int hourlyReminderRepeatsInterval;
    private int hourlyReminderOccursInterval;
    private int monthlySpecificDate;
    private int monthlyDayOfWeekForNonDated;
    private int monthlyDayOfWeekOccuranceNonDated;
    private int monthsSinceJan2009;
    private int occurEveryX;
    private int migratedReminderID;
    private int offset;
    /**
     * Starting each list empty matters for fromJson as well: Gson builds the object through the
     * public no-arg constructor, so a list whose key is missing from the JSON stays empty instead
     * of null.
     */
    private List<DosageDTO> dosage = new ArrayList<>();
    private List<PrescriptionDTO> prescriptions = new ArrayList<>();
    private List<Date> times = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();
    private List<Date> dates = new ArrayList<>();
    private List<TodaysReminderDTO> todayReminders = new ArrayList<>();

    public ReminderDTO() {
        super();
    }

    /**
     * A copy with the same key, title and settings and its own lists, so that a change to the
     * copy's lists leaves the original as it was.
     */
    public ReminderDTO(ReminderDTO other) {
        // The key, title and new flag belong to the base class and are copied through its
        // accessors.
        super();
        setKey(other.getKey());
        setTitle(other.getTitle());
        setIsNew(other.getIsNew());
        this.name = other.name;
        this.upcNumber = other.upcNumber;
        this.note = other.note;
        // Dates are copied by reference, so the copy and the original share each Date object.
        // Since Date is mutable, calling setTime on one changes the other, while a setter call
        // replaces the reference in one object only.
        this.created = other.created;
        this.startDate = other.startDate;
        this.originalDate = other.originalDate;
        this.endDate = other.endDate;
        this.deletedDtate = other.deletedDtate;
        this.type = other.type;
        this.on = other.on;
        this.needsServerUpdate = other.needsServerUpdate;
        this.needsDelete = other.needsDelete;
        this.deleted = other.deleted;
        this.hasFinishedGeneratingReminders = other.hasFinishedGeneratingReminders;
        this.dirty = other.dirty;
        this.everyXDaysOccursEveryXInterval = other.everyXDaysOccursEveryXInterval;
        this.everyXDaysDaysRepeat = other.everyXDaysDaysRepeat;
        this.hourlyStartTime = other.hourlyStartTime;
        this.hourlyReminderRepeatsInterval = other.hourlyReminderRepeatsInterval;
        this.hourlyReminderOccursInterval = other.hourlyReminderOccursInterval;
        this.monthlySpecificDate = other.monthlySpecificDate;
        this.monthlyDayOfWeekForNonDated = other.monthlyDayOfWeekForNonDated;
        this.monthlyDayOfWeekOccuranceNonDated = other.monthlyDayOfWeekOccuranceNonDated;
        this.monthsSinceJan2009 = other.monthsSinceJan2009;
        this.occurEveryX = other.occurEveryX;
        this.migratedReminderID = other.migratedReminderID;
        this.offset = other.offset;
        // Each list becomes a new ArrayList holding the same elements. If the original has two
        // times and the copy adds a third, the original still has two. A DosageDTO,
        // PrescriptionDTO, TodaysReminderDTO or Date changed inside one list is changed in both. A
        // null list stays null here rather than turning empty.
        this.dosage = other.dosage == null ? null : new ArrayList<>(other.dosage);
        this.prescriptions = other.prescriptions == null ? null : new ArrayList<>(other.prescriptions);
        this.times = other.times == null ? null : new ArrayList<>(other.times);
        this.days = other.days == null ? null : new ArrayList<>(other.days);
        this.dates = other.dates == null ? null : new ArrayList<>(other.dates);
        this.todayReminders = other.todayReminders == null ? null : new ArrayList<>(other.todayReminders);
    }

    /**
     * A null or empty string gives null, and malformed JSON throws Gson's JsonSyntaxException.
     * Keys that match no field are ignored.
     */
    public static ReminderDTO fromJson(String json) {
        return new Gson().fromJson(json, ReminderDTO.class);
    }

    /**
     * Gson writes every non-transient field, including those of BaseDTO and those without getters,
     * and by default leaves out null ones. So a null dosage list written here comes back from
     * fromJson as an empty list, not null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpcNumber(String upcNumber) {
        this.upcNumber = upcNumber;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOriginalDate(Date originalDate) {
        this.originalDate = originalDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setDeletedDtate(Date deletedDtate) {
        this.deletedDtate = deletedDtate;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOn() {
        return this.on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setNeedsServerUpdate(boolean needsServerUpdate) {
        this.needsServerUpdate = needsServerUpdate;
    }

    public void setNeedsDelete(boolean needsDelete) {
        this.needsDelete = needsDelete;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHasFinishedGeneratingReminders(boolean hasFinishedGeneratingReminders) {
        this.hasFinishedGeneratingReminders = hasFinishedGeneratingReminders;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public int getEveryXDaysOccursEveryXInterval() {
        return this.everyXDaysOccursEveryXInterval;
    }

    public void setEveryXDaysOccursEveryXInterval(int everyXDaysOccursEveryXInterval) {
        this.everyXDaysOccursEveryXInterval = everyXDaysOccursEveryXInterval;
    }

    public int getEveryXDaysDaysRepeat() {
        return this.everyXDaysDaysRepeat;
    }

    public void setEveryXDaysDaysRepeat(int everyXDaysDaysRepeat) {
        this.everyXDaysDaysRepeat = everyXDaysDaysRepeat;
    }

    public Date getHourlyStartTime() {
        return this.hourlyStartTime;
    }

    public void setHourlyStartTime(Date hourlyStartTime) {
        this.hourlyStartTime = hourlyStartTime;
    }

    public int getHourlyReminderRepeatsInterval() {
        return this.hourlyReminderRepeatsInterval;
    }

    public void setHourlyReminderRepeatsInterval(int hourlyReminderRepeatsInterval) {
        this.hourlyReminderRepeatsInterval = hourlyReminderRepeatsInterval;
    }

    public int getHourlyReminderOccursInterval() {
        return this.hourlyReminderOccursInterval;
    }

    public void setHourlyReminderOccursInterval(int hourlyReminderOccursInterval) {
        this.hourlyReminderOccursInterval = hourlyReminderOccursInterval;
    }

    public int getMonthlySpecificDate() {
        return this.monthlySpecificDate;
    }

    public void setMonthlySpecificDate(int monthlySpecificDate) {
        this.monthlySpecificDate = monthlySpecificDate;
    }

    public int getMonthlyDayOfWeekForNonDated() {
        return this.monthlyDayOfWeekForNonDated;
    }

    public void setMonthlyDayOfWeekForNonDated(int monthlyDayOfWeekForNonDated) {
        this.monthlyDayOfWeekForNonDated = monthlyDayOfWeekForNonDated;
    }

    public int getMonthlyDayOfWeekOccuranceNonDated() {
        return this.monthlyDayOfWeekOccuranceNonDated;
    }

    public void setMonthlyDayOfWeekOccuranceNonDated(int monthlyDayOfWeekOccuranceNonDated) {
        this.monthlyDayOfWeekOccuranceNonDated = monthlyDayOfWeekOccuranceNonDated;
    }

    public void setMonthsSinceJan2009(int monthsSinceJan2009) {
        this.monthsSinceJan2009 = monthsSinceJan2009;
    }

    public int getOccurEveryX() {
        return this.occurEveryX;
    }

    public void setOccurEveryX(int occurEveryX) {
        this.occurEveryX = occurEveryX;
    }

    public void setMigratedReminderID(int migratedReminderID) {
        this.migratedReminderID = migratedReminderID;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * The list getters return the stored list itself, so adding to what they return changes this
     * reminder; this is how callers fill the empty starting lists.
     */
    public List<DosageDTO> getDosage() {
        return this.dosage;
    }

    /**
     * The setters keep the caller's list rather than a copy, so later changes the caller makes to
     * it show here. A null argument leaves the field null for the getter to return.
     */
    public void setDosage(List<DosageDTO> dosage) {
        this.dosage = dosage;
    }

    public List<PrescriptionDTO> getPrescriptions() {
        return this.prescriptions;
    }

    public void setPrescriptions(List<PrescriptionDTO> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public List<Date> getTimes() {
        return this.times;
    }

    public void setTimes(List<Date> times) {
        this.times = times;
    }

    public List<Integer> getDays() {
        return this.days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    /**
     * dates has no setter: its contents change only through the list this getter returns. A new
     * ReminderDTO from fromJson or the copy constructor gets its own list.
     */
    public List<Date> getDates() {
        return this.dates;
    }

    public List<TodaysReminderDTO> getTodayReminders() {
        return this.todayReminders;
    }

    public void setTodayReminders(List<TodaysReminderDTO> todayReminders) {
        this.todayReminders = todayReminders;
    }
}
