/*
 * Converts, rounds and compares dates, mixing Joda-Time and java.util.Calendar across the default
 * zone and UTC. Many helpers encode a time of day as an int hour*100+minute (for example 1345 for
 * 13:45). Those codes feed addHhmm, previousQuarterHour and the quarter-hour getters.
 * truncateToDay is the shared core: it takes the calendar date in the default zone and returns
 * midnight UTC of that date. today, nextDay, normalizeDay and the second-based helpers build on
 * it, and isInDaylightTime backs addDays.
 */
package app.navigation2;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Months;
import org.joda.time.base.BaseDateTime;

import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.StoreUtils;

public abstract class DateUtils {
    public static final DateFormat timeFormat;
    public static final DateFormat dateFormat;
    public static final DateFormat dayFormat;

    static {
        // The result of this call is not kept.
        DateFormat.getTimeInstance(DateFormat.SHORT);
        // Both shared formats render in UTC. DateFormat is not thread-safe, so callers sharing
        // these instances must not use them concurrently.
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        DateFormat dateFormat2 = DateFormat.getDateInstance(DateFormat.MEDIUM);
        dateFormat = dateFormat2;
        DateFormat dateFormat3 = DateFormat.getDateInstance(DateFormat.SHORT);
        dayFormat = dateFormat3;
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat3.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static boolean isQuarterHour(Date date) {
        // Reads the minute in the default zone.
        int i = new DateTime(date).getMinuteOfHour();
        return i == 0 || i == 15 || i == 30 || i == 45;
    }

    public static int monthsSince2009(Date date) {
        DateTime start = new DateTime(2009, 1, 1, 0, 0, 0, 0, DateTimeZone.UTC);
        DateTime end = new DateTime(date, DateTimeZone.UTC);
        // Counts whole months only, so 2009-03-15 gives 2, and a date before 2009 gives a negative
        // count.
        return Months.monthsBetween(start, end).getMonths();
    }

    /**
     * This adds calendar days in the default zone. When i is 0 the same instant comes back with no
     * daylight-saving adjustment.
     */
    public static Date addDays(int i, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, i);
        // Stops here, so the daylight-time check below runs only when i is nonzero.
        if (i == 0) {
            return calendar.getTime();
        }
        // Shift by the DST savings when the target day sits at a daylight-saving boundary
        if (TimeZone.getDefault().useDaylightTime() && isInDaylightTime(calendar)) {
            int dstSavings = calendar.getTimeZone().getDSTSavings();
            Calendar dayBefore = Calendar.getInstance();
            dayBefore.setTime(calendar.getTime());
            dayBefore.add(Calendar.DATE, -1);
            Calendar dayAfter = Calendar.getInstance();
            dayAfter.setTime(calendar.getTime());
            dayAfter.add(Calendar.DATE, 1);
            boolean dayBeforeInDst = isInDaylightTime(dayBefore);
            boolean dayAfterInDst = isInDaylightTime(dayAfter);
            // The target day is in daylight time but the day before is not, so the time moves back
            // by the savings. If instead the day after is not in daylight time, it moves forward.
            if (!dayBeforeInDst) {
                TimeZone.getDefault().getRawOffset();
                calendar.add(Calendar.MILLISECOND, -dstSavings);
            } else if (!dayAfterInDst) {
                calendar.add(Calendar.MILLISECOND, dstSavings);
            }
        }
        return calendar.getTime();
    }

