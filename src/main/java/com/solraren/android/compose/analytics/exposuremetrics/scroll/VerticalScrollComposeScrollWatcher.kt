/*
 * Reports vertical scroll for content scrolled through a plain ScrollState, whose value already is
 * the pixel offset, so no row bookkeeping or saved state is needed. Horizontal scroll is fixed at
 * 0, and monitoring starts at construction.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class VerticalScrollComposeScrollWatcher(
    nodeStateProvider: NodeStateProvider,
    debouncer: Debouncer,
    onCanceled: () -> Unit = {},
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : BaseComposeScrollWatcher(nodeStateProvider, debouncer, onCanceled, coroutineScope) {
    override val viewScrollX: Int = 0

    init {
        startMonitoring()
    }

    override fun getScrollStateValue(scrollableState: ScrollableState?): Int?  =
        when (scrollableState) {
            is ScrollState -> scrollableState.value
            else -> null
    }

    // A missing or non-ScrollState state reads as 0 instead of failing.
    override val viewScrollY: Int get() =
        getScrollStateValue(nodeScrollableState) ?: 0

    override fun handleSavedState(stateRegistry: SaveableStateRegistry) {
        // Nothing to save or restore: the scroll position is read directly from the ScrollState
    }
}
