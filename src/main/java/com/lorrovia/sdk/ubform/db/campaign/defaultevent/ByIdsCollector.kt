/*
 * Maps every row of each incoming cursor to a c_2 through DefaultEventDaoImpl.toCampaignEvent,
 * closes the cursor, sorts the list with CampaignEventComparator and emits it downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import d.p.a.a.i.e.c.c_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector to retrieve list of [c_2] as a result of [ByIdsFlow].
 */
class ByIdsCollector(
    private val collector: FlowCollector<List<c_2>>,
    private val impl: DefaultEventDaoImpl
) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val campaignEvents = value.use { cursor ->
            val campaigns = mutableListOf<c_2>()
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    val campaign = impl.toCampaignEvent(cursor)
                    campaigns.add(campaign)
                }
            }
            // The rows are copied to a read-only list inside use, so the sort below runs only
            // after the cursor is closed.
            campaigns.toList()
        }
            .sortedWith(CampaignEventComparator())

        collector.emit(campaignEvents)
    }
}
