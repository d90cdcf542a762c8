/*
 * Maps product attribute JSON keys onto Kotlin properties; @SerializedName is needed because keys
 * such as "Colour" and "sku_size" differ from the property names.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The four Any? fields take whatever JSON shape arrives, so Gson may hand back a string, number,
 * map or list.
 */
@Keep
data class Attributes(
    @SerializedName("bootsBrand")
    var bootsBrand: String? = null,

    @SerializedName("dropshipProduct")
    var dropShipProduct: String? = null,

    @SerializedName("Colour")
    var colour: Any? = null,

    @SerializedName("StockOverrideMessage")
    val stockOverrideMessage: Any? = null,

    @SerializedName("sku_size")
    var viewSize: Any? = null,

    @SerializedName("hasPriceAdvantageDeal")
    val hasPriceAdvantageDeal: Boolean? = null,

    @SerializedName("priceAdvPrice")
    val priceAdvPrice: String? = null,

    @SerializedName("ProductReviewFlag")
    val productReviewFlag: Any? = null,

    @SerializedName("wasPriceText_UK")
    var wasPriceTextUK: String? = null,

    @SerializedName("wasPriceText_ROI")
    var wasPriceTextROI: String? = null,

)
