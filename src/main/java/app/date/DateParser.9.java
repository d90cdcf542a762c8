package app.date;

import app.ui.widget.MiscHelpers;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateParser {

    public static final String DATE_PATTERN;
    public static final String TIME_PATTERN;

    public static Locale locale;

    public Calendar calendar = null;

    // Formats the calendar's time with the given pattern; a zone suffix appends the raw UTC offset as hours and minutes
    public String format2(String str){
        String result = str;

        if(str.endsWith(StringTable.decodeString("", 1046, 3, 23))) {
            result = MiscHelpers.formatWithLocale(1049, 5, 106, "", new StringBuilder().append(result.substring(0, result.length() - 3)));
        }

        try{
            String timeZoneStr = "";
            Date date = this.calendar.getTime();

            if(result.endsWith(StringTable.decodeString("", 1054, 5, 116))){
                result = result.substring(0, result.length() - 5);
                int timeZoneOffset = calendar.getTimeZone().getRawOffset();
                if(timeZoneOffset >= 0){
                    int hours = timeZoneOffset / 3600000;
                    int minutes = (timeZoneOffset % 3600000) / 60000;
                    timeZoneStr = timeZoneStr + (hours < 10? "": "") + hours + (minutes < 10? "": "") + minutes;
                }else{
                    int tempTimeInterval = -timeZoneOffset;
                    int hours = tempTimeInterval / 3600000;
                    int minutes = (tempTimeInterval % 3600000) / 60000;
                    timeZoneStr = timeZoneStr + (hours < 10? "": "") + hours + (minutes < 10? "": "") + minutes;
                }
            }else if(result.endsWith("")){
                date = convertToLocalTimeZone().calendar.getTime();
            }

            result = decode(result);
            return new SimpleDateFormat(result, DateParser.locale).format(date) + timeZoneStr;
        }catch (Exception e) {
            throw new ParseException2(null, 202, StringTable.decodeString("", 1059, 35, 49));
        }
    }

}
