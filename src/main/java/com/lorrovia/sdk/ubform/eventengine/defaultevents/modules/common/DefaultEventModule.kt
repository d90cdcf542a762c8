package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * One condition of a campaign's targeting rules: a value of type [T] that the event is compared
 * with, how it is compared, and how its result joins the others.
 */
interface DefaultEventModule<T> {
    val value: T
    val comparison: Comparison
    val rule: Rule
}
