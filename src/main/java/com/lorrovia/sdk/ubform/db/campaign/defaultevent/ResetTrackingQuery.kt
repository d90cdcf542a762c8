/*
 * Clears the tracking rows whose erasable column holds the text true; all other tracking rows
 * survive.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

object ResetTrackingQuery : (SQLiteDatabase) -> Unit {
    override fun invoke(it: SQLiteDatabase) {
        it.execSQL("DELETE FROM defaulteventtracking WHERE erasable = 'true'")
    }
}
