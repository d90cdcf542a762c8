/*
 * Turns each cursor from an upstream flow into one long, the first row's trackingData value or 0
 * for an empty cursor, and emits it downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor

import kotlinx.coroutines.flow.FlowCollector

class LastFetchTimeCollector(private val collector: FlowCollector<Long>) : FlowCollector<Cursor> {
    override suspend fun emit(cursor: Cursor) {
        // the cursor is closed before the value is passed on
        val lastFetchTime = cursor.use {
            var result = 0L
            if ((it.count) != 0) {
                it.moveToNext()
                // Only the first row is read; any further rows are ignored.
                result = it.getLong(it.getColumnIndex("trackingData"))
            }
            result
        }
        collector.emit(lastFetchTime)
    }
}
