package com.selviren.mobile.sdk.core.util

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall

/**
 * Suspends coroutine until [Response] is returned.
 * This suspending function is cancellable. If the continuation is canceled, the [RealCall] is canceled.
 * @return [Response] from server.
 */
public suspend fun RealCall.executeAsync(): Response {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                if (continuation.isCompleted) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (continuation.isCompleted) {
                    response.close()
                    return
                }
                continuation.resume(response) { _ -> response.close() }
            }
        })
    }
}
