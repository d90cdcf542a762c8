/*
 * Holds the suspended state of the two-argument saveRecentSearchTermIntoLocalDb so that the
 * repository's state machine can continue where it stopped. The owner method keeps its live values
 * in the spill fields and its next step in label. When the awaited call completes, invokeSuspend
 * records the outcome and calls the owner again, passing this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.data.repository.shop

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for the two-argument `RecentSearchRepositoryimpl.saveRecentSearchTermIntoLocalDb`.
 *
 * `spill0`..`spill2` hold the values kept across suspension points; resuming re-enters
 * [RecentSearchRepositoryimpl.saveRecentSearchTermIntoLocalDb] with this continuation.
 */
internal class SaveTermLocalDbContinuation1(
    private val repository: RecentSearchRepositoryimpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var spill0: Any? = null

    @JvmField
    var spill1: Any? = null

    @JvmField
    var spill2: Any? = null

    /** State of the owner's state machine; the sign bit marks a resumed call. */
    @JvmField
    var label: Int = 0

    /**
     * Stores the Result object handed to invokeSuspend as it is, not its unwrapped value.
     */
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Store the resume result and re-enter the owner method.
        this.result = result
        // OR-ing keeps the step number in the low bits, so label 2 becomes Int.MIN_VALUE + 2
        // rather than being overwritten.
        label = label or Int.MIN_VALUE

        // ContinuationImpl's resumeWith receives this return value, so COROUTINE_SUSPENDED from
        // the owner keeps the coroutine parked instead of completing it.
        return repository.saveRecentSearchTermIntoLocalDb(null, null, this)
    }
}
