package app.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateParser {
    public static final String DEFAULT_PATTERN;
    public Calendar calendar =
            null;
    public static Locale locale;

    // Formats a copy of the stored calendar with the given pattern and the class locale.
    public String formatCalendar(final String pattern) {
        final Calendar scratch =
                (Calendar) this.calendar.clone();
        scratch.setTime(
                this.calendar.getTime());
        scratch.setTimeZone(
                TimeZone.getTimeZone(StringTable.lookup("", 1100, 3, 95)));
        final DateFormat format = new SimpleDateFormat(pattern, DateParser.locale);
        format.setTimeZone(
                TimeZone.getTimeZone(StringTable.lookup("", 1103, 3, 45)));
        return format.format(scratch.getTime());
    }
}
