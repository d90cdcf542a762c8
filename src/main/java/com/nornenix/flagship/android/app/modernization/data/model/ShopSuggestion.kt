/*
 * Requires id and searchTerm; hasRemoveIcon defaults to false and htmlText to null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

data class ShopSuggestion(
    val id: Int, val searchTerm: String,
    val hasRemoveIcon: Boolean = false,
    val htmlText: String? = null
) {
}
