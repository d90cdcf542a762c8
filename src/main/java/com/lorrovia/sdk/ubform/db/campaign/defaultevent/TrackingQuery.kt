/*
 * Opens a cursor on the defaulteventtracking row with the given id, which is bound as a query
 * argument; the caller must close the cursor.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class TrackingQuery(private val key: String) : (SQLiteDatabase) -> Cursor {
    override fun invoke(it: SQLiteDatabase) =
        it.rawQuery("SELECT * FROM defaulteventtracking WHERE id = ?", arrayOf(key))
}
