/*
 * Swallows any failure and emits one empty list, so collectors see no events.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import event.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DefaultEvent>>.getByIdsErrorHandler(e: Throwable) {
    emit(emptyList())
}
