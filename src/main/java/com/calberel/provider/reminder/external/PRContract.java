/*
 * Builds content URIs for a reminder content provider, and maps reminder action names to integer
 * codes. The static helpers append path segments to REMINDER_URI in a fixed order. They use
 * appendEncodedPath, so string arguments are inserted exactly as given. The Action enum turns
 * names into codes through get and checks them through isValid.
 */
package com.calberel.provider.reminder.external;

import android.net.Uri;
import android.text.TextUtils;

import common.text.builder.util.TextBuilder;

public final class PRContract {

    public static final Uri AUTHORITY_URI = Uri.parse("content://com.nornenix.uk.provider.pill");
    public static final Uri REMINDER_URI = Uri.withAppendedPath(AUTHORITY_URI, "reminder");
    public static final Uri MIGRATE_URI = REMINDER_URI.buildUpon().appendEncodedPath("migrate").build();

    static {
        REMINDER_URI.buildUpon().appendEncodedPath("migrate_orphan").build();
        REMINDER_URI.buildUpon().appendEncodedPath("migrate").appendEncodedPath("history").build();
        Uri.withAppendedPath(REMINDER_URI, "history");
        Uri.withAppendedPath(REMINDER_URI, "action");
        Uri.withAppendedPath(REMINDER_URI, "notification");
        Uri.withAppendedPath(REMINDER_URI, "prescription");
    }

    public static final Uri buildReminderUri(long rowId) {
        // For example, rowId 42 gives .../reminder/42.
        return REMINDER_URI.buildUpon().appendEncodedPath("" + rowId).build();
    }

    public static final Uri buildImageUri(long reminderID) {
        return REMINDER_URI.buildUpon().appendEncodedPath("" + reminderID).appendEncodedPath("image").build();
    }

    public static final Uri buildHistoryRangeUri(long from, long to) {
        // For example, from 100 and to 200 give .../reminder/history/from/100/to/200.
        return REMINDER_URI.buildUpon().appendEncodedPath("history").appendEncodedPath("from").appendEncodedPath("" + from).appendEncodedPath("to").appendEncodedPath("" + to).build();
    }

    /**
     * instanceId is appended unencoded, so a '/' in it adds extra path segments; for example,
     * "abc" with takenTime 1500 gives .../reminder/abc/edit_regular_reminder_taken_time/on/1500.
     */
    public static final Uri buildTakenTimeUri(String instanceId, long takenTime) {
        return REMINDER_URI.buildUpon()
            .appendEncodedPath(instanceId)
            .appendEncodedPath("edit_regular_reminder_taken_time")
            .appendEncodedPath("on")
            .appendEncodedPath(TextBuilder.startWith("").append(Long.toString(takenTime)).toString())
            .build();
    }

    public static final Uri buildManualReminderInstanceUri(String instanceId, long scheduledTime) {
        return REMINDER_URI.buildUpon()
            .appendEncodedPath(instanceId)
            .appendEncodedPath("manual_reminder_instance")
            .appendEncodedPath("on")
            .appendEncodedPath(TextBuilder.startWith("").append(Long.toString(scheduledTime)).toString())
            .build();
    }

    /** The reminder history. A history query reads from its day either to later days or to earlier ones. */
    public static final class History {
        public enum Direction {
            forward,
            backward
        }
    }

    /**
     * TURN_ON and TURN_OFF share the value -1, and TAKE and UNKNOWN share 1, so getValue alone
     * cannot tell those pairs apart.
     */
    public static enum Action {
        TURN_ON(-1),
        TURN_OFF(-1),
        TAKE(1),               //taken action
        SKIP(2),
        SNOOZE(3),
        MISSED(4),             //missed action
        PASSEDREMINDER(5),
        UNKNOWN(1);

        public int mValue = -1;

        private Action(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Matching is case-sensitive on the constant name; null, empty or unmatched input returns
         * UNKNOWN, so "take" gives UNKNOWN rather than TAKE.
         */
        public static Action get(String action) {
            Action actions[] = Action.values();
            for (Action a : actions) {
                if (a.name().equals(action)) return a;
            }
            return UNKNOWN;
        }

        /**
         * Unlike get, this returns false instead of falling back to UNKNOWN, though the literal
         * name "UNKNOWN" counts as valid.
         */
        public static boolean isValid(String action) {
            if (TextUtils.isEmpty(action)) return false;

            Action actions[] = Action.values();
            for (Action a : actions) {
                if (a.name().equals(action)) return true;
            }
            return false;
        }
    }
}
