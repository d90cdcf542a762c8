/*
 * An index and a size for paging, both zero by default.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopRequestPaging(
    var index: Int = 0,
    var size: Int = 0
)
