/*
 * Serves as the resumption point for GetTrackingFlowCollector.emit. The continuation passed in as
 * completion is resumed once emit finishes, while invokeSuspend stores each intermediate outcome
 * in result and re-runs emit with this object to carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class TrackingMapContinuation(
    private val collector: GetTrackingFlowCollector,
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
