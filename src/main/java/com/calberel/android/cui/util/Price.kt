/*
 * Holds amount, currency symbol, code and label as strings; Gson binds each to the JSON key named.
 */
package com.calberel.android.cui.util

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("amount") private val amount: String,
    @SerializedName("currencySymbol") private val currencySymbol: String,
    @SerializedName("currencyCode") private val currencyCode: String,
    @SerializedName("label") private val label: String
)
