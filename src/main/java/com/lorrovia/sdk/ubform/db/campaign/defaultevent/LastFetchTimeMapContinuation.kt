/*
 * Holds the state of GetLastFetchTimeFlowCollector.emit while it is suspended. When resumed,
 * invokeSuspend records the outcome in result and calls emit with this instance, letting emit
 * restore savedState and continue after the step recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class LastFetchTimeMapContinuation(
    private val collector: GetLastFetchTimeFlowCollector,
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
