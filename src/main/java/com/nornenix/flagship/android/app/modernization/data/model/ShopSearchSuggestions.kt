/*
 * Holds optional text and HTML strings plus a count that defaults to zero.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchSuggestions(

    var text: String? = null,

    var html: String? = null,

    var suggestionCount: Int = 0

)
