/*
 * Exercises the analytics SDK's web view event processor and its tracking consent under
 * Robolectric. Tracked implements the web view API and records only trackInteraction calls, so the
 * first test can compare what the processor passed on with the events it was fed. The consent test
 * clears the static TrackingConsent.instance before each getInstance, so that each read builds a
 * new instance from the context rather than reusing one.
 */
package com.solraren

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solraren.android.api.csq.CsqWebViewApi
import com.solraren.android.api.csq.PaWebViewEventProcessor
import com.solraren.internal.TrackingConsent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the carried analytics SDK's web view events and tracking consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrarenSdkRulesTest {

    /** Keeps the interactions that the processor passes on. */
    private class Tracked : CsqWebViewApi {
        /**
         * Each call is stored as its type, hierarchy and target text, in call order.
         */
        val interactions = mutableListOf<Triple<Int, String, String?>>()
        override fun addUserProperties(properties: Map<String, Any?>) = Unit
        override fun identify(identity: String, options: String) = Unit
        override fun resetIdentity() = Unit
        override fun optIn(context: Context) = Unit
        override fun optOut() = Unit
        override fun trackInteraction(type: Int, hierarchy: String, targetText: String?) {
            interactions += Triple(type, hierarchy, targetText)
        }
    }

    /**
     * Builds an event with the given type and adds data only when it is non-null, so that a
     * missing data object can be tested.
     */
    private fun event(type: Any, data: JSONObject?) =
        JSONObject().put("type", type).apply { data?.let { put("data", it) } }

    @Test
    fun webViewEventsOfTheKnownTypesAreTrackedAndOnlyTypes100And101AreConsumed() {
        val api = Tracked()
        val processor = PaWebViewEventProcessor(api)
        val data = JSONObject().put("hrchy", "body>div>a").put("text", "Buy")

        // Type 100 with both hrchy and text is tracked and consumed.
        assertTrue(processor.attemptToConsumePaEvent(event(100, data)))
        // Without text, the target text is tracked as null.
        assertTrue(processor.attemptToConsumePaEvent(event(101, JSONObject().put("hrchy", "h"))))
        // Type 6 is tracked but not consumed, so the event goes on.
        assertFalse(processor.attemptToConsumePaEvent(event(6, data)))
        assertEquals(
            listOf(Triple(100, "body>div>a", "Buy"), Triple(101, "h", null), Triple(6, "body>div>a", "Buy")),
            api.interactions
        )

        // Another type, a missing hierarchy, a missing data object or a type that is no number:
        // nothing is tracked and the event goes on.
        assertFalse(processor.attemptToConsumePaEvent(event(7, data)))
        assertFalse(processor.attemptToConsumePaEvent(event(100, JSONObject().put("text", "Buy"))))
        assertFalse(processor.attemptToConsumePaEvent(event(100, null)))
        assertFalse(processor.attemptToConsumePaEvent(event("click", data)))
        // Still the same three interactions, since none of the four events above was tracked.
        assertEquals(3, api.interactions.size)
    }

    @Test
    fun trackingStartsOptedOutAndTheChoiceIsKeptInPreferences() {
        val context = RuntimeEnvironment.getApplication()
        // Clearing the cached instance makes getInstance build a new one.
        TrackingConsent.instance = null
        val consent = TrackingConsent.getInstance(context)
        // A new instance starts opted out.
        assertFalse(consent.isOptedIn)

        consent.isOptedIn = true
        // A fresh instance must read the choice back from storage, not keep it in memory.
        TrackingConsent.instance = null
        assertTrue(TrackingConsent.getInstance(context).isOptedIn)
    }
}
