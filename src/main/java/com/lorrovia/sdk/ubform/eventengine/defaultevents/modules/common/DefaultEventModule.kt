package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * One condition of a campaign's targeting rules, as the campaign's JSON gives it: its type, the
 * value of type [T] that the event is compared with, how it is compared, how its result joins the
 * others, and the type's own further fields ([extras], written back after the others).
 */
interface DefaultEventModule<T> {
    val type: ModuleType
    val value: T
    val comparison: Comparison
    val rule: Rule
    val extras: Map<String, Any>
}
