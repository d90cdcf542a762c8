/*
 * Gson-mapped pay-later bounds: an integer amount and amountUpper plus a currency code. Each is
 * zero or empty when missing from the JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaypalPayLaterThreshold : Serializable {
    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("amountUpper")
    var amountUpper: Int = 0

    @SerializedName("currencyCode")
    var currencyCode: String =  ""
}
