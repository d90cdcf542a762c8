/*
 * Reads the last launch time in milliseconds out of each cursor it receives and forwards it as a
 * Long; use closes the cursor before the value goes downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector to extract last launch time value from [Cursor].
 */
class AppLaunchTimeCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val lastLaunchTimeInMillis = value.use { cursor ->
            var lastLaunchTime = 0L
            // A cursor with no rows gives 0; otherwise only the first row's trackingData column is
            // read.
            if (cursor.count != 0) {
                cursor.moveToNext()
                lastLaunchTime = cursor.getLong(cursor.getColumnIndex("trackingData"))
            }
            lastLaunchTime
        }

        collector.emit(lastLaunchTimeInMillis)
    }
}
