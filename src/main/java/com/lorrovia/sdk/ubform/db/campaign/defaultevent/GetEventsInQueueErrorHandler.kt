/*
 * Any error becomes one emitted empty MutableList, so collectors receive no events.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import event.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DefaultEvent>>.getEventsInQueueErrorHandler(e: Throwable) {
    emit(mutableListOf<DefaultEvent>())
}
