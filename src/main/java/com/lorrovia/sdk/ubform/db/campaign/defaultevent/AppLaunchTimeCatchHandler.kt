package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom catch handler to return 0 in case of exception.
 */
object AppLaunchTimeCatchHandler {
    /**
     * Discards the exception and emits 0, the same value as when no row exists.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Long>,
        @Suppress("UNUSED_PARAMETER") exception: Throwable
    ) {
        return collector.emit(0L)
    }
}
