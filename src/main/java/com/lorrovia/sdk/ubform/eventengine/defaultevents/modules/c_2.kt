package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent

/**
 * A condition on the system event that happened ([b], set after construction), or on the user's
 * language (kind 1) or the date (kind 0) given as text.
 */
class c_2() : DefaultEventModule<Any> {
    @JvmField var a: String = ""
    @JvmField var b: SystemEvent = SystemEvent.NONE
    @JvmField var c: Comparison = Comparison.NONE
    @JvmField var d: Rule = Rule.NONE
    /** 1 for the user's language, 0 for the date; unused for a system event. */
    @JvmField var e: Int = 0

    constructor(value: String, comparison: Comparison, rule: Rule, kind: Int) : this() {
        a = value
        c = comparison
        d = rule
        e = kind
    }

    override val type: ModuleType
        get() = when {
            b != SystemEvent.NONE -> ModuleType.SYSTEM_EVENT
            e == 1 -> ModuleType.USER_LANGUAGE
            else -> ModuleType.DATE
        }
    override val value: Any get() = if (b != SystemEvent.NONE) b else a
    override val comparison: Comparison get() = c
    override val rule: Rule get() = d
    override val extras: Map<String, Any> get() = emptyMap()
}
