/*
 * Binds the Solraren integration into Heap at most once until unbound. It records a new
 * channel and core wrapper in BridgeState and builds the integration source from them and the two
 * flags. It registers that source with the bridge, with Heap as its integration and as a source,
 * and as a shared-preferences listener. It then adds both transformers and marks the bridge bound.
 */
package io.heap.solraren.csbridge

import android.content.Context
import bridge.Channel
import bridge.PreferenceListener
import com.solraren.android.internal.features.bridge.heap.HeapBridge
import coresdk.CoreSdkWrapper
import io.heap.core.Heap
import lib.android.paypal.com.magnessdk.o

/**
 * Bind action for Heap's Solraren integration.
 *
 * @see HeapSolrarenUnbindAction
 */
internal class HeapSolrarenBindAction(
    private val sendHeapPageviewsToSolraren: Boolean,
    private val sendSolrarenScreenviewsToHeap: Boolean,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val channel = Channel()
        val coreSdkWrapper = CoreSdkWrapper()
        val sendNotifierProvider = o()

        // Repeated calls return here until unbind clears the flag, so nothing is registered twice.
        if (BridgeState.bound) {
            return
        }

        // These fields are set first because the unbind action checks them to decide what to
        // deregister.
        BridgeState.channel = channel
        BridgeState.coreSdkWrapper = coreSdkWrapper

        val solrarenIntegrationSource = SolrarenIntegrationSource(
            sendHeapPageviewsToSolraren,
            sendSolrarenScreenviewsToHeap,
            channel,
            coreSdkWrapper
        )

        HeapBridge.registerHeap(solrarenIntegrationSource)
        Heap.registerSolrarenIntegration(solrarenIntegrationSource)
        Heap.addSource(solrarenIntegrationSource)

        val preferenceListener = PreferenceListener(solrarenIntegrationSource)
        val preferences = context.getSharedPreferences("SOLRAREN_SHARED_PREFS", Context.MODE_PRIVATE)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        // Preferences hold their listeners only weakly: BridgeState keeps it, and unbind removes it.
        BridgeState.preferences = preferences
        BridgeState.preferenceListener = preferenceListener

        Heap.addTransformer(BridgeState.pageviewTransformer)
        Heap.addTransformer(BridgeState.screenviewTransformer)

        BridgeState.integrationHolder.source = solrarenIntegrationSource

        // Set last, after every registration has run.
        BridgeState.bound = true
    }
}
