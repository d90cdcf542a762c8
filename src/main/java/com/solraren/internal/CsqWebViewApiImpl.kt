/*
 * Routes calls from the web view API to the native tracker. Interaction events are mapped from
 * numeric codes and recorded through f.i, while identity, user-property and consent calls pass
 * straight to CSQ.
 */
package com.solraren.internal

import android.content.Context
import com.solraren.CSQ
import com.solraren.android.api.csq.CsqWebViewApi
import io.heap.core.api.f
import io.heap.core.api.model.InteractionType
import qw.b

internal object CsqWebViewApiImpl : CsqWebViewApi {

    override fun trackInteraction(type: Int, hierarchy: String, targetText: String?) {

        // Interaction type codes sent by the web bridge
        val csqInteractionType = when (type) {
            6 -> InteractionType.CLICK
            101 -> InteractionType.SUBMIT
            100 -> InteractionType.CHANGE
            else -> InteractionType.UNSPECIFIED
        }
        // Codes other than 6, 100 and 101 map to UNSPECIFIED and are dropped. For example, type
        // 100 records a CHANGE and type 5 records nothing.
        if (csqInteractionType != InteractionType.UNSPECIFIED) {
            // ThreadDeath is rethrown so thread termination still proceeds. Any other failure from
            // f.i goes to b.b instead of reaching the caller.
            try {
                f.i(csqInteractionType, hierarchy, targetText)
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                b.b(e)
            }
        }
    }

    override fun identify(identity: String, options: String) {
        CSQ.identify(identity)
    }

    override fun addUserProperties(properties: Map<String, Any?>) {
        CSQ.addUserProperties(properties)
    }

    override fun resetIdentity() {
        CSQ.resetIdentity()
    }

    override fun optIn(context: Context) {
        CSQ.optIn(context)
    }

    override fun optOut() {
        CSQ.optOut()
    }
}
