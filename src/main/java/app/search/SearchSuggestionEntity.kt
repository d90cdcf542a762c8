/*
 * Holds one search suggestion's id, term and display position.
 */
package app.search

data class SearchSuggestionEntity(
    @JvmField val id: Int,
    @JvmField val searchTerm: String,
    @JvmField val displayPosition: Int
)
