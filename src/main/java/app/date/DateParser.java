/*
 * Parses date strings into a Calendar held by each instance and formats that Calendar back into
 * text, using SimpleDateFormat with a shared locale that is set to Locale.US when the class loads.
 * The public calendar field is the shared state: the constructors and setDate fill it from the
 * current time, a Date or a millisecond timestamp, parseInto replaces it after a strict parse, and
 * toString, format2, formatCalendar and convertTimeZone read it. The static parse picks a pattern
 * from the input's length and content and then calls parseInto, and decode rewrites each pattern
 * before SimpleDateFormat sees it. Most failures raise Asn1Exception with code 202, while
 * parseDate returns null instead.
 */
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
import java.util.Vector;

public class DateParser
{  
   public static final String DEFAULT_PATTERN;
   public static final String SUFFIX_PATTERN;
   public static final String label3;
   public static final String label4;
   public static final String label5;
   public static final String DATE_PATTERN;
   /**
    * Holds the 22 strings filled in the static block; it is assigned only after every slot is set.
    */
   public static final String[] label;
   public static String DEFAULT_FORMAT;
   public static String TIME_PATTERN;
   public static String TEXT;

   /**
    * Every SimpleDateFormat in this class uses this locale, so reassigning it changes parsing and
    * formatting for all instances at once.
    */
   public static Locale locale;

   /**
    * Each constructor replaces this null with a fresh Calendar, so instance methods can rely on it
    * being set.
    */
   public Calendar calendar = null;

   // All strings are decoded once, in this order, when the class is loaded
   static {
      // Slots 4 and 20 reuse DEFAULT_PATTERN and DATE_PATTERN, so those fields must be decoded
      // before the lines that store them.
      String[] table = new String[22];
      DEFAULT_PATTERN = StringDecoder.decode("",
              0, 19, 11);
      SUFFIX_PATTERN = StringDecoder.decode("",
              19, 24, 0);
      table[0] = SUFFIX_PATTERN;
      label3 = StringDecoder.decode("",
              43, 26, 42);
      table[1] = label3;
      label4 = StringDecoder.decode("",
              69, 19, 49);
      table[2] = label4;
      label5 = StringDecoder.decode("",
              88, 21, 26);
      table[3] = label5;
      table[4] = DEFAULT_PATTERN;
      DATE_PATTERN = StringDecoder.decode("",
              109, 20, 107);
      StringDecoder.decode("",
              129, 18, 126);
      StringDecoder.decode("",
              147, 24, 95);
      table[5] = StringDecoder.decode("",
              171, 29, 56);
      table[6] = StringDecoder.decode("",
              200, 29, 112);
      table[7] = StringDecoder.decode("",
              229, 27, 22);
      table[8] = StringDecoder.decode("",
              256, 30, 76);
      table[9] = StringDecoder.decode("",
              286, 19, 74);
      table[10] = StringDecoder.decode("",
              305, 16, 78);
      table[11] = StringDecoder.decode("",
              321, 29, 28);
      table[12] = StringDecoder.decode("",
              350, 25, 51);
      table[13] = StringDecoder.decode("",
              375, 13, 82);
      table[14] = StringDecoder.decode("",
              388, 15, 86);
      table[15] = StringDecoder.decode("",
              403, 17, 1);
      table[16] = StringDecoder.decode("",
              420, 15, 33);
      table[17] = StringDecoder.decode("",
              435, 16, 60);
      table[18] = StringDecoder.decode("",
              451, 18, 109);
      table[19] = StringDecoder.decode("",
              469, 18, 11);
      table[20] = DATE_PATTERN;
      table[21] = StringDecoder.decode("",
              487, 20, 10);
      label = table;
      locale = Locale.US;
   }

