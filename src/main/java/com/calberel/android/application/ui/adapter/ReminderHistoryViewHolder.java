/*
 * Holds one reminder history row: the custom history view that shows date, time and status, the
 * swipe layout around it, and the delete text. Each view is looked up by id once, when the holder
 * is created.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.widget.ReminderHistoryView;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;

public final class ReminderHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView deleteText;
    public final ReminderHistoryView historyView;
    public final SwipeLayout swipeLayout;

    public ReminderHistoryViewHolder(View view) {
        super(view);

        historyView = (ReminderHistoryView) view.findViewById(R.id.historyView);
        swipeLayout = (SwipeLayout) view.findViewById(R.id.reminder_detail_swipe_layout);
        deleteText = (TextView) view.findViewById(R.id.reminder_detail_delete);
    }
}
