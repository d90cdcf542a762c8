/*
 * Queries the reminder provider's migration_status URI off the main thread, reads the
 * Query_Response column of the first row, then calls handleMigrationResult with that status and
 * false on the main thread. The activity is held weakly and checked in both steps: if it is gone
 * or finishing, the background step skips the query and the post step does nothing.
 */
package com.calberel.android.application.ui.impl;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.calberel.provider.reminder.external.ReminderUris;

import java.lang.ref.WeakReference;

/**
 * Async task that reads the reminder migration status from the provider
 * and hands it to the tutorial screen.
 */
public final class MigrationStatusTask extends AsyncTask<Void, Void, Integer>
{
    public final WeakReference<ReminderTutorialActivity> activityRef;

    public MigrationStatusTask(final ReminderTutorialActivity activity)
    {
        super();

        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Integer doInBackground(final Void... params)
    {
        final ReminderTutorialActivity activity = this.activityRef.get();
        // 11 is the fallback status when the provider cannot be queried
        if (activity == null || activity.isFinishing())
        {
            return 11;
        }

        final Uri uri = ReminderUris.contentUri.buildUpon()
                                               .appendEncodedPath("migration_status")
                                               .build();
        int status = 11;
        Cursor cursor = null;
        try
        {
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
            // A null cursor or an empty result keeps the fallback status; only the first row is
            // read.
            if (cursor != null && cursor.moveToFirst())
            {
                status = cursor.getInt(cursor.getColumnIndex("Query_Response"));
            }
        }
        catch (final Exception e)
        {
            // Any exception from the query is swallowed, and the fallback status is returned.
            int none = ReminderTutorialActivity.NONE;
            e.getMessage();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return status;
    }

    @Override
    public void onPostExecute(final Integer migrationStatus)
    {
        final ReminderTutorialActivity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        // doInBackground returns a non-null value on every path, so this unboxing does not throw.
        int status = migrationStatus;
        int none = ReminderTutorialActivity.NONE;
        activity.handleMigrationResult(status, false);
    }
}
