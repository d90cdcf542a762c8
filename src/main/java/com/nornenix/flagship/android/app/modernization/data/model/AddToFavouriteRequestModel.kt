/*
 * Request body of favourite items, defaulting to an empty mutable list.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class AddToFavouriteRequestModel(
    var items : List<FavoriteItemModel>? = arrayListOf()
)
