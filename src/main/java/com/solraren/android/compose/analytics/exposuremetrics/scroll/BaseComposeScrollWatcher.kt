/*
 * Polls a Compose scrollable state on a coroutine and notifies the inherited ScrollWatcher
 * listener whenever the polled value changes. startMonitoring runs a loop that reads
 * nodeScrollableState every 60 ms. Each read first refreshes the weakly held registry and
 * scrollable state from the NodeStateProvider, and calls handleSavedState when the registry
 * instance has changed. Subclasses decide which value is polled and how saved state is handled.
 * clear cancels the loop before the base clear runs, and however the loop ends it logs and invokes
 * onCanceled.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.communication.analytics.exposuremetrics.scroll.ScrollWatcher
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.Debouncer
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal abstract class BaseComposeScrollWatcher(
    private val nodeStateProvider: NodeStateProvider,
    debouncer: Debouncer,
    @get:VisibleForTesting val onCanceled: () -> Unit = {},
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : ScrollWatcher(debouncer) {

    private var monitorJob: Job? = null
    // Both references start empty and are weak, so the watcher does not keep a discarded registry
    // or state reachable.
    private var stateRegistryRef = WeakReference<SaveableStateRegistry?>(null)
    private var scrollableStateRef = WeakReference<ScrollableState?>(null)

    private fun updateRegistryAndScrollableState() =
        nodeStateProvider.stateRegistry?.let { newRegistry ->
            val currentRegistry = stateRegistryRef.get()
            // This is an identity check. The scrollable state is re-read only inside this branch,
            // so a new state under an unchanged registry is not picked up.
            if (newRegistry !== currentRegistry) {
                stateRegistryRef = WeakReference(newRegistry)
                logger.d(
                    "New registry: ${System.identityHashCode(newRegistry)}, " +
                        "old ${System.identityHashCode(currentRegistry)} for ${ javaClass.simpleName}",
                )

                val currentScrollableState = scrollableStateRef.get()
                // If the provider returns null or the same instance, the previous reference is
                // kept.
                nodeStateProvider.scrollableState?.takeIf { it !== currentScrollableState }?.let { newState ->
                    scrollableStateRef = WeakReference(newState)
                    logger.d(
                        "New scroll state: ${System.identityHashCode(newState)}, " +
                            "old: ${System.identityHashCode(currentScrollableState)} for ${ javaClass.simpleName}",
                    )
                }

                // This runs once per new registry, after the scrollable state has been refreshed.
                handleSavedState(newRegistry)
            }
        }

    override fun clear() {
        monitorJob?.cancel()
        monitorJob = null
        super.clear()
    }

    // Every read has a side effect: it refreshes the references and may trigger handleSavedState.
    val nodeScrollableState: ScrollableState?
        get() = updateRegistryAndScrollableState().run { scrollableStateRef.get() }

    abstract fun getScrollStateValue(scrollableState: ScrollableState?): Any?
    abstract fun handleSavedState(stateRegistry: SaveableStateRegistry)

    @VisibleForTesting
    val isMonitoring: Boolean
        get() = monitorJob?.isActive ?: false

    fun startMonitoring() {
        // Cancelling the previous job keeps at most one polling loop per watcher. The cancelled
        // job's finally block still invokes onCanceled.
        monitorJob?.cancel()
        monitorJob = coroutineScope.launch {
            logger.d("Starting monitoring ${this@BaseComposeScrollWatcher}")
            try {
                flow {
                    while (true) {
                        // A null value from the subclass, such as a missing or unexpected state
                        // type, breaks the loop, which completes the flow and ends the job
                        // normally.
                        getScrollStateValue(nodeScrollableState)?.let { value ->
                            emit(value)
                            // The delay comes after emit, so the first value is read immediately.
                            delay(SCROLLING_STATE_POLL_MS)
                        } ?: break
                    }
                }.distinctUntilChanged().collect {
                    // Reading values A, A, B produces two notifications, because
                    // distinctUntilChanged drops the repeat.
                    notifyScrollListener()
                }
            } finally {
                logger.d("End monitoring ${this@BaseComposeScrollWatcher}")
                // This runs both on cancellation and after the loop breaks on null.
                onCanceled.invoke()
            }
        }
    }

    companion object {
        private val logger = Logger(BaseComposeScrollWatcher::class.java.simpleName)

        const val SCROLLING_STATE_POLL_MS = 60L
    }

    interface NodeStateProvider {
        val scrollableState: ScrollableState?
        val stateRegistry: SaveableStateRegistry?
    }
}
