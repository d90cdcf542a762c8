/*
 * Any failure emits 0, typed as the Long fetch time.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.getLastFetchTimeErrorHandler(e: Throwable) {
    emit(0)
}
