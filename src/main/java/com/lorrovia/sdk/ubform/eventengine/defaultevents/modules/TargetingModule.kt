/*
 * Carries one targeting condition of a campaign's rules as a DefaultEventModule of Int. The
 * constructor sets value, comparison, rule, row number and dice percentage, and the module type is
 * fixed.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/**
 * A targeting condition: the share of users to reach, per rule row, out of [dicePercentage].
 */
class TargetingModule(
    override val value: Int,
    override val comparison: Comparison,
    override val rule: Rule,
    val rowNumber: Int,
    val dicePercentage: Int
) : DefaultEventModule<Int> {
    /**
     * Returns TARGETING whatever the constructor got, so the type cannot disagree with the class.
     */
    override val type: ModuleType get() = ModuleType.TARGETING
    /**
     * Empty, so neither rowNumber nor dicePercentage goes into the extras that are written back.
     */
    override val extras: Map<String, Any> get() = emptyMap()
}
