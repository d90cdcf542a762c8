/*
 * Sends analytics events: logEvent stamps each builder with a session ID and the current
 * integration and API features, then hands it to AnalyticLogger. The parent component is held
 * weakly, and the constructor's fallback identifier stands in once it is gone.
 */
package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class AnalyticsManagerImpl(
    component: RootComponent,
    private val fallbackIdentifier: String?
) : AnalyticsManager {

    /**
     * Holds a delegated weak reference to the [parentComponent].
     */
    private val parentComponentDelegate = WeakReferenceDelegate<SdkComponent?>(component)

    /**
     * The delegated weak reference to [parentComponent].
     */
    override var parentComponent: SdkComponent? by parentComponentDelegate

    private val logger = AnalyticLogger(component)

    /**
     * For example, with parentComponent cleared and fallbackIdentifier "abc", this returns "abc";
     * with no fallback it still asks integrationController and may return null.
     */
    fun resolveIntegrationId(): String? {
        if (parentComponent == null) {
            fallbackIdentifier?.let { return it }
        }
        return integrationController?.getIntegrationIdentifiers()?.sessionId
    }

    fun logEvent(builder: AnalyticsEvent.Builder) {
        try {
            builder.setSessionId(resolveIntegrationId())
            builder.setIntegration(integrationController?.getIntegration(), apiFeaturesManager?.getApiFeatures())
            logger.log(builder)
        } catch (t: Throwable) {
            // Any Throwable from stamping or logging is caught and only logged, so a failed event
            // does not reach the caller.
            logError(message = "Failed to log event: ${builder.eventName} - ${t.message}")
        }
    }
}
