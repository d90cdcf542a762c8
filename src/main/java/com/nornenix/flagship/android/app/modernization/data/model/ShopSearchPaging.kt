/*
 * Three mutable integer paging counters, each defaulting to zero when left unset.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchPaging(
    var index: Int = 0,
    var size: Int = 0,
    var total: Int = 0
)
