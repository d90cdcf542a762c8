/*
 * Selects every row of defaulteventqueue and returns an open cursor that its reader must close.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

object EventsInQueueQuery : (SQLiteDatabase) -> Cursor {
    override fun invoke(db: SQLiteDatabase) =
        db.rawQuery("SELECT * FROM defaulteventqueue", null)
}
