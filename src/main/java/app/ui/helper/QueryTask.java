/*
 * Runs one content-provider operation off the main thread and publishes the result as a sticky
 * event. The constructor copies the operation type, URI, values, query request and id from a
 * ReminderRequest. doInBackground switches on the type to query, insert, update or delete, then
 * wraps the result in a ReminderPayload tagged with the request id. onPostExecute posts that
 * payload to a shared event bus only when the id is non-negative. The query variants parse the
 * Query_Response column of each row and keep only the last parsed list.
 */
package app.ui.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.provider.reminder.external.model.ReminderDTOList;

import app.common2.AppHelper;
import reminder.ReminderPayload;
import de.greenrobot.event.EventBus;

public final class QueryTask extends android.os.AsyncTask<Object, Void, ReminderPayload> {
    public Uri contentUri;
    /**
     * Arguments for the "?" placeholders in selection, where null means none. GET_DELETED and
     * fetchReminders overwrite this field.
     */
    public String[] consumeTokens = null;
    public AsyncQueryTask.Type queryType;
    public ContentValues recordValues;
    public String selection;
    public final ContentResolver resolver;
    public String queryRequest;
    /**
     * Copied into payload.code, and a negative value stops the payload from being posted.
     */
    public int requestId;

    @Override
    public void onPostExecute(ReminderPayload payload) {
        String marker = AppHelper.defaultText;
        // A negative requestId skips posting, so the computed payload is discarded.
        if (requestId >= 0) {
            // Fills the shared static bus with the default EventBus on first use, so later tasks
            // reuse the same instance.
            if (AppHelper.eventBus == null) {
                AppHelper.eventBus = EventBus.getDefault();
            }
            // A sticky post keeps the latest payload of this type, so subscribers that register
            // later still receive it.
            AppHelper.eventBus.postSticky(payload);
        }
    }

    @Override
    public ReminderPayload doInBackground(Object... args) {
        // Stays null when a query finds no rows or throws. INSERT leaves a Uri here, and UPDATE or
        // DELETE leave an Integer row count.
        Object result = null;
        Cursor cursor = null;

        switch (queryType) {
            case GET:
                result = fetchReminders(false);
                break;
            case INSERT:
                try {
                    // Stores queryRequest under Query_Request, creating the ContentValues if none
                    // were given. If both are absent, null values reach insert.
                    if (recordValues == null && !TextUtils.isEmpty(queryRequest)) {
                        recordValues = new ContentValues();
                        recordValues.put("Query_Request", queryRequest);
                    } else if (recordValues != null && !TextUtils.isEmpty(queryRequest)) {
                        recordValues.put("Query_Request", queryRequest);
                    }
                    // On an exception the result stays null, while update and delete fall back to
                    // 0.
                    result = resolver.insert(contentUri, recordValues);
                } catch (Exception e) {
                    String marker = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "c");
                }
                break;
            case UPDATE:
                try {
                    if (recordValues == null && !TextUtils.isEmpty(queryRequest)) {
                        recordValues = new ContentValues();
                        recordValues.put("Query_Request", queryRequest);
                    } else if (recordValues != null && !TextUtils.isEmpty(queryRequest)) {
                        recordValues.put("Query_Request", queryRequest);
                    }
                    // selection and consumeTokens are null after construction, so this update has
                    // no where clause unless another step set them.
                    result = Integer.valueOf(resolver.update(contentUri, recordValues, selection, consumeTokens));
                } catch (Exception e) {
                    String marker = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "c");
                    // A failure reports 0 rows, which looks the same as an update that matched
                    // nothing.
                    result = Integer.valueOf(0);
                }
                break;
            case DELETE:
                try {
                    // Like update, this runs with whatever selection is in the field, which is
                    // null after construction.
                    result = Integer.valueOf(resolver.delete(contentUri, selection, consumeTokens));
                } catch (Exception e) {
                    String marker = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "c");
                    result = Integer.valueOf(0);
                }
                break;
            case GET_ACTION_PERFORMED:
                try {
                    // Overwrites the selection field and selects rows whose DR_STATE is neither 0
                    // nor 5.
                    selection = "DR_STATE != 0 AND DR_STATE != 5 ";
                    cursor = resolver.query(contentUri,
                            null, selection, null, null);
                    // Each row's parsed list replaces the previous one, so the result is the last
                    // row's list.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String json = cursor.getString(cursor.getColumnIndex("Query_Response"));
                            result = ReminderDTOList.fromJson(json);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    String marker = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "c");
                } finally {
                    // The finally block closes the cursor even when parsing throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            case GET_DELETED:
                try {
                    selection = "R_DELETED = ?";
                    // Selects rows flagged "Y", the opposite of the "N" filter that fetchReminders
                    // applies.
                    consumeTokens = new String[]{"Y"};
                    cursor = resolver.query(contentUri,
                            null, selection, consumeTokens, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String json = cursor.getString(cursor.getColumnIndex("Query_Response"));
                            result = ReminderDTOList.fromJson(json);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    String marker = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "c");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            case GET_WITH_DELETED:
                // Passing true keeps the selection fields as they are, and right after
                // construction they are null, so every row under the URI is read.
                result = fetchReminders(true);
                break;
            default:
                // Any other type is read the same way as GET.
                result = fetchReminders(false);
        }

        // A payload is built even after a failure, carrying the id with a possibly null result.
        ReminderPayload payload = new ReminderPayload();
        payload.payload = result;
        payload.code = requestId;
        return payload;
    }

    /**
     * These defaults are immediately overwritten from the request. The casts throw
     * ClassCastException if the request holds the wrong types.
     */
    public QueryTask(ReminderRequest request) {
        queryType = AsyncQueryTask.Type.GET;
        contentUri = null;
        selection = null;
        consumeTokens = null;
        recordValues = null;
        queryRequest = null;
        requestId = -1;

        resolver = ((Context) request.context).getContentResolver();
        queryType = (AsyncQueryTask.Type) request.queryType;
        contentUri = (Uri) request.contentUri;
        selection = null;
        consumeTokens = null;
        recordValues = (ContentValues) request.values;
        queryRequest = request.queryRequest;
        requestId = request.requestId;
    }

    // With includeDeleted, the current selection and its arguments are used unchanged.
    public final ReminderDTOList fetchReminders(boolean includeDeleted) {
        // Without includeDeleted, the R_DELETED = "N" filter is written into the fields and stays
        // there after the call.
        Cursor cursor = null;
        ReminderDTOList result = null;

        try {
            if (!includeDeleted) {
                selection = "R_DELETED = ?";
                consumeTokens = new String[]{"N"};
            }
            cursor = resolver.query(contentUri, null, selection, consumeTokens, null);

            // With several rows, only the last row's parsed list is returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String json = cursor.getString(cursor.getColumnIndex("Query_Response"));
                    result = ReminderDTOList.fromJson(json);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            String marker = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "c");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns null when no row matched or any step threw.
        return result;
    }
}
