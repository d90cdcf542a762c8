/*
 * Queries the defaulteventtracking row whose id is lastLaunchTime and returns the cursor still
 * open, for its reader to close.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

object AppLaunchTimeQuery : (SQLiteDatabase) -> Cursor {
    override fun invoke(db: SQLiteDatabase): Cursor =
        db.rawQuery(
            "SELECT * FROM defaulteventtracking WHERE id = \'lastLaunchTime\'",
            null
        )
}
