package parsing;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import com.calberel.provider.reminder.external.PRContract;

import java.util.Date;

/**
 * Reads the reminder store's stored values: flags kept as text, and dates carried in a Parcel as
 * epoch milliseconds, 0 standing for none; and free text put into the checkout's tracked product
 * string.
 */
public final class BoolParser {
    private BoolParser() {
    }

    /**
     * A flag column holds 'Y' when set; anything else, null included, is false.
     */
    public static boolean parseBoolean(String value) {
        return "Y".equalsIgnoreCase(value);
    }

    public static Date readDate(Parcel parcel) {
        long millis = parcel.readLong();
        return millis == 0L ? null : new Date(millis);
    }

    public static void writeDate(Parcel parcel, Date date) {
        parcel.writeLong(date == null ? 0L : date.getTime());
    }

    /**
     * The text with the product string's separators (";", ",", "|", "=") taken out, so that a
     * brand or product name can't split the entry it is put in.
     */
    public static String formatTrackingValue(String value) {
        return value.replaceAll("[;,|=]", "").trim();
    }

    /**
     * Tells the reminder provider's observers that the store was written outside the provider:
     * kind 3 after today's reminders were taken or snoozed (reminder/today), kind 33 after due
     * notifications were sent (reminder/notification); any other kind names the reminders as a
     * whole.
     */
    public static void notifyChange(int kind, Context context) {
        Uri uri;
        switch (kind) {
            case 3:
                uri = Uri.withAppendedPath(PRContract.REMINDER_URI, "today");
                break;
            case 33:
                uri = Uri.withAppendedPath(PRContract.REMINDER_URI, "notification");
                break;
            default:
                uri = PRContract.REMINDER_URI;
                break;
        }
        context.getContentResolver().notifyChange(uri, null);
    }
}
