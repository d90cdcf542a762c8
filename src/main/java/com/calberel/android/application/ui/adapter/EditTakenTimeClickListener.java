/*
 * Lets the user change when an already-taken reminder was taken. It flashes the row, closes any
 * open swipe row, records the entry on the adapter, then opens a time-picker dialog preset to the
 * recorded taken time. The dialog's result goes to the adapter's dateFormatListener, so the new
 * time is applied there, not here.
 */
package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import app.config2.ShopUtils;
import app.common2.DialogActionHandler;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.Calendar;
import java.util.Date;

public final class EditTakenTimeClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;
  public final ReminderHistoryViewHolder holder;
  public final TodaysReminderDTO reminder;

  public EditTakenTimeClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter, ReminderHistoryViewHolder paramReminderHistoryViewHolder, TodaysReminderDTO paramTodaysReminderDTO)
  {
    this.host = paramReminderHistoryAdapter;
    this.holder = paramReminderHistoryViewHolder;
    this.reminder = paramTodaysReminderDTO;
  }

  @Override
  public void onClick(View paramView)
  {
    // Gives press feedback on the row even when the reminder is not taken and nothing else
    // happens.
    ReminderUtils.pressViewTemporarily(this.holder.historyView.getRootLayout());
    if (this.host.openSwipeLayout != null)
    {
      this.host.openSwipeLayout.close();
      this.host.openSwipeLayout = null;
    }
    if ((this.reminder.isHasBeenTaken()) && (this.host.dateFormatListener != null))
    {
      Context localContext = this.host.activity;
      ShopUtils.sendAnalytics(localContext, localContext.getString(R.string.omnitureEditTakenReminderDetail));
      // Clears isEditable, which the one-off flow sets to true, and stores the entry's key and
      // manual flag on the adapter for whatever handles the dialog result.
      this.host.isEditable = false;
      this.host.reminderCount = this.reminder.getKey();
      this.host.selectedManualEntry = this.reminder.isManualEntry();
      Date localDate = this.reminder.getTaken();
      // Calendar uses the device's default time zone, so the preset is local time; e.g. a taken
      // time of 14:30 local presets hour 14 and minute 30.
      Calendar localCalendar = Calendar.getInstance();
      localCalendar.setTime(localDate);
      DialogActionHandler localDialogActionHandler = new DialogActionHandler();
      Context localDialogContext = this.host.activity;
      localDialogActionHandler.show(localDialogContext, this.host.dateFormatListener, localDialogContext.getString(R.string.done), null, -1);
      // The picker is preset only after show returns, because the cast target is read from the
      // handler at that point; HOUR_OF_DAY gives 0 to 23.
      int i = localCalendar.get(Calendar.HOUR_OF_DAY);
      ((TimePicker)localDialogActionHandler.target).setHour(i);
      int j = localCalendar.get(Calendar.MINUTE);
      ((TimePicker)localDialogActionHandler.target).setMinute(j);
    }
  }
}
