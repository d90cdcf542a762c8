package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.google.gson.annotations.SerializedName

/**
 * Contents of a client token, deserialized with Gson.
 *
 * @property sessionId The session id.
 * @property purchaseCountry The purchase country.
 * @property merchantName The merchant name.
 */
internal data class ClientTokenPayload(

    @SerializedName("session_id")
    val sessionId: String? = null,

    @SerializedName("purchase_country")
    val purchaseCountry: String? = null,

    @SerializedName("merchant_name")
    val merchantName: String? = null
)
