/*
 * Serves reminder, daily-instance and image data from a SQLCipher reminder database through
 * content-provider URIs. onCreate makes sure a default FirebaseApp exists, enables Crashlytics and
 * stores the context and the ReminderDatabase singleton. openDatabase then gives that database to
 * the DatabaseProvider base, which passes it into the hooks updateRows, queryRows, onDelete and
 * insertRow. Each hook matches the URI against the shared static URI_MATCHER and checks the
 * segment count and the numeric segments, throwing ValidationException 257 for missing segments,
 * 256 for malformed ones and 258 for an absent or unreadable request body; it then runs inline SQL
 * or delegates to helper classes. Request bodies arrive under the "Query_Request" key,
 * single-value answers leave in a "Query_Response" column, and onCreate must run first because
 * every hook uses reminderDatabase.
 */
package com.calberel.provider.reminder.core;

import app.context.CookieHelper;
import appcore.LogTag;
import app.common2.AppHelper;
import app.reminder.ReminderQueries;
import app.navigation2.DateUtils;
import schema.ColumnDefinitions;
import app.helper.StringUtils2;
import app.reminder.storage.ReminderMigrator;
import reminderaction.BoolParser;
import app.database2.DatabaseProvider;
import app.database2.ReminderDatabase;
import reminder.GarteRenLookup;
import app.helpers.AppHelpers;
import app.utils.AppUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.exception.ValidationException;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.zetetic.database.sqlcipher.SQLiteCursor;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Adapts the reminder schema to the DatabaseProvider base: the base constructor receives 0, and
 * this class supplies the database plus the insert, query, update and delete hooks, all dispatched
 * on the integer codes produced by URI_MATCHER.
 */
public class QuasaTraProvider extends DatabaseProvider {

    /**
     * Built once in the static initializer, it maps each registered path pattern to an integer
     * code. An unregistered path yields UriMatcher.NO_MATCH, and it falls to the hook's default
     * branch and raises IllegalArgumentException, as does a registered code for which that hook
     * has no case.
     */
    public static final UriMatcher URI_MATCHER;

    /**
     * Set from getContext() in onCreate; queryRows reads it for the migration state (code 1020)
     * and for the database file path in the dump (code 1015).
     */
    public Context context = null;

    /**
     * Reminder Database
     */
    public ReminderDatabase reminderDatabase = null;

    /**
     * Passes 0 to the base constructor; openDatabase likewise passes 0 to getDatabase.
     */
    public QuasaTraProvider() {
        super(0);
    }

    /**
     * Always returns true. When getInstance throws because there is no default FirebaseApp, the
     * app is initialised from CookieHelper.application and the first exception is logged; if that
     * initialisation also throws, the context and database are still set but Crashlytics is not
     * enabled. On the normal path Crashlytics collection is switched on, any failure is ignored,
     * and then the same two fields are set.
     */
    @Override
    public final boolean onCreate() {
        try {
            FirebaseApp.getInstance();
        } catch (Exception e) {
            try {
                Context context = CookieHelper.application;
                FirebaseApp.initializeApp(context);
                // Runs only after initializeApp has returned, so the getInstance failure is
                // reported once a default app exists.
                StoreUtils.logErrorMessage(e, LogTag.class.getSimpleName());

            } catch (Exception e2) {
                // Fallback for when Firebase cannot be initialised at all: the provider still
                // becomes usable, because the database fields are set before returning.
                final String logTag = AppHelper.LOG_TAG;
                context = getContext();
                reminderDatabase = ReminderDatabase.getInstance(context);
                return true;
            }
        }
        try {
            // Errors here are swallowed so that a Crashlytics problem cannot stop the provider
            // from being created.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception e3) {
        }
        final String logTag = AppHelper.LOG_TAG;
        // Every later hook depends on these two assignments: openDatabase and all error-message
        // calls go through reminderDatabase.
        context = getContext();
        reminderDatabase = ReminderDatabase.getInstance(context);
        return true;
    }

