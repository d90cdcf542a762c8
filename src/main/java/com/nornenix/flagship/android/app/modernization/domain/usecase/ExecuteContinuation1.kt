/*
 * Holds the suspended state of SaveRecentSearchUseCase.execute. A single spill slot carries one
 * value across its suspension point. On resume, invokeSuspend stores the outcome, flags label and
 * calls execute again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for `SaveRecentSearchUseCase.execute`.
 *
 * `spill0` holds the value kept across the suspension point; resuming re-enters
 * [SaveRecentSearchUseCase.execute] with this continuation.
 */
internal class ExecuteContinuation1(
    private val useCase: SaveRecentSearchUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var spill0: Any? = null

    /** State of the owner's state machine; the sign bit marks a resumed call. */
    @JvmField
    var label: Int = 0

    /**
     * Receives the raw Result from resumption, so a failure of the awaited call is kept here
     * rather than thrown.
     */
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Store the resume result and re-enter the owner method.
        this.result = result
        // For example, label 1 becomes Int.MIN_VALUE + 1, and the step number is kept in the low
        // bits.
        label = label or Int.MIN_VALUE

        return useCase.execute(null, null, this)
    }
}
