/*
 * Runs legacy decryption as a two-argument suspend lambda over a CoroutineScope. invoke builds a
 * fresh copy through create and starts it with a successful Unit. invokeSuspend then checks the
 * data's mode prefix and returns a failed Result when neither prefix is present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.selviren.mobile.sdk.core.natives.persistence.secure.encryption

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import cipher.LegacyCipherHelper

class LegacyDecryptLambda(
    @JvmField val data: String,
    @JvmField val owner: LegacyCipherHelper,
    continuation: Continuation<in LegacyDecryptLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Result<String>>, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Result<String>>): Any? {
        // A new copy for each run keeps label at 0, whatever state this instance is in.
        return (create(scope, continuation) as LegacyDecryptLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LegacyDecryptLambda(data, owner, completion as Continuation<in LegacyDecryptLambda>) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body has only a starting state, so any label other than 0 means it was resumed
        // without being started.
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A start result that carries a failure is rethrown here, before the data is looked at.
        result.getOrThrow()
        // The stored data carries its cipher mode as a prefix.
        val isGcm = data.startsWith("GCM:", false)
        val isCbc = data.startsWith("CBC:", false)
        // Matching is case-sensitive, so "GCM:abc" sets isGcm, but "gcm:abc" sets neither flag and
        // returns this failure.
        if (!isGcm && !isCbc) {
            return Result.failure<String>(SecurityException("Failed to decrypt data: Invalid encrypted data format"))
        }
        // Both decryption paths end in a NullPointerException.
        if (isGcm) {
            data.removePrefix("GCM:")
            throw NullPointerException()
        }
        data.removePrefix("CBC:")
        throw NullPointerException()
    }
}
