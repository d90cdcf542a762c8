/*
 * Carries the suspended state of GetAllFlowCollector.emit between suspension and resumption:
 * invokeSuspend stores the outcome and calls emit again with itself, and emit reads result, label
 * and savedState to pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class GetAllMapContinuation(
    private val collector: GetAllFlowCollector,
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
