/*
 * Opens a cursor on the defaulteventtracking row whose id is lastEventFetchTime; the caller owns
 * that cursor and must close it.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

object LastFetchTimeQuery : (SQLiteDatabase) -> Cursor {

    override fun invoke(it: SQLiteDatabase): Cursor {
        val query = "SELECT * FROM defaulteventtracking " +
                "WHERE id = " +
                "'lastEventFetchTime'"
        return it.rawQuery(query, null)
    }
}
