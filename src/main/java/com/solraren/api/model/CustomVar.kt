/*
 * Carries one custom variable slot, identified by an index with a name and a value, and converts
 * it to the legacy CustomVar with the same three fields.
 */
package com.solraren.api.model

import androidx.annotation.IntRange

/**
 * CustomVar holds information about Custom Dimensions and Custom Metrics.
 *
 * @property index The custom variable index, between [MIN_VALID_INDEX] and [MAX_VALID_INDEX].
 * @property name This is a user defined name.
 * @property value This is a user defined value.
 */
class CustomVar(

    @IntRange(
        from = MIN_VALID_INDEX,
        to = MAX_VALID_INDEX
    )
    val index: Int,
    val name: String,
    val value: String
) {
    companion object {
        /**
         * These bounds feed the IntRange annotation, which lint checks only at build time; the
         * constructor itself accepts any Int.
         */
        const val MIN_VALID_INDEX = 0L
        const val MAX_VALID_INDEX = 20L
    }

    internal fun toLegacy(): com.solraren.android.api.model.CustomVar {
        return com.solraren.android.api.model.CustomVar(index, name, value)
    }
}
