/*
 * Sends network requests on a background thread pool after a connectivity check. Neither pool
 * keeps core threads, and each uses a SynchronousQueue, so a submitted task either goes to an idle
 * thread or starts a new one. When the device is offline, or the pool rejects the task, the
 * listener gets null at once and nothing is queued. A missing ConnectivityManager skips the check
 * and still sends.
 */
package app.adobe

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.context.ContextHolder
import ui.shop.atoz.BrandTask
import app.threads.RequestThreadFactory
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NetworkRequestExecutor {
    val executor: ThreadPoolExecutor

    constructor() {
        // The pool is capped at 32 threads, so a 33rd concurrent submission is rejected and
        // handled in the catch below. Idle threads end after 60 seconds.
        executor = ThreadPoolExecutor(
            0,
            MAX_THREAD_COUNT,
            THREAD_KEEP_ALIVE_TIME.toLong(),
            TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    constructor(threadFactory: RequestThreadFactory) {
        // With Int.MAX_VALUE as the cap, submissions are not rejected for lack of threads, and
        // each thread comes from the given factory.
        executor = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            THREAD_KEEP_ALIVE_TIME.toLong(),
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    fun sendRequest(
        request: com.onetrust.otpublishers.headless.Internal.Event.b,
        responseListener: ResponseListener
    ) {
        val connectivityManager: ConnectivityManager? = ContextHolder.connectivityManager
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            // If there is no active network, or its capabilities are missing, isOnline is false
            // and the request is treated as offline.
            val networkCapabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            val isOnline =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            if (!isOnline) {
                AdobeLog.logVerbose(
                    "Services",
                    NetworkRequestExecutor::class.java.simpleName,
                    "The Android device is offline."
                )
                responseListener.onResponse2(null)
                return
            }
        } else {
            AdobeLog.logDebug(
                "Services",
                NetworkRequestExecutor::class.java.simpleName,
                "ConnectivityManager instance is null. Unable to the check the network condition."
            )
        }
        try {
            // submit can throw, for example RejectedExecutionException when all 32 default threads
            // are busy.
            executor.submit(BrandTask(this, 6, request, responseListener))
        } catch (e: Exception) {
            // localizedMessage may be null, so message is the fallback. If that is also null, the
            // log text reads "null".
            var exceptionDescription: String? = e.localizedMessage
            if (exceptionDescription == null) {
                exceptionDescription = e.message
            }

            AdobeLog.logWarning(
                "Services",
                NetworkRequestExecutor::class.java.simpleName,
                "Failed to send request for (" + request.a + ") [" + exceptionDescription + "]"
            )
            responseListener.onResponse2(null)
        }
    }

    companion object {
        const val MAX_THREAD_COUNT: Int = 32
        private const val THREAD_KEEP_ALIVE_TIME = 60
    }
}
