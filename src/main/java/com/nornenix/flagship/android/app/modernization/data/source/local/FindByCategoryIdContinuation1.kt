/*
 * Keeps the suspended state of findByCategoryId so it can be resumed. It has no spill fields, so
 * the owner keeps no locals across its suspension. Only label and the raw result are kept between
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.data.source.local

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for `RecentCategoryLocalDbRepositoryImpl.findByCategoryId`.
 *
 * Resuming re-enters [RecentCategoryLocalDbRepositoryImpl.findByCategoryId] with this continuation.
 */
internal class FindByCategoryIdContinuation1(
    private val repository: RecentCategoryLocalDbRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /** State of the owner's state machine; the sign bit marks a resumed call. */
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Store the resume result and re-enter the owner method.
        this.result = result
        // Label 1 becomes Int.MIN_VALUE + 1 here, and its low bits still hold the step.
        label = label or Int.MIN_VALUE

        // The owner's return value is passed up unchanged, so a second suspension keeps the
        // coroutine parked.
        return repository.findByCategoryId(null, this)
    }
}
