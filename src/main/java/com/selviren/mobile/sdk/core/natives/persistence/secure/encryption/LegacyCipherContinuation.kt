/*
 * Resumes a suspended LegacyCipherHelper.decrypt call: invokeSuspend saves the value delivered on
 * resume in result, marks label, and calls decrypt again with itself as the continuation, so
 * decrypt picks up its own progress from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.selviren.mobile.sdk.core.natives.persistence.secure.encryption

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

import cipher.LegacyCipherHelper

/**
 * Continuation of [LegacyCipherHelper.decrypt].
 */
class LegacyCipherContinuation(
    @JvmField val owner: LegacyCipherHelper,
    continuation: Continuation<in LegacyCipherContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed function that it is being re-entered.
        this.label = this.label or Int.MIN_VALUE
        // The null argument is not used to carry data on re-entry; decrypt works from the label
        // and result stored in this object.
        val outcome = owner.decrypt(null, this)
        // COROUTINE_SUSPENDED is passed up unchanged so the caller knows decrypt has suspended
        // again.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
