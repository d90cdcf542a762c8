/*
 * Supplies a fallback for a failing flow of nullable strings: any error is replaced by a single
 * null.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

class GetTrackingCatch : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, error: Throwable) =
        collector.emit(null)
}
