/*
 * Turns any failure of the read into one emitted empty list.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import event.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DefaultEvent>>.getAllErrorHandler(e: Throwable) {
    emit(emptyList())
}
