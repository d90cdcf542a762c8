/*
 * Holds a time-spent condition as a Long count together with its TimeUnit. The unit goes into
 * extras so that it is written back with the other fields.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit

/** A condition on the time spent in the app, given in [unit]s. */
class h_2(
    override val value: Long,
    override val comparison: Comparison,
    override val rule: Rule,
    val unit: TimeUnit
) : DefaultEventModule<Long> {
    /**
     * Returns TIME_SPENT whatever the constructor got.
     */
    override val type: ModuleType get() = ModuleType.TIME_SPENT
    /**
     * Writes the unit back by its key, not by its enum name. For example, MINUTES with value 5
     * gives {"unit" to "minutes"} beside the value 5.
     */
    override val extras: Map<String, Any> get() = mapOf("unit" to unit.type)
}
