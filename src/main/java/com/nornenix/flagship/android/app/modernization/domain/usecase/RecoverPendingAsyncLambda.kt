/*
 * Replays a search left pending in the session cache: it reads the search, clears it, then saves
 * it again through the use case. Each suspending call sets label first (1 read, 2 clear, 3
 * execute), so a resume jumps to the step after the call that suspended. savedSession carries the
 * session across the clear, because locals do not survive suspension. The pending entry is cleared
 * before execute runs, and any Exception raised inside the try block ends the coroutine with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.modernization.domain.usecase

import com.nornenix.flagship.android.app.modernization.session.SearchSession
import com.nornenix.flagship.android.app.modernization.session.SearchSessionCache
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body launched by `SaveRecentSearchUseCase.recoverPendingAsync`: reads the pending search
 * from [SearchSessionCache], clears it and replays it through [SaveRecentSearchUseCase.execute].
 * Exceptions thrown after the first step are ignored.
 */
internal class RecoverPendingAsyncLambda(
    private val sessionCache: SearchSessionCache,
    private val useCase: SaveRecentSearchUseCase,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    /**
     * Holds the session only between the clearPending suspension and the execute step; it is null
     * at every other point.
     */
    private var savedSession: SearchSession? = null

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? =
        (create(p1, p2) as RecoverPendingAsyncLambda).invokeSuspend(Result.success(Unit))

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        RecoverPendingAsyncLambda(sessionCache, useCase, completion as Continuation<Any?>)

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed start result is rethrown here, outside the try block, so the catch below does
        // not swallow it.
        if (label == 0) {
            result.getOrThrow()
        } else if (label !in 1..3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            var session: SearchSession? = null
            var pending: Any? = null
            when (label) {
                0 -> {
                    label = 1
                    pending = sessionCache.readPending(this)
                    if (pending === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                1 -> {
                    // The read finished asynchronously, so its value arrives through result. A
                    // failed read throws here and is caught below.
                    pending = result.getOrThrow()
                }
                2 -> {
                    // Restores the session kept before clearPending suspended. Because session is
                    // then non-null, the read and clear block is skipped and execution goes
                    // straight to execute.
                    session = savedSession!!
                    result.getOrThrow()
                }
                else -> {
                    // Step 3: execute has resumed. Its outcome is only checked for failure, and
                    // then the coroutine ends.
                    result.getOrThrow()
                    return Unit
                }
            }

            if (session == null) {
                // Nothing pending: there is no search to replay.
                session = pending as SearchSession? ?: return Unit
                // Saved in a field so that it is still available if clearPending suspends.
                savedSession = session

                label = 2
                if (sessionCache.clearPending(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Released before the last step, so the field no longer holds the session while
            // execute runs.
            savedSession = null
            label = 3
            if (useCase.execute(session.term, session.filters, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        } catch (e: Exception) {
            // fail silently
        }

        // Reached when every step completes, or after any Exception from the try block. This
        // includes CancellationException, which is an Exception subclass.
        return Unit
    }
}
