package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import variables.CustomVariable

/** A condition on a custom variable that the app has set. */
class b(
    override val value: CustomVariable,
    override val comparison: Comparison,
    override val rule: Rule
) : DefaultEventModule<CustomVariable>
