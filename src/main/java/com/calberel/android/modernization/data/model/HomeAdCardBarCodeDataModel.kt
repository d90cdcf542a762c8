/*
 * Carries an ad card's optional barcode image URL, number, amount and points, plus two flags that
 * both default to true.
 */
package com.calberel.android.modernization.data.model

data class HomeAdCardBarCodeDataModel(
    val inStoreModeEnabled: Boolean = true,
    val isDefaultContent: Boolean = true,
    val barCodeImageUrl: String? = null,
    val adCardNumber: String? = null,
    val adCardAmount: String? = null,
    val adCardPoints: String? = null
)
