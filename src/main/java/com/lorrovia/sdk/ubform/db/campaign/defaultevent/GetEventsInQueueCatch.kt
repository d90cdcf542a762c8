/*
 * Supplies a fallback for a failing flow of string lists: whatever the error is, it emits one
 * empty list instead.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

class GetEventsInQueueCatch : suspend (FlowCollector<ArrayList<String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ArrayList<String>>, error: Throwable) {
        return collector.emit(arrayListOf())
    }
}
