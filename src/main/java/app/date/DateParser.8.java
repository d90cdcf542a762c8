package app.date;

import androidx.compose.material3.c_2;
import androidx.core.graphics.a_2;

import app.ui.widget.MiscHelpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses a date string with a given format into a Calendar and formats it back.
 */
public class DateParser
{
    /**
     * Locale used when parsing
     */
    public static Locale locale;

    /**
     * Standard date format used by this class
     */
    public static final String DATE_PATTERN;

    public Calendar calendar = null;

    /**
     * Parses the given string using the specified format
     * @param format Date format
     * @param inputRest String to parse
     * @return This parser, holding the parsed date
     */
    public final DateParser parseInto(final String format, final String inputRest)
    {
        String formatRest = format;

        // Rewrite the format if it carries the first suffix
        if (formatRest.endsWith(StringTable.lookup("", 998, 3, 50)))
        {
            formatRest = MiscHelpers.formatWithLocale((int) 1001, (int) 5, (int) 87, "", (new StringBuilder().append(formatRest.substring( 0, formatRest.length() - 3) )));
        }

        final String timeZone;
        final String rest;
        if (formatRest.endsWith(StringTable.lookup("", 1006, 5, 18)))
        {
            formatRest = c_2.i(5, 0, formatRest);

            // The time zone is built from the last five characters of the input
            final String timeZoneOffset = StringTable.lookup("", 1011, 3, 127) + inputRest.substring(inputRest.length() - 5, inputRest.length());

            timeZone = timeZoneOffset.substring( 0, timeZoneOffset.length() - 2 ) + "" + timeZoneOffset.substring( timeZoneOffset.length() - 2 );

            rest = c_2.i(5, 0, inputRest);
        }
        else if (formatRest.endsWith(""))
        {
            rest = inputRest.endsWith("") ? c_2.i(1, 0, inputRest) : inputRest;
            formatRest = c_2.i(1, 0, formatRest);
            timeZone = StringTable.lookup("", 1014, 3, 10);
        }
        else
        {
            rest = inputRest;
            timeZone = "";
        }

        // Expand the format string with codes for decoding it
        String expandedFormat = decode(formatRest);

        // Use the decoded format
        final DateFormat expandedDateFormat = new SimpleDateFormat(expandedFormat, locale);

        // Handle timezone
        if (timeZone != "")
        {
            expandedDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        // Set not lenient (so won't accept 32 July)
        expandedDateFormat.setLenient(false);

        // Parse
        try
        {
            // This might throw a ParseException
            final Date date = expandedDateFormat.parse(rest);

            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        catch(Exception e)
        {
            // Any parse failure is reported with code 202 and the original input
            throw new Asn1Exception(null, (int) 202, a_2.r(new StringBuilder(), StringTable.lookup("", 1017, 29, 80) , inputRest, ""));
        }

        // Return for convenience
        return this;
    }

    /**
     * @return A string representation in the class' standard date format 
     */
    @Override
    public String toString()
    {
        return formatDate(calendar.getTime(), DATE_PATTERN);
    }
}
