/*
 * Sends an analytics event only if 500 ms have passed since the last accepted call and the stored
 * performance-consent value reads as true. Calls inside the window are dropped, not queued. A sent
 * event carries a login option chosen from session validity and also stored on DialogUtils.
 */
package app.analytics.throttle

import android.content.Context
import analytics.AnalyticsTracker
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.application.nativecheckout.R
import com.calberel.android.application.model.PreferenceStore
import dialog.DialogUtils
import app.login3.LoginUtils
import rewards.model.OfferListHolder

object EventTracker {
    @JvmField
    var lastEventTime: Long = 0

    fun trackEvent(context: Context, eventKey: String, eventValue: String, customParams: MutableMap<String?, String?> = mutableMapOf(), dataObject : Array<OfferListHolder> = arrayOf()) {
        val currentTime = System.currentTimeMillis()
        // Example: after a call accepted at 1000, a call at 1400 is dropped and one at 1500
        // passes.
        if (currentTime - lastEventTime >= 500) { // Throttle interval of 500ms
            // The timestamp moves even when consent is off, so a call without consent still blocks
            // others for 500 ms.
            lastEventTime = currentTime

            // Create the EventDataLayer instance
            val eventDataLayer = EventDataLayer().apply {
                this.event = eventKey
                this.pageId = eventValue
            }
            // Spreading builds a new array, so the tracker receives its own array rather than the
            // caller's.
            val dataObjectCopy = arrayOf(*dataObject)
            if(PreferenceStore.getValue(context, "APP_CONSENT_PERFORMANCE_SELECTION").toBoolean()) {
                // Set the login option
                DialogUtils.loginOption = if (LoginUtils.isSessionValid()) {
                    context.getString(R.string.logged_in)
                } else {
                    context.getString(R.string.guest)
                }
                eventDataLayer.loginOption = DialogUtils.loginOption

                // Track the event using AnalyticsTracker
                AnalyticsTracker.getInstance().sendEvent(
                    context,
                    eventDataLayer,
                    customParams as Map<String, String>,
                    *dataObjectCopy
                )
            }
        }
    }
}
