/*
 * Supplies a fallback for a failing flow of longs: any error is swallowed and 0 is emitted
 * instead.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

class GetLastFetchTimeCatch : suspend (FlowCollector<Long>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>, error: Throwable) {
        return collector.emit(0L)
    }
}
