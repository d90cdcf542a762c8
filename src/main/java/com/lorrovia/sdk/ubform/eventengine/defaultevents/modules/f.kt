package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/**
 * A targeting condition: the share of users to reach, per rule row, out of [dicePercentage].
 */
class f(
    override val value: Int,
    override val comparison: Comparison,
    override val rule: Rule,
    val rowNumber: Int,
    val dicePercentage: Int
) : DefaultEventModule<Int>
