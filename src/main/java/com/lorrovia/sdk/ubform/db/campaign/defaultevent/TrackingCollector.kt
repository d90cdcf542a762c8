/*
 * Turns each cursor from an upstream flow into the first row's trackingData string, or null when
 * the cursor is empty, and passes it downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor

import kotlinx.coroutines.flow.FlowCollector

class TrackingCollector(private val collector: FlowCollector<String?>) : FlowCollector<Cursor> {
    override suspend fun emit(cursor: Cursor) {
        // the cursor is closed before the value is passed on
        val trackingData = cursor.use {
            if ((it.count) != 0) {
                it.moveToNext()
                it.getString(it.getColumnIndex("trackingData"))
            } else {
                null
            }
        }
        collector.emit(trackingData)
    }
}
