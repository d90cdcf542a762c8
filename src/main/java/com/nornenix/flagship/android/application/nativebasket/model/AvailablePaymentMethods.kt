/*
 * Gson-mapped payment method entry that pairs a name with an enabled flag. Both fall back to their
 * defaults when absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvailablePaymentMethods : Serializable {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("enabled")
    val enabled: Boolean =  false
}
