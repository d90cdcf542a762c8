package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import variables.CustomVariable

/** A condition on a custom variable that the app has set: its value, under its key. */
class b(
    val variable: CustomVariable,
    override val comparison: Comparison,
    override val rule: Rule
) : DefaultEventModule<String> {
    override val type: ModuleType get() = ModuleType.CUSTOM_VARIABLE
    override val value: String get() = variable.value
    override val extras: Map<String, Any> get() = mapOf("key" to variable.key)
}
