/*
 * Runs SaveRecentSearchUseCase.execute inside a coroutine over the captured term and filters, as a
 * two-step state machine. invoke builds a fresh copy through create and starts it. Label 0 makes
 * the call; if execute suspends, the resumed continuation lands in label 1 and rethrows any
 * failure. The block always completes with Unit and drops execute's return value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body launched by `SaveRecentSearchUseCase.executeAsync`: runs
 * [SaveRecentSearchUseCase.execute] with the captured search term and filters.
 */
internal class ExecuteAsyncLambda(
    private val useCase: SaveRecentSearchUseCase,
    private val searchTerm: String?,
    private val filters: String?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? =
        (create(p1, p2) as ExecuteAsyncLambda).invokeSuspend(Result.success(Unit))

    /**
     * The CoroutineScope passed as value is not used. Each invoke gets its own instance, so label
     * starts at 0.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        ExecuteAsyncLambda(useCase, searchTerm, filters, completion as Continuation<Any?>)

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure, before any work runs.
                result.getOrThrow()

                // Label is advanced before the call, so a later resume lands in branch 1 instead
                // of calling execute a second time.
                label = 1
                if (useCase.execute(searchTerm, filters, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows an exception from execute; on success its value is discarded.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
