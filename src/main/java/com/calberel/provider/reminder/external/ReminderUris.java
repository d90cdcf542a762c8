package com.calberel.provider.reminder.external;

import android.net.Uri;

/**
 * This class consolidates the URIs of the reminder content provider.
 */
public abstract class ReminderUris {

    public static final Uri contentUri =
            Uri.withAppendedPath(Uri.parse("content://com.nornenix.uk.provider.pill"),
            "reminder");
    public static final Uri migrateUri = contentUri.buildUpon().appendEncodedPath("migrate").build();

    static {
        // These URIs are built but not kept.
        contentUri.buildUpon().appendEncodedPath("migrate_orphan").build();
        contentUri.buildUpon().appendEncodedPath("migrate").appendEncodedPath(
                "history").build();
        Uri.withAppendedPath(contentUri, "history");
        Uri.withAppendedPath(contentUri, "action");
        Uri.withAppendedPath(contentUri, "notification");
        Uri.withAppendedPath(contentUri, "prescription");
    }

    /**
     * Obtain the reminder
     *
     * @param localId The reminder database identifier.
     * @return A URI defining the path to the reminder.
     */
    public static final Uri reminderUri(long localId) {
        // appendEncodedPath does no escaping, and a decimal long needs none. For example, 42 gives
        // .../reminder/42, and a negative id keeps its minus sign.
        return contentUri.buildUpon().appendEncodedPath(localId + "").build();
    }

    /**
     * Obtain the image of the reminder
     *
     * @param localId The reminder database identifier.
     * @return A URI defining the path to the image.
     */
    public static final Uri imageUri(long localId) {
        // For example, 42 gives .../reminder/42/image.
        return contentUri.buildUpon().appendEncodedPath(localId + "").appendEncodedPath("image").build();
    }
    
    /**
     * The URI that will allow you to query history between the from and the
     * to times.
     * 
     * @param fromTime The start of the time window.
     * @param toTime The end of the time window.
     * @return A URI that allows you to query history in a time window.
     */
    public static final Uri historyRangeUri(long fromTime, long toTime) {
       // From 100 to 200 gives .../reminder/history/from/100/to/200. Nothing checks that fromTime
       // is not after toTime.
       return contentUri.buildUpon()
               .appendEncodedPath("history")
               .appendEncodedPath("from")
               .appendEncodedPath(fromTime + "")
               .appendEncodedPath("to")
               .appendEncodedPath(toTime + "")
               .build();
    }
    
    /**
     * Obtain the URI to edit the taken time for a given instance.
     * 
     * @param localId The local identifier for the reminder.
     * @param dateTime The date and time of the instance.
     * @return The URI to edit the taken time for the given instance.
     */
    public static final Uri editTakenTimeUri(long localId,String dateTime) {
        // dateTime is appended unescaped, so it must already be encoded, and a slash in it adds
        // segments. Unlike reminderUri, the id comes last. For example, (7, "D") gives
        // .../reminder/D/edit_regular_reminder_taken_time/on/7.
        return contentUri.buildUpon()
                .appendEncodedPath(dateTime)
                .appendEncodedPath("edit_regular_reminder_taken_time")
                .appendEncodedPath("on")
                .appendEncodedPath(localId+"")
                .build();
    }
    
    /**
     * Obtain the URI to manually create an instance.
     *  
     * @param localId The local identifier of the reminder.
     * @param dateTime The date and time of the instance.
     * @return A URI that allows the caller to manually add an instance.
     */
    public static final Uri manualInstanceUri(long localId,String dateTime) {
        // This has the same layout as editTakenTimeUri, with manual_reminder_instance as the
        // action segment.
        return contentUri.buildUpon()
                .appendEncodedPath(dateTime)
                .appendEncodedPath("manual_reminder_instance")
                .appendEncodedPath("on")
                .appendEncodedPath(localId+"")
                .build();
    }
}
