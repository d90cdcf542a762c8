package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.List;

import app.common2.ReminderCallback;
import app.ui.listeners2.ActionCallback;

/**
 * The reminders of one time card in the history: each row shows the medication, its time and
 * whether it was taken, skipped or missed. A taken row's time can be changed through the time
 * picker (its result goes to dateFormatter with the card's position); a manual entry can be
 * deleted.
 */
public final class TodaysReminderAdapter extends RecyclerView.Adapter<ReminderHistoryViewHolder> {
    public final Context context;
    public final List<TodaysReminderDTO> reminders;
    public ActionCallback reminderDataLoader;
    public ReminderCallback dateFormatter;
    public ReminderAdapterListener listener;
    /** The position of the time card that holds these rows. */
    public int selectedPosition;
    /** The row whose swipe actions are open, if any. */
    public SwipeLayout openSwipeLayout;
    /** Whether openSwipeLayout was opened by a tap (TakenClickListener). */
    public boolean swipeOpen;

    public TodaysReminderAdapter(Context context, List<TodaysReminderDTO> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    @Override
    public ReminderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.todays_reminder_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderHistoryViewHolder holder, int position) {
        final TodaysReminderDTO reminder = reminders.get(position);
        holder.historyView.setDate(reminder.getName());
        holder.historyView.setTime(reminder.getTime() != null ? ReminderUtils.formatTime(context, reminder.getTime().getTime()) : "", reminder);
        if (reminder.isHasBeenTaken() && reminder.getTaken() != null) {
            holder.historyView.setStatus(context.getString(R.string.pill_taken));
        } else {
            holder.historyView.setStatus(context.getString(reminder.getWasSkipped() ? R.string.pill_skipped : R.string.pill_missed));
        }
        // A tap on the time changes a taken dose's time; a tap on the state opens the swipe
        // actions of an as-needed or manual entry, or the dose's details.
        holder.historyView.setHistoryDateTimeLayoutClickListener(new EditTimeClickListener(this, holder, reminder));
        holder.historyView.setStatusImageTextClickListener(new TakenClickListener(this, holder, reminder));
        holder.deleteText.setVisibility(reminder.isManualEntry() ? View.VISIBLE : View.GONE);
        holder.deleteText.setOnClickListener(reminder.isManualEntry() ? new DeleteTodaysReminderClickListener(this, reminder) : null);
    }

    @Override
    public int getItemCount() {
        return reminders == null ? 0 : reminders.size();
    }
}
