/*
 * Holds a first-launch condition whose value is a Boolean. The row number is kept as a plain
 * property beside the interface's fields.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/** A condition on whether this is the first launch, per rule row. */
class d_2(
    override val value: Boolean,
    override val comparison: Comparison,
    override val rule: Rule,
    val rowNumber: Int
) : DefaultEventModule<Boolean> {
    /**
     * Returns FIRST_LAUNCH whatever the constructor got.
     */
    override val type: ModuleType get() = ModuleType.FIRST_LAUNCH
    /**
     * Empty, so rowNumber is not among the extras that are written back after the other fields.
     */
    override val extras: Map<String, Any> get() = emptyMap()
}
