/*
 * Sends this device's push registration, including whether the app may post notifications now,
 * through deviceRegisterRepository.callRegisterDeviceWithRetry. Being a suspend function, it must
 * run inside a coroutine.
 */
package com.nornenix.flagship.android.app.modernization

import androidx.core.app.NotificationManagerCompat
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.PushPrefModel
import com.urbanairship.UAirship

suspend fun DeviceRegisterViewModel.updateDeviceRegistration() {
    // Boolean.toString gives "true" or "false" for globalEnabled, and deviceType is the fixed "1".
    val areNotificationsEnabled = NotificationManagerCompat.from(CookieHelper.application).areNotificationsEnabled()
    deviceRegisterRepository.callRegisterDeviceWithRetry(DeviceRegistrationRequestModel(
        token = UAirship.i().i.i.c(),
        deviceType = "1",
        uaChannelId = UAirship.i().h.g(),
        pushPref = PushPrefModel(
            globalEnabled = areNotificationsEnabled.toString()
        )
    ))
}
