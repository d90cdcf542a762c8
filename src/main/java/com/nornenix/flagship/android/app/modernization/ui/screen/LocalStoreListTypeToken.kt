package com.nornenix.flagship.android.app.modernization.ui.screen

/**
 * The page a product search is run for: it sets the request's shape and which state receives the
 * results.
 */
enum class LocalStoreListTypeToken {
    ProductListPage,
    CategoryTrackingAction,
    SuggestedKeywordsPage
}
