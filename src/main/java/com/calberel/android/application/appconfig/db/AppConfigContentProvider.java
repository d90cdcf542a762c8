/*
 * A content provider over one SQLCipher table, appconfig, whose rows are matched by their key and
 * feature columns. onCreate builds contentUri and opens appconfig.db, storing the delegate in
 * SharedHolder.instance. Every other method reaches the database through that shared delegate's
 * helper, so onCreate has to run before them. The uri argument is never read to pick a table; all
 * work goes to appconfig. bulkInsert does an upsert by calling this provider's own query, update
 * and insert, and query writes its own SELECT text before running it raw.
 */
package com.calberel.android.application.appconfig.db;

import app.basket.ComposeHelpers;
import app.database3.AppConfigDbHelper;
import app.holder.SharedHolder;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import database2.DatabaseDelegate;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.calberel.android.portable.appconfig.R;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

public class AppConfigContentProvider extends ContentProvider {
    /**
     * Assigned only in onCreate, so it is null until the provider has been created.
     */
    public static Uri contentUri;

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] uriArray) {
        // Counts each entry whether it was updated or inserted, so a run that finishes returns the
        // array's length.
        int rowCount = 0;
        for (ContentValues values : uriArray) {
            // Looks for an existing row with the same key and feature, using their string forms as
            // selection args.
            Cursor cursor = this.query(uri, new String[]{"key", "feature"}, "key = ? AND feature = ?", new String[]{String.valueOf(values.get("key")), String.valueOf(values.get("feature"))}, null);
            if (cursor != null && cursor.getCount() > 0) {
                // The null where clause is fine because update always matches on key=? AND
                // feature=?, so the args must come in key, feature order.
                this.update(uri, values, null, new String[]{values.get("key").toString(), values.get("feature").toString()});
            } else {
                this.insert(uri, values);
            }
            ++rowCount;
            cursor.close();
        }
        return rowCount;
    }

    @Override
    public final int delete(Uri uri, String where, String[] strings) {
        // The where clause is applied to appconfig with the given selection args.
        return SharedHolder.instance.delegate.helper.getWritableDatabase().delete("appconfig", where, strings);
    }

    @Override
    public final String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // The new row id is discarded, and null is returned instead of a row uri.
        SharedHolder.instance.delegate.helper.getWritableDatabase().insert("appconfig", null, values);
        return null;
    }

    @Override
    public final boolean onCreate() {
        // The authority comes from the appconfig_authority string resource, and the path is
        // /appconfig.
        contentUri = Uri.parse("content://" + this.getContext().getString(R.string.appconfig_authority) + "/appconfig");
        // The provider's store, appconfig.db; it opens on first use, and its helper publishes it again then.
        SharedHolder.instance.delegate = (DatabaseDelegate) ReminderDeleteCallback.getInstance(this.getContext()).openDatabase("appconfig.db");
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] uriArray, String uri1, String[] string, String uri2) {
        // Arguments are projection (uriArray), selection (uri1), selection args (string) and sort
        // order (uri2); the table is always appconfig.
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        sQLiteQueryBuilder.setTables("appconfig");
        DatabaseDelegate delegate = SharedHolder.instance.delegate;
        SQLiteDatabase sQLiteDatabase;
        AppConfigDbHelper openHelper;
        // With no delegate or helper yet, an empty MatrixCursor with the requested columns, or
        // none, is returned instead of failing.
        if (delegate != null && (openHelper = delegate.helper) != null) {
            sQLiteDatabase = openHelper.getReadableDatabase();
        } else {
            sQLiteDatabase = null;
        }
        if (sQLiteDatabase == null) {
            if (uriArray == null) {
                uriArray = new String[0];
            }
            return new MatrixCursor(uriArray);
        }
        // An empty projection is treated like null and becomes SELECT *.
        if (uriArray == null || uriArray.length <= 0) {
            uriArray = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The parentheses keep a selection such as "a OR b" as one group.
        if (uri1 != null && uri1.length() > 0) {
            stringBuilder.append('(');
            stringBuilder.append(uri1);
            stringBuilder.append(')');
        }
        String tables = sQLiteQueryBuilder.getTables();
        String where = stringBuilder.toString();
        // groupBy, having and limit are always null here
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("HAVING clauses are only permitted when using a groupBy clause");
        }
        StringBuilder queryBuilder = new StringBuilder(120);
        // For example, the projection {"key","feature"} with bulkInsert's selection gives "SELECT
        // key, feature FROM appconfig WHERE (key = ? AND feature = ?)".
        queryBuilder.append("SELECT ");
        if (uriArray != null && uriArray.length != 0) {
            int length = uriArray.length;
            for (int i = 0; i < length; i++) {
                String column = uriArray[i];
                if (column != null) {
                    if (i > 0) {
                        queryBuilder.append(", ");
                    }
                    queryBuilder.append(column);
                }
            }
            queryBuilder.append(' ');
        } else {
            queryBuilder.append("* ");
        }
        queryBuilder.append("FROM ");
        queryBuilder.append(tables);
        if (!TextUtils.isEmpty(where)) {
            queryBuilder.append(" WHERE ").append(where);
        }
        // The sort order is appended exactly as given.
        if (!TextUtils.isEmpty(uri2)) {
            queryBuilder.append(" ORDER BY ").append(uri2);
        }
        String sql = queryBuilder.toString();
        // The full SQL is logged only when the SQLiteQueryBuilder tag is loggable at DEBUG.
        if (Log.isLoggable("SQLiteQueryBuilder", Log.DEBUG)) {
            String message = ComposeHelpers.concatStrings("Performing query: ", sql);
            Log.d("SQLiteQueryBuilder", message);
        }
        String editTable = sQLiteQueryBuilder.getTables();
        if (TextUtils.isEmpty(editTable)) {
            throw new IllegalStateException("Invalid tables");
        }
        // use only the first table name, cut at the first space or comma
        int spaceIndex = editTable.indexOf(32);
        int commaIndex = editTable.indexOf(44);
        // "appconfig" has no space or comma, so both indexes are -1 and the name stays whole.
        if (spaceIndex > 0 && (spaceIndex < commaIndex || commaIndex < 0)) {
            editTable = editTable.substring(0, spaceIndex);
        } else if (commaIndex > 0 && (commaIndex < spaceIndex || spaceIndex < 0)) {
            editTable = editTable.substring(0, commaIndex);
        }
        // The selection args are bound here, a null factory uses the default cursor, and editTable
        // names the table the cursor belongs to.
        return sQLiteDatabase.rawQueryWithFactory(null, sql, string, editTable);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String where, String[] strings) {
        // The where argument is ignored, strings must hold key then feature, and the number of
        // changed rows is returned.
        return SharedHolder.instance.delegate.helper.getWritableDatabase().updateWithOnConflict("appconfig", values, "key=? AND feature=?", strings, SQLiteDatabase.CONFLICT_NONE);
    }
}
