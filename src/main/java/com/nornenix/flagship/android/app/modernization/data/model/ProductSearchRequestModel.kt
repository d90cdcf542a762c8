package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

// Request body for product search.
@Keep
data class ProductSearchRequestModel(

    // Search query.
    var query: String? = null,
    var indices: ShopSearchIndices? = null,
    var paging: ShopRequestPaging? = null,
    var returnSuggestions: Boolean? = false,

    // Whether response should include search hits.
    var returnHits: Boolean? = false,

    // Whether response should include available facets.
    var returnFacets: Boolean? = false,

    var searchRequired: Boolean? = false,

    // Whether advertisements are requested.
    var adRequired: Boolean? = false,

    // Advertisement-specific parameters.
    var adParams: ShopSearchAdParams? = null
)
