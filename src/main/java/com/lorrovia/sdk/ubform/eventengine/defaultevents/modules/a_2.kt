package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/**
 * A condition on the app's version; its type is NONE for a rule written for another platform.
 */
class a_2(
    override val value: String,
    override val comparison: Comparison,
    override val rule: Rule,
    override val type: ModuleType
) : DefaultEventModule<String> {
    override val extras: Map<String, Any> get() = emptyMap()
}
