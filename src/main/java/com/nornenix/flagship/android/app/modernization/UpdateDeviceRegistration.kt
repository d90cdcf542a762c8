package com.nornenix.flagship.android.app.modernization

import androidx.core.app.NotificationManagerCompat
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.PushPrefModel
import com.urbanairship.UAirship

suspend fun DeviceRegisterViewModel.updateDeviceRegistration() {
    val areNotificationsEnabled = NotificationManagerCompat.from(CookieHelper.application).areNotificationsEnabled()
    deviceRegisterRepo.registerDeviceWithRetry(DeviceRegistrationRequestModel(
        deviceToken = UAirship.i().i.i.c(),
        networkCarrier = "1",
        deviceUniqueId = UAirship.i().h.g(),
        pushPreferences = PushPrefModel(
            isPermission = areNotificationsEnabled.toString()
        )
    ))
}
