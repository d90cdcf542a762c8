/*
 * Builds the transform that DataStore's edit applies when a search is recorded as pending. The
 * term, the filters and a true pending flag are written to the mutable preferences in one pass, so
 * all three belong to the same edit. term and filters are captured at construction and copied into
 * each instance that create makes, together with the preferences received as the argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.session

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * DataStore edit transform used by `SearchSessionCache.savePending`: stores the term, the filters
 * (empty when absent) and marks the search as pending.
 */
internal class SavePendingLambda(
    private val term: String,
    private val filters: String?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<MutablePreferences, Continuation<Unit>, Any?> {
    private var label: Int = 0

    private var preferences: MutablePreferences? = null

    override fun invoke(
        p1: MutablePreferences,
        p2: Continuation<Unit>,
    ): Any? =
        (create(p1, p2) as SavePendingLambda).invokeSuspend(Result.success(Unit))

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = SavePendingLambda(term, filters, completion as Continuation<Any?>)
        // invoke runs only the copy built here, so this is the only place preferences gets set.
        lambda.preferences = value as MutablePreferences
        return lambda
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        // The transform never suspends, so any label other than 0 means it was resumed without
        // going through invoke.
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.getOrThrow()
        preferences!!.set(SearchSessionCache.termKey, term)
        // A null filters value is stored as an empty string, so null and "" both read back as "".
        preferences!!.set(SearchSessionCache.filtersKey, filters ?: "")
        // All three keys are committed together when edit completes, so a reader sees the flag
        // only together with the term and filters.
        preferences!!.set(SearchSessionCache.pendingKey, true)
        return Unit
    }
}
