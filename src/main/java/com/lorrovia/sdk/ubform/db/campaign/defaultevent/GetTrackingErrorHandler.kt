/*
 * Any failure is replaced by a single emitted null value.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getTrackingErrorHandler(e: Throwable) {
    emit(null)
}
