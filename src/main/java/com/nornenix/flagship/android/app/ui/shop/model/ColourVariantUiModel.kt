/*
 * Holds a colour option ready for display; text colour and badge visibility are stored as given,
 * not derived from stock or selection.
 */
package com.nornenix.flagship.android.app.ui.shop.model

data class ColourVariantUiModel(
    val id: Int,
    val displayName: String,
    val imageUrl: String,
    val isInStock: Boolean,
    var isSelected: Boolean = false,
    val textColorRes: Int,
    val outOfStockVisible: Boolean,
    val tickMarkVisible: Boolean,
    val colorVariantPartNumber: String = "",
    val colorCatentaryNumber: String = ""
)
