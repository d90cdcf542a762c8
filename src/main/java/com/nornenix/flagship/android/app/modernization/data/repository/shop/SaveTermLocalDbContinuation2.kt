/*
 * Carries the suspended state of the one-argument saveRecentSearchTermIntoLocalDb between
 * suspension points. The owner writes its locals into spill0 and spill1 and its step into label.
 * On resume, invokeSuspend stores the result, flags label and re-enters the owner with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.data.repository.shop

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for the one-argument `RecentSearchRepositoryimpl.saveRecentSearchTermIntoLocalDb`.
 *
 * `spill0` and `spill1` hold the values kept across suspension points; resuming re-enters
 * [RecentSearchRepositoryimpl.saveRecentSearchTermIntoLocalDb] with this continuation.
 */
internal class SaveTermLocalDbContinuation2(
    private val repository: RecentSearchRepositoryimpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var spill0: Any? = null

    @JvmField
    var spill1: Any? = null

    /** State of the owner's state machine; the sign bit marks a resumed call. */
    @JvmField
    var label: Int = 0

    /**
     * Holds the whole Result, so a failure arrives here as a failed Result rather than as a thrown
     * exception.
     */
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Store the resume result and re-enter the owner method.
        this.result = result
        // A step of 1 becomes Int.MIN_VALUE + 1, which is negative, while the low bits still give
        // step 1.
        label = label or Int.MIN_VALUE

        // Whatever the owner returns, including COROUTINE_SUSPENDED, goes straight back to
        // ContinuationImpl.
        return repository.saveRecentSearchTermIntoLocalDb(null, this)
    }
}
