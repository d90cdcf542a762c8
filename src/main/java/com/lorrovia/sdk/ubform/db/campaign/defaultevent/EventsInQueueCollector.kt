/*
 * Collects the id column of every row of each incoming cursor into a new ArrayList, closes the
 * cursor, and emits the list; an empty cursor emits an empty list.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector to extract list of queued event ids.
 */
class EventsInQueueCollector(
    private val collector: FlowCollector<ArrayList<String>>
) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val typeList = value.use { cursor ->
            val list: ArrayList<String> = ArrayList()
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("id")))
                }
            }
            list
        }

        collector.emit(typeList)
    }
}
