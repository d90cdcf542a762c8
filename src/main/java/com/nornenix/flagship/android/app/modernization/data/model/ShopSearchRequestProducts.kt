/*
 * Request options: criteria map each key to a list of strings, alongside field names, paging,
 * sortBy and returnSuggestions, which defaults to zero.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchRequestProducts(
    var criteria: Map<String, ArrayList<String>>? = null,
    var fields: List<String>? = null,
    var paging: ShopRequestPaging? = null,
    var returnSuggestions: Int = 0,
    var sortBy: String? = null
)
