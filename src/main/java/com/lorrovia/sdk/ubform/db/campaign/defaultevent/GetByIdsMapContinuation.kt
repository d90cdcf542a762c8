/*
 * Lets GetByIdsFlowCollector.emit suspend and later resume: invokeSuspend keeps the delivered
 * outcome in result, then calls emit again passing itself, and emit uses label and savedState to
 * continue from the step it left.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetByIdsMapContinuation(
    private val collector: GetByIdsFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resumption so emit continues from its saved state
        this.label = this@GetByIdsMapContinuation.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
