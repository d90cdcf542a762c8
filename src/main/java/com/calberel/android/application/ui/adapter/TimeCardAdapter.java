/*
 * Lists history time cards, with one row per TimeCard, each drawn by a HistoryTimeCardWidget.
 * Binding sets the card's shown time from its first reminder and styles it as morning, afternoon,
 * evening or night together with its reminder count. It then hands the widget the three callbacks
 * and the card's reminders along with the row position. The callbacks are read from this adapter's
 * fields at bind time, so they should be assigned before rows bind.
 */
package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.impl.MonthlyHistoryReminderUpdateCallback;
import com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.widget.HistoryTimeCardWidget;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.List;

public final class TimeCardAdapter extends RecyclerView.Adapter {
    public MonthlyReminderHistoryActivity activity;
    public MonthlyReminderHistoryActivity dateListener;
    public MonthlyHistoryReminderUpdateCallback historyListener;
    public MonthlyHistoryReminderUpdateCallback statusListener;
    public List timeCards;

    @Override
    public int getItemCount() {
        int size = 0;

        // A null timeCards list counts as empty, so no rows show until cards are set.
        if (timeCards != null) {
            size = timeCards.size();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeCardViewHolder holder = (TimeCardViewHolder) viewHolder;

        TimeCard timeCard = (TimeCard) timeCards.get(position);
        // The shown time comes from the first reminder, so each TimeCard bound here needs at least
        // one reminder, or get(0) throws.
        holder.timeCardWidget.setTimeCardTime(
                ReminderUtils.formatTime(
                        activity,
                        timeCard.getTodayReminders().get(0)
                                .getTime()
                                .getTime()));

        // Each of the four period types picks its own style, and the widget also gets the number
        // of reminders in the card.
        if (timeCard.getReminderTypes() == TimeCard.ReminderTypes.MORNING) {
            holder.timeCardWidget.setAsMorning(timeCard.getTodayReminders().size());
        } else if (timeCard.getReminderTypes() == TimeCard.ReminderTypes.AFTERNOON) {
            holder.timeCardWidget.setAsNoon(timeCard.getTodayReminders().size());
        } else if (timeCard.getReminderTypes() == TimeCard.ReminderTypes.EVENING) {
            holder.timeCardWidget.setAsEvening(timeCard.getTodayReminders().size());
        } else if (timeCard.getReminderTypes() == TimeCard.ReminderTypes.NIGHT) {
            holder.timeCardWidget.setAsNight(timeCard.getTodayReminders().size());
        }

        holder.timeCardWidget.setReminderHistoryListeners(
                historyListener, statusListener, dateListener);
        holder.timeCardWidget.setAdapterValues(timeCard.getTodayReminders(), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.time_card_view, viewGroup, false);
        TimeCardViewHolder holder = new TimeCardViewHolder(view);
        // The widget is looked up here rather than in the holder's constructor, so the holder is
        // usable only after this assignment.
        holder.timeCardWidget = (HistoryTimeCardWidget) view.findViewById(R.id.history_time_card);
        return holder;
    }
}
