/*
 * Saves and restores the progress of GetEventsInQueueFlowCollector.emit across a suspension, and
 * hands the resumed outcome back to emit through result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class EventsInQueueMapContinuation(
    private val collector: GetEventsInQueueFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resumption so emit continues from its saved state
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null as Nothing?, this)
    }
}
