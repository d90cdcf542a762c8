package com.nornenix.flagship.android.app.modernization.ui.screen

/**
 * Sort orders of the product list. sortKey is sent as the request's sortBy; null leaves the order
 * to the search service, whose default is relevance.
 */
enum class SortBy(val sortKey: String?) {
    MostRelevant(null)
}
