/*
 * Holds a time-of-day condition whose value stays text. The time zone is carried with the value so
 * that the text is read in that zone.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import java.util.TimeZone

/** A condition on the time of day, given as text and read in [timeZone]. */
class g_2(
    override val value: String,
    override val comparison: Comparison,
    override val rule: Rule,
    val timeZone: TimeZone
) : DefaultEventModule<String> {
    /**
     * Returns TIME whatever the constructor got.
     */
    override val type: ModuleType get() = ModuleType.TIME
    /**
     * Writes the zone back by its ID string, not as a TimeZone object. For example, a zone with ID
     * "UTC" gives {"timeZone" to "UTC"}.
     */
    override val extras: Map<String, Any> get() = mapOf("timeZone" to timeZone.id)
}
