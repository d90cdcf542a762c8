/*
 * Records an as-needed dose of the host's reminder as taken now. It sends an analytics event,
 * marks the adapter as loading and shows progress on the details activity. It then starts an
 * asynchronous INSERT against a manual-instance URI built from the current time and the reminder's
 * key.
 */
package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.view.View;

import app.config2.ShopUtils;
import app.navigation2.DateUtils;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.calberel.android.application.ui.impl.ReminderDetailsCallback;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;

import java.text.DateFormat;
import java.util.Date;

public final class TakeAsNeededClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;

  public TakeAsNeededClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter)
  {
    this.host = paramReminderHistoryAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    // Does nothing when no takenListener is set.
    if (this.host.takenListener != null)
    {
      Context localContext = this.host.activity;
      ShopUtils.sendAnalytics(localContext, localContext.getString(R.string.omnitureTakeAsNeededMedication));
      // Set before the request starts, so the adapter already reads as loading while the insert
      // runs.
      this.host.isLoading = true;
      ReminderDetailsCallback localCallback = this.host.takenListener;
      int i = this.host.reminder.getKey();
      int j = ReminderDetailsActivity.RESULT_NONE;
      ReminderDetailsActivity localReminderDetailsActivity = localCallback.activity;
      localReminderDetailsActivity.showProgressDialog();
      ReminderRequest localReminderRequest = new ReminderRequest(localReminderDetailsActivity);
      // 40028 is this insert's request id, distinct from the 40026 used when deleting a manual
      // instance.
      localReminderRequest.requestId = 40028;
      localReminderRequest.queryType = AsyncQueryTask.Type.INSERT;
      String str = Integer.toString(i);
      DateFormat localDateFormat = DateUtils.dateFormat;
      // The time is the tap moment in milliseconds since the epoch; e.g. a tap at 1700000000000 ms
      // with key 5 gives time 1700000000000 and id "5", whereas the delete flow passes 0 as the
      // time.
      localReminderRequest.contentUri = ReminderUris.manualInstanceUri(new Date().getTime(), str);
      new QueryTask(localReminderRequest).execute();
    }
  }
}
