/*
 * Handles a tap on a reminder's status area in today's list. It keeps at most one swipe row open,
 * using the adapter's shared openSwipeLayout and swipeOpen fields, and either opens this row's
 * swipe layout or passes the tap on for a status change.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

public final class TakenClickListener implements View.OnClickListener {
    public final TodaysReminderAdapter adapter;
    public final ReminderHistoryViewHolder holder;
    public final TodaysReminderDTO reminder;

    public TakenClickListener(
            TodaysReminderAdapter todaysReminderAdapter,
            ReminderHistoryViewHolder monthlyViewHolder,
            TodaysReminderDTO todaysReminder) {
        adapter = todaysReminderAdapter;
        holder = monthlyViewHolder;
        reminder = todaysReminder;
    }

    @Override
    public void onClick(View v) {
        ReminderUtils.pressViewTemporarily(holder.historyView.getStatusImgRootLayout());

        SwipeLayout openLayout = adapter.openSwipeLayout;
        // A second tap on the row that is already open closes it and clears the shared state, so
        // the tap works as a toggle.
        if (openLayout != null && adapter.swipeOpen && openLayout == holder.swipeLayout) {
            openLayout.close();
            adapter.openSwipeLayout = null;
            adapter.swipeOpen = false;
        } else {
            // A row that is open elsewhere is closed first, so opening this one never leaves two
            // rows open.
            if (openLayout != null && openLayout != holder.swipeLayout) {
                openLayout.close();
                adapter.openSwipeLayout = null;
                adapter.swipeOpen = false;
            }

            // As-needed reminders (type 8192) and manual reminders open their swipe row instead of
            // changing status. All others pass the tap to the history view, along with the
            // adapter's context and data loader.
            if (reminder.getType() == 8192 || reminder.isManualEntry()) {
                adapter.swipeOpen = true;
                adapter.openSwipeLayout = holder.swipeLayout;
                adapter.openSwipeLayout.open();
            } else {
                adapter.swipeOpen = false;
                holder.historyView.handleStatusClick(reminder, adapter.context, adapter.reminderDataLoader);
            }
        }
    }
}
