/*
 * Tests whether a version string satisfies one comparison such as "<=2.3": both sides are parsed
 * with Version, compared under the chosen RangeOperator, and then returned to the pool.
 */
package com.solraren.android.core.utils

internal object SingleRangeMatcher {

    @JvmStatic
    fun match(patternStr: String, value: String): Boolean {
        val valueVersion = Version.from(value)
        val pattern = patternStr.trim()
        val (rangeOperator, right) = if (pattern.startsWith("<=")) {
            RangeOperator.LTE to Version.from(pattern.drop(2))
        } else if (pattern.startsWith("<")) {
            RangeOperator.LT to Version.from(pattern.drop(1))
        } else if (pattern.startsWith(">=")) {
            RangeOperator.GTE to Version.from(pattern.drop(2))
        } else {
            RangeOperator.GT to Version.from(pattern.drop(1))
        }

        val matches = when (rangeOperator) {
            RangeOperator.LT -> valueVersion.compareTo(right, RangeOperator.LT) < 0
            RangeOperator.LTE -> valueVersion.compareTo(right, RangeOperator.LTE) <= 0
            RangeOperator.GT -> valueVersion.compareTo(right, RangeOperator.GT) > 0
            RangeOperator.GTE -> valueVersion.compareTo(right, RangeOperator.GTE) >= 0
        }
        // The result is stored in matches before both versions go back to the pool, since later
        // Version.from calls may reuse them.
        Version.recycle(right)
        Version.recycle(valueVersion)
        return matches
    }
}
