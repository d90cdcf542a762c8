package app.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateParser {

	public static final String DATE_PATTERN;

	public static final String DEFAULT_PATTERN;

	public static Locale locale;

	public Calendar calendar = null;

	public static Date parseDate(String pattern, String date, boolean strict) {
		try {
			DateFormat format = new SimpleDateFormat(pattern, locale);

			// a pattern with this suffix is parsed in a fixed time zone
			if (pattern.endsWith(StringTable.decode("",
					507, 3, 18))) {
				format.setTimeZone(TimeZone.getTimeZone(StringTable.decode("",
						510, 3, 99)));
			}
			format.setLenient(!strict);
			return format.parse(date);
		} catch (Exception e) {
			return null;
		}
	}

	public DateParser() {
		this(new Date());
	}

	public DateParser(Date date) {
		setDate(date);
	}

	public DateParser(long timestamp) {
		// set the instant in a fixed zone, then switch back to the default zone
		calendar = Calendar.getInstance();

		TimeZone timeZone = calendar.getTimeZone();
		calendar.setTimeZone(TimeZone.getTimeZone(StringCodec.decode(1094, 3, 57)));
		calendar.setTime(new Date(timestamp));
		calendar.setTimeZone(timeZone);
	}

}
