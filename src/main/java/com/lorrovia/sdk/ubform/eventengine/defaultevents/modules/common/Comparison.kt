/*
 * Enumerates comparison operators, each tied to its short string code; NONE has an empty code.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Comparison(val type: String) {
    NONE(""), EQUAL("equal"), NOT_EQUAL("ne"), GREATER_THAN("gt"), EQUAL_OR_GREATER_THAN("gte"),
    LOWER_THAN("lt"), EQUAL_OR_LOWER_THAN("lte");

    /**
     * Swaps NONE for the given fallback; any other operator is returned unchanged.
     */
    fun getOrDefault(default: Comparison): Comparison = if (this == NONE) {
        default
    } else {
        this
    }

    companion object
}
