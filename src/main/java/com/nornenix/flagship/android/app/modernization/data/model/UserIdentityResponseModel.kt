/*
 * Carries user identity values, each filled by Gson from its named JSON key and left null when the
 * key is absent.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import com.google.gson.annotations.SerializedName

/**
 * All five fields are read-only nullable strings, and redirectFromCheckoutLogin is text rather
 * than a Boolean.
 */
data class UserIdentityResponseModel constructor(
    @SerializedName("WCToken") val wcToken: String? = null,
    @SerializedName("WCTrustedToken") val wcTrustedToken: String? = null,
    @SerializedName("personalizationID") val personalizationID: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("redirectFromCheckoutLogin") val redirectFromCheckoutLogin: String? = null
)
