/*
 * Keeps the suspended state of SearchSessionCache.readPending. When the awaited work finishes,
 * invokeSuspend stores the outcome, marks label as resumed and re-enters readPending with itself,
 * returning whatever readPending returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for `SearchSessionCache.readPending`; resuming re-enters
 * [SearchSessionCache.readPending] with this continuation.
 */
internal class ReadPendingContinuation(
    private val cache: SearchSessionCache,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result

        // Integer.MIN_VALUE is the same sign bit as Int.MIN_VALUE, so label 0 becomes -2147483648.
        label = label or Integer.MIN_VALUE

        return cache.readPending(this)
    }
}
