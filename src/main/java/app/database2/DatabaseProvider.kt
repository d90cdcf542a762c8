/*
 * Base content provider that turns each resolver call into one of five abstract hooks on a
 * SQLCipher database obtained from openDatabase on every call. The mode chosen at construction
 * gates everything: with 0 the hooks run, and any other value makes each operation return null or
 * 0 without touching the database. Insert and update notify the content resolver when rows change;
 * delete and query do not.
 */
package app.database2

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import app.basket.ComposeHelpers
import app.common2.AppHelper
import net.zetetic.database.sqlcipher.SQLiteDatabase

abstract class DatabaseProvider(val mode: Int) : ContentProvider() {

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return when (mode) {
            0 -> {
                uri.toString(); selectionArgs.contentToString(); val defaultText = AppHelper.defaultText
                // Any exception from onDelete is caught and dropped, and the count returned is 0
                // whether or not rows were removed.
                try {
                    onDelete(openDatabase(), uri)
                } catch (e: Exception) { e.message }
                0
            }
            else -> 0
        }
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        var recordId: Long = -1
        return when (mode) {
            0 -> {
                uri.toString(); contentValues?.toString(); val defaultText = AppHelper.defaultText
                // The hook's Int result is treated as the new row id: a value above 0, say 7,
                // yields the item URI with 7 appended, which observers are told about and which is
                // returned; 0 or a negative result throws SQLException with a message built from
                // the URI.
                recordId = insertRow(openDatabase(), uri, contentValues).toLong()
                if (recordId > 0) {
                    val itemUri = ContentUris.withAppendedId(uri, recordId)
                    context!!.contentResolver.notifyChange(itemUri, null)
                    return itemUri
                }
                throw SQLException(ComposeHelpers.buildUriString(uri, "Insertion failed "))
            }
            else -> null
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return when (mode) {
            0 -> {
                uri.toString(); projection.contentToString(); selectionArgs.contentToString(); val logDefault = AppHelper.defaultText
                var sqliteCursor: Cursor? = null
                var midConn: SQLiteDatabase? = null
                // A failed first attempt gets exactly one retry on a freshly opened database,
                // after the first connection, if it was opened, is closed. An exception from
                // the retry propagates.
                try {
                    midConn = openDatabase()
                    sqliteCursor = queryRows(midConn, uri, selection, selectionArgs)
                } catch (e: Exception) {
                    e.message
                    midConn?.close()
                    sqliteCursor = queryRows(openDatabase(), uri, selection, selectionArgs)
                }
                // The cursor comes from whichever attempt succeeded and is handed to the caller
                // still open.
                sqliteCursor
            }
            else -> null
        }
    }

    override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return when (mode) {
            0 -> {
                uri.toString(); selectionArgs.contentToString(); contentValues?.toString(); val defaultText = AppHelper.defaultText
                // selection and selectionArgs are not passed to updateRows, so which rows change
                // depends only on the URI and the values; observers of the URI are notified only
                // when at least one row changed.
                val updatedCount = updateRows(openDatabase(), uri, contentValues)
                if (updatedCount > 0) {
                    context!!.contentResolver.notifyChange(uri, null)
                }
                updatedCount
            }
            else -> 0
        }
    }

    /**
     * Each hook receives a database fresh from openDatabase, which is called once per operation
     * and once more for a query retry.
     */
    abstract fun onDelete(database: SQLiteDatabase, uri: Uri)
    abstract fun openDatabase(): SQLiteDatabase
    abstract fun insertRow(database: SQLiteDatabase, uri: Uri, contentValues: ContentValues?): Int
    abstract fun queryRows(database: SQLiteDatabase, uri: Uri, selection: String?, selectionArgs: Array<String>?): Cursor
    abstract fun updateRows(database: SQLiteDatabase, uri: Uri, contentValues: ContentValues?): Int
}
