/*
 * Runs a single content-provider operation off the main thread and hands the outcome to listeners
 * through the event bus. A Builder collects the context, operation, uri, values and request id.
 * build() copies these into the task, taking the builder's selection as the Query_Request value
 * rather than as a SQL selection. doInBackground switches on the Type: reads return the last
 * ReminderDTOList parsed from a Query_Response column, insert returns the provider's Uri, and
 * update and delete return a row count. When an operation fails, the error is logged and the
 * result stays null or 0. The result is wrapped in an AsyncResult carrying the request id, and
 * onPostExecute posts it only when that id is non-negative.
 */
package com.calberel.android.application.ui.impl.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.provider.reminder.external.model.ReminderDTOList;

import common.text.builder.util.TextBuilder;
import modules.framework.base.common.logging.LogUtils;
import shared.app.base.core.reminder.model.AsyncResult;
import app.common2.AppHelper;
import de.greenrobot.event.EventBus;

public class AsyncQueryTask<I, R>
extends AsyncTask<I, Void, AsyncResult<R>>
{
    public static final String LOG_TAG = AsyncQueryTask.class.getSimpleName();
    public final ContentResolver contentResolver;
    /**
     * The default of -1 means onPostExecute posts nothing.
     */
    public int requestId = -1;
    public String selection = null;
    public String[] selectionArgs = null;
    public Type operation = Type.GET;
    public Uri uri = null;
    public ContentValues values = null;
    public String queryRequest = null;

    private AsyncQueryTask(Builder paramBuilder)
    {
        this.contentResolver = paramBuilder.context.getContentResolver();
        this.operation = paramBuilder.operation;
        this.uri = paramBuilder.uri;
        // Both selection fields start as null, and only the query cases set them, so UPDATE and
        // DELETE pass a null selection to the provider.
        this.selection = null;
        this.selectionArgs = null;
        this.values = paramBuilder.values;
        // The builder's selection string ends up here and is later written as the Query_Request
        // column value.
        this.queryRequest = paramBuilder.selection;
        this.requestId = paramBuilder.requestId;
    }

    // Returns the last reminder list read from the cursor; without paramBoolean, deleted reminders are left out.
    public R queryReminders(boolean paramBoolean)
    {
        Cursor localCursor = null;
        Object localObject1 = null;
        try
        {
            if (!paramBoolean)
            {
                // Only rows whose R_DELETED column equals "N" are read. When paramBoolean is true,
                // the null selection set in the constructor is kept, so every row under the uri is
                // returned.
                this.selection = "R_DELETED = ?";
                this.selectionArgs = new String[] { "N" };
            }
            localCursor = this.contentResolver.query(this.uri, null, this.selection, this.selectionArgs, null);
            if ((localCursor != null) && (localCursor.moveToFirst()))
            {
                // If Query_Response is not a column, getColumnIndex returns -1 and getString
                // throws. The catch below then logs the error and the method returns whatever
                // earlier rows produced, or null.
                do
                    localObject1 = ReminderDTOList.fromJson(localCursor.getString(localCursor.getColumnIndex("Query_Response")));
                while (localCursor.moveToNext());
            }
        }
        catch (Exception localException)
        {
            DeviceUtils.logException(localException, LOG_TAG);
        }
        finally
        {
            // The cursor is closed in finally, so it is released even when parsing throws.
            if (localCursor != null)
                localCursor.close();
        }
        return (R)localObject1;
    }

    @Override
    public AsyncResult<R> doInBackground(I... params)
    {
        Cursor localCursor = null;
        // UPDATE and DELETE keep this 0 as their result when the provider call throws.
        Object result = Integer.valueOf(0);
        switch (this.operation)
        {
            case GET:
                result = queryReminders(false);
                break;
            case INSERT:
                result = null;
                try
                {
                    // Query_Request merge: with no values and a non-empty request, a new
                    // ContentValues holds only that request. With existing values, the request is
                    // added to them or replaces an earlier entry. With an empty request, values go
                    // to the provider unchanged, even when null.
                    if (this.values == null && !TextUtils.isEmpty(this.queryRequest))
                    {
                        this.values = new ContentValues();
                        this.values.put("Query_Request", this.queryRequest);
                    }
                    else if (this.values != null && !TextUtils.isEmpty(this.queryRequest))
                    {
                        this.values.put("Query_Request", this.queryRequest);
                    }
                    result = this.contentResolver.insert(this.uri, this.values);
                }
                catch (Exception localException)
                {
                    DeviceUtils.logException(localException, LOG_TAG);
                }
                break;
            case UPDATE:
                try
                {
                    // This applies the same Query_Request merge as INSERT before updating.
                    if (this.values == null && !TextUtils.isEmpty(this.queryRequest))
                    {
                        this.values = new ContentValues();
                        this.values.put("Query_Request", this.queryRequest);
                    }
                    else if (this.values != null && !TextUtils.isEmpty(this.queryRequest))
                    {
                        this.values.put("Query_Request", this.queryRequest);
                    }
                    // The provider returns the number of updated rows, and it becomes the result
                    // as an Integer.
                    result = this.contentResolver.update(this.uri, this.values, this.selection, this.selectionArgs);
                }
                catch (Exception localException)
                {
                    DeviceUtils.logException(localException, LOG_TAG);
                }
                break;
            case DELETE:
                try
                {
                    result = this.contentResolver.delete(this.uri, this.selection, this.selectionArgs);
                }
                catch (Exception localException)
                {
                    DeviceUtils.logException(localException, LOG_TAG);
                }
                break;
            case GET_WITH_DELETED:
                // Passing true skips the R_DELETED filter, so deleted rows are included.
                result = queryReminders(true);
                break;
            case GET_DELETED:
                result = null;
                try
                {
                    this.selection = "R_DELETED = ?";
                    this.selectionArgs = new String[] { "Y" };
                    // "Y" selects only the rows flagged as deleted. As in queryReminders, each row
                    // overwrites the result, so the last row wins.
                    localCursor = this.contentResolver.query(this.uri, null, "R_DELETED = ?", this.selectionArgs, null);
                    if ((localCursor != null) && (localCursor.moveToFirst()))
                    {
                        do
                            result = ReminderDTOList.fromJson(localCursor.getString(localCursor.getColumnIndex("Query_Response")));
                        while (localCursor.moveToNext());
                    }
                }
                catch (Exception localException)
                {
                    DeviceUtils.logException(localException, LOG_TAG);
                }
                finally
                {
                    if (localCursor != null)
                        localCursor.close();
                }
                break;
            case GET_ACTION_PERFORMED:
                result = null;
                try
                {
                    // The DR_STATE values are written into the selection itself, so no selection
                    // args are passed.
                    this.selection = "DR_STATE != 0 AND DR_STATE != 5 ";
                    localCursor = this.contentResolver.query(this.uri, null, "DR_STATE != 0 AND DR_STATE != 5 ", null, null);
                    if ((localCursor != null) && (localCursor.moveToFirst()))
                    {
                        do
                            result = ReminderDTOList.fromJson(localCursor.getString(localCursor.getColumnIndex("Query_Response")));
                        while (localCursor.moveToNext());
                    }
                }
                catch (Exception localException)
                {
                    DeviceUtils.logException(localException, LOG_TAG);
                }
                finally
                {
                    if (localCursor != null)
                        localCursor.close();
                }
                break;
            // Every Type constant has its own case; this branch falls back to the non-deleted read
            // that GET uses.
            default:
                result = queryReminders(false);
                break;
        }
        // The raw AsyncResult lets a value of any kind, whether a list, Uri, Integer or null, be
        // stored as data.
        AsyncResult asyncResult = new AsyncResult<>();
        asyncResult.data = result;
        asyncResult.requestId = this.requestId;
        return asyncResult;
    }

    @Override
    public void onPostExecute(AsyncResult<R> asyncResult)
    {
        if (LogUtils.debugEnabled)
            Log.i(LOG_TAG, TextBuilder.startWith("[Async Result][").append(asyncResult.data).append("]").toString());
        // Only requests with a request id hand their result on.
        if (this.requestId >= 0) {
            // Posted sticky on the app's bus, as QueryTask does, so that a screen that registers
            // later still gets it.
            if (AppHelper.eventBus == null) {
                // If no bus has been assigned yet, the library's default EventBus is used and kept
                // for later calls.
                AppHelper.eventBus = EventBus.getDefault();
            }
            AppHelper.eventBus.postSticky(asyncResult);
        }
    }

    /**
     * Callers set the public fields directly before build(); unset fields keep the defaults of
     * GET, a null uri, null values and no request id.
     */
    public static class Builder<I, R>
    {
        public final Context context;
        public AsyncQueryTask.Type operation = Type.GET;
        public String selection = null;
        public int requestId = -1;
        public Uri uri = null;
        public ContentValues values = null;

        /**
         * Only the context is required, and the task takes its ContentResolver from it when it is
         * built.
         */
        public Builder(Context paramContext)
        {
            this.context = paramContext;
        }

        public AsyncQueryTask<I, R> build()
        {
            return new AsyncQueryTask<>(this);
        }
    }

    /**
     * Selects which branch of doInBackground runs and so what kind of value ends up in
     * AsyncResult.data.
     */
    public static enum Type
    {
        GET,
        INSERT,
        UPDATE,
        DELETE,
        GET_WITH_DELETED,
        GET_DELETED,
        GET_ACTION_PERFORMED
    }
}
