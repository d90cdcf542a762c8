/*
 * Undoes the bind action by deregistering the integration from the bridge and Heap, removing its
 * source and preference listener and clearing BridgeState so a later bind runs again.
 */
package io.heap.solraren.csbridge

import com.solraren.android.internal.features.bridge.heap.HeapBridge
import io.heap.core.Heap

/**
 * Unbind action for Heap's Solraren integration.
 *
 * @see HeapSolrarenBindAction
 */
internal object HeapSolrarenUnbindAction : () -> Unit {

    override fun invoke() {
        // Each deregistration runs only if the field that bind sets is non-null.
        if (BridgeState.channel != null) {
            HeapBridge.registerHeap(null)
        }

        if (BridgeState.coreSdkWrapper != null) {
            Heap.registerSolrarenIntegration(null)
        }

        if (BridgeState.coreSdkWrapper != null) {
            Heap.removeSource("cs_integration")
        }

        BridgeState.preferenceListener?.let { BridgeState.preferences?.unregisterOnSharedPreferenceChangeListener(it) }

        BridgeState.channel = null
        BridgeState.coreSdkWrapper = null
        BridgeState.preferences = null
        BridgeState.preferenceListener = null

        BridgeState.integrationHolder.source = null

        BridgeState.bound = false
    }
}
