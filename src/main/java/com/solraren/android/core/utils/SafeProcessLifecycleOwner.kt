/*
 * Exposes the process-wide lifecycle of ProcessLifecycleOwner through a Lifecycle whose
 * addObserver and removeObserver are launched as coroutines on the main dispatcher, so callers on
 * any thread reach the delegate on the main thread. Failures inside those coroutines go to the
 * exception handler and are logged as warnings instead of propagating. currentState reads the
 * delegate directly on the calling thread.
 */
package com.solraren.android.core.utils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.solraren.android.core.features.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SafeProcessLifecycleOwner : LifecycleOwner {

    private val logger = Logger("SafeProcessLifecycleOwner")
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        logger.w(exception, "SafeProcessLifeCycle Failed to add/remove observer")
    }

    // Observers are added and removed on the main thread.
    private val mainScope = CoroutineScope(Dispatchers.Main + Job() + exceptionHandler)

    override val lifecycle: Lifecycle = object : Lifecycle() {
        override fun addObserver(observer: LifecycleObserver) {
            // Registration is deferred to the main thread, so it has not happened yet when
            // addObserver returns.
            mainScope.launch {
                delegate.lifecycle.addObserver(observer)
            }
        }

        override val currentState: State
            get() = delegate.lifecycle.currentState

        override fun removeObserver(observer: LifecycleObserver) {
            mainScope.launch {
                delegate.lifecycle.removeObserver(observer)
            }
        }
    }

    @VisibleForTesting
    internal val delegate: LifecycleOwner
        get() = ProcessLifecycleOwner.get()
}
