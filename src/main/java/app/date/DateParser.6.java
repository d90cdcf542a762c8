package app.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class DateParser {
    public static final String DEFAULT_FORMAT;
    public static Locale locale;
    public Calendar calendar = null;

    /* Parses every candidate in dateList with the given format and returns the
       date chosen among those that parsed; throws if none can be chosen.
     */
    public static Date parseFirstMatching(String format, String[] dateList) {
        try {
            Vector tmpDateList = new Vector();
            Vector tmpList = new Vector();
            for(int i = 0; i < dateList.length; i++){
                Date tmpDate = parseDate(dateList[i], format, false);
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
        throw new Asn1Exception(null, 202, StringCodec.decode("", 925, 36, 62));
    }

    /* Returns a String representation of the specified Date argument, using
       the specified format. This uses the DateFormat.format() method.
     */
    public static String formatDate(Date date, String format) {
        try {
            SimpleDateFormat dformat = new SimpleDateFormat(decode(format), locale);
            return dformat.format(date);
        }
        catch (Exception ex) {
            throw new Asn1Exception(null, 202, StringCodec.decode("", 961, 37, 98) + ex.getMessage() + "");
        }
    }

    public final void setDate(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }
}
