/*
 * Gson-mapped payment configuration response with PayPal pay-later bounds, a threshold percentage,
 * client credentials and a time string. Fields missing from the JSON keep their defaults, and the
 * threshold object stays null.
 */
package com.nornenix.flagship.android.application.nativebasket.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentResponse : Serializable {
    @SerializedName("paypalPayLaterThreshold")
    var paypalPayLaterThreshold: PaypalPayLaterThreshold? = null

    @SerializedName("paypalThresholdPercentage")
    var paypalThresholdPercentage: Double = 0.0

    @SerializedName("paypalClientToken")
    var paypalClientToken: String =  ""

    @SerializedName("paypalClientId")
    var paypalClientId: String =  ""

    @SerializedName("time")
    var time: String =  ""
}
