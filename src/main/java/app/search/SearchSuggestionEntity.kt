package app.search

/**
 * Being a data class, equality and hashing compare all three fields.
 */
data class SearchSuggestionEntity(
    val id: Int,
    val searchTerm: String,
    val displayPosition: Int
)
