/*
 * Groups product results: query text, suggestion and hit lists, paging counters and URLs, each of
 * which may be null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchProducts(
    var urls: ShopSearchUrl? = null,
    var query: String? = null,
    var suggestions: List<ShopSearchSuggestions>? = null,
    var paging: ShopSearchPaging? = null,
    var hits: List<ShopSearchHits>? = null
)
