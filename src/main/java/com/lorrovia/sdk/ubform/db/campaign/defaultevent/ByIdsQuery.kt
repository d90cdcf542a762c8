/*
 * Builds a single IN query over defaultevents that matches any of the given campaign ids.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class ByIdsQuery(
    private val ids: List<String>
) : (SQLiteDatabase) -> Cursor {
    override fun invoke(db: SQLiteDatabase): Cursor {
        // Each id is quoted and any quotes inside it are doubled, so the ids a and b'c become
        // 'a','b''c'.
        val idsQuery = ids.joinToString(separator = ",", transform = ByIdsPhraseFormatter)
        return db.rawQuery(
            "SELECT * FROM defaultevents WHERE campaignId IN ($idsQuery)",
            null
        )
    }
}
