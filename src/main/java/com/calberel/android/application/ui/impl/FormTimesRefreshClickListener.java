/*
 * Rebuilds the form's reminder item list from the reminder's times and redisplays it, one
 * ReminderItem per time labelled from the first prescription's form name, then resets and notifies
 * the adapter and removes the see-more link.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;

import reminder.ReminderItem;

public final class FormTimesRefreshClickListener implements android.view.View.OnClickListener{
    public final ReminderFormSelectionActivity activity;

    public FormTimesRefreshClickListener(ReminderFormSelectionActivity activity1)
    {
        this.activity = activity1;
    }

    @Override
    public void onClick(View view)
    {
        int i = ReminderFormSelectionActivity.defaultIndex;
        // Posted to the scroll view's queue, so the scroll runs after this handler returns and the
        // list has been rebuilt.
        activity.scrollView.post(new ReminderFormSelectionActivity.ScrollRunnable(activity));
        if(activity.items == null)
        {
            activity.items = new ArrayList<>();
        } else
        {
            activity.items.clear();
        }

        // Three times yield three items; getPrescriptions().get(0) needs at least one prescription
        // whenever there is a time.
        for (int j = 0; j < activity.reminder.getTimes().size(); j++)
        {
            ReminderItem reminderitem = new ReminderItem(R.drawable.take, 1, 0, activity.reminder.getTimes().get(j).getTime());
            activity.applyDrugNouns(activity.reminder.getPrescriptions().get(0).getFormName(), reminderitem);
            activity.items.add(reminderitem);
        }

        activity.adapter.resetItems();
        activity.adapter.notifyDataSetChanged();
        activity.seeMoreLink.setVisibility(View.GONE);
    }
}
