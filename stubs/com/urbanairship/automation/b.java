/*
 * Stand-in for the date helper of Airship schedules (the Airship messaging SDK, which no registry
 * serves): the midnight of a day counted from today, and a time of day on a given day.
 */
package com.urbanairship.automation;

import java.util.Calendar;
import java.util.Date;

public class b {
    /** Midnight (local time) of the day that lies days after today (before it when negative). */
    public Date f(int days, Date today) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /** The time hour:minute (local time) on the day that starts at dayStart. */
    public Date a(long dayStart, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }
}
