/*
 * Registers the device by sending a PUT with the registration body to a URL that embeds the device
 * id, then stores the returned id and the push preference locally. The single method makes at most
 * three attempts. An HttpException with a 5xx code waits one second and tries again, any other
 * HttpException propagates at once, and any ApiResult ends the loop. Success saves the ids and the
 * notification flag and posts reminder event 2, while an ApiError posts event 3. If all three
 * attempts fail with a 5xx code, the last such exception is thrown.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.device.register

import network.ApiError
import network.ApiResultCancelled
import network.ApiResultLoading
import network.LoginRequestConfig
import network.SuccessResult
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationResponseModel
import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.modernization.data.api.util.callApi
import app.common2.AppHelper
import app.config2.ShopUtils
import app.headers.CookieHeaderInterceptor
import kotlinx.coroutines.delay
import app.network.api.AdAndDeviceApi
import retrofit2.HttpException
import com.calberel.android.application.offers.utils.TelreZaUtils
import app.chatbot.ShopConfig
import app.utils.AppUtils
import java.security.SecureRandom

class DeviceRegisterRepositoryImpl(private val bootsAppApiService: AdAndDeviceApi) {
    suspend fun callRegisterDeviceWithRetry(requestBody: DeviceRegistrationRequestModel) {
        // With maxRetries of 2 and the <= test, retryCount values 0, 1 and 2 each get an attempt,
        // which makes three tries in total.
        val maxRetries = 2
        var retryCount = 0
        var lastException: HttpException? = null
        while (retryCount <= maxRetries) {
            try {
                val context = CookieHelper.application
                // The headers are rebuilt on every attempt, so each try sends a fresh random
                // transaction id and reads the current session id again.
                val additionalHeaders = mapOf(
                    "Host" to ShopConfig.getCheckoutBaseUrl(),
                    "Authorization" to ShopConfig.authorizationKey,
                    "X-Boots-M-Authorization" to TelreZaUtils.getLoginSessionId(),
                    "X-Boots-DevInf" to BaseRequest.initializeDeviceInfo(),
                    "X-Boots-AffId" to ShopConfig.affiliateIdKey,
                    "X-Boots-TransId" to SecureRandom().nextInt(Int.MAX_VALUE - 1).toString(),
                    "X-Boots-AppVer" to AppHelper.getAppVersionName(context)
                )
                val result = callApi {
                    // The %s placed between the update URI and the locale is filled with the
                    // device id by String.format.
                    val urlTemplate = "${ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL")}" +
                            "${ShopUtils.lookupString("Device_Registration", "Update_Service_URI")}%s" +
                            ShopUtils.lookupString("Device_Registration", "Update_Locale")
                    val url = String.format(urlTemplate, AppUtils.getBootsDeviceId())
                    bootsAppApiService.putDeviceRegistration(
                        url,
                        emptyMap(),
                        requestBody,
                        LoginRequestConfig(
                            CookieHeaderInterceptor(
                                setOf("Host", "siteId"),
                                additionalHeaders
                            )
                        )
                    )
                }
                when (result) {
                    is SuccessResult<*> -> {
                        val responseModel = (result as SuccessResult<DeviceRegistrationResponseModel>).data
                        // The stored device id is the one the server returned, not the one used to
                        // build the URL.
                        PreferenceStore.putString(CookieHelper.application, "BOOTS_DEVICE_ID", responseModel.deviceId)
                        AppUtils.saveRegistrationIds(
                            responseModel.deviceId,
                            requestBody.uaChannelId,
                            requestBody.token
                        )
                        // A missing pushPref, a missing globalEnabled or any text other than
                        // "true" (case ignored) gives false.
                        val allowed = requestBody.pushPref?.globalEnabled?.toBoolean() ?: false
                        PreferenceStore.putBoolean(context, "notification_flag", allowed)
                        AppUtils.postReminderEvent(2)
                        PermissionNotificationUtils.setNotificationsEnabled(
                            context,
                            requestBody.pushPref?.globalEnabled?.toBoolean() ?: false
                        )
                        return
                    }
                    is ApiError -> {
                        AppUtils.postReminderEvent(3)
                        return
                    }
                    // Cancelled and loading results end the method without storing anything or
                    // posting an event.
                    ApiResultCancelled, ApiResultLoading -> return
                }
            } catch (e: HttpException) {
                // Server errors (5xx) are retried after a one-second pause; others are rethrown.
                val code = e.code()
                // Only 5xx failures use up the retry budget. For example, three 503 responses in a
                // row leave retryCount at 3, the loop exits, and the third exception is thrown.
                if (code in 500..599) {
                    lastException = e
                    retryCount++
                    delay(1000L)
                    continue
                } else {
                    throw e
                }
            }
        }
        throw lastException ?: IllegalStateException("Unknown error during device registration.")
    }
}