    /**
     * Builds a new DateFormat on every call, so no formatter state is shared between calls; any
     * exception, including one from a bad pattern or unparseable text, becomes a null result.
     */
    public static Date parseDate(String pattern, String date, boolean strict) {
        try {
            DateFormat format = new SimpleDateFormat(pattern, locale);

            // a pattern with this suffix is parsed in a fixed time zone
            if (pattern.endsWith(StringTable.decode("",
                    507, 3, 18))) {
                // Only patterns with the matching suffix get this zone; all others parse in the
                // JVM default zone.
                format.setTimeZone(TimeZone.getTimeZone(StringTable.decode("",
                        510, 3, 99)));
            }
            // With strict false the parse is lenient, so out-of-range fields roll over (month 13
            // becomes January of the next year) instead of failing.
            format.setLenient(!strict);
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts from the current time.
     */
    public DateParser() {
        this(new Date());
    }

    public DateParser(Date date) {
        setDate(date);
    }

    public DateParser(long timestamp) {
        // set the instant in a fixed zone, then switch back to the default zone
        calendar = Calendar.getInstance();

        // The zone is saved so that it can be restored at 125; Calendar keeps its instant when the
        // zone changes, so the result is the given timestamp seen in the starting zone.
        TimeZone timeZone = calendar.getTimeZone();
        calendar.setTimeZone(TimeZone.getTimeZone(StringCodec.decode(1094, 3, 57)));
        calendar.setTime(new Date(timestamp));
        calendar.setTimeZone(timeZone);
    }

    /**
     * Rewrites the last character of the given string and then replaces
     * several fixed substrings in it.
     */
    public static String decode(String str) {
        if (str.endsWith("")) {
            // Drops the last character and passes the rest to MiscHelpers.formatWithLocale.
            str = MiscHelpers.formatWithLocale(513, 3, 71, "", new StringBuilder().append(str.substring(0, str.length() - 1)));
        }
        int index = str.indexOf("");
        if (index >= 0) {
            // The index is advanced to the character after the match, and the bounds check stops
            // charAt from failing when the match ends the string.
            index++;
            if (index < str.length() && str.charAt(index) != '\'') {
                str = str.replace("", StringTable.lookup("", 516, 3, 122));
            }
        }
        // The replacements run left to right, so each one works on the output of the ones before
        // it.
        return str.replace(StringTable.lookup("", 519, 4, 31), StringTable.lookup("", 523, 4, 44)).replace(StringTable.lookup("", 527, 3, 3), StringTable.lookup("", 530, 3, 99)).replace(StringTable.lookup("", 533, 3, 73), StringTable.lookup("", 536, 3, 60)).replace("", "");
    }

    public static DateParser parse(String s, boolean isBasicDate) {
        DateParser parser = new DateParser();
        String suffix = "";
        if (isBasicDate) {
            String fullDate;
            // The first two characters are read as a number and compared with 50 to choose the
            // text put in front of s; a non-numeric or one-character s throws before any pattern
            // is chosen.
            if (Integer.parseInt(s.substring(0, 2)) > 50) {
                fullDate = "".concat(s);
            } else {
                fullDate = "".concat(s);
            }
            // The length is taken after the prefix is added, so the checks below measure the full
            // string.
            final int stringLength = fullDate.length();
            if (fullDate.endsWith("")) {
                if (stringLength == 13) {
                    return parser.parseInto(StringTable.decode("", 539, 13, 14), fullDate);
                } else if (stringLength == 15) {
                    return parser.parseInto(StringTable.decode("", 552, 15, 45), fullDate);
                } else {
                    // Any other length is rejected with code 202 and a message that carries the
                    // original input.
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 567, 17, 37), s, ""));
                }
            } else if (fullDate.contains("") || fullDate.contains("")) {
                if (stringLength == 17) {
                    return parser.parseInto(StringTable.decode("", 584, 17, 87), fullDate);
                } else if (stringLength == 19) {
                    return parser.parseInto(StringTable.decode("", 601, 19, 4), fullDate);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 620, 17, 44), s, ""));
                }
            } else {
                throw new Asn1Exception(null, 202,
                        a_2.r(new StringBuilder(), StringTable.decode("", 637, 17, 38), s, ""));
            }
        } else {
            int stringLength = s.length();
            if (!s.contains("") && !s.contains("")) {
                String value;

                // Drop the trailing marker; otherwise use the default suffix
                if (s.endsWith("")) {
                    value = c_2.i(1, 0, s);
                    stringLength--;
                } else {
                    suffix = "";
                    value = s;
                }

                if (stringLength == 10) {
                    return parser.parseInto(StringTable.decode("", 654, 10, 55) + suffix, value);
                } else if (stringLength == 12) {
                    return parser.parseInto(StringTable.decode("", 664, 12, 85) + suffix, value);
                } else if (stringLength == 14) {
                    return parser.parseInto(StringTable.decode("", 676, 14, 119) + suffix, value);
                } else if (stringLength == 16) {
                    return parser.parseInto(StringTable.decode("", 690, 16, 77) + suffix, value);
                } else if (stringLength == 17) {
                    return parser.parseInto(StringTable.decode("", 706, 17, 104) + suffix, value);
                } else if (stringLength == 18) {
                    return parser.parseInto(StringTable.decode("", 723, 18, 71) + suffix, value);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 741, 17, 112), s, ""));
                }
            } else {
                // Here the whole input is parsed unchanged, and the pattern is chosen only from
                // its length, 15 to 23.
                if (stringLength == 15) {
                    return parser.parseInto(StringTable.decode("", 758, 15, 55), s);
                } else if (stringLength == 17) {
                    return parser.parseInto(StringTable.decode("", 773, 17, 7), s);
                } else if (stringLength == 19) {
                    return parser.parseInto(StringTable.decode("", 790, 19, 63), s);
                } else if (stringLength == 21) {
                    return parser.parseInto(StringTable.decode("", 809, 21, 46), s);
                } else if (stringLength == 22) {
                    return parser.parseInto(StringTable.decode("", 830, 22, 99), s);
                } else if (stringLength == 23) {
                    return parser.parseInto(StringTable.decode("", 852, 23, 46), s);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 875, 17, 113), s, ""));
                }
            }
        }

    }

    /**
     * From the Vectors of candidates and matching times find the “best” one
     */
    public static Date findMatchingDate(Vector candidates, Vector matchingTimes, String i) {
        // An empty candidate list gives null, which parseFirstMatching turns into an exception.
        if (candidates.size() == 0) {
            return null;
        } else {
            String s;
            int j;
            // candidates and matchingTimes are parallel, so index j in both refers to the same
            // parse; scanning from the end means the last matching candidate wins, and if indexes
            // 1 and 3 both match, index 3 is returned.
            for (j = candidates.size() - 1; j >= 0; --j) {
                s = (String) candidates.get(j);
                if (s.endsWith(StringDecoder.decode("",
                        922, 3, 23)) && i.endsWith("")) {
                    s = c_2.i(3, 0, s);
                    String s2 = c_2.i(1, 0, i);
                    // Only the lengths of the two trimmed strings are compared, not their
                    // characters.
                    if (s.length() == s2.length()) {
                        // candidate matches
                        return (Date) matchingTimes.get(j);
                    }
                }
            }
            // no match found, take the first
            return (Date) matchingTimes.get(0);
        }
    }

    /* Parses every candidate in dateList with the given format and returns the
       date chosen among those that parsed; throws if none can be chosen.
     */
    public static Date parseFirstMatching(String format, String[] dateList) {
        // Each candidate is parsed leniently, and only those that parse are added, at the same
        // index in both vectors.
        try {
            Vector tmpDateList = new Vector();
            Vector tmpList = new Vector();
            for(int i = 0; i < dateList.length; i++){
                Date tmpDate = parseDate(format, dateList[i], false);
                if(tmpDate != null) {
                    tmpList.add(dateList[i]);
                    tmpDateList.add(tmpDate);
                }
            }
            Date date = findMatchingDate(tmpList, tmpDateList, format);
            if (date != null) {
                return date;
            }
        }
        catch (Exception io) {}
        // This is reached when no candidate parses or when any exception, such as a null array, is
        // caught above.
        throw new Asn1Exception(null, 202, StringCodec.decode("", 925, 36, 62));
    }

    /* Returns a String representation of the specified Date argument, using
       the specified format. This uses the DateFormat.format() method.
     */
    public static String formatDate(Date date, String format) {
        try {
            // The pattern goes through decode first, and any failure is rethrown with code 202 and
            // the cause's message appended.
            SimpleDateFormat dformat = new SimpleDateFormat(decode(format), locale);
            return dformat.format(date);
        }
        catch (Exception ex) {
            throw new Asn1Exception(null, 202, StringCodec.decode("", 961, 37, 98) + ex.getMessage() + "");
        }
    }

    /**
     * Final, so the call from the constructor cannot reach an override; each call creates a new
     * Calendar in the default zone and locale.
     */
    public final void setDate(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    // Builds a new instance whose time is this instance's time, formatted and re-read in another time zone.
    public DateParser convertTimeZone() {
        // The new instance starts at the current time, and its zone is set before its time is
        // replaced.
        DateParser tmpDateParser = new DateParser();
        tmpDateParser.calendar.setTimeZone(TimeZone.getTimeZone(StringTable.decode("", 1106, 3, 116)));
        Date tmpDate = calendar.getTime();
        DateFormat format1 = new SimpleDateFormat(StringTable.decode("", 1109, 19, 81));
        format1.setTimeZone(TimeZone.getTimeZone(StringTable.decode("", 1128, 3, 56)));
        // This instance's time is formatted as text in the zone set at 304 and read back through
        // the Date(String) constructor; this instance's calendar is left unchanged.
        Date date1 = new Date(format1.format(tmpDate));
        tmpDateParser.calendar.setTime(date1);
        return tmpDateParser;
    }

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
            // Strips the three-character suffix and passes the rest to
            // MiscHelpers.formatWithLocale.
            formatRest = MiscHelpers.formatWithLocale((int) 1001, (int) 5, (int) 87, "", (new StringBuilder().append(formatRest.substring( 0, formatRest.length() - 3) )));
        }

        final String timeZone;
        final String rest;
        if (formatRest.endsWith(StringTable.lookup("", 1006, 5, 18)))
        {
            // The five-character suffix is removed from the format here and from the input at 337,
            // so the two stay aligned for the parse.
            formatRest = c_2.i(5, 0, formatRest);

            // The time zone is built from the last five characters of the input
            final String timeZoneOffset = StringTable.lookup("", 1011, 3, 127) + inputRest.substring(inputRest.length() - 5, inputRest.length());

            // The offset text is split before its last two characters, with a separator placed
            // between them; for an input ending in +0530 the split falls between +05 and 30.
            timeZone = timeZoneOffset.substring( 0, timeZoneOffset.length() - 2 ) + "" + timeZoneOffset.substring( timeZoneOffset.length() - 2 );

            rest = c_2.i(5, 0, inputRest);
        }
        else if (formatRest.endsWith(""))
        {
            // The input's trailing marker is optional and is dropped only if present, while the
            // format's marker is always dropped.
            rest = inputRest.endsWith("") ? c_2.i(1, 0, inputRest) : inputRest;
            formatRest = c_2.i(1, 0, formatRest);
            timeZone = StringTable.lookup("", 1014, 3, 10);
        }
        else
        {
            // With no zone, parsing uses the JVM default zone.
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
            // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a malformed
            // offset gives a GMT parse instead of an error.
            expandedDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        // Set not lenient (so won't accept 32 July)
        expandedDateFormat.setLenient(false);

        // Parse
        try
        {
            // This might throw a ParseException
            final Date date = expandedDateFormat.parse(rest);

            // calendar is replaced only after a successful parse; on failure the exception is
            // thrown first and the previous calendar is kept.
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
        // Goes through formatDate, so DATE_PATTERN is rewritten by decode, and a failure raises
        // Asn1Exception.
        return formatDate(calendar.getTime(), DATE_PATTERN);
    }

    // Formats the calendar's time with the given pattern; a zone suffix appends the date's UTC offset (daylight saving included) as hours and minutes
    public String format2(String str){
        String result = str;

        if(str.endsWith(StringTable.decodeString("", 1046, 3, 23))) {
            // Strips the three-character suffix and passes the rest to
            // MiscHelpers.formatWithLocale, as parseInto does.
            result = MiscHelpers.formatWithLocale(1049, 5, 106, "", new StringBuilder().append(result.substring(0, result.length() - 3)));
        }

        try{
            String timeZoneStr = "";
            Date date = this.calendar.getTime();

            if(result.endsWith(StringTable.decodeString("", 1054, 5, 116))){
                result = result.substring(0, result.length() - 5);
                // The offset comes from the calendar's own zone at this instant, so daylight
                // saving is included; 19800000 ms gives 5 hours and (0 % 3600000) / 60000 = 30
                // minutes.
                int timeZoneOffset = calendar.getTimeZone().getOffset(date.getTime());
                if(timeZoneOffset >= 0){
                    int hours = timeZoneOffset / 3600000;
                    int minutes = (timeZoneOffset % 3600000) / 60000;
                    timeZoneStr = timeZoneStr + (hours < 10? "": "") + hours + (minutes < 10? "": "") + minutes;
                }else{
                    // The offset is negated so the division gives positive parts; -18000000 gives
                    // 5 hours and 0 minutes.
                    int tempTimeInterval = -timeZoneOffset;
                    int hours = tempTimeInterval / 3600000;
                    int minutes = (tempTimeInterval % 3600000) / 60000;
                    timeZoneStr = timeZoneStr + (hours < 10? "": "") + hours + (minutes < 10? "": "") + minutes;
                }
            }else if(result.endsWith("")){
                // With this suffix the instant formatted below comes from convertTimeZone instead
                // of this calendar.
                date = convertTimeZone().calendar.getTime();
            }

            result = decode(result);
            // The offset text is appended after the formatted date, and stays empty unless the
            // branch at 406 ran.
            return new SimpleDateFormat(result, DateParser.locale).format(date) + timeZoneStr;
        }catch (Exception e) {
            // Any failure, including a bad pattern after decode, is raised as ParseException2 with
            // code 202.
            throw new ParseException2(null, 202, StringTable.decodeString("", 1059, 35, 49));
        }
    }

    // Formats a copy of the stored calendar with the given pattern and the class locale.
    public String formatCalendar(final String pattern) {
        // Works on a clone so that the zone change at 436 does not touch the stored calendar; the
        // output text depends on the formatter's zone set at 439.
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
