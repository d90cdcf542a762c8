/*
 * Groups uaChannelId, device type, token and push preferences; each defaults to null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

data class DeviceRegistrationRequestModel(
    val uaChannelId: String? = null,
    val deviceType: String? = null,
    val token: String? = null,
    val pushPref: PushPrefModel? = null
)
