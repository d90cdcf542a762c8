/*
 * Opens a time picker dialog for a reminder that was taken, after briefly showing the row as
 * pressed. The taken time goes through DateUtils.hourMinuteCode, DateUtils.todayAtHhmm and
 * ReminderUtils.parseUtcTimestamp into a Calendar. The Calendar's hour and minute are then written
 * into the dialog's TimePicker after the dialog is shown. Nothing opens when the reminder was not
 * taken or when the adapter has no dateFormatter.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.TimePicker;

import app.common2.DialogActionHandler;
import app.navigation2.DateUtils;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.Calendar;
import java.util.Date;

public final class EditTimeClickListener implements View.OnClickListener {
    public final TodaysReminderAdapter adapter;
    public final ReminderHistoryViewHolder holder;
    public final TodaysReminderDTO reminder;

    public EditTimeClickListener(
            TodaysReminderAdapter todaysReminderAdapter,
            ReminderHistoryViewHolder monthlyViewHolder,
            TodaysReminderDTO todaysReminder) {
        adapter = todaysReminderAdapter;
        holder = monthlyViewHolder;
        reminder = todaysReminder;
    }

    @Override
    public void onClick(View v) {
        ReminderUtils.pressViewTemporarily(holder.historyView.getViewRootLayout());
        if (reminder.isHasBeenTaken()) {
            if (adapter.dateFormatter != null) {
                Date dateTime = DateUtils.todayAtHhmm(DateUtils.hourMinuteCode(reminder.getTaken()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(ReminderUtils.parseUtcTimestamp(dateTime.getTime()));
                DialogActionHandler dateTimePickerDialog = new DialogActionHandler();
                // The dialog gets the adapter's context, its formatter, the "done" label, the
                // reminder and the selected position, so the adapter must hold these before a tap.
                dateTimePickerDialog.show(
                        adapter.context,
                        adapter.dateFormatter,
                        adapter.context.getString(R.string.done),
                        reminder,
                        adapter.selectedPosition);
                // The hour and minute are set on the dialog's target after show, and the cast
                // requires that target to be a TimePicker.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                ((TimePicker) dateTimePickerDialog.target).setHour(hour);
                int minute = calendar.get(Calendar.MINUTE);
                ((TimePicker) dateTimePickerDialog.target).setMinute(minute);
            }
        }
    }
}
