/*
 * Inspects JSON events and passes those of type 6, 100 or 101 that carry a hierarchy string to
 * CsqWebViewApi.trackInteraction. The boolean result tells the caller whether to drop the event
 * (types 100 and 101) or send it on (everything else, including tracked type 6).
 */
package com.solraren.android.api.csq

import app.json.getIntOrNull
import app.json.getStringOrNull
import com.solraren.android.core.utils.getJSONObjectOrNull
import com.solraren.android.core.utils.oneOf
import org.json.JSONObject

class PaWebViewEventProcessor internal constructor(private val csqWebViewApi: CsqWebViewApi) {

    /**
     * @return true when event was consumed entirely, meaning it won't be sent further
     */
    fun attemptToConsumePaEvent(obj: JSONObject): Boolean {
        try {
            val type: Int? = obj.getIntOrNull(JSON_KEY_TYPE)

            if (type != null && type.oneOf(6, 101, 100)) {
                val eventData = obj.getJSONObjectOrNull(JSON_KEY_DATA)

                val hierarchy: String? = eventData?.getStringOrNull(JSON_KEY_HIERARCHY)
                val text: String? = eventData?.getStringOrNull(JSON_KEY_TEXT)

                // A missing data object or hrchy string leaves the event unconsumed and untracked,
                // while text may be null.
                if (hierarchy != null) {
                    csqWebViewApi.trackInteraction(type, hierarchy, text)
                    // only types 100 and 101 are consumed, type 6 is sent further
                    return type != 6 && (type == 100 || type == 101)
                }
            }
        } catch (death: ThreadDeath) {
            // ThreadDeath is rethrown so that stopping the thread still works, and any other
            // throwable falls through to return false.
            throw death
        } catch (e: Throwable) {
            // we'd better send back events that caused a crash
        }
        return false
    }

    companion object {
        private const val JSON_KEY_TYPE = "type"
        private const val JSON_KEY_DATA = "data"
        private const val JSON_KEY_HIERARCHY = "hrchy"
        private const val JSON_KEY_TEXT = "text"
    }
}
