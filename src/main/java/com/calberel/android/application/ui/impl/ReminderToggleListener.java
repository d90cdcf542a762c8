/*
 * Handles the on/off switch on the reminder edit screen. It first rejects toggles that come too
 * quickly after the previous one, then shows a progress dialog and sends a TURN_ON or TURN_OFF
 * action for the one reminder being edited. The activity's lastToggleTime, notificationSwitch and
 * reminder fields are shared state. On the first turn-on ever recorded in preferences, it also
 * sends a broadcast to ReminderNotificationReceiver.
 */
package com.calberel.android.application.ui.impl;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.CompoundButton;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;
import com.calberel.provider.reminder.notifications.ReminderNotificationReceiver;

import peltavo.IntentHolder;

public final class ReminderToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final ReminderEditActivity activity;

  public ReminderToggleListener(ReminderEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    long currentTimestamp = SystemClock.elapsedRealtime();
    // Ignore and undo toggles that follow the previous one too closely
    if (currentTimestamp - this.activity.lastToggleTime < 2300L)
    {
      // The listener is removed before undoing the change, because setChecked would otherwise call
      // onCheckedChanged again; that call would also fall inside the window and flip the switch
      // back, looping.
      buttonView.setOnCheckedChangeListener(null);
      buttonView.setChecked(!isChecked);
      buttonView.setOnCheckedChangeListener(this);
      return;
    }
    // Only accepted toggles reset the timestamp, so rejected taps don't stretch the 2300 ms
    // window. elapsedRealtime keeps counting regardless of changes to the wall clock.
    this.activity.lastToggleTime = SystemClock.elapsedRealtime();
    if (!isChecked)
      this.activity.hideKeyboard();
    this.activity.showProgressDialog();
    // The action is chosen from notificationSwitch's state rather than the isChecked argument.
    boolean active = this.activity.notificationSwitch.isChecked();
    ReminderActionDTO reminderActionDTO = new ReminderActionDTO();
    // The action carries an array of IDs; here it holds only the edited reminder's key.
    int[] reminderId = new int[1];
    reminderId[0] = this.activity.reminder.getKey();
    reminderActionDTO.setReminderID(reminderId);
    if (active)
    {
      // The flag is set to true before broadcasting, so this block runs only while the preference
      // is absent or false; every later turn-on goes straight to TURN_ON.
      if (!PreferenceStore.getBooleanPreference(this.activity, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", Boolean.FALSE))
      {
        PreferenceStore.setBooleanPreference(this.activity, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", true);
        Intent cachedIntent = IntentHolder.intent;
        Intent paramIntent = new Intent(this.activity, ReminderNotificationReceiver.class);
        paramIntent.putExtra("task.id", 1000);
        // Setting the package limits the broadcast to receivers in this app.
        paramIntent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(paramIntent);
      }
      String on = PRContract.Action.TURN_ON.name();
      reminderActionDTO.setAction(on);
      ReminderUtils.sendReminderAction(this.activity, reminderActionDTO, PRContract.Action.TURN_ON, 40015);
    }
    else
    {
      String off = PRContract.Action.TURN_OFF.name();
      reminderActionDTO.setAction(off);
      ReminderUtils.sendReminderAction(this.activity, reminderActionDTO, PRContract.Action.TURN_OFF, 40015);
    }
  }
}
