/*
 * Applies a time chosen in the picker to the every-selection screen's reminder times. A time equal
 * to another entry's time raises a duplicate alert and stops. Otherwise the time either rewrites
 * the entry at index or is appended as a new entry with its own dosage, and the list is then
 * re-sorted and refreshed. reminderItems, selectedTimes and dosages are shared activity lists,
 * updated at matching indexes, and are finally copied onto the reminder.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;
import android.widget.TimePicker;

import app.config2.ShopUtils;
import app.navigation2.DateUtils;
import dialog.DialogUtils;
import reminder.ReminderItem;

import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;

import java.util.Date;

public final class ReminderTimePickerListener {
    public final ReminderEverySelectionActivity activity;
    /**
     * Entry being edited; the duplicate check skips it, so saving an entry at its own time is
     * allowed.
     */
    public final int index;
    public final boolean isNew;
    public final boolean isRepeated;

    public ReminderTimePickerListener(ReminderEverySelectionActivity reminderSelection, int index, boolean isNew, boolean isRepeated) {
        this.activity = reminderSelection;
        this.index = index;
        this.isNew = isNew;
        this.isRepeated = isRepeated;
    }
    public final void setReminderTime(TimePicker view, int hourOfDay, int minute) {
        String formattedTime;
        // Callbacks that arrive while the picker is not shown are ignored.
        if (view.isShown()) {
            // No more times can be added once the list is full.
            if (activity.adapter == null || activity.adapter.getItemCount() != 95) {
                // The time is packed as HHMM before being passed to todayAtHhmm; for example, 7:05
                // gives 705 and 13:30 gives 1330.
                int t = (hourOfDay * 100) + minute;
                Date date = DateUtils.todayAtHhmm(t);

                for(int i = 0; i<activity.reminderItems.size(); i++) {
                    // Matching is on exact milliseconds, so any entry at the same time other than
                    // the one at index counts as a duplicate.
                    if (((ReminderItem) activity.reminderItems.get(i)).timeMillis == date.getTime() && index != i) {

                        DialogUtils.showAlert(activity, activity.getString(R.string.pill_duplicate_time_alert_body), activity.getString(R.string.pill_duplicate_time_alert_title));
                        return;
                    }
                }

                ShopUtils.sendAnalytics(activity, activity.getResources().getString(R.string.omnitureReminderTime));
                // The append path runs only with a non-null adapter, isNew false and index not 0;
                // all other cases go to the in-place test.
                if (activity.adapter == null || isNew || index == 0) {
                    // An in-place edit needs isNew with index ≥ 0, or index 0. For example, with a
                    // null adapter, isNew false and index 3, no entry changes, yet the reminder
                    // copy and isSaved below still run.
                    if ((isNew && index >= 0) || index == 0) {
                        formattedTime = ReminderEverySelectionActivity.formatTime(activity, view.is24HourView(), hourOfDay, minute);
                        ((ReminderItem) this.activity.reminderItems.get(this.index)).timeText = formattedTime;
                        date = DateUtils.todayAtHhmm(t);
                        this.activity.selectedTimes.set(this.index, date);
                        ((ReminderItem) this.activity.reminderItems.get(this.index)).timeMillis = date.getTime();
                        this.activity.sortAndRefresh();
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.updateDividerVisibility();
                    }
                } else {
                    formattedTime = ReminderEverySelectionActivity.formatTime(activity, view.is24HourView(), hourOfDay, minute);
                    // The new entry starts with 0, 0, -1 and the formatted text, and takes its
                    // milliseconds from the same HHMM date.
                    ReminderItem item = new ReminderItem(0, 0, -1, formattedTime);
                    Date newItemTime = DateUtils.todayAtHhmm(t);
                    item.note = "ReminderEverySelection";

                    item.timeMillis = newItemTime.getTime();
                    this.activity.reminderItems.add(item);

                    this.activity.selectedTimes.add(newItemTime);
                    DosageDTO dosageDTO = new DosageDTO();
                    // computeDosageCount updates the activity's dosageCount first, and the new
                    // dosage then copies that count.
                    this.activity.computeDosageCount(this.isRepeated);
                    dosageDTO.setDOSAGE_COUNT(this.activity.dosageCount);
                    this.activity.dosages.add(dosageDTO);
                    this.activity.sortAndRefresh();
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.updateDividerVisibility();
                    // Posted so the scroll runs on a later pass of the UI thread, after the list
                    // change has been applied.
                    this.activity.scrollView.post(new Runnable() {
                        public void run() {
                            // Bring the newly added time into view.
                            activity.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }

                // Times and dosages are copied to the reminder only when at least one time exists.
                if (!activity.selectedTimes.isEmpty()) {
                    this.activity.reminder.setTimes(this.activity.selectedTimes);
                    this.activity.reminder.setDosage(this.activity.dosages);
                }
                // Reached on every path that passes the duplicate check, including one that
                // changes no entry.
                this.activity.isSaved = true;
            }
        }
    }
}
