/*
 * Deletes a manually entered reminder instance when its delete action is tapped. It first closes
 * any open swipe row, then records the chosen entry on the history adapter and sets a flag that
 * gates the request. Finally it shows progress on the details activity and runs an asynchronous
 * DELETE against a manual-instance URI built from the reminder's key. Non-manual reminders, and
 * adapters without a history activity, get only the swipe close.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

public final class DeleteReminderClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;
  public final TodaysReminderDTO reminder;

  public DeleteReminderClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter, TodaysReminderDTO paramTodaysReminderDTO)
  {
    this.host = paramReminderHistoryAdapter;
    this.reminder = paramTodaysReminderDTO;
  }

  @Override
  public void onClick(View paramView)
  {
    // Closes and forgets the swiped-open row before any other check, so this happens even when
    // nothing is deleted.
    if (this.host.openSwipeLayout != null)
    {
      this.host.openSwipeLayout.close();
      this.host.openSwipeLayout = null;
    }
    if ((this.host.historyActivity != null) && (this.reminder.isManualEntry()))
    {
      this.host.reminderCount = this.reminder.getKey();
      this.host.selectedManualEntry = this.reminder.isManualEntry();
      // A host reminder of type 8192 sets isLoading and any other type sets isEditable; either
      // flag lets the delete request below go ahead.
      if (8192 == this.host.reminder.getType())
        this.host.isLoading = true;
      else
        this.host.isEditable = true;
      ReminderDeleteCallback localCallback = this.host.historyActivity;
      int i = this.reminder.getKey();
      // Reads the flags back through the callback's adapter, cast to the history adapter; the
      // request runs only if one of the two flags is set there.
      ReminderHistoryAdapter localReminderHistoryAdapter = (ReminderHistoryAdapter)localCallback.adapter;
      if ((localReminderHistoryAdapter.isEditable) || (localReminderHistoryAdapter.isLoading))
      {
        int j = ReminderDetailsActivity.RESULT_NONE;
        ReminderDetailsActivity localReminderDetailsActivity = (ReminderDetailsActivity)localCallback.activity;
        localReminderDetailsActivity.showProgressDialog();
        // These activity flags are set before the request starts, so they are already in place
        // while the query runs.
        localReminderDetailsActivity.needsUpdate = true;
        localReminderDetailsActivity.performEdit = true;
        ReminderRequest localReminderRequest = new ReminderRequest(localReminderDetailsActivity);
        localReminderRequest.requestId = 40026;
        localReminderRequest.queryType = AsyncQueryTask.Type.DELETE;
        // The URI gets time 0 and the reminder key as decimal text, e.g. key 17 gives id "17".
        localReminderRequest.contentUri = ReminderUris.manualInstanceUri(0L, Integer.toString(i));
        new QueryTask(localReminderRequest).execute();
      }
    }
  }
}
