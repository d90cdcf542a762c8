package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import d.p.a.a.i.e.c.c_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom catch handler to return emptyList in case of exception.
 */
object GetAllCatchHandler {
    /**
     * Discards the exception and emits a single empty list in place of the failure.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<c_2>>,
        @Suppress("UNUSED_PARAMETER") exception: Throwable
    ) {
        return collector.emit(emptyList())
    }
}
