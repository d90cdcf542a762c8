/*
 * Decides what a tap on a reminder history row does: a manual entry toggles its swipe row open or
 * closed, and any other entry shows its details. The adapter keeps at most one open row through
 * openSwipeLayout and swipeOpen. The listener therefore closes any other open row before it acts.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import com.calberel.android.application.ui.impl.ReminderDetailsCallback;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

public final class ReminderItemClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;
  public final ReminderHistoryViewHolder holder;
  public final TodaysReminderDTO reminder;

  public ReminderItemClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter, ReminderHistoryViewHolder paramReminderHistoryViewHolder, TodaysReminderDTO paramTodaysReminderDTO)
  {
    this.host = paramReminderHistoryAdapter;
    this.holder = paramReminderHistoryViewHolder;
    this.reminder = paramTodaysReminderDTO;
  }

  @Override
  public void onClick(View paramView)
  {
    ReminderUtils.pressViewTemporarily(this.holder.historyView.getStatusImgRootLayout());
    SwipeLayout localSwipeLayout = this.host.openSwipeLayout;
    // A second tap on the row that is already open closes it and ends the handling there.
    if ((localSwipeLayout != null) && (this.host.swipeOpen) && (localSwipeLayout == this.holder.swipeLayout))
    {
      localSwipeLayout.close();
      this.host.openSwipeLayout = null;
      this.host.swipeOpen = false;
      return;
    }
    // Another row is open, so it is closed first and handling goes on for this row.
    if ((localSwipeLayout != null) && (localSwipeLayout != this.holder.swipeLayout))
    {
      localSwipeLayout.close();
      this.host.openSwipeLayout = null;
      this.host.swipeOpen = false;
    }
    // A manual entry opens its swipe row to reveal its actions and becomes the adapter's single
    // open row.
    if (this.reminder.isManualEntry())
    {
      this.host.swipeOpen = true;
      this.host.openSwipeLayout = this.holder.swipeLayout;
      this.host.openSwipeLayout.open();
    }
    else
    {
      this.host.swipeOpen = false;
      ReminderDetailsCallback localCallback = this.host.takenListener;
      // The callback is notified before the details are shown; when no callback is set, the
      // details are still shown.
      if (localCallback != null)
        localCallback.onComplete();
      this.holder.historyView.showDetails(this.reminder, this.host.activity);
    }
  }
}
