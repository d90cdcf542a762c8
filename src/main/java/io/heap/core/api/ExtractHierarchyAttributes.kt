/*
 * Turns a regex match over a view hierarchy string into a pair of class name and attributes.
 */
package io.heap.core.api

import kotlin.text.MatchResult

/**
 * Extract attributes from the representation of a view's hierarchy.
 */
internal object ExtractHierarchyAttributes : (MatchResult) -> Pair<String, String>? {
    override fun invoke(result: MatchResult): Pair<String, String>? {
        val className = result.groups[1]?.value

        // A pair is returned only when group 1 matched, and a missing group 2 becomes an empty
        // string.
        return if (className != null) {
            val attributes = result.groups[2]?.value ?: ""
            className to attributes
        } else {
            null
        }
    }
}
