package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.impl.MonthlyHistoryReminderUpdateCallback;
import com.calberel.android.application.ui.impl.MonthlyReminderHistoryActivity;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.List;

/**
 * The three day pages of the monthly history (the day before, the shown day, the day after): each
 * page lists its day's time cards. A slot that holds no list yet shows an empty page. The shown
 * day's card adapter is kept in dayAdapter, so an edited card can be redrawn.
 */
public final class MonthlyReminderHistoryAdapter extends RecyclerView.Adapter<MonthlyReminderHistoryAdapter.PageHolder> {
    public MonthlyReminderHistoryActivity activity;
    public List<Object> monthDays;
    public TimeCardAdapter dayAdapter;
    public MonthlyHistoryReminderUpdateCallback listener;
    public MonthlyHistoryReminderUpdateCallback detailsListener;
    public MonthlyReminderHistoryActivity historyActivity;

    static final class PageHolder extends RecyclerView.ViewHolder {
        final RecyclerView cardList;

        PageHolder(View view) {
            super(view);
            cardList = (RecyclerView) view.findViewById(R.id.history_day_cards);
            cardList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_day_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        TimeCardAdapter cards = new TimeCardAdapter();
        cards.activity = activity;
        cards.dateListener = historyActivity;
        cards.historyListener = detailsListener;
        cards.statusListener = listener;
        cards.timeCards = (List) monthDays.get(position);
        // Position 1 is the day on show.
        if (position == 1) {
            dayAdapter = cards;
        }
        holder.cardList.setAdapter(cards);
    }

    @Override
    public int getItemCount() {
        return monthDays == null ? 0 : monthDays.size();
    }
}
