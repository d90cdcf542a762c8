/*
 * Enumerates the AND/OR rules with their string codes; getOrDefault swaps NONE for a given
 * fallback.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Rule(val type: String) {
    NONE(""), AND("and"), OR("or");

    fun getOrDefault(default: Rule): Rule = if (this == NONE) {
        default
    } else {
        this
    }

    companion object
}