    public static Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int original = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DATE, 1);
        // getDate reads the day of month in the default zone, so a second day is added when
        // truncation lands back on the original day.
        Date current = truncateToDay(calendar.getTime());
        if (current.getDate() == original)
            calendar.add(Calendar.DATE, 1);
        return truncateToDay(calendar.getTime());
    }

    public static Date nowPlusMinutes(int i) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, i);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date dateFromSeconds(double d) {
        Date date = new Date();
        // Fractional seconds are kept down to the millisecond, for example 1.5 gives 1500 ms.
        date.setTime((long) (d * 1000.0d));
        return date;
    }

    public static double toSeconds(Date date) {
        return ((double) date.getTime()) / 1000.0d;
    }

    public static Date normalizeDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A date already at local midnight comes back as the same object, and any other date is
        // truncated.
        if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.SECOND) == 0) {
            return date;
        }
        return truncateToDay(date);
    }

    public static Date todayAtHhmm(int i) {
        return addHhmm(i, today());
    }

    public static Date addHhmm(int i, Date date) {
        // Splits the hhmm code, so 130 gives 3600 + 1800 = 5400 seconds. Minutes over 59 are not
        // rejected.
        int totalSeconds = ((i / 100) * 3600) + ((i % 100) * 60);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, totalSeconds);
        return calendar.getTime();
    }

    public static int previousQuarterHour(int i) {
        int i2 = i / 100;
        int i3 = i % 100;
        // Midnight wraps around to the last quarter of the previous day.
        if (i2 == 0 && i3 == 0) {
            return 2345;
        }
        if (i3 == 0) {
            i2--;
            i3 = 45;
        } else if (i3 == 15) {
            i3 = 0;
        } else if (i3 == 30) {
            i3 = 15;
        } else if (i3 != 45) {
            // Minutes that are not on a quarter fall to the start of the hour, so 1207 gives 1200.
            // A quarter steps back 15 minutes, so 1230 gives 1215 and 100 gives 45.
            i3 = 0;
        } else {
            i3 = 30;
        }
        return (i2 * 100) + i3;
    }

    public static Date utcMidnight(int i, int i2, int i3) {
        // i2 is a zero-based month as in Calendar, so 0 means January.
        return new DateMidnight(i, i2 + 1, i3, DateTimeZone.UTC).toDate();
    }

    public static int dayOfMonth(Date date) {
        return new DateTime(date, DateTimeZone.UTC).getDayOfMonth();
    }

    public static int dayOfWeek(Date date) {
        int isoDay = new DateTime(date, DateTimeZone.UTC).getDayOfWeek();
        // Maps Joda's Monday=1..Sunday=7 to Sunday=1..Saturday=7: Sunday becomes 1, Monday 2 and
        // Saturday 7.
        if (isoDay == 7)
            isoDay = 0;
        return isoDay + 1;
    }

    public static Date startOfWeek(Date date) {
        Date normalized = normalizeDay(date);
        // Steps back dayOfWeek-1 days, so a Wednesday (4) goes back 3 days to Sunday.
        return addDays((dayOfWeek(normalized) - 1) * -1, normalized);
    }

    public static Date today() {
        return truncateToDay(new Date());
    }

    public static double todayInSeconds() {
        return toSeconds(today());
    }

    public static double dayStartInSeconds(Date date) {
        return toSeconds(truncateToDay(date));
    }

    /**
     * Accepts only milliseconds or seconds, and any other unit returns -1.
     */
    public static long dayStartSeconds(long l, TimeUnit unit) {
        if (TimeUnit.MILLISECONDS == unit) {
            Date date = new Date();
            date.setTime(l);
            return truncateToDay(date).getTime() / 1000L;
        }
        if (TimeUnit.SECONDS == unit) {
            Date date = new Date();
            date.setTime(l * 1000L);
            return truncateToDay(date).getTime() / 1000L;
        }
        return -1L;
    }

    public static Date truncateToDay(Date date) {
        DateTime dt = new DateTime(date);
        // The year, month and day come from the default zone, but midnight is built in UTC, so the
        // result can differ from the local midnight instant.
        return new DateMidnight(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), DateTimeZone.UTC).toDate();
    }

    public static int quarterHourOfDay(Date date) {
        int hour;
        DateTime dt = new DateTime(date);
        hour = dt.getHourOfDay();
        int minute = dt.getMinuteOfHour();
        int quarterMinute = 0;
        // Rounds down to the quarter, so 10:37 gives 1030.
        if (minute >= 15) {
            if (minute < 30) {
                quarterMinute = 15;
            } else if (minute < 45) {
                quarterMinute = 30;
            } else if (minute <= 59) {
                quarterMinute = 45;
            }
        }
        return (hour * 100) + quarterMinute;
    }

    public static int hourMinuteCode(Date date) {
        DateTime value = new DateTime(date);
        int hour = value.getHourOfDay();
        int minute = value.getMinuteOfHour();
        return (hour * 100) + minute;
    }

    public static int utcHourMinuteCode(Date date) {
        DateTime value = new DateTime(date, DateTimeZone.UTC);
        int hour = value.getHourOfDay();
        int minute = value.getMinuteOfHour();
        return (hour * 100) + minute;
    }

    public static Date nextQuarterHour() {
        DateTime value = new DateTime(new Date());
        int minute = value.getMinuteOfHour();
        int nextQuarter = 0;
        // A minute that is already on a quarter stays there, so 15 adds 0 minutes, 20 adds 10 and
        // 50 adds 10 to reach the next hour.
        if (minute <= 15) nextQuarter = 15;
        else if (minute <= 30) nextQuarter = 30;
        else if (minute <= 45) nextQuarter = 45;

        int minutesToAdd = (nextQuarter == 0) ? (60 - minute) : (nextQuarter - minute);
        Calendar calendar = new GregorianCalendar();
        // The calendar holds the current time, so only the seconds and milliseconds are cleared
        // before the minutes are added.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, minutesToAdd);
        return calendar.getTime();
    }

    public static Date nowTruncatedToMinute() {
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static int weekOfMonth(Date date) {
        // Day 1 to 7 gives 1, day 8 gives 2, and day 29 gives 5.
        return (int) Math.ceil(dayOfMonth(date) / 7.0d);
    }

    // True unless the whole day uses the standard offset; errors count as daylight time
    public static boolean isInDaylightTime(Calendar calendar) {
        boolean inDaylightTime = true;
        try {
            int dayOffset;
            // Zones west of UTC check the following day instead.
            if (TimeZone.getDefault().getRawOffset() < 0) {
                dayOffset = 1;
            } else {
                dayOffset = 0;
            }
            // The offset is added after the date is built, so the last day of a month rolls over
            // into the next month.
            BaseDateTime dayStart = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0,
                    DateTimeZone.getDefault()).plusDays(dayOffset);
            BaseDateTime dayEnd = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 23, 59,
                    DateTimeZone.getDefault()).plusDays(dayOffset);
            if (DateTimeZone.getDefault().isStandardOffset(dayStart.getMillis())
                    && DateTimeZone.getDefault().isStandardOffset(dayEnd.getMillis())) {
                inDaylightTime = false;
            }
            return inDaylightTime;
        } catch (Exception e) {
            String name = DateUtils.class.getName();
            String tag = AppHelper.logTag;
            // The tag and name read above are not passed on; only the class name goes to the
            // logger.
            StoreUtils.logException(e, name);
            return true;
        }
    }

    public static boolean isNearMonthEnd(Date date) {
        Date normalized = normalizeDay(date);
        Date truncated = normalizeDay(normalized);
        DateTime dt = new DateTime(truncated, DateTimeZone.UTC);
        int maxDay = dt.dayOfMonth().withMaximumValue().getDayOfMonth();
        // True in the last seven days of the month. In a 30-day month, day 24 gives 31 > 30 and is
        // true, while day 23 gives 30 and is false.
        return dayOfMonth(normalized) + 7 > maxDay;
    }
}
