/*
 * Keeps the progress of GetAppLaunchTimeFlowCollector.emit across a suspension. On resumption
 * invokeSuspend saves the outcome in result and re-enters emit with this object, whose label and
 * savedState tell emit which step to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AppLaunchTimeMapContinuation(
    private val collector: GetAppLaunchTimeFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resumption so emit continues from its saved state
        this.label = this@AppLaunchTimeMapContinuation.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
