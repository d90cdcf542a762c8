/*
 * Declares two Retrofit suspend calls, a device-registration PUT and an ad POST. Each takes its
 * full URL, caller-built headers and a LoginRequestConfig tag that Retrofit attaches to the
 * outgoing request.
 */
package app.network.api

import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.DeviceRegistrationResponseModel
import com.nornenix.flagship.android.app.ui.home.model.AdMxModel
import com.nornenix.flagship.android.app.ui.home.model.AdMxRequest
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag
import retrofit2.http.Url

interface AdAndDeviceApi {

    /**
     * The result is wrapped in Response, so a non-2xx status does not throw; callers must check
     * isSuccessful before reading the body.
     */
    @PUT
    suspend fun putDeviceRegistration(
        @Url customUrl: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DeviceRegistrationRequestModel,
        @Tag tag: LoginRequestConfig
    ): Response<DeviceRegistrationResponseModel>

    /**
     * Returns a list of ads, and interceptors can read the tag from the request with
     * request.tag(LoginRequestConfig::class.java).
     */
    @POST
    suspend fun postAdMx(
        @Url customUrl: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: AdMxRequest,
        @Tag tag: LoginRequestConfig
    ): Response<List<AdMxModel>>
}
