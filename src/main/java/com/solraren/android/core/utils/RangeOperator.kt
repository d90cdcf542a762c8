package com.solraren.android.core.utils

/**
 * The comparison of a version range such as "<=2.3": lower, lower or equal, greater, greater or
 * equal.
 */
internal enum class RangeOperator {
    LT,
    LTE,
    GT,
    GTE
}
