/*
 * Holds one rule consequence: its id, its type and an optional detail map.
 */
package app.values2

data class RuleConsequence(
    val id: String,
    val type: String,
    val detail: Map<*, *>?
)
