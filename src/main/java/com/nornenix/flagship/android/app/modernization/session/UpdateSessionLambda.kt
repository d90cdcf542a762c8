/*
 * Persists a session update in the background by writing its term and filters to the manager's
 * cache as a pending search. It runs as a two-step state machine. Step 0 builds a
 * SavePendingLambda and calls DataStore's edit with this object as the continuation; step 1
 * receives the outcome of that edit if it suspended. Both paths end with Unit, so the preferences
 * returned by edit are dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body launched by `SearchSessionManager.updateSession`: writes the new session's term and
 * filters to the manager's [SearchSessionCache] as a pending search.
 */
internal class UpdateSessionLambda(
    private val manager: SearchSessionManager,
    private val newSession: SearchSession,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? =
        (create(p1, p2) as UpdateSessionLambda).invokeSuspend(Result.success(Unit))

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        UpdateSessionLambda(manager, newSession, completion as Continuation<Any?>)

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()

                // Both values are read from fields at run time, so the cache is whatever the
                // manager holds when this coroutine starts.
                val cache = manager.cache
                val session = newSession
                // Label moves to 1 before edit is called, so a resume after suspension goes to
                // branch 1 instead of writing again.
                label = 1
                // The transform runs through invoke, which copies it via create, so this instance
                // needs no completion of its own.
                val transform = SavePendingLambda(session.term, session.filters, null)
                // Calls DataStore's suspend edit with this lambda as its continuation.
                @Suppress("UNCHECKED_CAST")
                val edit = DataStore<Preferences>::edit as (DataStore<Preferences>, Any?, Continuation<Any?>) -> Any?
                val edited = edit(cache.dataStore, transform, this)
                // Any return other than COROUTINE_SUSPENDED is mapped to Unit before the check.
                // For example, Preferences returned at once fall through, and only the suspension
                // marker makes this step return early.
                if ((if (edited !== coroutineSuspended) Unit else edited) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows a failure from the edit. A successful result is ignored.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached either straight from step 0, when edit did not suspend, or from step 1 after
        // resumption.
        return Unit
    }
}
