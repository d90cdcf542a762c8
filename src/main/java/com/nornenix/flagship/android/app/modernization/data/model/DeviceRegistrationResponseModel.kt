/*
 * Holds a device registration reply; both fields are nullable, default to null, and appear in
 * toString.
 */
package com.nornenix.flagship.android.app.modernization.data.model

data class DeviceRegistrationResponseModel(
    val deviceId: String? = null,
    val serviceStatus: DeviceRegisterServiceStatus? = null
) {
    override fun toString(): String {
        return "DeviceRegistrationResponseModel(deviceId=$deviceId, serviceStatus=$serviceStatus)"
    }
}
