/*
 * Describes one colour option of a product; only id and isSelected can change after construction.
 */
package com.nornenix.flagship.android.app.ui.shop.model

data class ColourVariant(
    var id: Int,
    val productName: String = "",
    val productImageUrl: String = "",
    val colorVariantPartNumber: String = "",
    val colorCatentaryNumber: String = "",
    val isInStock: Boolean = true,
    var isSelected: Boolean = false
)
