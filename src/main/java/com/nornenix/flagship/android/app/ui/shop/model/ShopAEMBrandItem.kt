/*
 * Sealed set of rows for a brand list: a brand entry with optional image and redirect links, a
 * title row, or a call-to-action row.
 */
package com.nornenix.flagship.android.app.ui.shop.model

sealed interface ShopAEMBrandItem {
    data class Brand(
        val name: String,
        val imageUrl: String?,
        val redirectUrl: String?,
        val underTitle: String,
        val itemIndex: Int
    ): ShopAEMBrandItem

    data class Title(
        val title : String
    ): ShopAEMBrandItem

    data class CTA(
        val text : String
    ): ShopAEMBrandItem
}
