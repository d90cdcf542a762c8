/*
 * One payment type and its amount, both strings defaulting to empty, so either may be left unset.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseEventMultiPayment(
    @SerializedName("paymentType") var paymentType: String =  "",
    @SerializedName("paymentAmount") var paymentAmount: String =  ""
)
