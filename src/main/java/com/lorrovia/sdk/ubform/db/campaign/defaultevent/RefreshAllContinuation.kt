/*
 * Carries DefaultEventDaoImpl.refreshAll across its suspensions. When resumed, invokeSuspend
 * stores the outcome in result and calls refreshAll again with this object. The four savedState
 * slots hold values kept between suspensions, and completion receives the final result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshAllContinuation(
    private val dao: DefaultEventDaoImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resumption so refreshAll continues from its saved state
        this.label = this@RefreshAllContinuation.label or Int.MIN_VALUE
        return dao.refreshAll(null, this)
    }
}
