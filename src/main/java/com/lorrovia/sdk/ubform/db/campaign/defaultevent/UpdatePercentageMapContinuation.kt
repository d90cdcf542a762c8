/*
 * Holds the suspension state for UpdatePercentageFlowCollector.emit. Each resumption lands in
 * invokeSuspend, which stores the outcome in result, marks label and re-enters emit with this
 * instance. Once emit returns a value rather than suspending, ContinuationImpl resumes completion
 * with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class UpdatePercentageMapContinuation(
    private val collector: UpdatePercentageFlowCollector,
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
