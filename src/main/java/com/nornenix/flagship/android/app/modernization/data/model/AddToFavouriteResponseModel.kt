/*
 * Favourite items response, with nullable uniqueID and storeId strings; items default to empty.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class AddToFavouriteResponseModel(
    var item : List<FavoriteItemModel>? = arrayListOf(),
    var uniqueID: String? = null,
    var storeId: String? = null
)
