package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.List;

import app.common2.DialogActionHandler;
import app.common2.ReminderCallback;
import app.ui.listeners2.ActionCallback;

/**
 * The reminders of one time card in the history: each row shows the medication, its time and
 * whether it was taken, skipped or missed. A taken row's time can be changed through the time
 * picker (its result goes to dateFormatter with the card's position); a manual entry can be
 * deleted.
 */
public final class TodaysReminderAdapter extends RecyclerView.Adapter<TodaysReminderAdapter.RowHolder> {
    public final Context context;
    public final List<TodaysReminderDTO> reminders;
    public ActionCallback reminderDataLoader;
    public ReminderCallback dateFormatter;
    public ReminderAdapterListener listener;
    /** The position of the time card that holds these rows. */
    public int selectedPosition;
    /** The row whose swipe actions are open, if any. */
    public SwipeLayout openSwipeLayout;

    public TodaysReminderAdapter(Context context, List<TodaysReminderDTO> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView status;
        final TextView delete;

        RowHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.history_reminder_name);
            time = (TextView) view.findViewById(R.id.history_reminder_time);
            status = (TextView) view.findViewById(R.id.history_reminder_status);
            delete = (TextView) view.findViewById(R.id.history_reminder_delete);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_reminder_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final TodaysReminderDTO reminder = reminders.get(position);
        holder.name.setText(reminder.getName());
        if (reminder.isHasBeenTaken() && reminder.getTaken() != null) {
            holder.status.setText(R.string.pill_taken);
            holder.time.setText(ReminderUtils.formatTime(context, reminder.getTaken().getTime()));
        } else {
            holder.status.setText(reminder.getWasSkipped() ? R.string.pill_skipped : R.string.pill_missed);
            holder.time.setText(reminder.getTime() != null ? ReminderUtils.formatTime(context, reminder.getTime().getTime()) : "");
        }
        // Only a taken dose has a time to change.
        holder.itemView.setOnClickListener(reminder.isHasBeenTaken() && dateFormatter != null ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogActionHandler().show(context, dateFormatter, context.getString(R.string.done), reminder, selectedPosition);
            }
        } : null);
        holder.delete.setVisibility(reminder.isManualEntry() ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(reminder.isManualEntry() ? new DeleteReminderClickListener2(this, reminder) : null);
    }

    @Override
    public int getItemCount() {
        return reminders == null ? 0 : reminders.size();
    }
}
