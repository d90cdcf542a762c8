package app.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateParser {

    public static final String DATE_PATTERN;

    public Calendar calendar = null;

    // Builds a new instance whose time is this instance's time, formatted and re-read in another time zone.
    public DateParser convertTimeZone() {
        DateParser tmpDateParser = new DateParser();
        tmpDateParser.calendar.setTimeZone(TimeZone.getTimeZone(StringTable.decode("", 1106, 3, 116)));
        Date tmpDate = calendar.getTime();
        DateFormat format1 = new SimpleDateFormat(StringTable.decode("", 1109, 19, 81));
        format1.setTimeZone(TimeZone.getTimeZone(StringTable.decode("", 1128, 3, 56)));
        Date date1 = new Date(format1.format(tmpDate));
        tmpDateParser.calendar.setTime(date1);
        return tmpDateParser;
    }
}
