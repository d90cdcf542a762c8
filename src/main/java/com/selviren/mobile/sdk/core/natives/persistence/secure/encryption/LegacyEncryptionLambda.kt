/*
 * Wraps the legacy encryption step, holding the owner helper and the data, as a two-argument
 * suspend lambda over a CoroutineScope. invoke makes a fresh copy through create and starts it
 * with a successful Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.selviren.mobile.sdk.core.natives.persistence.secure.encryption

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import cipher.LegacyCipherHelper

class LegacyEncryptionLambda(
    @JvmField val owner: LegacyCipherHelper,
    @JvmField val data: String,
    continuation: Continuation<in LegacyEncryptionLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Result<String>>, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Result<String>>): Any? {
        // Starting a new copy means every run begins with label at 0, whatever state this instance
        // is in.
        return (create(scope, continuation) as LegacyEncryptionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LegacyEncryptionLambda(owner, data, completion as Continuation<in LegacyEncryptionLambda>) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 is the only valid entry state. A start result that carries a failure is rethrown
        // by getOrThrow before anything else runs.
        if (this.label == 0) {
            result.getOrThrow()
            // The encryption path ends in a NullPointerException.
            throw NullPointerException()
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
