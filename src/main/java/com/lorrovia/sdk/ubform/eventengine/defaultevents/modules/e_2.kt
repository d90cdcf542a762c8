/*
 * Holds an occurrence-count condition whose value is an Int count. The row number is kept as a
 * plain property beside the interface's fields.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/** A condition on how often the event has occurred, counted per rule row. */
class e_2(
    override val value: Int,
    override val comparison: Comparison,
    override val rule: Rule,
    val rowNumber: Int
) : DefaultEventModule<Int> {
    /**
     * Returns OCCURRENCE whatever the constructor got.
     */
    override val type: ModuleType get() = ModuleType.OCCURRENCE
    /**
     * Empty, so rowNumber is not among the extras that are written back after the other fields.
     */
    override val extras: Map<String, Any> get() = emptyMap()
}
