/*
 * Describes one favorite entry. An instance built with no arguments has location "online" and
 * quantity "1.0", both strings, and @Keep keeps the class from being stripped when the app is
 * shrunk.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class FavoriteItemModel(
    val location: String = "online",
    val partNumber: String? = null,
    val productId: String? = null,
    val giftListItemID: String? = null,
    val quantityRequested: String = "1.0"
) {

    override fun toString(): String {
        return "FavoriteItemModel(location=$location, partNumber=$partNumber, productId=$productId, giftListItemID=$giftListItemID, quantityRequested=$quantityRequested)"
    }

}
