/*
 * Holds optional title, image and description text, each defaulting to null.
 */
package com.calberel.android.modernization.data.model

data class HomeFavouritesDefaultContentModel(
    val title: String? = null,
    val image: String? = null,
    val description: String? = null
)
