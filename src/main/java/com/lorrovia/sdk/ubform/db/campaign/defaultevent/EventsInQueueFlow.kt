/*
 * Exposes queued event ids as a flow by routing each cursor from source through a new
 * EventsInQueueCollector on every collect call.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsInQueueFlow(private val source: Flow<Cursor>) : Flow<ArrayList<String>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        source.collect(EventsInQueueCollector(collector))
    }
}
