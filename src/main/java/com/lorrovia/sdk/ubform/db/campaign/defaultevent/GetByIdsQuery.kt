/*
 * Reads every defaultevents row whose campaignId is in ids.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class GetByIdsQuery(private val ids: List<String>) : Function1<SQLiteDatabase, Cursor> {
    override fun invoke(db: SQLiteDatabase): Cursor {
        // One ? per id, so ids a, b, c give IN (?,?,?), and the ids are bound to those
        // placeholders in order.
        return db.rawQuery(
            "SELECT * FROM defaultevents WHERE campaignId IN (${ids.joinToString(",") { "?" }})",
            ids.toTypedArray()
        )
    }
}
