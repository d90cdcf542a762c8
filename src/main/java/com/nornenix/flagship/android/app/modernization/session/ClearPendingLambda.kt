/*
 * Supplies the transform that DataStore's edit runs against a mutable copy of the preferences, and
 * here it removes every key. create binds the MutablePreferences it receives as the first argument
 * to a new instance. invokeSuspend then clears them in one step without suspending, so label never
 * leaves 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.session

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * DataStore edit transform used by `SearchSessionCache.clearPending`: removes all stored preferences.
 */
internal class ClearPendingLambda(
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<MutablePreferences, Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * Set only by create. It is null on the instance built directly, which is never run itself,
     * because invoke runs the copy from create.
     */
    private var preferences: MutablePreferences? = null

    override fun invoke(
        p1: MutablePreferences,
        p2: Continuation<Unit>,
    ): Any? =
        (create(p1, p2) as ClearPendingLambda).invokeSuspend(Result.success(Unit))

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = ClearPendingLambda(completion as Continuation<Any?>)
        // The preferences arrive as create's value argument. Storing them here is what lets
        // invokeSuspend reach them.
        lambda.preferences = value as MutablePreferences
        return lambda
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        // Any label other than 0 means the object was resumed without going through invoke.
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.getOrThrow()
        // clear drops every key in this preferences store, including any not written by
        // SavePendingLambda.
        preferences!!.clear()
        return Unit
    }
}