    static {
        // In UriMatcher a '#' segment matches only digits, '*' matches any one segment, and a path
        // matches only when its segment count equals the pattern's. Children of a node are tried
        // in the order they were added and the first match wins, so fixed words such as today,
        // dump or migrate win over the '*' reminder segment added later for code 1025. Example:
        // reminder/42/history/from/100/to/200 has seven segments and yields 1006.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder", 1000);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#", 1001);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/upcoming/#", 1018);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/type/*", 1002);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/today", 1003);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/today/*", 1004);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/history/from/#/to/#", 1005);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/history/from/#/to/#", 1006);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/history/from/#/to/#/limit/#", 1007);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/history/forward/from/#/limit/#", 1008);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/history/backward/from/#/limit/#", 1009);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/action/*", 1010);
        // Code 1011 carries the reminder id, the instance time, the action name and an action
        // value, as in reminder/42/5000/action/<name>/10; its pattern requires all six segments.
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/#/action/*/#", 1011);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "prescription", 1013);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "prescription/#", 1014);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/notification", 1012);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/dump", 1015);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/migrate", 1016);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/migrate_orphan", 1017);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/migration_status", 1020);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/image/#", 1021);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/image", 1022);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/manual_reminder_instance/on/#", 1024);
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/#/edit_regular_reminder_taken_time/on/#", 1025);
        // Registers code 1025 a second time with '*', so a first segment that is not numeric also
        // reaches updateRows, which for this code only checks that the segment is not empty.
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/*/edit_regular_reminder_taken_time/on/#", 1025);
        // addURI reuses the existing migrate node from code 1016, so reminder/migrate yields 1016
        // and reminder/migrate/history yields 1023.
        URI_MATCHER.addURI("com.nornenix.uk.provider.pill", "reminder/migrate/history", 1023);
    }

    @Override
    public final SQLiteDatabase openDatabase() {
        // Depends on onCreate having set reminderDatabase; a call before that fails with
        // NullPointerException.
        return reminderDatabase.getDatabase(0);
    }

    @Override
    public final int updateRows(final SQLiteDatabase database, final Uri uri, final ContentValues contentValues) {
        int updatedRows = 0;

        final List<String> uriPathSegments = uri.getPathSegments();
        if (uriPathSegments == null) {
            // Code 257 marks a URI with too few segments throughout this class; buildErrorMessage
            // receives the code, a short description and the URI, and its text becomes the
            // exception message.
            String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
            throw new ValidationException(257, errorMessage);
        }

        final int numberOfUriPathSegments = uriPathSegments.size();
        final int uriMatchType = URI_MATCHER.match(uri);

        switch (uriMatchType) {
            case 1000:
                final String idOfReminderToUpdate = "";

                updatedRows = this.reminderDatabase.updateReminder(database, contentValues, uri, idOfReminderToUpdate);
                break;
            case 1001:
                if (numberOfUriPathSegments < 2) { // Minimum number of segments for reminder/[Reminder-ID]
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "[Reminder-ID]", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/42 the segments are [reminder, 42], so segment 1 is the id;
                // isDigits rejects anything else with code 256.
                final String id = uriPathSegments.get(1);

                if (!ColumnDefinitions.isDigits(id)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                updatedRows = this.reminderDatabase.updateReminder(database, contentValues, uri, id);
                break;
            case 1005:
                break;
            case 1010:

                if (numberOfUriPathSegments < 3) // reminder/action/[Action-Type]
                {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "[Action]", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/action/<name> the action name is segment 2. Action.get can yield
                // UNKNOWN, which is rejected with 256; that message comes from appendUri, with the
                // code written into the text.
                final String actionType = uriPathSegments.get(2);
                PRContract.Action action = PRContract.Action.get(actionType);

                if (PRContract.Action.UNKNOWN == action) {
                    String errorMessage = this.reminderDatabase.appendUri(uri, "256[Action is not understandable]");
                    throw new ValidationException(256, errorMessage);
                }

                // The action details arrive as a JSON string under "Query_Request". An empty value
                // and JSON that fromJson turns into null are both rejected with code 258 before
                // anything is written.
                final String jsonActionDetailsParameter = contentValues.getAsString("Query_Request");

                if (TextUtils.isEmpty(jsonActionDetailsParameter)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(258, "No action details present in ContentValue", uri);
                    throw new ValidationException(258, errorMessage);
                }

                final ReminderActionDTO reminderActionDTO = ReminderActionDTO.fromJson(jsonActionDetailsParameter);

                if (reminderActionDTO == null) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(258, "Not able to construct reminder action from supplied input", uri);
                    throw new ValidationException(258, errorMessage);
                }

                // applyAction receives the open database and the parsed DTO; its effect is not
                // counted, so this branch reports 0 rows.
                BoolParser.applyAction(database, reminderActionDTO);
                break;

            case 1011:
                if (numberOfUriPathSegments < 5) { // Minimum Segments = reminder/[Reminder-Id]/[Reminder-Instance-Time]/action/[Action-Type]
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257,
                            "URI must in the format : reminder/[Reminder-ID]/[Reminder-Instance-Time]/action/[Action-Type]",
                            uri);
                    throw new ValidationException(257, errorMessage);
                }

                // Segment layout is [reminder, id, instanceTime, action, name, value]. Indexes 1,
                // 2 and 4 are validated here, and index 5 only when the action is SNOOZE.
                final String reminderId = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(reminderId)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                final String instanceTime = uriPathSegments.get(2);
                if (!ColumnDefinitions.isDigits(instanceTime)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-Instance Time]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                final String action_ = uriPathSegments.get(4);
                action = PRContract.Action.get(action_);

                if (PRContract.Action.UNKNOWN == action) {
                    String errorMessage = reminderDatabase.appendUri(uri, "256[Action is not understandable]");
                    throw new ValidationException(256, errorMessage);
                }

                // Only SNOOZE needs the sixth segment to be checked here, and it must be a digit
                // string.
                if (PRContract.Action.SNOOZE == action) {
                    if (numberOfUriPathSegments < 6) { // Minimum Segments = reminder/[Reminder-Id]/[Reminder-Instance-Time]/action/[Action-Type]/[Snooze-Time]
                        String errorMessage = this.reminderDatabase.buildErrorMessage(257,
                                "URI must in the format : reminder/[Reminder-ID]/[Reminder-Instance-Time]/action/[Action-Type]/[Action-Value]",
                                uri);
                        throw new ValidationException(257, errorMessage);
                    }

                    final String snoozeTime = uriPathSegments.get(5);

                    if (!ColumnDefinitions.isDigits(snoozeTime)) {
                        String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Snooze Time]", uri);
                        throw new ValidationException(256, errorMessage);
                    }
                }

                // Builds the same DTO that code 1010 reads from JSON, but with one-element arrays,
                // so both routes end in the same applyAction call for a single instance. Example:
                // reminder/42/5000/action/<name>/10 gives reminder ids [42], times [5000] and
                // snooze time 10.
                final ReminderActionDTO actionParam = new ReminderActionDTO();
                // A digit string beyond int range still makes parseInt throw
                // NumberFormatException, which escapes as an unchecked exception.
                actionParam.setReminderID(new int[]{Integer.parseInt(reminderId)});
                actionParam.setDateTime(new long[]{Long.parseLong(instanceTime)});
                actionParam.setAction(action.name());
                actionParam.setSnoozeTime(Long.parseLong(uriPathSegments.get(5)));

                BoolParser.applyAction(database, actionParam);

                break;

            case 1012:
            case 1013:
                break;

            case 1022:
                if (numberOfUriPathSegments < 3) { // reminder/[Reminder-ID]/image
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/[id]/image the reminder id is segment 1.
                final String reminderIdStr = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(reminderIdStr)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The image bytes come from the "Query_Request" key and go into R_IMAGE; the
                // target row is the image linked to the reminder's prescription.
                ContentValues values;
                int imageId = 0;
                byte[] imageQueryByteArray = contentValues.getAsByteArray("Query_Request");
                values = new ContentValues();
                values.put("R_IMAGE", imageQueryByteArray);

                // Finds the image of the prescription linked through RX_REMINDER_PRESCRIPTION. The
                // id is formatted with %d after parseInt, so only its numeric value reaches the
                // SQL, and only the first returned row is used.
                final String query = String.format(java.util.Locale.US
                        , "SELECT P_IMAGE_ID FROM RX_PRESCRIPTION WHERE P_ID IN (SELECT P_ID FROM RX_REMINDER_PRESCRIPTION WHERE R_ID = %d)"
                        , Integer.parseInt(reminderIdStr));

                SQLiteCursor imageCursor = null;
                try {
                    imageCursor = (SQLiteCursor) database.rawQuery(query, (String[]) null);
                    if (imageCursor.moveToPosition(0)) {
                        imageId = imageCursor.getInt(imageCursor.getColumnIndex("P_IMAGE_ID"));
                    }
                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                }

                // Update the existing prescription image, or insert a new one when there is none
                if (imageId > 0) {
                    // Example: reminder 42 linked to a prescription whose P_IMAGE_ID is 7 updates
                    // RX_IMAGES row 7 and returns 1 if that row exists. With no linked image id,
                    // or an id of 0, insertReminderImage adds an image and its return value
                    // becomes the count.
                    updatedRows = database.updateWithOnConflict("RX_IMAGES", values, "R_IMAGE_ID=?", new String[]{String.valueOf(imageId)}, SQLiteDatabase.CONFLICT_NONE);
                } else {
                    updatedRows = AppHelpers.insertReminderImage(database, reminderIdStr, imageQueryByteArray);
                }
                break;
            case 1021:
                if (numberOfUriPathSegments < 3) { // reminder/image/[Prescription_Image_ID]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/image/[id] the image id is segment 2. This update addresses
                // RX_IMAGES directly by R_IMAGE_ID, without going through a reminder.
                String prescriptionImageId = uriPathSegments.get(2);
                if (!ColumnDefinitions.isDigits(prescriptionImageId)) { // The Prescription Image Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Prescription_Image_ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                ContentValues value;
                byte[] imageByteArray = contentValues.getAsByteArray("Query_Request");
                value = new ContentValues();
                value.put("R_IMAGE", imageByteArray);

                // Reports 0 when no image row has that id.
                updatedRows = database.updateWithOnConflict("RX_IMAGES", value, "R_IMAGE_ID=?", new String[]{String.valueOf(prescriptionImageId)}, SQLiteDatabase.CONFLICT_NONE);
                break;
            case 1024:
                if (numberOfUriPathSegments < 5) { // reminder/[Reminder-ID]/manual_reminder_instance/on/[Date]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/[id]/manual_reminder_instance/on/[date] the id is segment 1 and the
                // date is segment 4.
                final String idRemForInstanceInsert = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(idRemForInstanceInsert)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The date segment is not passed through isDigits; the '#' pattern already limits
                // it to digits, though a value beyond long range makes parseLong throw.
                final long dailyInstanceDate = Long.parseLong(uriPathSegments.get(4));

                // Codes 1024 and 1025 share updateDailyInstance and differ only in its last
                // argument, true here and false for 1025.
                updatedRows = StringUtils2.updateDailyInstance(database, idRemForInstanceInsert, dailyInstanceDate, true);
                break;

            case 1026:
            case 1025:
                if (numberOfUriPathSegments < 5) { // reminder/[Reminder-ID]/edit_regular_reminder_taken_time/on/[Date]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // Only emptiness is checked, because the '*' registration lets a non-numeric id
                // through; the string goes to updateDailyInstance unchanged.
                final String idToUpdateTakenTime = uriPathSegments.get(1);
                if (TextUtils.isEmpty(idToUpdateTakenTime))
                { // The Reminder Id segment may not be empty
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The date is segment 4, as for code 1024, and the '#' pattern keeps it numeric.
                final long takenTimeToEdit = Long.parseLong(uriPathSegments.get(4));

                updatedRows = StringUtils2.updateDailyInstance(database, idToUpdateTakenTime, takenTimeToEdit, false);
                break;
            default:
                // Also reached for registered codes this hook does not handle, such as 1002, 1003,
                // 1016 or 1020.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return updatedRows;
    }

    @Override
    public final Cursor queryRows(final SQLiteDatabase database, final Uri uri, final String selection, final String[] selectionArgs) {
        MatrixCursor resultCursor = null;

        List<String> uriPathSegments = uri.getPathSegments();
        if (uriPathSegments == null) {
            String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
            throw new ValidationException(257, errorMessage);
        }
        int numberOfUriPathSegments = uriPathSegments.size();

        switch (URI_MATCHER.match(uri)) {
            case 1000:
                // The selection and its arguments go straight to getReminders; each reminder then
                // gets today's instances loaded by its key, one further query per reminder.
                final List<ReminderDTO> reminders = AppUtils.getReminders(database, selection, selectionArgs);

                for (ReminderDTO i : reminders)
                    i.setTodayReminders(ReminderQueries.loadTodaysReminders(i.getKey(), database));

                resultCursor = AppUtils.reminderListCursor(reminders);
                break;

            case 1002:
                // The matcher yields 1002 only for a three-segment path, so segment 2 exists
                // without a size check; isDigits still rejects non-numeric types, because '*'
                // accepts any text.
                String type = uriPathSegments.get(2);

                if (!ColumnDefinitions.isDigits(type)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-Type]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                int typeInt = Integer.parseInt(type);
                final List<ReminderDTO> models = new LinkedList<>();

                SQLiteCursor typeDirCursor = null;
                try {
                    // The statement comes from app.navigation2.ReminderQueries, a class separate
                    // from the imported app.reminder.ReminderQueries used for today's instances.
                    typeDirCursor = (SQLiteCursor) database.rawQuery(app.navigation2.ReminderQueries.selectByTypeSql, new String[]{String.valueOf(typeInt)});
                    if (typeDirCursor.moveToPosition(0)) {
                        do {
                            final ReminderDTO model = AppUtils.readReminder(typeDirCursor);
                            models.add(model);

                            // Read the reminder times
                            AppUtils.loadReminderTimes(model, database);
                            AppUtils.loadReminderPrescriptions(model, database);
                            AppUtils.loadReminderDosages(model, database);
                        } while (typeDirCursor.moveToNext());
                    }
                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (typeDirCursor != null) {
                        typeDirCursor.close();
                    }
                }

                // Today's instances are attached after the type cursor is closed, the same way
                // code 1000 attaches them.
                for (ReminderDTO r : models)
                    r.setTodayReminders(ReminderQueries.loadTodaysReminders(r.getKey(), database));

                resultCursor = AppUtils.reminderListCursor(models);
                break;
            case 1001:
                final String reminderId = uriPathSegments.get(1);

                if (!ColumnDefinitions.isDigits(reminderId)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The single reminder is wrapped in a one-element list so that reminderListCursor
                // builds the result in the same shape as for lists.
                ReminderDTO reminder = AppUtils.getReminderById(Integer.parseInt(reminderId), database);
                reminder.setTodayReminders(ReminderQueries.loadTodaysReminders(reminder.getKey(), database));

                final List<ReminderDTO> reminders1 = new ArrayList<>(1);
                reminders1.add(reminder);

                resultCursor = AppUtils.reminderListCursor(reminders1);
                break;
            case 1003: {
                final DateFormat isoFormat = DateUtils.timeFormat;
                final Date currentTime = new Date();
                // The window runs from now to exactly 24 hours later (86,400,000 ms). dayRange
                // receives the two millisecond values, and its two results bound both the reminder
                // lookup and attachDailyReminders.
                final Date tomorrow = new Date(currentTime.getTime() + 24 * 60 * 60 * 1000);

                final long[] time = GarteRenLookup.dayRange(currentTime.getTime(), tomorrow.getTime());

                final LinkedList<ReminderDTO> todaysReminders = AppUtils.getRemindersInRange(database, -1, time[0], time[1]);

                GarteRenLookup.attachDailyReminders(database, todaysReminders, time[0], time[1]);

                resultCursor = AppUtils.reminderListCursor(todaysReminders);
                break;
            }
            case 1004: {
                if (numberOfUriPathSegments < 3) { // reminder/today/[Reminder-Type]
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "[Reminder-Type]", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/today/[type] the type is segment 2 and must be a digit string,
                // since '*' accepts any text.
                String typeParam = uriPathSegments.get(2);

                if (!ColumnDefinitions.isDigits(typeParam)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-Type]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                int type22 = Integer.parseInt(typeParam);

                SQLiteCursor typeCursor = null;

                final List<ReminderDTO> todaysReminders1 = new LinkedList<>();

                final long dateFrom = (long) DateUtils.toSeconds(DateUtils.today());
                // Both bounds are in seconds: dateFrom is today() converted by toSeconds, and
                // dateTo adds 86,400,000 ms to today() before dividing by 1000. Example: a today()
                // of 0 ms gives dateFrom 0 and dateTo 86400.
                final long dateTo = (long) (new Date(1 * 24 * 60 * 60 * 1000L + DateUtils.today().getTime()).getTime() / 1000d);

                // Called before the query below, because that query selects reminders through
                // RX_DAILY_REMINDER rows dated within the range.
                ReminderQueries.ensureDailyDatesGenerated(database, DateUtils.today());

                // Now prepare the parameters
                final long from = DateUtils.dayStartSeconds(dateFrom, TimeUnit.SECONDS);
                final long to = DateUtils.dayStartSeconds(dateTo, TimeUnit.SECONDS);
                final long fromL, toL;

                // The swap guarantees that fromL is not above toL for the DR_DATE >= ? AND DR_DATE
                // <= ? test; equal values leave a range of one exact DR_DATE.
                if (from < to) {
                    fromL = from;
                    toL = to;
                } else {
                    fromL = to;
                    toL = from;
                }

                // Bound as strings in the order of the three placeholders: type, lower bound,
                // upper bound.
                String[] extraParameters = new String[]{"" + type22, String.valueOf(fromL), String.valueOf(toL)};

                // Load the reminders
                final String selectByTypeSql = "SELECT * FROM RX_REMINDER WHERE R_REMINDER_TYPE = ? AND R_ID IN (SELECT R_ID FROM RX_DAILY_REMINDER WHERE DR_DATE >= ? AND DR_DATE <= ?)";

                try {
                    typeCursor = (SQLiteCursor) database.rawQuery(selectByTypeSql, extraParameters);
                    if (typeCursor.moveToPosition(0)) {
                        do {
                            final ReminderDTO reminder1 = AppUtils.readReminder(typeCursor);
                            todaysReminders1.add(reminder1);

                            // Read the reminder times
                            AppUtils.loadReminderTimes(reminder1, database);
                            AppUtils.loadReminderPrescriptions(reminder1, database);
                            AppUtils.loadReminderDosages(reminder1, database);
                        } while (typeCursor.moveToNext());

                        int index = todaysReminders1.size();
                    }

                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (typeCursor != null) {
                        typeCursor.close();
                    }
                }

                // Instances are attached after the cursor is closed, using the seconds range
                // computed at the start of this case.
                GarteRenLookup.attachDailyReminders(database, todaysReminders1, dateFrom, dateTo);

                resultCursor = AppUtils.reminderListCursor(todaysReminders1);
                break;
            }
            case 1005:
                // Segments are [reminder, history, from, F, to, T], so from is index 3 and to is
                // index 5. loadHistory then gets -1 for both the reminder id and the limit, the
                // same limit value code 1006 uses when no limit segment is given.
                if (numberOfUriPathSegments < 6) { // reminder/history/from/[From]/to/[To]
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String fromParam2 = uriPathSegments.get(3);
                final String toParam2 = uriPathSegments.get(5);

                if (!ColumnDefinitions.isDigits(fromParam2)) {
                    String errorMessage = this.reminderDatabase.appendUri(uri, "256[From-Time]");
                    throw new ValidationException(256, errorMessage);
                }

                if (!ColumnDefinitions.isDigits(toParam2)) {
                    String errorMessage = this.reminderDatabase.appendUri(uri, "256[To-Time]");
                    throw new ValidationException(256, errorMessage);
                }

                final long from2 = Long.parseLong(fromParam2);
                final long to2 = Long.parseLong(toParam2);

                final List<ReminderDTO> todaysReminders2 = GarteRenLookup.loadHistory(-1, -1, from2, to2, selection, database);

                resultCursor = AppUtils.reminderListCursor(todaysReminders2);
                break;

            case 1020:
                // Reads the state through ReminderMigrator with the context stored by onCreate and
                // returns it as the one cell of a Query_Response cursor.
                Integer migrationStatus = ReminderMigrator.getMigrationState(this.context);

                final MatrixCursor migrationStatusMatrix = new MatrixCursor(new String[]{"Query_Response"});
                migrationStatusMatrix.addRow(new Integer[]{migrationStatus});
                resultCursor = migrationStatusMatrix;
                break;

            case 1006:
            case 1007:
                if (numberOfUriPathSegments < 7) { // Minimum Number of URI Segments required: /reminder/[Reminder-ID]/history/from/[From]/to[To]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                List<String> segs = uri.getPathSegments();
                int _segments = segs == null ? 0 : segs.size();

                if (segs == null || _segments < 7)//Double check.
                {
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // Segment layout is [reminder, id, history, from, F, to, T], optionally followed
                // by [limit, L]; id, from and to sit at indexes 1, 4 and 6.
                final String idParam = segs.get(1);
                final String fromParam = segs.get(4);
                final String toParam = segs.get(6);

                if (!ColumnDefinitions.isDigits(idParam)) {
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                if (!ColumnDefinitions.isDigits(fromParam)) {
                    final String errorMessage = this.reminderDatabase.appendUri(uri, "256[From-Time]");
                    throw new ValidationException(256, errorMessage);
                }

                if (!ColumnDefinitions.isDigits(toParam)) {
                    final String errorMessage = this.reminderDatabase.appendUri(uri, "256[To-Time]");
                    throw new ValidationException(256, errorMessage);
                }
                final String limitParam;

                // The optional limit segment follows "limit"
                if (_segments > 7 && _segments < 10) {
                    limitParam = segs.get(8);
                    if (!ColumnDefinitions.isDigits(limitParam)) {
                        final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[limit]", uri);
                        throw new ValidationException(256, errorMessage);
                    }
                } else {
                    // Code 1006 has seven segments, so the limit falls back to -1; code 1007 has
                    // nine and reads index 8.
                    limitParam = "-1";
                }

                // Example: reminder/42/history/from/100/to/200/limit/5 gives id 42, the range 100
                // to 200 and a limit of 5.
                final long from = Long.parseLong(fromParam);
                final long to = Long.parseLong(toParam);
                final int limit = Integer.parseInt(limitParam);

                List<ReminderDTO> reminderHistory = GarteRenLookup.loadHistory(Integer.parseInt(idParam), limit, from, to, selection, database);

                resultCursor = AppUtils.reminderListCursor(reminderHistory);

                break;
            case 1008: {
                if (numberOfUriPathSegments < 8) // reminder/[Reminder-ID]/history/forward/from/[From]/limit/[Limit]
                {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // Only the segment count is checked here. The id, start time and limit are read
                // from the URI inside queryTodaysReminders, which gets the forward direction here
                // and the backward direction for 1009; the layout is [reminder, id, history,
                // direction, from, F, limit, L].
                resultCursor = this.reminderDatabase.queryTodaysReminders(database, uri, PRContract.History.Direction.forward, selection);

                break;
            }
            case 1009: {
                if (numberOfUriPathSegments < 8) // reminder/[Reminder-ID]/history/backward/from/[From]/limit/[Limit]
                {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                resultCursor = this.reminderDatabase.queryTodaysReminders(database, uri, PRContract.History.Direction.backward, selection);

                break;
            }
            case 1010:
            case 1012:
            case 1013:
                // These registered codes are accepted by queries but produce a null cursor.
                break;
            case 1018:
                if (numberOfUriPathSegments < 3) { //Minimum Number of URI Segments = /reminder/upcoming/[From-Time]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/upcoming/[ms], segment 2 is a millisecond instant that becomes a
                // Date and then a UTC DateTime, so the day of month and day of week are taken in
                // UTC, not in the device zone.
                final String fromTimeForNextReminders = uriPathSegments.get(2);

                if (!ColumnDefinitions.isDigits(fromTimeForNextReminders)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Future-Time]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                final long fromLong = Long.parseLong(fromTimeForNextReminders);
                final Date startDate = new Date(fromLong);
                final DateTime startDateTime = new DateTime(startDate, DateTimeZone.UTC);

                List<TodaysReminderDTO> nextReminders = new ArrayList<TodaysReminderDTO>();

                // dateToday is the requested instant; the SQL's parameters 2 to 7 are all derived
                // from it through DateUtils.
                final Date dateToday = startDateTime.toDate();
                // dayOfMonth becomes parameter 3 and is matched against RM_DAY_OF_MONTH. Parameter
                // 4 is the months count for the every-X-months test; for example 170 minus a
                // stored 167, with every 3 months, gives 3 % 3 = 0, which is a match.
                final int dayOfMonth = startDateTime.getDayOfMonth();
                final int dayOfWeek = startDateTime.getDayOfWeek();

                final DateFormat iso8601Format = DateUtils.timeFormat;
                final int SQLITE_DAY_OF_WEEK = (dayOfWeek == 7 ? 1 : dayOfWeek + 1); // ISO day of week (Monday = 1 ... Sunday = 7) to Sunday-first numbering (Sunday = 1 ... Saturday = 7)

                // Each UNION ALL branch selects reminders of one schedule family that are on and
                // not deleted, joined to their times. The outer query keeps rows whose start date
                // is at or before parameter 2 and whose end date is null or not before it, adds
                // constant daily-instance columns so readTodaysReminder can read them, and orders
                // by time, name and id. Locale.US keeps '.' in %f, and %% emits SQLite's %
                // operator. Example: start 0, parameter 2 of 172800, interval 3 and 1 repeat give
                // 2 % 3 = 2, outside 0..0, so the row is excluded.
                String selectNextRemindersSql = String.format(Locale.US,
                        " SELECT RT_TIME AS DR_TIME,0 AS DR_EXISTS , R_NAME, R_ID, R_REMINDER_TYPE, RT_TIME, 0 AS DR_STATE" +
                                " , 0 AS DR_HAS_BEEN_TOGGLED_AS_TAKEN" +
                                " ,  %2$f AS DR_DATE" +
                                " , -1 AS DR_ID" +
                                " , NULL AS R_NOTE" +
                                " , NULL AS DR_TAKEN" +
                                " , 0 AS DR_IS_MANUALLY_ADDED" +
                                " , 0 AS DR_HAS_REMINDER_BEEN_MOVED" +
                                " FROM ( \r\n" +

                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
                                "\tWHERE \r\n" +
                                "\t\tR.R_REMINDER_TYPE = 111111111110 \r\n" +
                                "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
                                "\t\tINNER JOIN RX_REMINDER_DATE RD ON RD.R_ID = R.R_ID\r\n" +
                                "\tWHERE \r\n" +
                                "\t\tR.R_REMINDER_TYPE = 1 \r\n" +
                                "\t\tAND RD.RD_DATE = %2$f \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
                                "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n" +
                                "\tWHERE \r\n" +
                                "\t\t(R.R_REMINDER_TYPE = 4) \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n" +
                                "\t\tAND RM.RM_DAY_OF_MONTH = %3$d \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
                                "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n" +
                                "\tWHERE \r\n" +
                                "\t\tR.R_REMINDER_TYPE = 8 \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n" +
                                "\t\tAND (( 1 = %6$d AND RM.RM_ON_THE_XTH_WEEK = 5 ) OR ( RM.RM_ON_THE_XTH_WEEK = %7$d )) \r\n" +
                                "\t\tAND RM.RM_DAY_OF_WEEK = %1$d \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, HT.R_TIME AS RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_HOURLY_TIME HT ON HT.R_ID = R.R_ID \r\n" +
                                "\tWHERE \r\n" +
                                "\t\tR.R_REMINDER_TYPE = 64 \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID \r\n" +
                                "\tWHERE \r\n" +
                                "\t\t(R.R_REMINDER_TYPE = 128 OR R.R_REMINDER_TYPE = 4096)\r\n" +
                                "\t\tAND (((%2$f - R.R_START_DATE)/86400) %% R.R_EVERY_X_DAYS_INTERVAL) BETWEEN 0 AND (R.R_EVERY_X_DAYS_REPEATS-1) \r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                " \r\n" +
                                "UNION ALL\r\n" +
                                " \r\n" +
                                "\tSELECT \r\n" +
                                "\t\t  R.R_NAME \r\n" +
                                "\t\t, R.R_ID \r\n" +
                                "\t\t, R.R_REMINDER_TYPE \r\n" +
                                "\t\t, RT.RT_TIME \r\n" +
                                "\t\t, R.R_START_DATE \r\n" +
                                "\t\t, R.R_END_DATE \r\n" +
                                "\t\t, R.R_CREATED \r\n" +
                                "\tFROM \r\n" +
                                "\t\tRX_REMINDER R \r\n" +
                                "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
                                "\t\tINNER JOIN RX_REMINDER_WEEKLY RW on RW.R_ID = R.R_ID\r\n" +
                                "\tWHERE \r\n" +
                                "\t\t(R.R_REMINDER_TYPE = 2 OR R.R_REMINDER_TYPE = 0 OR R.R_REMINDER_TYPE = 1024 OR R.R_REMINDER_TYPE = 2048)\r\n" +
                                "\t\tAND R.R_IS_ON = 'Y' \r\n" +
                                "\t\tAND R.R_DELETED = 'N' \r\n" +
                                "\t\tAND ((%5$f - R.R_WEEK_BEGINNING_OF_START_DATE) %% (RW_EVERY_X_WEEKS * 7 * 86400)) = 0 \r\n" +
                                "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n" +
                                " ) AS SUB_TBL \r\n" +
                                "\tWHERE \r\n" +
                                "\t\t%2$f >= R_START_DATE\r\n" +
                                "\t\tAND (R_END_DATE IS NULL OR (R_END_DATE IS NOT NULL AND %2$f <= R_END_DATE))\r\n" +
                                "\tORDER BY SUB_TBL.RT_TIME ASC, SUB_TBL.R_NAME ASC , R_ID ASC",

                        SQLITE_DAY_OF_WEEK, //1st Parameter
                        DateUtils.toSeconds(dateToday), //2nd Parameter
                        dayOfMonth, //3rd Parameter
                        DateUtils.monthsSince2009(dateToday), //4th Parameter
                        DateUtils.toSeconds(DateUtils.startOfWeek(dateToday)), //5th Parameter
                        (DateUtils.isNearMonthEnd(dateToday) ? 1 : 0), //6th Parameter
                        DateUtils.weekOfMonth(dateToday)//7th Parameter
                );

                // This read loop has no catch, so an SQL error propagates to the caller after the
                // finally closes the cursor; moveToNext from the initial position starts at the
                // first row.
                SQLiteCursor nextRemindersCursor = null;
                try {
                    nextRemindersCursor = (SQLiteCursor) database.rawQuery(selectNextRemindersSql, (String[]) null);
                    while (nextRemindersCursor.moveToNext()) {
                        nextReminders.add(ReminderQueries.readTodaysReminder(nextRemindersCursor));
                    }
                } finally {
                    if (nextRemindersCursor != null) {
                        nextRemindersCursor.close();
                    }
                }

                // Group the instances by reminder id and collect the ids for the lookup
                final int sizeOfTodaysReminders = nextReminders.size();
                // Example: rows for reminders 5, 5 and 9 give the map {5: [a, b], 9: [c]} and the
                // id list "5,5,9"; a repeated id in an IN list still matches each reminder once.
                final Map<String, List<TodaysReminderDTO>> todaysReminderMap = new HashMap<>();
                StringBuilder reminderIds = new StringBuilder();

                for (int i = 0; i < sizeOfTodaysReminders; i++) {
                    final TodaysReminderDTO todaysReminder = nextReminders.get(i);

                    String rid = Integer.toString(todaysReminder.getReminderId());
                    List<TodaysReminderDTO> listOfInstances = todaysReminderMap.get(rid);

                    if (listOfInstances == null) {
                        listOfInstances = new ArrayList<TodaysReminderDTO>();

                        todaysReminderMap.put(rid, listOfInstances);
                    }

                    listOfInstances.add(todaysReminder);
                    reminderIds.append(todaysReminder.getReminderId());
                    // The comma is skipped only after the last element, so the list has no
                    // trailing separator.
                    if (i != sizeOfTodaysReminders - 1) {
                        reminderIds.append(",");
                    }
                }

                // Built by concatenating the integers from getReminderId, then passed as the
                // selection with null arguments.
                final String selectRemindersInSQLSql = " R_ID IN (" + reminderIds.toString() + ")";

                List<ReminderDTO> reminderModels = AppUtils.getReminders(database, selectRemindersInSQLSql, null);

                // The map is keyed by the decimal string of the id, so the key is converted to the
                // same form; each reminder receives only its own upcoming instances, still in the
                // query's time order.
                for (ReminderDTO reminderModel : reminderModels)
                    reminderModel.setTodayReminders(todaysReminderMap.get("" + reminderModel.getKey()));

                resultCursor = AppUtils.reminderListCursor(reminderModels);
                break;

            case 1015: {
                // Export an unencrypted copy of the reminder database
                final String logTag = AppHelper.LOG_TAG;
                // Writes plain_rx_reminder.db from rx_reminder.db using the database passphrase.
                // The path comes from the context set in onCreate, and this query returns a null
                // cursor.
                ColumnDefinitions.exportPlainCopy(database, "plain_rx_reminder.db",
                        this.context.getDatabasePath("rx_reminder.db").getAbsolutePath(), this.reminderDatabase.passphrase);
                break;
            }

            case 1021: {
                if (numberOfUriPathSegments < 3) { // reminder/image/[Prescription_Image_ID]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                // For reminder/image/[id] the image id is segment 2.
                final String id = uriPathSegments.get(2);
                if (!ColumnDefinitions.isDigits(id)) { // The Prescription Image Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Prescription_Image_ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }
                String queryImage;
                String imageData = "";
                byte[] imgData;
                queryImage = String.format(java.util.Locale.US,
                        "SELECT R_IMAGE FROM RX_IMAGES WHERE R_IMAGE_ID = %d", Integer.parseInt(id));

                SQLiteCursor imageCursorTwo = null;
                try {
                    imageCursorTwo = (SQLiteCursor) database.rawQuery(queryImage, (String[]) null);
                    if (imageCursorTwo.moveToPosition(0)) {
                        imgData = imageCursorTwo.getBlob(imageCursorTwo.getColumnIndex("R_IMAGE"));
                        // NO_WRAP produces a single line with no breaks. No row, a null or empty
                        // blob, or any read error all leave the empty string. Example: the bytes
                        // 1, 2, 3 encode to "AQID".
                        imageData = (imgData == null || imgData.length <= 0) ? "" : Base64.encodeToString(imgData, Base64.NO_WRAP);
                    }

                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (imageCursorTwo != null) {
                        imageCursorTwo.close();
                    }
                }

                // The answer is always one row in a Query_Response column, even when no image was
                // found.
                resultCursor = new MatrixCursor(new String[]{"Query_Response"});
                resultCursor.addRow(new String[]{imageData});
                break;
            }
            case 1022: {
                if (numberOfUriPathSegments < 3) { // reminder/[Reminder-ID]/image
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String reminderId1 = uriPathSegments.get(1);

                if (!ColumnDefinitions.isDigits(reminderId1)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // Walks from reminder to prescription to image id to image blob; if several images
                // match, only the first row is encoded.
                final String query = "SELECT R_IMAGE FROM RX_IMAGES WHERE R_IMAGE_ID IN (SELECT P_IMAGE_ID FROM RX_PRESCRIPTION WHERE P_ID IN (SELECT P_ID FROM RX_REMINDER_PRESCRIPTION WHERE R_ID = " + Integer.parseInt(reminderId1) + "))";
                String imageData = "";

                SQLiteCursor c = null;
                try {
                    c = (SQLiteCursor) database.rawQuery(query, (String[]) null);
                    if (c.moveToPosition(0)) {
                        final byte[] imgData = c.getBlob(c.getColumnIndex("R_IMAGE"));
                        imageData = (imgData == null || imgData.length <= 0) ? "" : (Base64.encodeToString(imgData, Base64.NO_WRAP));
                    }
                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }

                resultCursor = new MatrixCursor(new String[]{"Query_Response"});
                resultCursor.addRow(new String[]{imageData});
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return resultCursor;
    }

    @Override
    public final void onDelete(final SQLiteDatabase database, final Uri uri) {

        final List<String> uriPathSegments = uri.getPathSegments();
        if (uriPathSegments == null) {
            String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
            throw new ValidationException(257, errorMessage);
        }

        final int numberOfUriPathSegments = uriPathSegments.size();
        final String id;
        final int matchType = URI_MATCHER.match(uri);

        switch (matchType) {
            case 1001: {
                if (numberOfUriPathSegments < 2) { // Minimum number of segments for reminder/[Reminder-ID]
                    String errorMessage = this.reminderDatabase.buildErrorMessage(257, "[Reminder-ID]", uri);
                    throw new ValidationException(257, errorMessage);

                }

                // Reads the segment from a fresh getPathSegments call; for the same URI this is
                // the list checked above.
                id = uri.getPathSegments().get(1);

                if (!ColumnDefinitions.isDigits(id)) {
                    String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                final int reminderId = Integer.parseInt(id);

                // The reminder's daily instances are removed through deleteDailyReminders before
                // the reminder row itself is flagged.
                app.storeutil.AppUtils.deleteDailyReminders(reminderId, true, database, "");

                // Soft-delete the reminder and flag it for the server
                final double currentDateTimeStamp = DateUtils.today().getTime();
                // The row stays in RX_REMINDER with its flags set; the upcoming-reminder query in
                // queryRows excludes it through its R_DELETED = 'N' tests.
                database.execSQL(String.format(Locale.US, "UPDATE RX_REMINDER SET R_NEEDS_SERVER_UPDATE = 'Y' , R_DELETED = 'Y' ,  R_NEEDS_TO_DELETE = 'Y' , R_DELETED_DATE = %f WHERE R_ID = %d", currentDateTimeStamp, reminderId));                //Delete all the notifications also
                // Notification times whose RNT_ON is 2 survive; every other notification time of
                // the reminder is removed.
                database.execSQL("DELETE FROM RX_REMINDER_NOTIFICATION_TIME WHERE R_ID = " + reminderId + " AND RNT_ON != 2");
                // Only notifications dated at or after todayInSeconds are removed, so rows for
                // earlier dates remain.
                database.execSQL(String.format(Locale.US, "DELETE FROM RX_NOTIFICATION WHERE R_ID = %d " +
                        "AND N_DATE >= %f", reminderId, DateUtils.todayInSeconds()));
                break;
            }
            case 1005:
            case 1010:
            case 1012:
            case 1013:
                break;

            case 1021:
                if (numberOfUriPathSegments < 3) { // reminder/image/[Prescription_Image_ID]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String deleteId = uriPathSegments.get(2);
                if (!ColumnDefinitions.isDigits(deleteId)) { // The Prescription Image Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Prescription_Image_ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }


                break;
            case 1022:
                if (numberOfUriPathSegments < 3) { // reminder/[Reminder-ID]/image
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String imageReminderId = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(imageReminderId)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                break;
            case 1024:
                if (numberOfUriPathSegments < 5) { // reminder/[Daily-Reminder-ID]/manual_reminder_instance/on/[Date]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }
                // Here segment 1 is a daily-instance id (DR_ID), not a reminder id. The instance's
                // R_ID is read first, because the DELETE below removes that row. Example: DR_ID
                // 300 owned by reminder 42 gives dailyReminderId 42, and a missing row leaves 0.
                final String idRem = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(idRem)) { // The id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                Locale locale = Locale.US;

                // idRem has passed isDigits, so the IN list holds exactly that one id.
                final String removeDailyInstances = "DELETE FROM RX_DAILY_REMINDER WHERE DR_ID IN (" + idRem + ")";
                int dailyReminderId = 0;
                final String reminderQuery = String.format(locale, "SELECT R_ID FROM RX_DAILY_REMINDER WHERE DR_ID = %d", Integer.parseInt(idRem));
                SQLiteCursor reminderIdCursor = null;
                try {
                    reminderIdCursor = (SQLiteCursor) database.rawQuery(reminderQuery, (String[]) null);
                    if (reminderIdCursor.moveToPosition(0)) {
                        dailyReminderId = reminderIdCursor.getInt(reminderIdCursor.getColumnIndex("R_ID"));
                    }

                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (reminderIdCursor != null) {
                        reminderIdCursor.close();
                    }
                }


                // Give the removed instance's dosage back to the keep-track threshold
                final double oldThreshold = AppUtils.getKeepTrackThreshold(database, Integer.toString(dailyReminderId));
                double dosageCount = AppUtils.getDosageCount(database, dailyReminderId, 0);
                // A dosage of exactly 0 falls back to the minimum dosage, and a result still at or
                // below 0 counts as 1. Example: threshold 10 with dosage 0 and minimum 2 gives 12;
                // with minimum 0 it gives 11.
                if (Double.compare(dosageCount, 0) == 0) {
                    dosageCount = AppUtils.getMinDosageCount(dailyReminderId, database);
                }

                if (dosageCount <= 0) {
                    dosageCount = 1;
                }
                final double newThreshold = oldThreshold + dosageCount;
                StringUtils2.updateKeepTrackThreshold(database, Integer.toString(dailyReminderId), newThreshold);
                // The instance row is deleted last, after the threshold has been restored using
                // the R_ID read above.
                database.execSQL(removeDailyInstances);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

    }

    @Override
    public final int insertRow(final SQLiteDatabase database, final Uri uri, final ContentValues contentValues) {
        int insertedRecordId = -1;

        final List<String> uriPathSegments = uri.getPathSegments();
        if (uriPathSegments == null) {
            String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
            throw new ValidationException(257, errorMessage);
        }

        final int numberOfUriPathSegments = uriPathSegments.size();
        String jsonParams;
        int updatedRows = 0;
        SQLiteCursor sqlCursor2 = null;

        final int uriMatchType = URI_MATCHER.match(uri);

        switch (uriMatchType) {
            case 1000: // Import a reminder
                // Parses the "Query_Request" JSON into a ReminderDTO and imports it, without the
                // R_MIGRATED_ID check that code 1016 performs.
                insertedRecordId = AppHelpers.importReminder(ReminderDTO.fromJson(contentValues.getAsString("Query_Request")), database);
                break;
            case 1012:
            case 1010:
            case 1005:
            case 1013:
                break;
            case 1023:
                // The body is a JSON list of TodaysReminderDTO items whose reminder ids are
                // matched against R_MIGRATED_ID below.
                jsonParams = contentValues.getAsString("Query_Request");
                final List<TodaysReminderDTO> todaysReminderList = TodaysReminderDTO.fromJsonToList(jsonParams);
                final Map<Integer, Integer> idMap = new HashMap<>();

                // Map the migrated reminder ids to the new reminder ids
                try {
                    // Reads every reminder's R_ID with its R_MIGRATED_ID to build a map from
                    // migrated id to current id. If two reminders share a migrated id, the later
                    // row wins, and a read error leaves the map partial or empty.
                    String selectQuery = "SELECT R_ID , R_MIGRATED_ID FROM RX_REMINDER";

                    sqlCursor2 = (SQLiteCursor) database.rawQuery(selectQuery, (String[]) null);

                    if (sqlCursor2 != null && sqlCursor2.moveToPosition(0)) {
                        int cursorSize = sqlCursor2.getCount();
                        do {
                            final int oldReminderId = sqlCursor2.getInt(sqlCursor2.getColumnIndex("R_MIGRATED_ID"));
                            final int newReminderId = sqlCursor2.getInt(sqlCursor2.getColumnIndex("R_ID"));
                            idMap.put(oldReminderId, newReminderId);
                        } while (sqlCursor2.moveToNext());
                    }

                } catch (final Exception ignored) {
                    ignored.getMessage();
                } finally {
                    if (sqlCursor2 != null) {
                        sqlCursor2.close();
                    }
                }

                for (final TodaysReminderDTO reminder : todaysReminderList) {
                    reminder.getReminderId();
                    // Instances whose reminder id has no entry in idMap are skipped and not
                    // counted.
                    if (idMap.containsKey(reminder.getReminderId())) {
                        reminder.setReminderId(idMap.get(reminder.getReminderId()));
                        ContentValues todayReminder = new ContentValues();

                        todayReminder.put("R_ID", reminder.getReminderId());
                        todayReminder.put("DR_HAS_BEEN_TOGGLED_AS_TAKEN", reminder.getHasBeenMarkedAsTaken() ? 1 : 0);
                        todayReminder.put("DR_DATE", DateUtils.toSeconds(reminder.getDate()));
                        if (reminder.getTaken() != null)
                            todayReminder.put("DR_TAKEN", DateUtils.toSeconds(reminder.getTaken()));
                        todayReminder.put("DR_TIME", reminder.getOffsetTime());

                        // The flags are tested in a fixed order, and each later true flag
                        // overrides the earlier ones: missed beats snoozed, snoozed beats skipped,
                        // skipped beats taken, and MISSED is the default. Example: an instance
                        // flagged both taken and snoozed is stored as SNOOZE.
                        int stateId = PRContract.Action.MISSED.getValue();

                        if (reminder.isHasBeenTaken()) {
                            stateId = PRContract.Action.TAKE.getValue();
                        }

                        if (reminder.getWasSkipped()) {
                            stateId = PRContract.Action.SKIP.getValue();
                        }

                        if (reminder.isHasBeenSnoozed()) {
                            stateId = PRContract.Action.SNOOZE.getValue();
                        }

                        if (reminder.isHasBeenMissed()) {
                            stateId = PRContract.Action.MISSED.getValue();
                        }

                        if (stateId == PRContract.Action.SNOOZE.getValue()) {
                            // Written only for the SNOOZE state: the snooze date goes through
                            // toSeconds, and the snooze time is divided by 1000, so 600000 becomes
                            // 600.
                            todayReminder.put("DR_SNOOZE_DATE", DateUtils.toSeconds(reminder.getSnoozeDate()));
                            todayReminder.put("DR_SNOOZE_TIME", reminder.getSnoozeTime() / 1000L);
                        }

                        todayReminder.put("DR_STATE", stateId);
                        todayReminder.put("DR_IS_MANUALLY_ADDED", reminder.isManualEntry() ? 1 : 0);
                        todayReminder.put("DR_HAS_REMINDER_BEEN_MOVED", reminder.isHasReminderBeenMoved() ? 1 : 0);

                        database.insert("RX_DAILY_REMINDER", null, todayReminder);

                        // Counted once per insert call; this count becomes the method's result for
                        // code 1023.
                        updatedRows++;
                    }

                }

                insertedRecordId = updatedRows;
                break;
            case 1024: {
                if (numberOfUriPathSegments < 5) { // reminder/[Reminder-ID]/manual_reminder_instance/on/[Date]
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String idRemForInstance = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(idRemForInstance)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The date is segment 4, and the '#' pattern keeps it numeric.
                final long instanceDate = Long.parseLong(uriPathSegments.get(4));
                ContentValues instanceValues = new ContentValues();
                // The new row's fields come from the DTO returned for this date. DR_STATE is 1
                // when it reports taken and 0 otherwise, and DR_DATE and DR_TAKEN are written only
                // when they are not null.
                final TodaysReminderDTO manualInstance = GarteRenLookup.getTodaysReminder(instanceDate);

                instanceValues.put("DR_TIME", manualInstance.getOffsetTime());
                instanceValues.put("DR_STATE", manualInstance.isHasBeenTaken() ? 1 : 0);
                if (manualInstance.getDate() != null)
                    instanceValues.put("DR_DATE", DateUtils.toSeconds(manualInstance.getDate()));
                instanceValues.put("R_ID", idRemForInstance);
                if (manualInstance.getTaken() != null)
                    instanceValues.put("DR_TAKEN", DateUtils.toSeconds(manualInstance.getTaken()));
                instanceValues.put("DR_IS_MANUALLY_ADDED", manualInstance.isManualEntry() ? 1 : 0);

                // The row id returned by insert, cast to int, becomes the method's result.
                final long rowId = database.insert("RX_DAILY_REMINDER", null, instanceValues);

                // Lower the keep-track threshold by the dosage count
                final double threshold = AppUtils.getKeepTrackThreshold(database, idRemForInstance);
                double dosageCount = AppUtils.getDosageCount(database, Integer.parseInt(idRemForInstance), 0);
                if (Double.compare(dosageCount, 0) == 0) {
                    dosageCount = AppUtils.getMinDosageCount(Integer.parseInt(idRemForInstance), database);
                }

                // Only a positive threshold is lowered: by the dosage, or by 1 when the dosage is
                // 0 or less. This mirrors the increase onDelete makes for code 1024. Example:
                // threshold 10 with dosage 2 becomes 8; a threshold of 0 is left as it is.
                if (threshold > 0) {
                    StringUtils2.updateKeepTrackThreshold(database, idRemForInstance, threshold - (dosageCount <= 0 ? 1 : dosageCount));
                }

                insertedRecordId = (int) rowId;
                break;
            }
            case 1022: {
                if (numberOfUriPathSegments < 3) { // reminder/[Reminder-ID]/image
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(257, "", uri);
                    throw new ValidationException(257, errorMessage);
                }

                final String reminderId1 = uriPathSegments.get(1);
                if (!ColumnDefinitions.isDigits(reminderId1)) { // The Reminder Id segment must be numeric
                    final String errorMessage = this.reminderDatabase.buildErrorMessage(256, "[Reminder-ID]", uri);
                    throw new ValidationException(256, errorMessage);
                }

                // The image bytes come from "Query_Request" as a byte array; insertReminderImage,
                // which updateRows also uses when no linked image exists, performs the insert.
                byte[] imgByteArray = contentValues.getAsByteArray("Query_Request");

                insertedRecordId = AppHelpers.insertReminderImage(database, reminderId1, imgByteArray);
                break;
            }
            case 1016: {
                String oldReminderJson = contentValues.getAsString("Query_Request");
                final ReminderDTO model = ReminderDTO.fromJson(oldReminderJson);

                // Import the reminder only if it has not been migrated already
                if (AppUtils.getReminders(database, "R_MIGRATED_ID=?", new String[]{"" + model.getKey()}).isEmpty()) {
                    // A reminder whose key already appears as some R_MIGRATED_ID is skipped,
                    // leaving the result at -1, so repeating the migration does not import it
                    // twice.
                    insertedRecordId = AppHelpers.importReminder(model, database);
                }

                break;
            }
            case 1017: {
                // Imports the reminder without the R_MIGRATED_ID check that code 1016 applies.
                jsonParams = contentValues.getAsString("Query_Request");

                insertedRecordId = AppHelpers.importReminder(ReminderDTO.fromJson(jsonParams), database);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return insertedRecordId;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }
}
