/*
 * When the time card's status is 1, opens a time-picker dialog on ReminderTimeCardDetailActivity
 * preset to the card's latest taken time, with a done button handled by a ReminderPageHandler of
 * kind 6; any other status ignores the click.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;
import android.widget.TimePicker;

import app.common2.DialogActionHandler;
import app.navigation2.DateUtils;

import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.Calendar;
import java.util.Date;

public final class TimeCardTimeClickListener implements android.view.View.OnClickListener
{

    public final ReminderTimeCardDetailActivity activity;
    public TimeCardTimeClickListener(ReminderTimeCardDetailActivity activity1)
    {
        this.activity = activity1;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.timeCard.getTimeCardStatus() == 1) {

            DialogActionHandler dialogActionHandler = new DialogActionHandler();
            Date date = DateUtils.todayAtHhmm(TimeCardUtils.getLatestTakenTimeCode(activity.timeCard));
            Calendar calendar = Calendar.getInstance();
            // The latest taken time code becomes today's date at that hour and minute, and passes
            // through parseUtcTimestamp before the calendar reads its fields.
            calendar.setTimeInMillis(ReminderUtils.parseUtcTimestamp(date.getTime()));
            dialogActionHandler.show(activity, new com.calberel.android.application.ui.impl.ReminderPageHandler(activity, 6), activity.getString(R.string.done), null, -1);
            // The picker is preset after show(); target must hold a TimePicker then or the casts
            // throw, and HOUR_OF_DAY runs 0 to 23, so 2:30 PM sets 14 and 30.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            ((TimePicker) dialogActionHandler.target).setHour(hour);
            int minute = calendar.get(Calendar.MINUTE);
            ((TimePicker) dialogActionHandler.target).setMinute(minute);
        }
    }
}
